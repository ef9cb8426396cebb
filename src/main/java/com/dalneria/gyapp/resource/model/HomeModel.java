/*
 * Keeps the id of the current home in preferences, so the chosen home survives a restart;
 * 0 means none is chosen.
 */
package com.dalneria.gyapp.resource.model;

import android.content.Context;
import android.content.SharedPreferences;

public class HomeModel {

    public static final HomeModel INSTANCE = new HomeModel();

    private static final String PREFS_NAME = "home_model";
    private static final String KEY_CURRENT_HOME = "currentHomeId";

    private HomeModel() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getCurrentHome(Context context) {
        return prefs(context).getLong(KEY_CURRENT_HOME, 0);
    }

    public void setCurrentHome(Context context, long homeId) {
        prefs(context).edit().putLong(KEY_CURRENT_HOME, homeId).apply();
    }

    public void clear(Context context) {
        prefs(context).edit().remove(KEY_CURRENT_HOME).apply();
    }
}
