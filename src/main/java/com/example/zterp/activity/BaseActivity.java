/*
 * Serves as the common base for the app's screens. On creation it restarts at WelcomeActivity when
 * the app status is -1; otherwise it registers the activity, makes the status bar transparent and
 * subscribes to JMessage chat events. It wraps runtime permission requests, image, camera and
 * audio picking, and an approval flow behind callback interfaces; each callback is stored in a
 * field and answered later from onRequestPermissionsResult or onActivityResult. While resumed, it
 * listens for a reminder broadcast and shows the reminders queued in
 * MyApplication.remindDialogList one at a time.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.ActivityCollector;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.GlideEngine;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.manager.AppStatusManager;
import com.example.zterp.model.ApproveApplyModel;
import com.example.zterp.model.ApprovePeopleModel;
import com.example.zterp.model.RemindDialogModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {

    /**
     * Callback from the latest ApplyMorePermission call. onRequestPermissionsResult answers only
     * while it is non-null, and a newer call replaces it.
     */
    private SendPermissionInterface permissionInterface;
    /**
     * Reused by onRequestPermissionsResult to collect the denied permissions. The same list object
     * is handed to onDenied, so it is cleared and refilled at the next result.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Shared by selectPic and selectHeaderPic, so only the latest caller is notified.
     * onActivityResult calls it directly, so one of those methods must have run before its result
     * arrives.
     */
    private OnSelectPicInterface selectPicInterface;
    /**
     * Shared by takePhone and takeAudio; a later call of either replaces the earlier listener.
     */
    private OnTakePhoneInterface takePhoneInterface;
    /**
     * A new receiver is created in each onResume and unregistered in onPause, so reminders appear
     * only on the activity in front.
     */
    private RemindDialogReceiver dialogReceiver;
    /**
     * Set by deliverApprove and answered when a "section" pick comes back from PeopleListActivity.
     */
    private OnDeliverApproveListener deliverApproveListener;
    /**
     * Approval state carried from getNextNodeState to the results of the people and bank pickers.
     * Each server answer replaces it with the caller's model.
     */
    private ApproveApplyModel mApproveApplyModel = new ApproveApplyModel();
    /**
     * Stored by getNextNodeState; onActivityResult and setSurePay call it when an approval step
     * completes.
     */
    private OnNextNodeStateListener nextNodeStateListener;
    /**
     * Last chosen approver and copy-recipient names, passed back to PeopleListActivity when it is
     * reopened. They are reset to empty on every onCreate.
     */
    private String mApprovePeopleName;
    private String mCopyPeopleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果appStatus等于-1 表示应用需要重新初始化
        if (AppStatusManager.getInstance().getAppStatus() == -1) {
            // Returning right away skips ActivityCollector registration, the status-bar setup and
            // the JMessage subscription for this instance, which finishes and hands over to
            // WelcomeActivity.
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        ActivityCollector.addActivity(this);
        // On API 21 and above, content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // setSystemUiVisibility replaces the whole flag set, so on API 23 and above LAYOUT_STABLE
        // from the step above is dropped. Only the fullscreen layout flag and the light-status-bar
        // flag remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //将状态栏的图标设置成黑色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //聊天消息接收
        JMessageClient.registerEventReceiver(this);
        // The registration above makes JMessage deliver events to the public onEvent methods
        // below, matched by parameter type; the matching unregister is in onDestroy.
        LogUtil.getInstance().e("当前打开的Activity页面=" + getClass().getSimpleName());
        mApprovePeopleName = "";
        mCopyPeopleName = "";
    }

    /**
     * 申请多个权限
     */
    public void ApplyMorePermission(List<String> permissionList, SendPermissionInterface chooseInterface) {
        // Asks only for the permissions not yet granted. If all are already held, onGranted runs
        // at once, before this method returns, and no system dialog appears. Example: with camera
        // granted and storage not, only storage is requested, under code 1001.
        permissionInterface = chooseInterface;
        // This local list is separate from the field of the same name; it holds only what is sent
        // to the system.
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissionList.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, permissionList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissionList.get(i));
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            chooseInterface.onGranted();
        } else {//请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permissions, 1001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant state is read again for each permission rather than taken from grantResults. Any
        // denial is reported through onDenied; when every requested permission was granted,
        // onGranted runs here.
        if (requestCode == 1001 && permissionInterface != null) {
            //只统计本次申请中被拒绝的权限
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("TAG", "onRequestPermissionsResult: 申请到这个权限了" + permissions[i] + "   int型=" + ActivityCompat.checkSelfPermission(this, permissions[i]) + "-----" + PackageManager.PERMISSION_GRANTED);
                } else {
                    mPermissionList.add(permissions[i]);
                }
                ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
            // An empty permissions array, as when the request is interrupted, reaches neither
            // callback.
            if (mPermissionList.size() > 0) {
                permissionInterface.onDenied(mPermissionList);
                // After the denial is reported, the settings prompt is shown as well.
                showHitDialog();
            } else if (permissions.length > 0) {
                permissionInterface.onGranted();
            }
        }
    }

    /**
     * Offers to open this app's system details page, where denied permissions can be switched on.
     * Cancel just closes the dialog.
     */
    private void showHitDialog() {
        new AlertDialog.Builder(BaseActivity.this)
                .setMessage("您还有权限未开启")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // On API level 9 and above the first branch is taken, so the app-details
                        // action with a package URI is what runs on current devices.
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    /**
     * 申请权限接口回调
     */
    public interface SendPermissionInterface {
        /**
         * Called when all requested permissions are held, either at once or after the system
         * dialog.
         */
        void onGranted();

        /**
         * Receives only the permissions that are still not granted after the dialog.
         */
        void onDenied(List<String> deniedList);
    }

    /**
     * 选择图片接口回调
     */
    public interface OnSelectPicInterface {
        /**
         * Receives the picked images after a RESULT_OK return.
         */
        void selectPic(List<LocalMedia> selectList);
    }

    /**
     * 拍照或者相册接口回调
     */
    public interface OnTakePhoneInterface {
        /**
         * Receives the media from the camera or audio picker after a RESULT_OK return.
         */
        void takePhone(List<LocalMedia> selectList);
    }

    /**
     * Opens the gallery for up to picNum images, with compression. The result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST and goes to this callback.
     */
    public void selectPic(int picNum, OnSelectPicInterface selectPic) {
        selectPicInterface = selectPic;
        PictureSelector.create(BaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(picNum)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选择头像
     */
    public void selectHeaderPic(OnSelectPicInterface selectPic) {
        // Allows a single image with a square 1:1 crop and a circular dimmed overlay. The result
        // uses request code 2001 but is delivered through the same callback path as selectPic.
        selectPicInterface = selectPic;
        PictureSelector.create(BaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .maxSelectNum(1)
                .compress(true)
                //是否裁剪
                .enableCrop(true)
                //设置裁剪比例
                .withAspectRatio(1, 1)
                //是否显示圆形遮罩
                .circleDimmedLayer(true)
                //是否可拖动裁剪框
                .isDragFrame(true)
                //裁剪框是否可拖拽
                .freeStyleCropEnabled(true)
                .forResult(2001);
    }

    /**
     * 拍照
     */
    public void takePhone(OnTakePhoneInterface takePhonePic) {
        // Opens the camera for an image with compression; the result goes to the shared take-photo
        // callback.
        takePhoneInterface = takePhonePic;
        PictureSelector.create(BaseActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .compress(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * 选择音频
     */
    public void takeAudio(OnTakePhoneInterface takePhonePic) {
        // Opens the audio picker using the same callback field as takePhone.
        takePhoneInterface = takePhonePic;
        PictureSelector.create(BaseActivity.this)
                .openGallery(PictureMimeType.ofAudio())
                .imageEngine(GlideEngine.getInstance())
                .forResult(PictureConfig.TYPE_AUDIO);
    }

    /**
     * Reads only the image bounds first, then decodes with a sample size taken from the smaller of
     * the width and height ratios, so the result stays near the requested size on at least one
     * side. Example: a 4000×3000 file with a 1000×1000 request gives ratios 4 and 3, so
     * inSampleSize is 3. An image already within the request keeps 1.
     */
    public Bitmap decodeBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        //设置成了true,不占用内存，只获取bitmap宽高
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        //真正的图片宽高，不分配内存
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            //计算图片和显示图的宽高比
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            //选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
        }
        // Bounds-only mode must be switched off again, or the second decode would also return no
        // pixels.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    public void startPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 在线时 接收消息
     */
    public void onEvent(MessageEvent event) {
        // Only the "com.zt.chat" broadcast is sent; the event and its message are not passed on to
        // receivers.
        Intent sendIntent = new Intent();
        sendIntent.setAction("com.zt.chat");
        sendBroadcast(sendIntent);
        LogUtil.getInstance().e("在线--消息--发送广播=");
    }

    /**
     * 离线消息--发送广播
     */
    public void onEvent(OfflineMessageEvent event) {
        // Sends the same broadcast as for online messages, so receivers cannot tell the two cases
        // apart.
        Intent sendIntent = new Intent();
        sendIntent.setAction("com.zt.chat");
        sendBroadcast(sendIntent);
        LogUtil.getInstance().e("离线--消息--发送广播=");
    }

    /**
     * 消息跳转
     */
    public void onEvent(NotificationClickEvent event) {
        // Opens the chat with the message's target user. The cast to UserInfo means the target is
        // expected to be a single user.
        Message msg = event.getMessage();
        String targetId = ((UserInfo) msg.getTargetInfo()).getUserName();
        String appKey = msg.getTargetAppKey();
        ChatActivity.actionStart(this, targetId, appKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver on every resume pairs each registration with the one unregistration in
        // onPause.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.remind.dialog");
        dialogReceiver = new RemindDialogReceiver();
        registerReceiver(dialogReceiver, intentFilter);
    }

    /**
     * Shows the head of MyApplication.remindDialogList without removing it. Removal happens only
     * after the server confirms in getRemindDismiss, which then rebroadcasts so the next entry
     * shows. An empty list shows nothing, which ends the chain.
     */
    public class RemindDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MyApplication.remindDialogList.size() > 0) {
                RemindDialogModel.DataBean.MsgboxListBean bean = MyApplication.remindDialogList.get(0);
                // Entries whose warn type is "yeJi" use the first layout; every other type uses
                // the second, with the same fields and handlers.
                if ("yeJi".equals(bean.getWarnType())) {
                    MyShowDialog.getCustomDialog(BaseActivity.this, R.layout.dialog_remind_one_layout, "wrap", new MyShowDialog.BottomDialogInterface() {
                        @Override
                        public void getLayout(View view, Dialog dialog) {
                            TextView contentText = view.findViewById(R.id.dialogRemindOne_content_text);
                            TextView noteText = view.findViewById(R.id.dialogRemindOne_note_text);
                            TextView contactText = view.findViewById(R.id.dialogRemindOne_contact_text);
                            ImageView closeImage = view.findViewById(R.id.dialogRemindOne_close_image);
                            contentText.setText(bean.getMsgContent());
                            noteText.setText(bean.getWarnNote());
                            // The contact text and the close icon both dismiss and report the
                            // reminder, so either one advances the queue.
                            contactText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getRemindDismiss(bean.getWarnType());
                                }
                            });
                            closeImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getRemindDismiss(bean.getWarnType());
                                }
                            });
                        }
                    });
                } else {
                    // Same wiring as the branch above, using the second layout's view ids.
                    MyShowDialog.getCustomDialog(BaseActivity.this, R.layout.dialog_remind_two_layout, "wrap", new MyShowDialog.BottomDialogInterface() {
                        @Override
                        public void getLayout(View view, Dialog dialog) {
                            TextView contentText = view.findViewById(R.id.dialogRemindTwo_content_text);
                            TextView noteText = view.findViewById(R.id.dialogRemindTwo_note_text);
                            TextView contactText = view.findViewById(R.id.dialogRemindTwo_contact_text);
                            ImageView closeImage = view.findViewById(R.id.dialogRemindTwo_close_image);
                            contentText.setText(bean.getMsgContent());
                            noteText.setText(bean.getWarnNote());
                            contactText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getRemindDismiss(bean.getWarnType());
                                }
                            });
                            closeImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    getRemindDismiss(bean.getWarnType());
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops reminder broadcasts while another screen is in front. The reference stays set, and
        // the next onResume replaces it with a fresh receiver.
        super.onPause();
        if (dialogReceiver != null) {
            unregisterReceiver(dialogReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the collector registration and the JMessage subscription made in onCreate.
        ActivityCollector.removeActivity(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Tells the server this warnType was seen. On success it removes the head of the reminder
     * list, opens the page for that type, and 600 ms later sends the reminder broadcast again so
     * the next queued entry appears. Types outside the switch open nothing but still advance the
     * queue. On error nothing is removed or rebroadcast, so the same reminder stays first.
     */
    private void getRemindDismiss(String warnType) {
        Map<String, Object> map = new HashMap<>();
        map.put("warnType", warnType);
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getRemindDismiss(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String json) {
                CommonUtils.newInstance().disposeJson(json);
                // Index 0 is the entry the receiver showed, since the receiver always reads index
                // 0.
                MyApplication.remindDialogList.remove(0);
                switch (warnType) {
                    case "interview":
                    case "yeJi":
                    case "workStatus":
                        MyPersonActivity.actionStart(BaseActivity.this,"","","");
                        break;
                    case "apply":
                        WaitThingActivity.actionStart(BaseActivity.this, "record");
                        break;
                    case "daiBan":
                        WaitThingActivity.actionStart(BaseActivity.this, "wait");
                        break;
                }
                // The broadcast goes through the application context, so whichever BaseActivity is
                // resumed 600 ms later receives it, even after the navigation above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下次循环
                        Intent intent = new Intent();
                        intent.setAction("com.zt.remind.dialog");
                        MyApplication.getContext().sendBroadcast(intent);
                    }
                }, 600);
            }
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * Called with the id and name returned from a "section" pick in PeopleListActivity.
     */
    public interface OnDeliverApproveListener {
        void deliverApproveListener(String position, String content);
    }

    /**
     * Opens PeopleListActivity in "section" mode. The choice returns through onActivityResult,
     * which calls the stored listener and stops there without touching the approval state.
     */
    public void deliverApprove(OnDeliverApproveListener approveListener) {
        deliverApproveListener = approveListener;
        PeopleListActivity.actionStart(this, "section", "");
    }

    /**
     * sureAgreeOrApply fires once the approver and copy choices are complete. surePay fires after
     * the pay submission returns code "0", and sureInvoice fires straight away for the invoice
     * state.
     */
    public interface OnNextNodeStateListener {
        void sureAgreeOrApply(ApproveApplyModel model);

        void surePay();

        void sureInvoice();
    }

    /**
     * Posts settingId, orderSort, isPay and money to the approve-people endpoint. It copies the
     * returned next approve, copy, note-flag and step types onto model and keeps model for the
     * later result callbacks. state then picks the path: "pay" opens MoneyApplyDialogActivity when
     * the step type is "4" and submits the payment otherwise; "invoice" calls sureInvoice; "agree"
     * or "apply" either finishes at once or opens the person picker. Any other state, or a failed
     * request, leads to nothing further.
     */
    public void getNextNodeState(String settingId, String orderSort, String isPay, String money,
                                 String state, String customerId, ApproveApplyModel model,
                                 OnNextNodeStateListener nextNodeStateListener) {
        this.nextNodeStateListener = nextNodeStateListener;
        Map<String, Object> map = new HashMap<>();
        map.put("settingId", settingId);
        map.put("orderSort", orderSort);
        map.put("isPay", isPay);
        map.put("approveMoney", money);
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getApprovePeople(), map, ApprovePeopleModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                ApprovePeopleModel peopleModel = (ApprovePeopleModel) obj;
                ApprovePeopleModel.DataBean bodyObj = peopleModel.getData();
                String nextApproveType = bodyObj.getNextApproveType();
                model.setNextApproveType(nextApproveType);
                String nextCopyType = bodyObj.getNextCopyType();
                model.setNextCopyType(nextCopyType);
                String approveNoteFlag = bodyObj.getApproveNoteFlag();
                model.setApproveNoteFlag(approveNoteFlag);
                String nextStepType = bodyObj.getNextStepType();
                model.setNextStepType(nextStepType);
                // Stored before any picker opens, so onActivityResult works on the same object the
                // caller passed in.
                mApproveApplyModel = model;
                //判断点击操作的是支出、发票还是同意或者申请

                if ("pay".equals(state)) {//支出
                    if ("4".equals(nextStepType)) {//如果是4是回款 跳到回款页面
                        // The bank choice from this screen comes back under request code 3071,
                        // which puts the bank id on the stored model and then submits it through
                        // setSurePay.
                        MoneyApplyDialogActivity.actionStart(BaseActivity.this, customerId, money);
                    } else {//确定支出
                        setSurePay(model);
                    }
                } else if ("invoice".equals(state)) {
                    nextNodeStateListener.sureInvoice();
                } else if ("agree".equals(state) || "apply".equals(state)) {
                    // Example: nextApproveType "auto" with nextCopyType "auto" needs no choices
                    // and finishes now. "hand" with "hand" opens the approver list first, and
                    // onActivityResult opens the copy list after it. Combinations outside these
                    // four leave nothing happening.
                    if ("auto".equals(nextApproveType) && "auto".equals(nextCopyType)) {//下一步自动审批，自动抄送 直接同意
                        nextNodeStateListener.sureAgreeOrApply(model);
                    } else if ("hand".equals(nextApproveType) && "auto".equals(nextCopyType)) {//下一步手动审批，自动抄送
                        PeopleListActivity.actionStart(BaseActivity.this, "people_approve", mApprovePeopleName);
                        ToastUtil.showShort("请选择审批人");
                    } else if ("auto".equals(nextApproveType) && "hand".equals(nextCopyType)) {//下一步自动审批，手动抄送
                        PeopleListActivity.actionStart(BaseActivity.this, "people_copy", mCopyPeopleName);
                        ToastUtil.showShort("请选择抄送人");
                    } else if ("hand".equals(nextApproveType) && "hand".equals(nextCopyType)) {//下一步手动审批，手动抄送
                        PeopleListActivity.actionStart(BaseActivity.this, "people_approve", mApprovePeopleName);
                        ToastUtil.showShort("请先选择审批送人");
                    }
                }
            }

            @Override
            public void getSuccess(String json) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Sends the whole approval model to the approve-agree endpoint. surePay fires only for
     * response code "0"; other codes call nothing further here, and errors are ignored.
     */
    private void setSurePay(ApproveApplyModel model) {
        Map<String, Object> map = new HashMap<>();
        map.put("approveType", model.getApproveType());
        map.put("detailId", model.getDetailId());
        map.put("applyId", model.getApplyId());
        map.put("nextApproveType", model.getNextApproveType());
        map.put("toUserIds", model.getApprovePeopleId());
        map.put("nextCopyType", model.getNextCopyType());
        map.put("copyUserIds", model.getCopyPeopleId());
        map.put("approveNoteFlag", model.getApproveNoteFlag());
        map.put("content", model.getContent());
        map.put("settingId", model.getSettingIdInfo());
        map.put("orderSort", model.getOrderSortInfo());
        map.put("approveMoney", model.getApproveMoney());
        map.put("bankId", model.getBankId());
        map.put("nextStepType", model.getNextStepType());
        MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getApproveAgree(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String json) {
                CommonUtils.newInstance().disposeJson(json);
                if ("0".equals(code)) {
                    nextNodeStateListener.surePay();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pickers are ignored, so callbacks here are never told about a cancel.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                // Gallery picks and the square header pick both go to the image callback.
                case PictureConfig.CHOOSE_REQUEST:
                case 2001:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    selectPicInterface.selectPic(selectList);
                    break;
                // Request codes 3 and 909 both go to the take-photo callback.
                case 3:
                case 909:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    takePhoneInterface.takePhone(selectList);
                    break;
                // Return from the bank choice opened for pay step "4". The returned bankId goes
                // onto the stored model, which is then submitted.
                case 3071:
                    data.getStringExtra("companyName");
                    String companyId = data.getStringExtra("bankId");
                    mApproveApplyModel.setBankId(companyId);
                    setSurePay(mApproveApplyModel);
                    break;
                // The type extra tells which kind of pick returned, matching the type values this
                // class passes to PeopleListActivity.actionStart.
                case 2004:
                    String peopleState = data.getStringExtra("type");//搜索人员范围
                    String chooseCode = "";
                    data.getStringExtra("phone");
                    switch (peopleState) {
                        case "section":
                            String position = data.getStringExtra("id"); //收到的返回值
                            String string = data.getStringExtra("name"); //收到的返回值
                            if (deliverApproveListener != null) {
                                deliverApproveListener.deliverApproveListener(position, string);
                            }
                            break;
                        case "people_approve":
                            // The name is kept so that a reopened list receives the earlier
                            // choice.
                            mApprovePeopleName = data.getStringExtra("name");
                            chooseCode = data.getStringExtra("id");
                            mApproveApplyModel.setApprovePeopleId(chooseCode);
                            break;
                        case "people_copy":
                            mCopyPeopleName = data.getStringExtra("name");
                            chooseCode = data.getStringExtra("id");
                            mApproveApplyModel.setCopyPeopleId(chooseCode);
                            break;
                    }
                    // Department picks belong to deliverApprove and must not advance the approval
                    // flow.
                    if ("section".equals(peopleState)) {
                        return;
                    }
                    // Hand approval with auto copy, or auto approval with hand copy, needs only
                    // one pick, so the flow finishes right after it.
                    if ("hand".equals(mApproveApplyModel.getNextApproveType()) &&
                            "auto".equals(mApproveApplyModel.getNextCopyType())) {//下一步手动审批，自动抄送
                        if (nextNodeStateListener != null) {
                            nextNodeStateListener.sureAgreeOrApply(mApproveApplyModel);
                        }
                    } else if ("auto".equals(mApproveApplyModel.getNextApproveType()) &&
                            "hand".equals(mApproveApplyModel.getNextCopyType())) {//下一步自动审批，手动抄送
                        if (nextNodeStateListener != null) {
                            nextNodeStateListener.sureAgreeOrApply(mApproveApplyModel);
                        }
                    } else if ("hand".equals(mApproveApplyModel.getNextApproveType()) &&
                            "hand".equals(mApproveApplyModel.getNextCopyType())) {//下一步手动审批，手动抄送,需要选择两次
                        // Hand approval with hand copy needs two picks. Example: approver chosen,
                        // then the copy list opens; copy chosen, then sureAgreeOrApply runs.
                        if ("people_copy".equals(peopleState)) {//如果是选择抄送人
                            if (nextNodeStateListener != null) {
                                nextNodeStateListener.sureAgreeOrApply(mApproveApplyModel);
                            }
                        } else {
                            PeopleListActivity.actionStart(BaseActivity.this, "people_copy", mCopyPeopleName);
                            ToastUtil.showShort("请继续选择抄送人");
                        }
                    }
                    break;
            }
        }
    }
}
