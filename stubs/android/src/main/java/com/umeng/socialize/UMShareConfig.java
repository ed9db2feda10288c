package com.umeng.socialize;

/**
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in service that can't be had:
 * the settings of a sign-in.
 */
public class UMShareConfig {

    /**
     * Whether fetching the account's details asks the user to authorise first; no sign-in here
     * gets that far.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
