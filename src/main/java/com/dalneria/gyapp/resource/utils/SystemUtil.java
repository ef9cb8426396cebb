/*
 * Colours the status bar of an activity's window: a colour resource with light icons, or white
 * with dark icons.
 */
package com.dalneria.gyapp.resource.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class SystemUtil {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        setColor(activity, ContextCompat.getColor(activity, colorRes), false);
    }

    public static void setStatusBarWhiteColor(Activity activity) {
        setColor(activity, Color.WHITE, true);
    }

    private static void setColor(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Dark icons need Android 6; older versions ignore the flag.
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
