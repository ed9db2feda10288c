package com.example.zterp.activity;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * A full-screen activity: the status bar is hidden, so the content (a picture) takes the whole
 * screen.
 */
public class FullActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
