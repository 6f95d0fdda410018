// Small working replacement for the ACP progress library, which no registry here serves:
// a dialog with a spinning progress in the theme colour on the fade colour.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Window;
import android.widget.ProgressBar;

public class ACProgressFlower extends Dialog {

    ACProgressFlower(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        ProgressBar progress = new ProgressBar(builder.context);
        progress.setIndeterminateTintList(ColorStateList.valueOf(builder.themeColor));
        progress.setBackgroundColor(builder.fadeColor);
        setContentView(progress);
    }

    public static class Builder {
        final Context context;
        int direction = ACProgressConstant.DIRECT_CLOCKWISE;
        int themeColor = Color.WHITE;
        int fadeColor = Color.DKGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
