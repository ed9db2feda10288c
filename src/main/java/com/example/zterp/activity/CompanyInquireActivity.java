/*
 * Lists companies page by page from the company query endpoint, filtered by the text typed in the
 * search box. setData restarts at page 1 and replaces the list; it serves the first load, each
 * search and each pull-to-refresh. Pulling up loads the next page and appends it. mPage,
 * mSearchValue and mTotal are the shared state: params reads the first two for every request, and
 * the load-more handler checks mPage against mTotal before asking for more. A tapped row opens its
 * company's detail on the introduction page.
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
import com.example.zterp.adapter.CompanyInquireAllAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyInquireAllModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业查询: every company with its type, level, staff and minister, searched by name, refreshed by
 * pulling down and paged by pulling up. A tap opens the company's detail; the phone button calls
 * its minister.
 */
public class CompanyInquireActivity extends BaseActivity {

    @BindView(R.id.companyInquire_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyInquire_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.companyInquire_list_view)
    ListView mListView;
    @BindView(R.id.companyInquire_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private MyxUtilsHttp xUtils;
    private CompanyInquireAllAdapter mInquireAdapter;
    /**
     * Starts empty and is given to the adapter; after that, this class changes rows through the
     * adapter's updateRes and addRes.
     */
    private List<CompanyInquireAllModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Null until the first search, so the first load sends customerName as null. A search with an
     * empty box sends "".
     */
    private String mSearchValue;
    /**
     * 1-based number of the page last requested.
     */
    private int mPage = 1;
    /**
     * Filled from data.total on each response and compared with mPage in onLoadMore, so it acts as
     * the page count: with a total of 3, loading stops after page 3.
     */
    private int mTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_inquire);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("企业查询");
        xUtils = MyxUtilsHttp.getInstance();
        mInquireAdapter = new CompanyInquireAllAdapter(this, mData, R.layout.item_company_inquire);
        mListView.setAdapter(mInquireAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Built fresh on each call from the current fields, so mPage must be changed before calling
     * it.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerName", mSearchValue);
        map.put("page", mPage);
        return map;
    }

    private void setData() {
        // Resetting to page 1 makes a search or refresh start over instead of continuing from the
        // last loaded page.
        mPage = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyInquire(), params(), CompanyInquireAllModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                CompanyInquireAllModel model = (CompanyInquireAllModel) object;
                mTotal = model.getData().getTotal();
                // The first page goes to updateRes; later pages go to addRes in onLoadMore.
                mInquireAdapter.updateRes(model.getData().getList());
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // The refresh spinner is stopped on error as well as on success; the cancel
                // callback does nothing.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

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
                // Fires for the keyboard's search action, or for an Enter key event, which arrives
                // with IME_ACTION_UNSPECIFIED and a non-null event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    mSearchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                // Returning false lets the default handling of the editor action go on.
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
                // The page is advanced first and rolled back when no request is made or the
                // request fails, so mPage stays at the last page loaded. With mTotal 3 and mPage
                // 3, it becomes 4, fails the check, and returns to 3 with the load_hint toast.
                mPage++;
                if (mPage <= mTotal) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyInquire(), params(), CompanyInquireAllModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getDataList(Object object) {
                            CompanyInquireAllModel model = (CompanyInquireAllModel) object;
                            // The total is read again with each page, so a change on the server
                            // moves the point where loading stops.
                            mTotal = model.getData().getTotal();
                            mInquireAdapter.addRes(model.getData().getList());
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Rolling back lets the next pull-up ask for the same page again.
                            mPage--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    mPage--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter by its position, and "" opens the detail on its
                // introduction page.
                CompanyInquireAllModel.DataBean.ListBean bean = mInquireAdapter.getItem(position);
                CompanyDetailActivity.actionStart(CompanyInquireActivity.this, bean.getCustomerId(), "");
            }
        });
    }

    /**
     * Takes no extras; the screen starts with no search text and page 1.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CompanyInquireActivity.class);
        context.startActivity(intent);
    }
}
