/*
 * Hosts the per-child main screen: a toolbar, a left navigation drawer with eight entries, and a
 * fragment container that starts on MainViewFragment. Drawer rows report taps through
 * drawer_adapter.OnRecyclerClick. onclickRecycleItem closes the drawer, and 250 ms later
 * Switch_Frags maps the position to a fragment. That fragment gets the child ID that
 * Activity_Childs stored in ILS_Prefs under "child_id", as its "ID" argument. Position 7 clears
 * the saved credentials and returns to MainActivity. The titles and Icons lists are index-parallel
 * with the switch cases, so an entry added to the drawer also needs a matching case.
 */
package com.mivaza.alrowad;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaza.alrowad.Fragments.AbsenceFragment;
import com.mivaza.alrowad.Fragments.AcadmicsFragment;
import com.mivaza.alrowad.Fragments.AnnouncementFragment;
import com.mivaza.alrowad.Fragments.FeedBackFragment;
import com.mivaza.alrowad.Fragments.Grades_Fragment;
import com.mivaza.alrowad.Fragments.MainViewFragment;
import com.mivaza.alrowad.Fragments.galleryFragment;
import com.mivaza.alrowad.Helper_Classes.ILS_Prefs;
import com.mivaza.alrowad.Models.home_notification_data;

import java.util.ArrayList;

public class CategoriesActivity extends AppCompatActivity implements drawer_adapter.OnRecyclerClick {

    //    Drawer
    RecyclerView mRecyclerView;
    drawer_adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    DrawerLayout Drawer;
    private Toolbar toolbar;
    ActionBarDrawerToggle mDrawerToggle;
    //    Static Data For Drawer
    String NAME = "";
    String EMAIL = "contact@school.example";
    int PROFILE = R.drawable.logo;
    /**
     * The drawer position of a row equals its index in these lists, and that index is the pos
     * passed to Switch_Frags.
     */
    ArrayList<String> titles;
    ArrayList<Integer> Icons;

    ImageView open_menu_right, open_menu_left;
    LinearLayout overlay_layout;
    home_notification_data home_notification_data;

    private Handler mHandler;
    String Child_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        // Called before the toolbar field is assigned, which works because set_action_bar looks
        // the toolbar up by id itself.
        set_action_bar("");
        open_menu_left = findViewById(R.id.menu_icon_left);
        titles = new ArrayList<>();
        Icons = new ArrayList<>();
        titles.add(getResources().getString(R.string.side0));
        titles.add(getResources().getString(R.string.side1));
        titles.add(getResources().getString(R.string.side2));
        titles.add(getResources().getString(R.string.side3));
        titles.add(getResources().getString(R.string.side4));
        titles.add(getResources().getString(R.string.side5));
        titles.add(getResources().getString(R.string.side6));
        titles.add(getResources().getString(R.string.side7));

        // Every drawer row uses the same logo drawable; only the titles differ.
        Icons.add(R.drawable.logo);
        Icons.add(R.drawable.logo);
        Icons.add(R.drawable.logo);
        Icons.add(R.drawable.logo);
        Icons.add(R.drawable.logo);
        Icons.add(R.drawable.logo);
        Icons.add(R.drawable.logo);
        Icons.add(R.drawable.logo);

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        mRecyclerView = findViewById(R.id.RecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new drawer_adapter(titles, Icons, this);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        Drawer = findViewById(R.id.DrawerLayout);
        // The first fragment is not added to the back stack, so Back from it leaves the activity
        // instead of showing an empty container.
        replace_frag_first_time(new MainViewFragment());

        // The open and close overrides only call super; extra drawer-state behaviour would go
        // here. The drawer is opened by the open_menu_left click handler below.
        mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, null, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        Drawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        open_menu_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawer.openDrawer(Gravity.LEFT);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onclickRecycleItem(final int pos) {
        Log.i("testtest", "" + pos);
        // The postDelayed runnable runs only after closeDrawer below has started, so the drawer
        // closes 250 ms before the fragment transaction runs.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The child ID is read when the runnable runs, so it reflects the latest value
                // Activity_Childs stored.
                Switch_Frags(pos, ILS_Prefs.getDefaults("child_id", CategoriesActivity.this));
            }
        }, 250);

        Drawer.closeDrawer(Gravity.LEFT);
    }

    /**
     * Each position from 0 to 6 creates its fragment, attaches the shared bundle with "ID" set to
     * Child_ID, and swaps it in with the back stack. Position 7 logs out and finishes this
     * activity. Any other position does nothing.
     */
    public void Switch_Frags(int pos, final String Child_ID) {
        Fragment new_frag = null;
        Bundle bundle = new Bundle();
        bundle.putString("ID", Child_ID);
        switch (pos) {
            case 0:
                //Main
                new_frag = new MainViewFragment();
                new_frag.setArguments(bundle);
                replace_fragment(new_frag);
                break;
            case 1:
                //Announcement
                new_frag = new AnnouncementFragment();
                new_frag.setArguments(bundle);
                replace_fragment(new_frag);
                break;
            case 2:
                //Acadmics
                new_frag = new AcadmicsFragment();
                new_frag.setArguments(bundle);
                replace_fragment(new_frag);


                break;
            case 3:
                //Grades
                new_frag = new Grades_Fragment();
                new_frag.setArguments(bundle);
                replace_fragment(new_frag);
                break;
            case 4:
                //Absence
                new_frag = new AbsenceFragment();
                new_frag.setArguments(bundle);
                replace_fragment(new_frag);
                break;
            case 5:
                //Gallery
                new_frag = new galleryFragment();
                new_frag.setArguments(bundle);
                replace_fragment(new_frag);
                break;
            case 6:
                //FeedBack
                new_frag = new FeedBackFragment();
                new_frag.setArguments(bundle);
                replace_fragment(new_frag);
                break;
            case 7:
                LOGOUT();
                // Finishing removes this screen from the task, so Back from the login screen
                // cannot return to a child's data.
                this.finish();
                break;

        }
    }

    /**
     * Uses the framework android.app FragmentManager, so every fragment passed here must extend
     * android.app.Fragment. addToBackStack lets Back undo each swap one at a time.
     */
    public void replace_fragment(Fragment frag) {

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_changes, frag);
        ft.addToBackStack("frag");
        ft.commit();
    }

    public void replace_frag_first_time(Fragment frag) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_changes, frag);
        ft.commit();
    }

    /**
     * Clears the toolbar's built-in title and puts the given text in the custom action_bar_title
     * view instead, so callers pass the visible title here.
     */
    public void set_action_bar(String title) {
        Toolbar mToolbar = findViewById(R.id.tool_bar);

        TextView sub_title = findViewById(R.id.action_bar_title);
        sub_title.setText(title);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);


    }

    /**
     * Returns the activity itself as a Context for callers that hold a reference to this activity.
     */
    public Context get_con() {
        return CategoriesActivity.this;
    }

    public void change_all_layout(Boolean isappear) {
        if (isappear) {
            overlay_layout.setVisibility(View.VISIBLE);
        } else {
            overlay_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Blanking "username" makes MainActivity's saved-login check fail, so it shows the form
     * instead of logging in again. With FLAG_ACTIVITY_CLEAR_TOP and "EXIT" set to true, the
     * MainActivity started here calls finish() in its onCreate.
     */
    public void LOGOUT() {
        ILS_Prefs prefs = new ILS_Prefs();
        prefs.setDefaults("username", "", CategoriesActivity.this);
        prefs.setDefaults("userpassword", "", CategoriesActivity.this);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }

}
