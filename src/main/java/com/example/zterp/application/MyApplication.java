package com.example.zterp.application;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up xUtils and holds the signed-in user and the data loaded for the whole
 * app, which the screens read.
 */
public class MyApplication extends Application {

    private static Context context;

    public static String userId = "";
    public static String userName = "";
    public static String userPhone = "";
    public static String departmentId = "";
    public static String imagePath = "";
    //是否招聘专员 "1"
    public static String isZhaoPin = "";
    //扫码登录的登录类型
    public static String type = "";
    public static boolean isCamera;
    //审批未读数量，本次和上次
    public static int approveUnreadCurrent;
    public static int approveUnreadLast;
    public static int waitUnCount;
    //客户类型
    public static List<String> companyType = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
