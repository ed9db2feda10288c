package com.example.zterp.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.example.zterp.R;

/**
 * The loading dialog shown while a request runs: a spinner and "加载中..." in the middle of the
 * screen. A tap outside doesn't close it; the back key does.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.dialogstyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_progress);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Closes the dialog if it is showing; safe to call when it isn't.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
