/*
 * Shows the user's own applications in a list that loads page by page from the getMyApply
 * endpoint. Three fields are shared by the two request paths: page, total and mSearchValue.
 * setData resets page to 1 and replaces the rows. Load more increments page, appends the rows and
 * steps page back when the request fails or there is no further page. onResume, pull to refresh
 * and a search each go through setData, so every one of them restarts at the first page.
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
import com.example.zterp.adapter.WaitThingAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.WaitThingModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的申请: the applications the user has filed (interviews, owner changes, reports, resignations,
 * 返费 changes, salary advances) with how they were handled, paged, with a name search.
 */
public class MyApplyActivity extends BaseActivity {

    @BindView(R.id.myApply_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.myApply_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.myApply_refresh_view)
    SwipeRefreshView mRefreshView;
    @BindView(R.id.myApply_list_view)
    ListView mListView;

    /**
     * Shared request helper, obtained in initView. Every request below goes through it.
     */
    private MyxUtilsHttp xUtils;
    private WaitThingAdapter mAdapter;
    /**
     * The row list handed to the adapter when it is created. Rows are then changed through
     * updateRes and addRes.
     */
    private List<WaitThingModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * page is the last page requested. total is the page count from the latest answer. total
     * starts at 1, so a load more before any answer arrives tries page 2, finds 2 > 1 and is
     * refused.
     */
    private int page = 1;
    private int total = 1;
    /**
     * Null until the first search, and sent as content in every request. An empty search stores
     * the edit box's value and restarts at page 1.
     */
    private String mSearchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Reloads page 1 on every return, so a result given meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void initView() {
        mTopTitle.setTitleValue("我的申请");
        xUtils = MyxUtilsHttp.getInstance();
        mAdapter = new WaitThingAdapter(this, mData, R.layout.item_wait_thing, "apply");
        mListView.setAdapter(mAdapter);
        mRefreshView.setItemCount(30);
    }

    /**
     * Built fresh for each request from the current page and search value, so load more sends the
     * page it has just incremented. project_flag is always 全部.
     */
    private Map<String, Object> getParamsMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("content", mSearchValue);
        map.put("project_flag", "全部");
        return map;
    }

    private void setData() {
        // Reset before the map is built, so this request always asks for page 1.
        page = 1;
        xUtils.requestPostHttp(HttpUrl.getInstance().getMyApply(), getParamsMap(), WaitThingModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                WaitThingModel.DataBean data = ((WaitThingModel) object).getData();
                // Both this path and load more overwrite total with the server's latest count.
                total = data.getTotal();
                mAdapter.updateRes(data.getList());
                // The spinner is stopped only if a pull started it. Loads from onResume or a
                // search never show it.
                if (mRefreshView.isRefreshing()) {
                    mRefreshView.setRefreshing(false);
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the current rows stay as they were. Only the pull spinner is cleared.
                if (mRefreshView.isRefreshing()) {
                    mRefreshView.setRefreshing(false);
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
                // Enter on a hardware keyboard arrives as IME_NULL, and the keyboard's search key
                // as IME_ACTION_SEARCH. Returning false leaves the event to the editor's default
                // handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchValue = CommonUtils.newInstance().getEditValue(mSearchEdit);
                    setData();
                }
                return false;
            }
        });
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mRefreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Worked example with total 3: after page 3 has loaded, this makes page 4. Since 4
                // > 3, the else branch sets page back to 3 and shows the hint instead of sending a
                // request.
                page++;
                if (page <= total) {
                    xUtils.requestPostHttp(HttpUrl.getInstance().getMyApply(), getParamsMap(), WaitThingModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object object) {
                            WaitThingModel.DataBean data = ((WaitThingModel) object).getData();
                            total = data.getTotal();
                            mAdapter.addRes(data.getList());
                            mRefreshView.setLoading(false);
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Undoes the increment, so the next load more asks for the same page
                            // again.
                            page--;
                            mRefreshView.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    // Keeps page at the last page loaded, so a later load more checks the same
                    // bound again.
                    page--;
                    mRefreshView.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to ListBean because its flag, ids and the bean itself are
                // needed below.
                WaitThingModel.DataBean.ListBean bean = (WaitThingModel.DataBean.ListBean) mAdapter.getItem(position);
                // An advance opens its own detail; every other application the common one. Both
                // only show it, since the user is its applicant.
                if ("advanceSalary".equals(bean.getFlag())) {
                    WaitDetailSalaryActivity.actionStart(MyApplyActivity.this, "apply", bean.getRelationId(), bean.getPostId());
                } else {
                    WaitDetailActivity.actionStart(MyApplyActivity.this, bean, "apply");
                }
            }
        });
    }

    /**
     * Starts the screen with no extras. It needs none, since every request takes its parameters
     * from its own fields.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MyApplyActivity.class));
    }
}
