package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK (com.umeng.socialize), a sign-in service that can't be had:
 * the platforms an account can come from.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
