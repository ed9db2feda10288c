/*
 * Lists banks fetched by POST to getBankList, with search and paging, and returns the tapped bank
 * to the caller. setData always reloads page 1 and replaces the adapter contents. Load-more raises
 * mPage and appends results while mPage <= mTotal, and mTotal is refreshed from every response.
 * The current search text in mSearchValue goes with both kinds of request, so paging continues the
 * last search. A tap puts the chosen bean in the "bank" extra with RESULT_OK and closes the
 * screen.
 */
package com.example.zterp.activity;

import android.app.Activity;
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
import com.example.zterp.adapter.BankListAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.BankListModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择开户银行
 */
public class BankListActivity extends BaseActivity implements OnViewItemClickListener {

    @BindView(R.id.bankList_top_title)
    TopTitleView topTitle;
    @BindView(R.id.bankList_search_edit)
    EditText searchEdit;
    @BindView(R.id.bankList_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.bankList_list_view)
    ListView listView;

    private MyxUtilsHttp xUtils;

    /**
     * Passed to the adapter at construction; itemClickListener reads the tapped bean from this
     * list by position.
     */
    private List<BankListModel.DataBean.BankListBean> mDataList = new ArrayList<>();
    private BankListAdapter mSelectAdapter;
    /**
     * One-based number of the page last requested.
     */
    private int mPage = 1;
    /**
     * Zero until a response arrives, so a load-more before then raises mPage from 1 to 2, fails 2
     * <= 0, and falls back to 1.
     */
    private int mTotal = 0;
    /**
     * Null until the first search, so the first request sends a null bankName.
     */
    private String mSearchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("选择开户银行");
        xUtils = MyxUtilsHttp.getInstance();
        mSelectAdapter = new BankListAdapter(this, mDataList, R.layout.item_bank_list, this);
        listView.setAdapter(mSelectAdapter);
        swipeRefresh.setItemCount(30);
    }

    private void setData() {
        // Resetting here makes refresh and a new search restart paging, so the next load-more asks
        // for page 2.
        mPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("bankName", mSearchValue);
        map.put("page", mPage);
        xUtils.requestPostHttp(HttpUrl.getInstance().getBankList(), map, BankListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object result) {
                mTotal = ((BankListModel)result).getData().getTotal();
                List<BankListModel.DataBean.BankListBean> tempList = ((BankListModel)result).getData().getBankList();
                // Replaces the shown items rather than appending them.
                mSelectAdapter.updateRes(tempList);
                // Checked because setData also runs from onCreate and from search, when no refresh
                // spinner is showing.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(org.xutils.common.Callback.CancelledException result) {

            }

            // On failure the current list is left as it is and any refresh indicator is stopped.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                ToastUtil.showShort("加载失败");
            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankListActivity.this.finish();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with mTotal 3: pages 2 and 3 load in turn; the next load-more makes
                // mPage 4, fails the check, and steps back to 3.
                mPage++;
                if (mPage <= mTotal) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("bankName", mSearchValue);
                    map.put("page", mPage);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getBankList(), map, BankListModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object result) {
                            mTotal = ((BankListModel)result).getData().getTotal();
                            List<BankListModel.DataBean.BankListBean> tempList = ((BankListModel)result).getData().getBankList();
                            // Appends to the items already shown and clears the loading state so
                            // another load-more can start.
                            mSelectAdapter.addRes(tempList);
                            swipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(org.xutils.common.Callback.CancelledException result) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Undoing the increment makes a retry request the same page again.
                            mPage--;
                            swipeRefresh.setLoading(false);
                            ToastUtil.showShort(getString(R.string.load_hint));
                        }

                        @Override
                        public void getSuccess(String result) {

                        }
                    });
                } else {
                    mPage--;
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts when a key event is present or the search action is sent, and the action
                // is IME_NULL or search; returning false leaves default handling in place.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Stored before setData so later refreshes and load-mores reuse the same
                        // search text.
                        mSearchValue = searchEdit.getText().toString();
                        setData();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void itemClickListener(String flag, int position) {
        // The position indexes mDataList, the list given to the adapter.
        BankListModel.DataBean.BankListBean bean = mDataList.get(position);
        Intent intent = new Intent();
        intent.putExtra("bank", bean);
        setResult(RESULT_OK,intent);
        finish();
    }

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, BankListActivity.class);
        // The caller's onActivityResult must check this request code to pick up the "bank" extra.
        activity.startActivityForResult(intent, 3091);
    }
}
