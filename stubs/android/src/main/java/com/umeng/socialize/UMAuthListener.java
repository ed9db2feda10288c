package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in service that can't be had:
 * told how a platform sign-in goes.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    /** Signed in; the map holds the account's details. */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
