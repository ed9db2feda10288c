/*
 * Shows a paged list of notices of type "更新" fetched from the notice-list endpoint. setData always
 * requests page 1 and replaces the adapter's content, and it serves both the first load and
 * pull-to-refresh. The load-more listener advances page, checks it against total, and appends the
 * next page's items. page and total are shared between these two paths, so a refresh resets the
 * paging that load-more continues from.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.HelperCenterAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.MoreNoticeModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.helperCenter_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.helperCenter_list_view)
    ListView mListView;
    @BindView(R.id.helperCenter_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    private MyxUtilsHttp xUtils;
    /**
     * Backing list handed to the adapter; updateRes replaces it and addRes appends to it.
     */
    private List<MoreNoticeModel.DataBean.NotificationListBean> mData = new ArrayList<>();
    private HelperCenterAdapter helperCenterAdapter;
    /**
     * Number of the last page loaded. It starts at 1 and is reset to 1 by every successful
     * refresh.
     */
    private int page = 1;
    /**
     * Limit read from each refresh response; load-more compares page against it.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("版本更新内容");
        xUtils = MyxUtilsHttp.getInstance();
        helperCenterAdapter = new HelperCenterAdapter(this, mData, R.layout.item_helper_center);
        mListView.setAdapter(helperCenterAdapter);
        mSwipeRefresh.setItemCount(30);

    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // Both requests send the same type so refreshed and appended items come from the same
        // list.
        map.put("type", "更新");
        map.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getNoticeList(), map, MoreNoticeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object response) {
                MoreNoticeModel model = (MoreNoticeModel) response;
                // The page counter is reset only on success, so a failed refresh keeps the
                // previous counter.
                page = 1;
                total = model.getData().getTotal();
                List<MoreNoticeModel.DataBean.NotificationListBean> notificationList = model.getData().getNotificationList();
                helperCenterAdapter.updateRes(notificationList);
                // The spinner is stopped only when it is on, because the initial load in onCreate
                // does not start it.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 through the same request as the first load.
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is incremented before the check. For example, with page 2 and total
                // 2 it becomes 3, which exceeds 2, so the else branch rolls it back to 2 and shows
                // the hint.
                page++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "更新");
                    map.put("page", page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getNoticeList(), map, MoreNoticeModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object response) {
                            MoreNoticeModel model = (MoreNoticeModel) response;
                            List<MoreNoticeModel.DataBean.NotificationListBean> notificationList = model.getData().getNotificationList();
                            // Appends rather than replaces, so earlier pages stay in the list.
                            helperCenterAdapter.addRes(notificationList);
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            mSwipeRefresh.setLoading(false);
                            // Rolls the counter back so the next load-more asks for the same page
                            // again.
                            page--;
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getSuccess(String result) {

                        }
                    });
                } else {
                    // Undoes the increment so page still names the last page actually loaded.
                    page--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    mSwipeRefresh.setLoading(false);
                }
            }
        });
    }

    /**
     * Starts the screen with no extras; all data comes from the server.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }
}
