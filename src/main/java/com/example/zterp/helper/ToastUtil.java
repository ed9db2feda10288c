/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the visible
 * toast instead of queueing another.
 */
package com.example.zterp.helper;

import android.widget.Toast;

import com.example.zterp.application.MyApplication;

/**
 *  自定义Toast
 */

public class ToastUtil {
    private static Toast toast = null;

    public static Toast showShort(CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
        return toast;
    }
}
