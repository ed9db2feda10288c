/*
 * Stores and reads string and boolean settings in one private SharedPreferences file named
 * "zterp", opened through the application context on each call. Writes use apply, so they are
 * saved in the background. A missing key reads as an empty string or false.
 */
package com.example.zterp.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.zterp.application.MyApplication;

/**
 * The app's stored settings (the signed-in user, the agreement, the pay type).
 */
public class SPUtils {

    private static final String NAME = "zterp";

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }
}
