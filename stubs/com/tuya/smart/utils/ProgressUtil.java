/*
 * Stand-in for the IoT-platform SDK's loading indicator (not served by any registry here): one
 * loading dialog at a time.
 */
package com.tuya.smart.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtil {
    private static ProgressDialog dialog;

    public static void showLoading(Context context, String message) {
        hideLoading();
        dialog = ProgressDialog.show(context, null, message);
    }

    public static void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
