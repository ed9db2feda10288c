/*
 * Shows a searchable, paged list of resume state changes, newest first. setData fetches page 1 for
 * the current search text and replaces the adapter's rows, while the load-more listener fetches
 * the following pages and appends them. Both share page, total and searchValue, so a refresh or a
 * new search starts again from page 1, and later pages keep the same filter. Tapping a row opens
 * ResumeDetailActivity for that row's talent.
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
import com.example.zterp.adapter.InvalidResumeDynamicAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.InvalidResumeDynamicModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简历状态变动: every move of a resume between owners and pools, newest first, searched by the
 * talent's name, with pull to refresh and load more. A row opens the resume's detail.
 */
public class ResumeStateChangeActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before it; the binding class assigns them by
     * id.
     */
    @BindView(R.id.resumeStateChange_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.resumeStateChange_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.resumeStateChange_list_view)
    ListView mListView;
    @BindView(R.id.resumeStateChange_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Given to the adapter when it is built; rows then change through updateRes and addRes rather
     * than through this field.
     */
    private List<InvalidResumeDynamicModel.DataBean.ListBean> mData = new ArrayList<>();
    private InvalidResumeDynamicAdapter changeAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Kept between requests so that load-more pages send the same keyValue as the page 1 that came
     * before them.
     */
    private String searchValue = "";//搜索的内容
    /**
     * Overwritten only by page-1 responses; load more asks for a page only while page stays at or
     * below this value.
     */
    private int total = 0;
    /**
     * Last page loaded; setData puts it back to 1, and load more raises it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_state_change);
        // Binding has to run before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("简历状态变动");
        xUtils = MyxUtilsHttp.getInstance();
        changeAdapter = new InvalidResumeDynamicAdapter(this, mData, R.layout.item_invalid_resume_dynamic);
        mListView.setAdapter(changeAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Loads page 1 with the current search text and replaces the rows.
     */
    private void setData() {
        // Reset before the request, so after a refresh or a new search the next load more asks for
        // page 2.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("keyValue", searchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getResumeStateChange(), map, InvalidResumeDynamicModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public <T> void getDataList(T model) {
                // Page 1 sets total and replaces every row through updateRes, where load more
                // appends through addRes.
                total = ((InvalidResumeDynamicModel) model).getData().getTotal();
                changeAdapter.updateRes(((InvalidResumeDynamicModel) model).getData().getList());
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // The error path also stops the refresh indicator, so a failed pull-to-refresh
                // does not stay spinning.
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
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the check and the request, and the error branch and the
                // else branch lower it again, so page always names the last page loaded. For
                // example, with total 3 and page 3 shown, page becomes 4, 4 > 3 fails the check,
                // page goes back to 3 and the hint toast shows.
                page++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    map.put("keyValue", searchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getResumeStateChange(), map, InvalidResumeDynamicModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public <T> void getDataList(T model) {
                            changeAdapter.addRes(((InvalidResumeDynamicModel) model).getData().getList());
                            // The loading state is cleared on success, on error and past the end
                            // alike.
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter key. event is null
                // for plain keyboard actions, which is why it is checked before getKeyCode.
                // Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    searchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads the adapter's row at the tapped position; its talent id goes to
                // the detail screen along with this screen's title.
                ResumeDetailActivity.actionStart(ResumeStateChangeActivity.this, changeAdapter.getItem(position).getTalentId(), "", "简历状态变动");
            }
        });
    }

    /**
     * Needs no extras, because the screen loads its own data in onCreate.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ResumeStateChangeActivity.class);
        context.startActivity(intent);
    }
}
