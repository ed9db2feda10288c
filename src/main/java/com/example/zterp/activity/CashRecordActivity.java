/*
 * Lists paid deposit records for a post, page by page, and lets the user refund one. setData
 * resets to page 1 and passes rows to updateRes; it serves the first load, pull-to-refresh and the
 * reload after a refund. onLoadMore requests the next page and passes it to addRes, sharing mPage
 * and mTotal with setData as paging state. itemClickListener confirms in a dialog, then posts the
 * record's id to the online or offline refund URL chosen by its type. The list reloads when the
 * response code is "0", and the title's right-hand text opens RefundRecordActivity for the same
 * post.
 */
package com.example.zterp.activity;

import android.app.AlertDialog;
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
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyShowDialog;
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
 * 押金记录
 */
public class CashRecordActivity extends BaseActivity implements OnViewItemClickListener {

    @BindView(R.id.cashRecord_top_title)
    TopTitleView topTitle;
    @BindView(R.id.cashRecord_list_view)
    ListView listView;
    @BindView(R.id.cashRecord_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    private CashRecordAdapter mRecordAdapter;
    private List<CashRecordModel.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Last page requested: it starts at 1, setData resets it, and it is rolled back when a
     * load-more is refused or fails.
     */
    private int mPage = 1;
    /**
     * Total from the latest response, compared against the next page number in onLoadMore; it
     * stays 0 until the first response arrives.
     */
    private int mTotal = 0;
    private String mPostId;
    /**
     * One shared HTTP helper, used by the list requests and the refund request.
     */
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_record);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("押金记录");
        topTitle.setRightTextOneValue("退款记录");

        xUtils = MyxUtilsHttp.getInstance();
        mPostId = getIntent().getStringExtra("postId");
        mRecordAdapter = new CashRecordAdapter(this, mDataList, R.layout.item_cash_record);
        listView.setAdapter(mRecordAdapter);
        swipeRefresh.setItemCount(30);
    }

    private void setData() {
        // Resetting to 1 makes later load-more requests count on from the first page after a
        // refresh or a refund.
        mPage = 1;
        //获取押金收款记录信息
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("postId", mPostId);
        // Only records with this fixed status name are requested, here and in onLoadMore alike.
        map.put("statusName", "已收款");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCashList(), map,
                CashRecordModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String responseFlag) {

                    }

                    @Override
                    public void getDataList(Object object) {
                        CashRecordModel cashModel = (CashRecordModel) object;
                        mTotal = cashModel.getData().getTotal();
                        List<CashRecordModel.DataBean.ListBean> mList = cashModel.getData().getList();
                        // The first page goes through updateRes, while later pages from onLoadMore
                        // go through addRes.
                        mRecordAdapter.updateRes(mList);
                        // The spinner is stopped on success or error; on the first load it is not
                        // spinning, so the check skips it.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getError(Throwable error, boolean isOnCallback) {
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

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
        topTitle.setRightTextOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundRecordActivity.actionStart(CashRecordActivity.this, mPostId);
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
                // Example: with mTotal 3 and mPage 3, mPage becomes 4, exceeds 3, is set back to
                // 3, and a hint toast is shown without a request. With mTotal still 0, even page 2
                // is refused.
                mPage++;
                if (mPage > mTotal) {
                    mPage--;
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                    return;
                }
                //加载下一页押金收款记录
                Map<String, Object> map = new HashMap<>();
                map.put("page", mPage);
                map.put("postId", mPostId);
                map.put("statusName", "已收款");
                xUtils.requestPostHttp(HttpUrl.getInstance().getCashList(), map,
                        CashRecordModel.class, new HttpInterface() {
                            @Override
                            public void getSuccess(String responseFlag) {

                            }

                            @Override
                            public void getDataList(Object object) {
                                CashRecordModel cashModel = (CashRecordModel) object;
                                mTotal = cashModel.getData().getTotal();
                                List<CashRecordModel.DataBean.ListBean> mList = cashModel.getData().getList();
                                // Rows are passed to addRes, and mTotal is refreshed from this
                                // response as well.
                                mRecordAdapter.addRes(mList);
                                swipeRefresh.setLoading(false);
                            }

                            @Override
                            public void getError(Throwable error, boolean isOnCallback) {
                                // Undoing the increment lets the next load-more retry the same
                                // page.
                                mPage--;
                                swipeRefresh.setLoading(false);
                            }

                            @Override
                            public void getCancelled(Callback.CancelledException cex) {

                            }
                        });
            }
        });
    }

    @Override
    public void itemClickListener(final String type, final int position) {
        // The id is read when the item is clicked, before the dialog opens, so a reload while the
        // dialog is showing does not change which record is refunded.
        final String guaranteeId = mRecordAdapter.getItem(position).getGuaranteeId();
        MyShowDialog.chooseDialog(this, "是否确认退款?", new MyShowDialog.SureAndCancelInterface() {
            @Override
            public void returnSure(AlertDialog mDialog) {
                mDialog.dismiss();
                //退现金/退押金
                Map<String, Object> map = new HashMap<>();
                map.put("refundId", guaranteeId);
                String httpUrl = HttpUrl.getInstance().getReturnOffline();
                // Any type other than "online", null included, keeps the offline refund URL.
                if ("online".equals(type)) {
                    httpUrl = HttpUrl.getInstance().getReturnOnline();
                }
                xUtils.normalPostHttpNo(httpUrl, map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String responseCode, String response) {
                        // disposeJson receives every response whatever its code; only code "0"
                        // reloads the list from page 1.
                        CommonUtils.newInstance().disposeJson(response);
                        if ("0".equals(responseCode)) {
                            setData();
                        }
                    }

                    @Override
                    public void getError(Throwable error, boolean isOnCallback) {
                    }
                });
            }

            @Override
            public void returnCancel(AlertDialog mDialog) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Unlike CashPledgeActivity's starter, no new-task flag is set here.
     */
    public static void actionStart(Context context, String postId) {
        Intent intent = new Intent(context, CashRecordActivity.class);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }
}
