/*
 * Lists notices of one type passed in the intent, with keyword search, pull-to-refresh and paged
 * loading, and opens a detail screen when a row is tapped. setData always requests page 1 and
 * replaces the adapter's rows. It runs on every onResume and after each search or refresh, so any
 * return to the screen reloads the first page. Load-more asks for the next page with the same type
 * and search text and appends the rows. It uses total from the last first-page response as the
 * upper bound, so page, total and searchValue are shared by both request paths.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.MoreNoticeAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.MoreNoticeModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class MoreNoticeActivity extends BaseActivity {

    @BindView(R.id.moreNotice_top_title)
    TopTitleView mTopTitle;

    @BindView(R.id.moreNotice_search_edit)
    EditText mSearchEdit;

    @BindView(R.id.moreNotice_list_view)
    ListView mListView;

    @BindView(R.id.moreNotice_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MoreNoticeAdapter noticeAdapter;

    /**
     * Drives both the title chosen in initView and the detail routing on tap, and is sent as the
     * request's type filter.
     */
    private String type;

    private MyxUtilsHttp xUtils;

    private List<MoreNoticeModel.DataBean.NotificationListBean> mData = new ArrayList<>();

    /**
     * Number of the last page loaded, starting at 1; load-more raises it before requesting and
     * lowers it again on failure or when it passes total.
     */
    private int page = 1;
    /**
     * Set only by first-page responses and compared with page numbers in load-more.
     */
    private int total;

    /**
     * Null until the first search, and sent as "content" by both request paths; a later refresh
     * keeps the last search text.
     */
    private String searchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_notice);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // Unknown types fall through to the update title, but tap routing only recognises the
        // literal "更新" as an update type.
        if ("公告".equals(type)) {
            mTopTitle.setTitleValue("公告");
        } else if ("抽查通报".equals(type)) {
            mTopTitle.setTitleValue("抽查通报");
        } else {
            mTopTitle.setTitleValue("版本内容更新");
        }
        xUtils = MyxUtilsHttp.getInstance();
        noticeAdapter = new MoreNoticeAdapter(this, mData, R.layout.item_more_notice);
        mListView.setAdapter(noticeAdapter);

        mSwipeRefresh.setItemCount(30);
    }

    private void setData() {
        // Resetting to 1 keeps load-more counting from the first page after a refresh or search.
        page = 1;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        paramsMap.put("page", page);
        paramsMap.put("content", searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getNoticeList(), paramsMap, MoreNoticeModel.class, new HttpInterface() {
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed first-page request only stops the spinner, and the previously shown
                // rows stay.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getDataList(Object dataList) {
                MoreNoticeModel moreNoticeModel = (MoreNoticeModel) dataList;
                total = moreNoticeModel.getData().getTotal();
                List<MoreNoticeModel.DataBean.NotificationListBean> listBeanList = moreNoticeModel.getData().getNotificationList();
                // updateRes replaces the rows, while load-more uses addRes to append them.
                noticeAdapter.updateRes(listBeanList);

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
            public void onClick(View v) {
                finish();
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs once for IME_ACTION_SEARCH or for the key-down of an IME_NULL key
                // event; these actions are consumed. Other actions keep default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchValue = mSearchEdit.getText().toString();
                        setData();
                    }
                    return true;
                }
                return false;
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                page++;
                // With total 3 and page 3, page becomes 4, fails page <= total, drops back to 3,
                // and a toast reports there is nothing more to load. With page 2, it becomes 3 and
                // page 3 is requested.
                if (page <= total) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("type", type);
                    paramsMap.put("page", page);
                    paramsMap.put("content", searchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getNoticeList(), paramsMap, MoreNoticeModel.class, new HttpInterface() {
                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            mSwipeRefresh.setLoading(false);
                            // Lowering page back means the next load-more asks for the same page
                            // again.
                            page--;
                        }

                        @Override
                        public void getDataList(Object dataList) {
                            List<MoreNoticeModel.DataBean.NotificationListBean> listBeanList = ((MoreNoticeModel) dataList).getData().getNotificationList();
                            noticeAdapter.addRes(listBeanList);
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getSuccess(String result) {

                        }
                    });
                } else {
                    page--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    mSwipeRefresh.setLoading(false);
                }
            }
        });

        // Announcements with informType "16" open PerformanceRankActivity with forwardId and
        // titles. Other announcements, spot-check notices and "更新" notices open a web detail page
        // built from the user id and notification id. A tap under any other type does nothing.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MoreNoticeModel.DataBean.NotificationListBean dataBean = (MoreNoticeModel.DataBean.NotificationListBean) noticeAdapter.getItem(position);
                String informType = dataBean.getInformType();
                String notificationId = dataBean.getNotificationId() + "";
                String forwardId = dataBean.getForwardId();
                String titles = dataBean.getTitles();
                if ("公告".equals(type)) {
                    if ("16".equals(informType)) {
                        PerformanceRankActivity.actionStart(MoreNoticeActivity.this, "",forwardId, titles);
                    } else {
                        WebViewShowActivity.actionStart(MoreNoticeActivity.this, "公告详情", HttpUrl.getInstance().getNoticeDetail(MyApplication.userId, notificationId));
                    }
                } else if ("抽查通报".equals(type)) {
                    WebViewShowActivity.actionStart(MoreNoticeActivity.this, "通报详情", HttpUrl.getInstance().getNoticeDetail(MyApplication.userId, notificationId));
                } else if ("更新".equals(type)) {
                    WebViewShowActivity.actionStart(MoreNoticeActivity.this, "更新详情", HttpUrl.getInstance().getNoticeDetail(MyApplication.userId, notificationId));
                }
            }
        });
    }

    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, MoreNoticeActivity.class);
        intent.putExtra("type", type);
        // The new-task flag lets callers start this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
