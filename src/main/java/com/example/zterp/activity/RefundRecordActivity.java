/*
 * Shows a paged, pull-to-refresh list of cash records for the post id passed in the intent, always
 * filtered by a fixed refunded status name. setData reloads page 1 and replaces the adapter rows.
 * The load-more listener raises mPage, checks it against mTotal, and appends the next page. Both
 * paths share mPage and mTotal, and every response refreshes mTotal. A failed load only stops the
 * matching indicator, with no message to the user.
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
import com.example.zterp.adapter.CashRecordAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.CashRecordModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款记录
 */

public class RefundRecordActivity extends BaseActivity implements OnViewItemClickListener {

    @BindView(R.id.refundRecord_top_title)
    TopTitleView topTitle;
    @BindView(R.id.refundRecord_list_view)
    ListView listView;
    @BindView(R.id.refundRecord_swipe_refresh)
    SwipeRefreshView swipeRefresh;

    private MyxUtilsHttp xUtils;
    /**
     * Taken from the launching intent in initView and sent with every list request to pick which
     * records are returned.
     */
    private String mPostId;
    private List<CashRecordModel.DataBean.ListBean> mDataList = new ArrayList<>();
    private CashRecordAdapter mRecordAdapter;
    /**
     * mPage starts at 1, and mTotal stays 0 until the first response arrives. A load-more before
     * that raises mPage to 2, finds 2 greater than 0, and steps back without a request.
     */
    private int mPage = 1;
    private int mTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_record);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("退款记录");
        xUtils = MyxUtilsHttp.getInstance();

        mPostId = getIntent().getStringExtra("postId");

        mRecordAdapter = new CashRecordAdapter(this, mDataList, R.layout.item_cash_record);
        listView.setAdapter(mRecordAdapter);
        swipeRefresh.setItemCount(30);
    }

    /**
     * Loads page 1 with the same postId and status filter that load-more uses, and replaces all
     * rows. It runs on creation and on pull-to-refresh.
     */
    private void setData() {
        mPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("postId", mPostId);
        map.put("statusName", "已退款");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCashList(), map, CashRecordModel.class,
                new HttpInterface() {
                    @Override
                    public void getDataList(Object obj) {
                        CashRecordModel model = (CashRecordModel) obj;
                        // mTotal is refreshed here so later load-more checks use the newest page
                        // limit.
                        mTotal = model.getData().getTotal();
                        List<CashRecordModel.DataBean.ListBean> dataList = model.getData().getList();

                        mRecordAdapter.updateRes(dataList);
                        // The spinner is stopped only if it is showing, because the first load in
                        // onCreate runs without a pull gesture.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getSuccess(String obj) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // A failed reload only stops the spinner. No message is shown, and the
                        // current rows are kept.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // The page number is raised before the check. For example, with mTotal 2 and mPage
                // 2, it becomes 3, 3 is greater than 2, and the else branch undoes the step and
                // shows the no-more-data hint.
                mPage++;
                if (mPage <= mTotal) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", mPage);
                    map.put("postId", mPostId);
                    // The filter must match the one in setData, or appended pages would come from
                    // a different record set than page 1.
                    map.put("statusName", "已退款");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getCashList(), map, CashRecordModel.class,
                            new HttpInterface() {
                                @Override
                                public void getDataList(Object obj) {
                                    CashRecordModel model = (CashRecordModel) obj;
                                    mTotal = model.getData().getTotal();
                                    List<CashRecordModel.DataBean.ListBean> dataList = model.getData().getList();

                                    // New rows are appended, so the rows from earlier pages stay
                                    // in the list.
                                    mRecordAdapter.addRes(dataList);
                                    swipeRefresh.setLoading(false);
                                }

                                @Override
                                public void getSuccess(String obj) {

                                }

                                @Override
                                public void getCancelled(Callback.CancelledException cex) {

                                }

                                @Override
                                public void getError(Throwable ex, boolean isOnCallback) {
                                    // The page number is rolled back so the next load-more asks
                                    // for the same page again, and the loading indicator is
                                    // cleared.
                                    mPage--;
                                    swipeRefresh.setLoading(false);
                                }
                            });
                }else {
                    // There are no more pages. The increment is undone so mPage stays on the last
                    // page that loaded.
                    mPage--;
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
    }

    /**
     * Callers must pass the post id here, because initView reads it back from the "postId" extra.
     */
    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, RefundRecordActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    public void itemClickListener(String id, int position) {

    }
}
