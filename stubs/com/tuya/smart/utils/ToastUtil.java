/*
 * Stand-in for the IoT-platform SDK's toast helper (not served by any registry here).
 */
package com.tuya.smart.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
