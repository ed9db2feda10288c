/*
 * Shows a paged, pull-to-refresh list of notifications for MyApplication.userId and sends new ones
 * typed into the bottom box. setData fetches page 1 and replaces the rows. The load-more listener
 * fetches the next page into the same adapter, using the shared page and total counters so it
 * stops at the last page. Every successful page-1 load broadcasts com.zt.dynamic_notification, and
 * every successful send starts a new page-1 load. initView has to run first, because setData and
 * the listeners use the client and adapter it creates.
 */
package com.example.zterp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.adapter.ImportantNotificationAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ImportantNotificationModel;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 动态通知: the paged list of important notifications, with an input at the bottom to send a new
 * one. Loading the list marks the notifications as seen, so each load asks DynamicFragment to
 * reload its red dot.
 */
public class ImportantNotificationFragment extends BaseFragment {

    public static final String TAG = "ImportantNotificationFragment";
    @BindView(R.id.importantNotification_root_view)
    LinearLayout mRootView;
    @BindView(R.id.importantNotification_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.importantNotification_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.importantNotification_value_edit)
    EditText mEditText;
    @BindView(R.id.importantNotification_send_image)
    ImageView mSendImage;
    Unbinder unbinder;

    private ImportantNotificationAdapter notificationAdapter;
    private List<ImportantNotificationModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * page is the last page loaded; total is the number of pages.
     */
    private int page = 1;
    private int total = 0;
    /**
     * Shared HTTP client, set in initView before any request is made.
     */
    private MyxUtilsHttp xUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_important_notification, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        setData();
        setListener();
        return inflate;
    }

    /**
     * DynamicFragment hides and shows its pages, so coming back to this tab reloads the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setData();
        }
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationAdapter = new ImportantNotificationAdapter(getContext(), mData);
        mRecyclerView.setAdapter(notificationAdapter);
        mSwipeRefresh.setItemCount(999999);
    }

    /**
     * Loads page 1 and replaces the list.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for page 1 with an empty keyValue. page is reset only when the reply
        // arrives, so a failed refresh keeps the old counters.
        params.put("page", "1");
        params.put("keyValue", "");
        params.put("userId", MyApplication.userId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getImportantNotification(), params, ImportantNotificationModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getDataList(Object obj) {
                ImportantNotificationModel notificationModel = (ImportantNotificationModel) obj;
                page = 1;
                // total comes from the reply and bounds later load-more calls. For example, total
                // 3 allows pages 2 and 3.
                total = notificationModel.getData().getTotal();
                // updateRes gets the whole first page, unlike load-more, which hands its rows to
                // addRes.
                notificationAdapter.updateRes(notificationModel.getData().getList());
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
                // The notifications are seen now: DynamicFragment reloads its red dot.
                if (getActivity() != null) {
                    getActivity().sendBroadcast(new Intent("com.zt.dynamic_notification"));
                }
            }
        });
    }

    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the check. With total 3 and page 3, it becomes 4, fails
                // the check, and is put back to 3 in the else branch with a hint toast.
                page += 1;
                if (page <= total) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("page", page);
                    params.put("keyValue", "");
                    params.put("userId", MyApplication.userId);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getImportantNotification(), params, ImportantNotificationModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // The failed page is undone, so the next pull-up asks for the same
                            // page again.
                            page -= 1;
                            if (mSwipeRefresh != null) {
                                // The loading flag is cleared on both the success and the failure
                                // path.
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {
                        }

                        @Override
                        public void getDataList(Object obj) {
                            ImportantNotificationModel notificationModel = (ImportantNotificationModel) obj;
                            notificationAdapter.addRes(notificationModel.getData().getList());
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }
                    });
                } else {
                    page -= 1;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
    }

    /**
     * 发送: sends the typed text as a new notification, then reloads the list.
     */
    @OnClick(R.id.importantNotification_send_image)
    public void onClick(View view) {
        // The text is trimmed, so a box holding only spaces counts as empty and sends nothing.
        String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入通知内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userId);
        params.put("content", content);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getImportantNotificationAdd(), params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                // The raw reply goes to disposeJson whatever the code is.
                CommonUtils.newInstance().disposeJson(result);
                // Only a "0" code clears the box, hides the keyboard and reloads page 1.
                if ("0".equals(code)) {
                    mEditText.setText("");
                    CommonUtils.newInstance().hideInput(getActivity());
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // After unbinding, callbacks that arrive later find mSwipeRefresh null and skip the
            // spinner.
            unbinder.unbind();
        }
    }
}
