package ua.fendelia.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class StatusBarColorChanger {

    /**
     * Takes a colour resource id, not a colour value, and resolves it against the activity.
     */
    public static void change(Activity activity, @ColorRes int colorRes) {
        // Without this flag the window ignores setStatusBarColor.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ContextCompat.getColor throws Resources.NotFoundException when colorRes is not a colour
        // resource.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
