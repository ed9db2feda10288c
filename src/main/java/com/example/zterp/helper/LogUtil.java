/*
 * Writes error and warning messages to Android's log under the single tag "zterp", through one
 * instance created when the class loads.
 */
package com.example.zterp.helper;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtil {

    private static final String TAG = "zterp";
    private static final LogUtil logUtil = new LogUtil();

    public static LogUtil getInstance() {
        return logUtil;
    }

    public void e(String message) {
        Log.e(TAG, message);
    }

    public void w(String message) {
        Log.w(TAG, message);
    }
}
