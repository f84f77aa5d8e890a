/*
 * Keeps one process-wide instance, made on the first getinstance call; later calls ignore their
 * Context. getString reads a key with a fallback value. saveString writes through apply(), which
 * returns before the value reaches disk.
 */
package com.ixrerix.common.datastore.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved key/value pairs, over one SharedPreferences file.
 */
public class PerferencesUtil {
    private static PerferencesUtil instance;
    private final SharedPreferences preferences;

    private PerferencesUtil(Context context) {
        // Taking the application context means the shared instance keeps no reference to the
        // calling activity.
        preferences = context.getApplicationContext().getSharedPreferences("yzdj", Context.MODE_PRIVATE);
    }

    public static synchronized PerferencesUtil getinstance(Context context) {
        if (instance == null) {
            instance = new PerferencesUtil(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
