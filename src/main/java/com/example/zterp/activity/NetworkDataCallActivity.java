/*
 * Lists the call-center resume records fetched with fromFlag my and opens a tapped record's detail
 * screen. setData, run on every onResume, refresh and search, raises loadGeneration, resets page
 * to 1, replaces the rows and sets total; load-more requests page + 1 with the same searchValue
 * and appends. Each load-more captures loadGeneration, so a page answered after a newer setData is
 * neither appended nor allowed to move page. Refresh and load-more each clear only their own
 * spinner state.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

/**
 * 呼叫中心-我的网络人才: the network resumes the signed-in user owns, searchable and paged. The list
 * reloads on every return, so a resume pulled into a pool on the detail screen leaves it.
 */
public class NetworkDataCallActivity extends BaseActivity {

    @BindView(R.id.networkDataCall_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.networkDataCall_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.networkDataCall_list_view)
    ListView mListView;
    @BindView(R.id.networkDataCall_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;
    private int page = 1;
    /**
     * Treated as the last page number; 0 until the first page-1 response, so load-more cannot pass
     * page 1 before it.
     */
    private int total = 0;
    /**
     * Shared by page-1 and load-more requests; only the search key changes it.
     */
    private String searchValue = "";
    /**
     * Counts setData calls; a load-more callback holding an older value belongs to a list that has
     * since been replaced.
     */
    private int loadGeneration = 0;
    private List<ResumeCallModel.DataBean.ListBean> mData = new ArrayList<>();
    private ResumeInquireCallAdapter callAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_data_call);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate loads nothing itself, so the first load also happens here.
        setData();
    }

    private void initView() {
        mTopTitle.setTitleValue("我的网络人才");

        xUtils = MyxUtilsHttp.getInstance();
        callAdapter = new ResumeInquireCallAdapter(this, mData, R.layout.item_resume_inquire_call);
        mListView.setAdapter(callAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Reloads page 1 with the current search text and replaces the rows.
     */
    private void setData() {
        // Raised before the request is sent, so load-more calls still in flight become stale even
        // if this request fails.
        loadGeneration++;
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("fromFlag", "my");
        params.put("keyValue", searchValue);
        params.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeCall(), params, ResumeCallModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object dataList) {
                ResumeCallModel callModel = (ResumeCallModel) dataList;
                // Every page-1 response replaces total, so a new search also resets how far
                // load-more may go.
                total = callModel.getData().getTotal();
                callAdapter.updateRes(callModel.getData().getList());
                // Only a pull leaves the spinner running; loads from onResume or a search pass
                // over this.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the rows and total stay as they were.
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
                // The page moves back when there is no next page or the request fails, so the
                // next load-more asks for the same page again.
                page++;
                // Example: with total 3, pages 2 and 3 load; the next pull makes page 4, fails
                // here, falls back to 3 and shows the hint.
                if (page <= total) {
                    // Captured so the answer can be checked against any setData run in the
                    // meantime.
                    final int generation = loadGeneration;
                    Map<String, Object> params = new HashMap<>();
                    params.put("fromFlag", "my");
                    params.put("keyValue", searchValue);
                    params.put("page", page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getResumeCall(), params, ResumeCallModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object dataList) {
                            ResumeCallModel callModel = (ResumeCallModel) dataList;
                            // Example: page 2 is sent with generation 1; a search runs setData and
                            // makes it 2; the late page 2 then fails 1 == 2 and is not appended to
                            // the new list.
                            if (generation == loadGeneration) {
                                callAdapter.addRes(callModel.getData().getList());
                            }
                            // The loading state is cleared for stale answers too.
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // A stale failure leaves page alone, since setData has already put it
                            // back to 1.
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
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's search action, or on an unspecified action that comes
                // with a key event, as a hardware Enter does.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    // Not trimmed, so surrounding spaces are sent with the search.
                    searchValue = mSearchEdit.getText().toString();
                    setData();
                }
                // Returning false leaves the action unconsumed, so the widget's default handling
                // still runs.
                return false;
            }
        });
        callAdapter.setViewClickListener(new ResumeInquireCallAdapter.OnViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                // position indexes the adapter's current rows, which may span several loaded
                // pages.
                ResumeCallModel.DataBean.ListBean listBean = (ResumeCallModel.DataBean.ListBean) callAdapter.getItem(position);
                ItemInfoModel itemInfoModel = new ItemInfoModel();
                itemInfoModel.setName(listBean.getName());
                itemInfoModel.setPhone(listBean.getPhone());
                itemInfoModel.setOutFlag(listBean.getOutFlag());
                // Only name, phone and outFlag come from the row; the card value is left empty.
                itemInfoModel.setCard("");

                // talentId is turned into a string; this screen's title goes as the second
                // argument.
                ResumeDetailCallActivity.actionStart(NetworkDataCallActivity.this, listBean.getTalentId() + "", "我的网络人才", "", itemInfoModel);
            }
        });
    }

    /**
     * Starts the screen with no extras; the list needs none.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NetworkDataCallActivity.class);
        context.startActivity(intent);
    }
}
