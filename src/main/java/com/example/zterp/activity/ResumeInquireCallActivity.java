/*
 * Shows a searchable, pull-to-refresh, paged list of resumes fetched by POST, and opens a detail
 * screen for a tapped row. setData loads page 1 for the current searchValue and replaces the
 * adapter's rows, while the load-more listener requests the next page and appends it.
 * Pull-to-refresh and the search key both go through setData. page, total and loadGeneration are
 * shared between that first-page load and the load-more callbacks. onCreate must bind the views
 * before initView, which creates the adapter that setListener later gives a click listener.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.ResumeInquireCallAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ItemInfoModel;
import com.example.zterp.model.ResumeCallModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeInquireCallActivity extends BaseActivity {

    @BindView(R.id.resumeInquireCall_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.resumeInquireCall_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.resumeInquireCall_list_view)
    ListView mListView;
    @BindView(R.id.resumeInquireCall_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;
    /**
     * page is the 1-based page last requested. total is set only from a first-page reply and is
     * what load-more compares page against.
     */
    private int page = 1;
    private int total = 0;
    /**
     * Incremented on every first-page load. A load-more request remembers the value it started
     * with, so a reply that arrives after a refresh or new search is not appended to the new list.
     */
    private int loadGeneration = 0;
    /**
     * The last submitted search text, not the live contents of mSearchEdit; both load paths send
     * it.
     */
    private String searchValue = "";
    private List<ResumeCallModel.DataBean.ListBean> mData = new ArrayList<>();
    private ResumeInquireCallAdapter callAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_inquire_call);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("简历查询");

        xUtils = MyxUtilsHttp.getInstance();
        callAdapter = new ResumeInquireCallAdapter(this, mData, R.layout.item_resume_inquire_call);
        mListView.setAdapter(callAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    private void setData() {
        // Resetting page and bumping the generation before sending makes any in-flight load-more
        // callbacks see a different generation, so they skip both appending and the page rollback.
        page = 1;
        loadGeneration++;
        Map<String, Object> params = new HashMap<>();
        params.put("fromFlag", "all");
        params.put("keyValue", searchValue);
        params.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeCall(), params, ResumeCallModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object dataList) {
                ResumeCallModel callModel = (ResumeCallModel) dataList;
                // total is overwritten by each first-page reply and gates later load-more calls;
                // updateRes replaces the rows rather than appending them.
                total = callModel.getData().getTotal();
                List<ResumeCallModel.DataBean.ListBean> modelList = callModel.getData().getList();
                callAdapter.updateRes(modelList);
                // The check covers the initial load from onCreate and searches, where no pull is
                // in progress.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the previous rows stay and only the spinner is stopped.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String success) {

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
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the check and rolled back when this request does not
                // load, returning it to the last page fetched. Example: with total 3 and page 2,
                // this makes page 3 and requests it; at page 3 it becomes 4, fails the check and
                // goes back to 3.
                page++;
                if (page <= total) {
                    // Captured per request so the callbacks can compare it with the current
                    // loadGeneration.
                    final int generation = loadGeneration;
                    Map<String, Object> params = new HashMap<>();
                    params.put("fromFlag", "all");
                    params.put("keyValue", searchValue);
                    params.put("page", page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getResumeCall(), params, ResumeCallModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object dataList) {
                            ResumeCallModel callModel = (ResumeCallModel) dataList;
                            List<ResumeCallModel.DataBean.ListBean> modelList = callModel.getData().getList();
                            // A stale reply is dropped, but loading is still turned off below so
                            // the indicator does not stay busy.
                            if (generation == loadGeneration) {
                                callAdapter.addRes(modelList);
                            }
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Only this request's own page advance is undone. After a refresh,
                            // setData has already reset page to 1, so decrementing then would drop
                            // it to 0.
                            if (generation == loadGeneration) {
                                page--;
                            }
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getSuccess(String success) {

                        }
                    });
                } else {
                    // No more pages: undo the advance, stop the loading indicator and show the
                    // R.string.load_hint text.
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event (soft keyboard action) runs the search; for key events only the
                // press does. Only action codes 0 and 3 trigger it.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((actionId == 0 || actionId == 3)) {
                        // searchValue is taken from the field at submit time, then setData
                        // restarts from page 1 with it.
                        searchValue = mSearchEdit.getText().toString();
                        setData();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        callAdapter.setViewClickListener(new ResumeInquireCallAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                // position indexes the adapter's current rows, and the cast relies on getItem
                // returning the list bean type.
                ResumeCallModel.DataBean.ListBean listBean = (ResumeCallModel.DataBean.ListBean) callAdapter.getItem(position);
                // talentId becomes a string through concatenation, and card is set to an empty
                // string rather than taken from the row.
                String id = listBean.getTalentId() + "";
                ItemInfoModel itemInfoModel = new ItemInfoModel();
                itemInfoModel.setName(listBean.getName());
                itemInfoModel.setPhone(listBean.getPhone());
                itemInfoModel.setOutFlag(listBean.getOutFlag());
                itemInfoModel.setCard("");

                // Opens the detail screen with the talent id, a fixed title string, an empty
                // fourth argument and the assembled item info.
                ResumeDetailCallActivity.actionStart(ResumeInquireCallActivity.this, id, "简历查询", "", itemInfoModel);
            }
        });
    }

    /**
     * Static launcher: callers need only a Context, and no extras are passed.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ResumeInquireCallActivity.class);
        context.startActivity(intent);
    }
}
