package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in service that can't be had: a
 * plain stand-in that never signs an account in. Each sign-in starts and then fails with the
 * message that the platform's sign-in is not available, on the main thread.
 */
public class UMShareAPI {

    /** The action code a fetch of the account's details reports. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The sign-in settings; every sign-in fails whatever they are. */
    public void setShareConfig(UMShareConfig config) {
    }

    /** Would sign the user in on the platform and fetch the account; here it always fails. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable("微信登录不可用"));
            }
        });
    }
}
