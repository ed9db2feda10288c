/*
 * Sets up xUtils and LitePal once when the process starts, and keeps the application context in a
 * static field for code that has no Context of its own. The public static fields are process-wide
 * state shared by every screen. They start empty, zero or false, are written and read elsewhere,
 * and are lost when the process ends.
 */
package com.example.zterp.application;

import android.app.Application;
import android.content.Context;

import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.FiltrateModel;
import com.example.zterp.model.RemindDialogModel;

import org.litepal.LitePal;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up xUtils and holds the signed-in user and the data loaded for the whole
 * app, which the screens read.
 */
public class MyApplication extends Application {

    /**
     * Holds the application context, not an activity, so keeping it in a static field holds on to
     * no screen.
     */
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
    //提醒弹窗队列，依次显示
    public static List<RemindDialogModel.DataBean.MsgboxListBean> remindDialogList = new ArrayList<>();
    //共享字典（学历、倒班方式、客户类型等下拉选项），未加载时为null
    public static DictionaryModel.DataBean dictionary;
    //人才列表筛选的起始分组（工作状态、性别），启动时从服务器加载
    public static List<FiltrateModel.DataBean> postFiltrateData = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the libraries are set up, so any code they run during setup can already
        // use getContext.
        context = getApplicationContext();
        x.Ext.init(this);
        LitePal.initialize(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
