/*
 * Shows a pull-to-refresh list of invalid-resume activity records, fetched page by page from a
 * server endpoint. onCreate binds the views, builds the adapter over mData, loads the first page
 * and then wires refresh and load-more. setData replaces the adapter's contents, while load-more
 * appends the next page. The page counter and total are shared by both paths: refresh resets page
 * to 1, and load-more advances it and rolls it back when nothing is fetched.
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

public class InvalidResumeDynamicActivity extends BaseActivity {

    @BindView(R.id.invalidResumeDynamic_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.invalidResumeDynamic_list_view)
    ListView mListView;
    @BindView(R.id.invalidResumeDynamic_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Backing list handed to the adapter; the shown code changes its rows only through the
     * adapter's updateRes and addRes.
     */
    private List<InvalidResumeDynamicModel.DataBean.ListBean> mData = new ArrayList<>();
    private InvalidResumeDynamicAdapter dynamicAdapter;
    private MyxUtilsHttp xUtils;
    /**
     * Set from each first-page response; load-more compares the page counter against it to decide
     * whether to request more.
     */
    private int total = 0;
    /**
     * Number of the last page loaded; starts at 1 to match the initial request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalid_resume_dynamic);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("无效简历动态");

        xUtils = MyxUtilsHttp.getInstance();
        dynamicAdapter = new InvalidResumeDynamicAdapter(this,mData,R.layout.item_invalid_resume_dynamic);
        mListView.setAdapter(dynamicAdapter);
        mSwipeRefresh.setItemCount(999999);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // Always asks for page 1, whatever the counter holds, so the response replaces the list
        // rather than extending it.
        map.put("page", 1);
        xUtils.requestPostHttp(HttpUrl.getInstance().getInvalidResumeDynamic(), map, InvalidResumeDynamicModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // Stops the spinner only if a pull started this load, since the first load from
                // onCreate runs without one.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
                ToastUtil.showShort("加载失败");
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getDataList(Object object) {
                // Refreshes total and swaps in the new rows before hiding the spinner.
                total = ((InvalidResumeDynamicModel) object).getData().getTotal();
                List<InvalidResumeDynamicModel.DataBean.ListBean> list = ((InvalidResumeDynamicModel) object).getData().getList();
                dynamicAdapter.updateRes(list);

                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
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
                // a refresh reloads the first page, so paging starts over
                page = 1;
                setData();
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the counter before the check. With total 3 and page 2, the next pull
                // asks for page 3; a pull at page 3 makes 4, fails the check and steps back to 3.
                page++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getInvalidResumeDynamic(), map, InvalidResumeDynamicModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getError(Throwable throwable, boolean b) {
                            // Rolls back the increment so the same page is requested again on the
                            // next pull.
                            page--;
                            mSwipeRefresh.setLoading(false);

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void getDataList(Object object) {
                            List<InvalidResumeDynamicModel.DataBean.ListBean> list = ((InvalidResumeDynamicModel) object).getData().getList();
                            dynamicAdapter.addRes(list);
                            // Ends the loading state so the view can raise another load-more.
                            mSwipeRefresh.setLoading(false);
                        }
                    });
                } else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    // Shown when the counter would pass total, telling the user there is nothing
                    // further to load.
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
    }

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InvalidResumeDynamicActivity.class);
        context.startActivity(intent);
    }
}
