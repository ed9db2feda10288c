/*
 * Shows the list from the network-data endpoint for the title passed in: fromFlag is common when
 * the title is 网络公海 and my for any other value, including a missing one. setData, run on every
 * onResume, refresh and search, resets page to 1, replaces the rows and sets total; load-more
 * requests page + 1 with the same search text and appends. loadGeneration ties each load-more to
 * the list it was started on, so a page that arrives after a newer reload is dropped and does not
 * move page back.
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
import com.example.zterp.adapter.NetworkDataAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.NetworkDataModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的网络人才 and 网络公海: the people who applied online and are not talents yet, the user's own or
 * nobody's, newest first, searched by name or mobile, with pull to refresh and load more. A row
 * opens the add-talent form filled with the person; the list reloads on every return.
 */
public class NetworkDataActivity extends BaseActivity {

    @BindView(R.id.networkData_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.networkData_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.networkData_list_view)
    ListView mListView;
    @BindView(R.id.networkData_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private List<NetworkDataModel.DataBean.ListBean> mData = new ArrayList<>();
    private NetworkDataAdapter networkAdapter;
    private MyxUtilsHttp xUtils;
    private String title;//我的网络人才、网络公海
    private String searchValue = "";//搜索的内容
    /**
     * Treated as the last page number by load-more; 0 until the first page-1 response.
     */
    private int total = 0;
    private int page = 1;
    private int loadGeneration = 0;//当前列表的请求批次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_data);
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
        // A missing extra leaves title null, which later selects fromFlag my.
        title = getIntent().getStringExtra("title");
        mTopTitle.setTitleValue(title);
        xUtils = MyxUtilsHttp.getInstance();
        networkAdapter = new NetworkDataAdapter(this, mData, R.layout.item_network_data);
        mListView.setAdapter(networkAdapter);
        mSwipeRefresh.setItemCount(30);
    }

    /**
     * Loads page 1 with the current search text and replaces the rows.
     */
    private void setData() {
        page = 1;
        // Raised before the request is sent, so any load-more still in flight becomes stale even
        // if this request fails.
        loadGeneration++;
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("keyValue", searchValue);
        // equals is called on the literal, so a null title gives my instead of throwing.
        map.put("fromFlag", "网络公海".equals(title) ? "common" : "my");
        xUtils.requestPostHttp(HttpUrl.getInstance().getNetworkData(), map, NetworkDataModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public <T> void getDataList(T model) {
                // total comes only from page-1 responses, so a new search resets the load-more
                // limit.
                total = ((NetworkDataModel) model).getData().getTotal();
                networkAdapter.updateRes(((NetworkDataModel) model).getData().getList());
                // Only a pull leaves the spinner running; loads from onResume or search pass over
                // this.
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
                // page moves back when there is no next page or this batch's request fails, so the
                // next load-more asks for the same page again.
                page++;
                if (page <= total) {
                    // Captured to check, when the answer comes, that no setData has run in the
                    // meantime.
                    final int generation = loadGeneration;
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    map.put("keyValue", searchValue);
                    map.put("fromFlag", "网络公海".equals(title) ? "common" : "my");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getNetworkData(), map, NetworkDataModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public <T> void getDataList(T model) {
                            // Example: page 2 is requested with generation 1; a search then runs
                            // setData, making it 2; when page 2 arrives, 1 differs from 2, so its
                            // rows are not appended to the new search's list.
                            if (generation == loadGeneration) {
                                networkAdapter.addRes(((NetworkDataModel) model).getData().getList());
                            }
                            // The loading state is cleared for stale answers too.
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            if (generation == loadGeneration) {
                                // A stale failure leaves page alone, since setData has already put
                                // it back to 1.
                                page--;
                            }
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
                // Runs on the keyboard's search action or on any key event whose code is Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Trimmed, so surrounding spaces are not sent; an all-blank box searches with
                    // an empty keyValue.
                    searchValue = mSearchEdit.getText().toString().trim();
                    setData();
                }
                // Returning false leaves the action unconsumed, so the widget's default handling
                // still runs.
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object is passed as it stands; the other two arguments are empty.
                AddPersonActivity.actionStart(NetworkDataActivity.this, "", networkAdapter.getItem(position), "");
            }
        });
    }

    /**
     * The title sets both the heading and the fromFlag sent.
     */
    public static void actionStart(Context context, String title) {
        Intent intent = new Intent(context, NetworkDataActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
