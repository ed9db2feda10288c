/*
 * Shows a pull-to-refresh, load-more list of important notifications filtered by the keyword in
 * DynamicNotificationSearchActivity.searchValue. onCreateView builds the view once and runs
 * initView, setData and setListener in that order, because setData and the listeners need the HTTP
 * helper and adapter that initView creates. setData reloads page 1 and replaces the list, and
 * load-more requests the next page and appends to it. Both share the page and total counters. A
 * broadcast with action "com.zt.dynamic_notification_search" triggers setData, so a new search
 * keyword reloads this list.
 */
package com.example.zterp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.zterp.R;
import com.example.zterp.activity.DynamicNotificationSearchActivity;
import com.example.zterp.adapter.ImportantNotificationAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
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
 * 重要通知搜索Fragment
 */
public class ImportantNotificationSearchFragment extends BaseFragment{

    /**
     * Caches the inflated root so later onCreateView calls return the same view without rebinding
     * or reloading.
     */
    private View inflate;
    Unbinder unbinder;

    public final static String TAG = "ImportantNotificationSearchFragment";
    @BindView(R.id.importantNotificationSearch_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.importantNotificationSearch_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /** Adapter */
    private ImportantNotificationAdapter notificationAdapter;
    /**
     * This list is passed to the adapter, and the adapter's updateRes and addRes change what it
     * shows.
     */
    private List<ImportantNotificationModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * The last page loaded. setData resets it to 1, and load-more raises it by one, or leaves it
     * unchanged on error or at the end.
     */
    private int page = 1;
    /**
     * Compared with page in onLoadMore, so it acts as the last page number that can be requested.
     */
    private int total = 0;
    /** 网络请求 */
    private MyxUtilsHttp xUtils;
    private ImportantNotificationSearchBroadcast importantNotificationSearchBroadcast;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_important_notification_search,container,false);
            unbinder = ButterKnife.bind(this,inflate);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        notificationAdapter = new ImportantNotificationAdapter(getContext(),mData);
        mRecyclerView.setAdapter(notificationAdapter);
        mSwipeRefresh.setItemCount(999999);


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.dynamic_notification_search");
        importantNotificationSearchBroadcast = new ImportantNotificationSearchBroadcast();
        // The receiver is registered on the hosting activity and unregistered in onDestroy.
        getActivity().registerReceiver(importantNotificationSearchBroadcast,intentFilter);
    }

    private void setData() {
        Map<String,Object> params = new HashMap<>();
        params.put("page","1");
        // The keyword is read when the request is sent, so a reload after the broadcast uses the
        // current search value.
        params.put("keyValue", DynamicNotificationSearchActivity.searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getImportantNotification(), params, ImportantNotificationModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) { }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // The views may already be unbound when the callback arrives, hence the null check
                // before the refresh spinner is stopped.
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
                // The list now holds the first page again
                page = 1;
                // Saved for onLoadMore, which stops requesting once page would pass this value.
                total = notificationModel.getData().getTotal();
                List<ImportantNotificationModel.DataBean.ListBean> list = notificationModel.getData().getList();
                // updateRes replaces the whole list with page 1, unlike addRes in load-more, which
                // appends.
                notificationAdapter.updateRes(list);
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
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
                // Example: with total 3 after page 2 has loaded, page becomes 3 and is requested.
                // On the next load-more, page becomes 4, which is greater than 3, so the else
                // branch runs.
                page += 1;
                if (page<=total) {
                    Map<String,Object> params = new HashMap<>();
                    // Unlike setData, the page goes in as an int rather than a string.
                    params.put("page",page);
                    params.put("keyValue", DynamicNotificationSearchActivity.searchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getImportantNotification(), params, ImportantNotificationModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) { }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Rolls the counter back, so the next load-more asks for the same page
                            // again.
                            page -= 1;
                            if (mSwipeRefresh != null) {
                                // setLoading(false) ends the load-more indicator so further
                                // load-more events can start.
                                mSwipeRefresh.setLoading(false);
                            }
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getDataList(Object obj) {
                            ImportantNotificationModel notificationModel = (ImportantNotificationModel) obj;
                            List<ImportantNotificationModel.DataBean.ListBean> list = notificationModel.getData().getList();
                            notificationAdapter.addRes(list);
                            if (mSwipeRefresh != null) {
                                mSwipeRefresh.setLoading(false);
                            }
                        }
                    });
                } else {
                    // Undoing the increment keeps page at the last page, so each later load-more
                    // lands here again and shows the hint.
                    page -= 1;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.getInstance().e("重要通知搜索onStop()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.getInstance().e("重要通知搜索onDestroyView()");
        // Detaches the cached view from its old container so onCreateView can return it into a new
        // one. A view that still has a parent cannot be added to another.
        if (inflate != null && inflate.getParent() != null) {
            ((ViewGroup)inflate.getParent()).removeView(inflate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.getInstance().e("重要通知搜索onDestroy()");
        // Unbinding happens here rather than in onDestroyView because the view and its bound
        // fields are kept across view recreation.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (importantNotificationSearchBroadcast != null) {
            getContext().unregisterReceiver(importantNotificationSearchBroadcast);
        }
    }

    /**
     * Reloads the first page with the current keyword on every matching broadcast.
     */
    public class ImportantNotificationSearchBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            setData();
        }
    }

}
