/*
 * Sets up the signed-in main screen: it reads the stored user into MyApplication, opens one of two
 * tab fragments and asks for the camera permission. It then fires three independent requests whose
 * results land in shared MyApplication state for other screens. initView must run before setData,
 * because the reminder request sends MyApplication.userId, which setUserInfo fills. A broadcast
 * receiver, registered here and unregistered in onDestroy, keeps the work tab's badge in step with
 * MyApplication.waitUnCount.
 */
package com.example.zterp.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.fragment.DynamicFragment;
import com.example.zterp.fragment.WorkFragment;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.DictionaryModel;
import com.example.zterp.model.FiltrateModel;
import com.example.zterp.model.RemindDialogModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen of a signed-in user: the work tab (WorkFragment) and the dynamic tab
 * (DynamicFragment) under a bottom tab bar. On start it takes the signed-in user from the stored
 * values and loads what the other screens read from MyApplication: the dictionary, the talent
 * filters and the reminders, which BaseActivity then shows one after another.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.main_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.main_work_button)
    RadioButton mWorkButton;
    @BindView(R.id.main_dynamic_button)
    RadioButton mDynamicButton;
    @BindView(R.id.main_waitCount_text)
    TextView mWaitCountText;

    /**
     * Request helper shared by the three loads. It is taken in initView, so setData must come
     * after it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * The fragment now shown. switchPage hides it before showing the next one.
     */
    private Fragment currentFragment;
    private CountReceiver countReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must precede initView, which uses the bound radio group and buttons.
        ButterKnife.bind(this);

        initView();
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        setUserInfo();

        // The listener is set before setChecked, so checking a button fires onCheckedChanged and
        // the first fragment is shown through switchPage.
        mRadioGroup.setOnCheckedChangeListener(this);
        // Only the exact extra "dynamic" opens the dynamic tab; a missing extra or any other value
        // opens the work tab.
        if ("dynamic".equals(getIntent().getStringExtra("type"))) {
            mDynamicButton.setChecked(true);
        } else {
            mWorkButton.setChecked(true);
        }

        // WorkFragment stores the pending count and then sends "com.zt.chat"; the badge on the
        // work tab follows it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.chat");
        countReceiver = new CountReceiver();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(countReceiver, intentFilter);

        // The scanners open only when MyApplication.isCamera is set.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // The permission outcome is only recorded as a flag; the screen opens either way.
        ApplyMorePermission(permissions, new SendPermissionInterface() {
            @Override
            public void onGranted() {
                MyApplication.isCamera = true;
            }

            @Override
            public void onDenied(List<String> deniedList) {
                MyApplication.isCamera = false;
            }
        });
    }

    /**
     * The signed-in user, as the sign-in screens stored it.
     */
    private void setUserInfo() {
        MyApplication.userId = SPUtils.getString("userId");
        MyApplication.userName = SPUtils.getString("userName");
        MyApplication.userPhone = SPUtils.getString("phone");
        MyApplication.departmentId = SPUtils.getString("departmentId");
        MyApplication.imagePath = SPUtils.getString("imagePath");
        MyApplication.isZhaoPin = SPUtils.getString("isZhaoPin");
    }

    private void setData() {
        getDictionary();
        getPostFiltrate();
        getRemindDialog();
    }

    /**
     * The shared dictionary; its customer types are also the company types of the filters.
     */
    private void getDictionary() {
        // The dictionary request takes no parameters.
        xUtils.requestPostHttp(HttpUrl.getInstance().getDictionary(), new HashMap<String, Object>(),
                DictionaryModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object o) {
                        DictionaryModel.DataBean data = ((DictionaryModel) o).getData();
                        MyApplication.dictionary = data;
                        // The list is cleared before it is refilled, so a repeated load replaces
                        // the types instead of appending duplicates.
                        MyApplication.companyType.clear();
                        // If the data or its customer types are absent, companyType stays empty,
                        // while dictionary still takes the (possibly null) data.
                        if (data != null && data.getCustomerType() != null) {
                            for (DictionaryModel.DataBean.CustomerTypeBean bean : data.getCustomerType()) {
                                MyApplication.companyType.add(bean.getDictName());
                            }
                        }
                    }

                    @Override
                    public void getSuccess(String result) {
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
     * The filter groups the talent lists start from (work status, sex): each group a head name,
     * a type key and its options.
     */
    private void getPostFiltrate() {
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getPostFiltrate(), new HashMap<String, Object>(),
                new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        // Any code other than "0" returns at once and leaves the previous filters
                        // in place.
                        if (!"0".equals(code)) {
                            return;
                        }
                        try {
                            // A missing "data" array throws JSONException, which is caught below,
                            // so the shared filters are left untouched.
                            JSONArray groups = new JSONObject(result).getJSONArray("data");
                            // Groups are built in a local list and swapped in only after every one
                            // has parsed, so a failure halfway never leaves a partial set.
                            List<FiltrateModel.DataBean> filtrateData = new ArrayList<>();
                            for (int i = 0; i < groups.length(); i++) {
                                JSONObject group = groups.getJSONObject(i);
                                FiltrateModel.DataBean bean = new FiltrateModel.DataBean();
                                bean.setHeadName(group.optString("headName"));
                                bean.setType(group.optString("type"));
                                List<FiltrateModel.DataBean.ListBean> list = new ArrayList<>();
                                JSONArray items = group.optJSONArray("list");
                                // A group without a "list" array gets an empty option list rather
                                // than failing.
                                for (int j = 0; items != null && j < items.length(); j++) {
                                    JSONObject item = items.getJSONObject(j);
                                    FiltrateModel.DataBean.ListBean listBean = new FiltrateModel.DataBean.ListBean();
                                    // The opt getters fill in defaults for missing keys: 0 for the
                                    // id and an empty string for the name.
                                    listBean.setId(item.optInt("id"));
                                    listBean.setDictName(item.optString("dictName"));
                                    list.add(listBean);
                                }
                                bean.setList(list);
                                filtrateData.add(bean);
                            }
                            MyApplication.postFiltrateData.clear();
                            MyApplication.postFiltrateData.addAll(filtrateData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                    }
                });
    }

    /**
     * The user's reminders, queued for BaseActivity, which shows the head of the queue on the
     * "com.zt.remind.dialog" broadcast and sends it again after each one is dismissed.
     */
    private void getRemindDialog() {
        Map<String, Object> map = new HashMap<>();
        // This relies on setUserInfo having run earlier in initView.
        map.put("userId", MyApplication.userId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getRemindDialog(), map, RemindDialogModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                RemindDialogModel.DataBean data = ((RemindDialogModel) o).getData();
                // The queue is replaced, not appended to, on every load.
                MyApplication.remindDialogList.clear();
                if (data != null && data.getMsgboxList() != null) {
                    MyApplication.remindDialogList.addAll(data.getMsgboxList());
                }
                // The broadcast goes out only when at least one reminder exists, so an empty
                // response shows nothing.
                if (MyApplication.remindDialogList.size() > 0) {
                    Intent intent = new Intent();
                    intent.setAction("com.zt.remind.dialog");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two tab ids switch pages; any other id is ignored.
        switch (checkedId) {
            case R.id.main_work_button:
                switchPage(WorkFragment.TAG);
                break;
            case R.id.main_dynamic_button:
                switchPage(DynamicFragment.TAG);
                break;
        }
    }

    /**
     * Shows the tab's fragment, adding it the first time; the other one is hidden, not removed,
     * so each keeps its state.
     */
    private void switchPage(String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // On the very first switch nothing is shown yet, so there is nothing to hide.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // The tag alone picks the class: WorkFragment.TAG gives a WorkFragment, and any other
            // tag gives a DynamicFragment.
            fragment = WorkFragment.TAG.equals(tag) ? new WorkFragment() : new DynamicFragment();
            transaction.add(R.id.main_frame_layout, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // This is recorded before the commit, so the next switch hides this fragment.
        currentFragment = fragment;
        // This does not throw if the activity's state is already saved, but then the change may be
        // lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the pending count on the work tab; 0 hides it, more than 99 shows "99+".
     */
    public class CountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The count is read from the shared field, not from the intent, so the broadcast only
            // needs to carry its action.
            int count = MyApplication.waitUnCount;
            if (count == 0) {
                mWaitCountText.setVisibility(View.GONE);
            } else {
                mWaitCountText.setVisibility(View.VISIBLE);
                // For example, 7 shows "7", 150 shows "99+", and 100 also shows "99+".
                mWaitCountText.setText(count > 99 ? "99+" : count + "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters if onDestroy runs without initView having registered the
        // receiver.
        if (countReceiver != null) {
            unregisterReceiver(countReceiver);
        }
    }

    /**
     * type: the tab to open, "dynamic" for the dynamic tab; any other value opens the work tab.
     */
    public static void actionStart(Context context, String type) {
        // The tab type travels as the "type" extra, which initView reads.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
