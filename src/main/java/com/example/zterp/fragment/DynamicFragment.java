/*
 * Hosts a two-tab screen that swaps child pages inside one frame, shows a red dot when the server
 * reports new notifications, and offers a popup of shortcuts plus a QR scanner. The radio group
 * drives onCheckedChanged, which records the tab in type and calls switchPages. The search button
 * later reads type to choose which search screen to open. setData runs once at start and again
 * each time the dynamic-notification broadcast reaches the receiver registered in initView. Views
 * are bound in onCreateView, and onActivityCreated then calls initView, setData and setListener in
 * that order.
 */
package com.example.zterp.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.acker.simplezxing.activity.CaptureActivity;
import com.example.zterp.R;
import com.example.zterp.activity.AddCompanyActivity;
import com.example.zterp.activity.AddPersonActivity;
import com.example.zterp.activity.AuthorizeActivity;
import com.example.zterp.activity.CompanyListActivity;
import com.example.zterp.activity.DynamicNotificationSearchActivity;
import com.example.zterp.activity.MyDynamicSearchActivity;
import com.example.zterp.activity.PeopleListActivity;
import com.example.zterp.activity.PostSelectActivity;
import com.example.zterp.activity.ReleaseDetailActivity;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyPopupWindow;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.http.NormalInterface;
import com.example.zterp.model.DynamicNotificationModel;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.xutils.common.Callback;

/**
 * description: 动态Fragment
 */
public class DynamicFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "DynamicFragment";
    @BindView(R.id.dynamic_detail_button)
    RadioButton mDetailButton;
    @BindView(R.id.dynamic_notification_button)
    RadioButton mNotificationButton;
    @BindView(R.id.dynamic_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.dynamic_redHint_image)
    ImageView mRedHintImage;
    @BindView(R.id.dynamic_layout_frame)
    FrameLayout mLayoutFrame;
    @BindView(R.id.dynamic_more_image)
    ImageView mMoreImage;
    @BindView(R.id.dynamic_search_image)
    ImageView mSearchImage;
    /**
     * Current tab: "0" for the detail page and "1" for the notification page. It starts at "0" to
     * match the page initView adds first.
     */
    private String type = "0";
    private MyxUtilsHttp xUtils;

    private View inflate;
    Unbinder unbinder;
    /**
     * The page now shown in the frame. switchPages hides it before choosing the next one, so it
     * must be non-null once initView has run.
     */
    private Fragment fragment;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dynamic, container, false);
        // Fills every @BindView field and wires the @OnClick handler. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before setData, because setData uses the xUtils instance that initView
        // fetches.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        // Pages are added through this fragment's child fragment manager. switchPages must use the
        // same manager, or findFragmentByTag would not find them.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Looking the page up by tag first avoids adding a second DetailFragment when the child
        // manager has already restored one.
        fragment = manager.findFragmentByTag(DetailFragment.TAG);
        if (fragment == null) {
            fragment = new DetailFragment();
            transaction.add(R.id.dynamic_layout_frame, fragment, DetailFragment.TAG);
        }
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // though that change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        mRadioGroup.setOnCheckedChangeListener(this);
        //动态通知广播接收器
        IntentFilter intentFilter = new IntentFilter();
        // A sender must use this exact action string to trigger a red-dot refresh.
        intentFilter.addAction("com.zt.dynamic_notification");
        dynamicNotificationBroadcast = new DynamicNotificationBroadcast();
        // Registered on the host activity here and unregistered in onDestroy, so the receiver
        // stays active until the fragment is destroyed.
        getActivity().registerReceiver(dynamicNotificationBroadcast, intentFilter);

    }

    private void setData() {
        String url = HttpUrl.getInstance().getDynamicNotificationRed();
        // Empty parameter map: the request sends no fields.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(url, map, DynamicNotificationModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                DynamicNotificationModel model = (DynamicNotificationModel) o;
                // The response can arrive after onDestroyView has unbound the views and left this
                // field null. Returning early avoids touching a released view.
                if (mRedHintImage == null) {
                    return;
                }
                // Only the exact string "Y" shows the dot. Any other value, including null, hides
                // it.
                if ("Y".equals(model.getData().getRedFlag())) {
                    mRedHintImage.setVisibility(View.VISIBLE);
                } else {
                    mRedHintImage.setVisibility(View.GONE);
                }
            }

            // The raw-string, error and cancel callbacks do nothing, so a failed request leaves
            // the dot as it was.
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

    @OnClick({R.id.dynamic_more_image, R.id.dynamic_search_image, R.id.dynamic_linkMen_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dynamic_linkMen_image:    //联系人列表
                PeopleListActivity.actionStart(getActivity(), "", "");
                break;
            case R.id.dynamic_search_image: //搜索
                // type "0" means the detail tab is showing, so the detail search opens with that
                // type. Any other value opens the notification search.
                if ("0".equals(type)) {
                    MyDynamicSearchActivity.actionStart(getActivity(), type);
                } else {
                    DynamicNotificationSearchActivity.actionStart(getActivity());
                }
                break;
            case R.id.dynamic_more_image:   //更多
                // The popup is anchored to mDependView rather than to the image that was tapped.
                setMoreWindow(mDependView);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.dynamic_depend_view)
    View mDependView;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A check id not matched here leaves type and the shown page unchanged.
        switch (checkedId) {
            case R.id.dynamic_detail_button:    //动态
                type = "0";
                switchPages(DetailFragment.TAG, DetailFragment.class);
                break;
            case R.id.dynamic_notification_button:  //动态通知
                type = "1";
                switchPages(ImportantNotificationFragment.TAG, ImportantNotificationFragment.class);
                break;
        }
    }

    /**
     * 切换tab
     *
     * @param tag   当前tab
     * @param clazz class对象
     */
    private void switchPages(String tag, Class<? extends Fragment> clazz) {
        // This must be the same child manager that initView used, or the tag lookup would miss
        // pages already added.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Hiding instead of removing keeps each page alive. For example, going to Notification the
        // first time hides Detail, finds no Notification tag and adds a new instance. Going back
        // hides Notification and then finds and shows the existing Detail.
        transaction.hide(fragment);
        fragment = supportFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            try {
                // Reflection needs a public no-argument constructor on the page class. Each of the
                // four exception types is only printed.
                fragment = clazz.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            transaction.add(R.id.dynamic_layout_frame, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    private void setMoreWindow(View dependView) {
        // The listener receives the inflated popup layout and its window, so each entry can wire
        // its own click and dismiss the popup after starting a screen.
        MyPopupWindow.setTopPopupWindow(getActivity(), dependView, -60, 0, R.layout.popup_dynamic_more, 0
                , new MyPopupWindow.OnViewListener() {
                    @Override
                    public void viewListener(View view, PopupWindow popupWindow) {
                        //添加客户
                        TextView addClient_text = view.findViewById(R.id.postMore_addClient_text);
                        addClient_text.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                AddPersonActivity.actionStart(getActivity(), "", null, "");
                                popupWindow.dismiss();
                            }
                        });
                        //发布详情
                        TextView releaseDetail_text = view.findViewById(R.id.postMore_releaseDetail_text);
                        releaseDetail_text.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // When MyApplication.isZhaoPin is "1", this entry goes through the
                                // post selection screen. Any other value opens the release-detail
                                // screen directly.
                                if ("1".equals(MyApplication.isZhaoPin)) {
                                    PostSelectActivity.actionStart(getActivity(), "无", "", "", null);
                                } else {
                                    ReleaseDetailActivity.actionStart(getActivity(), null, null);
                                }
                                popupWindow.dismiss();
                            }
                        });
                        //发布岗位
                        TextView releasePost_text = view.findViewById(R.id.postMore_releasePost_text);
                        releasePost_text.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                CompanyListActivity.actionStart(getActivity(), "goon");
                                popupWindow.dismiss();
                            }
                        });
                        //发布公司
                        TextView releaseCompany_text = view.findViewById(R.id.postMore_releaseCompany_text);
                        releaseCompany_text.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                AddCompanyActivity.actionStart(getActivity(), "");
                                popupWindow.dismiss();
                            }
                        });
                        //我的报名列表
                        TextView myReport_text = view.findViewById(R.id.postMore_myReport_text);
                        myReport_text.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                PostSelectActivity.actionStart(getActivity(), "跳转", "", "我要报名", null);
                                popupWindow.dismiss();
                            }
                        });
                        TextView scan_text = view.findViewById(R.id.postMore_scan_text);
                        scan_text.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Scanning starts only when MyApplication.isCamera is true;
                                // otherwise a toast appears and the popup stays open. The request
                                // code passed here must match the one onActivityResult checks.
                                if (MyApplication.isCamera) {
                                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                                    startActivityForResult(intent, 61680);
                                    popupWindow.dismiss();
                                } else {
                                    ToastUtil.showShort("相机权限未开启");
                                }
                            }
                        });
                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String uuid;
        // Only a successful result for the scan request is handled; cancelled scans and other
        // request codes do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 61680) {
            final String scanResult = data.getStringExtra("SCAN_RESULT");//获取扫描结果
            if (!TextUtils.isEmpty(scanResult) && scanResult.contains("uuid") && scanResult.split("[=]").length > 1
                    && isServerUrl(scanResult)) {
                uuid = scanResult.split("[=]")[1];
                HashMap<String, Object> parmas = new HashMap<>();
                // loginType is appended with '&', joining the query that already carries the uuid.
                // Only a successful reply opens the authorize screen with that uuid.
                String url = scanResult + "&loginType=" + MyApplication.type;
                xUtils.normalGetHttp(url, new NormalInterface() {
                    @Override
                    public void getSuccess(String result) {
                        AuthorizeActivity.actionStart(getActivity(), uuid);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                    }
                });
            } else if (!TextUtils.isEmpty(scanResult) && scanResult.contains("http")) {
                try {
                    Uri uri = Uri.parse(scanResult);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {

                }
            } else {
                // Plain text that is neither a server login link nor a web link is shown as a
                // toast.
                ToastUtil.showShort(scanResult);
            }
        }
    }

    /**
     * Compares only scheme and host, ignoring case. The scheme must be http or https, and the host
     * must equal the host of the notification-red endpoint. A string with no host, such as a
     * relative path, returns false.
     */
    private boolean isServerUrl(String url) {
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(HttpUrl.getInstance().getDynamicNotificationRed());
        String scheme = target.getScheme();
        String host = target.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(server.getHost());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran. Unbinding clears the bound view fields,
        // which the red-dot callback checks before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setListener() {
    }

    private DynamicNotificationBroadcast dynamicNotificationBroadcast;

    public class DynamicNotificationBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast this receiver gets re-runs setData, which requests the red-dot state
            // again.
            setData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initView never created and registered the receiver.
        if (dynamicNotificationBroadcast != null)
            getContext().unregisterReceiver(dynamicNotificationBroadcast);
    }
}
