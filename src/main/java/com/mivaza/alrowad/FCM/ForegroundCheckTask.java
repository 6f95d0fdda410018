/*
 * Reports, off the main thread, whether this app's process is in the foreground: doInBackground
 * takes the first Context argument, switches to its application context, and scans the running
 * processes for one whose name matches the package and whose importance is foreground.
 */
package com.mivaza.alrowad.FCM;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * Checks whether the app's process is currently running in the foreground.
 */
class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {




    @Override
    protected Boolean doInBackground(Context... params) {


            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);


    }


    private boolean isAppOnForeground(Context context) {

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    activityManager.getRunningAppProcesses();
            // getRunningAppProcesses can return null; that case counts as not in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Both tests must hold, so neither another app's foreground process nor this app
                // running in the background counts.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName.equals(packageName)) {
                    return true;
                }
            }

            return false;
    }


}
