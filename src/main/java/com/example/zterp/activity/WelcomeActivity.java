package com.example.zterp.activity;

import android.os.Bundle;

import com.example.zterp.R;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.manager.AppStatusManager;

/**
 * The launcher screen. It marks the app as started, then opens the main screen when a user is
 * signed in (the stored "login" flag) and the sign-in screen otherwise.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before BaseActivity.onCreate, which sends every screen here while the status is -1.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        if (SPUtils.getBoolean("login")) {
            MainActivity.actionStart(this, "");
        } else {
            RegisterActivity.actionStart(this);
        }
        finish();
    }
}
