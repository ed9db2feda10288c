/*
 * Lists office approval items for one of four views chosen by the statusType extra and filtered by
 * the signed-in user, with keyword search, pull-to-refresh and paged load-more. The label from the
 * intent sets the title and, through getParamsMap, the filter keys of every request; page and
 * search text are added to those keys. setData reloads page 1 through the adapter's updateRes and
 * runs on each onResume, refresh and search. Load-more asks for the next page and appends it with
 * addRes, and both paths share mPage and mTotal. A tapped row is packed into an OfficeApproveModel
 * and opened in a detail screen chosen by its approve type.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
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
import com.example.zterp.adapter.OfficeApplicationAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.OfficeApplicationModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function：办公审批列表
 */

public class OfficeApplicationActivity extends BaseActivity {

    @BindView(R.id.officeApplication_top_title)
    TopTitleView topTitle;
    @BindView(R.id.officeApplication_search_edit)
    EditText searchEdit;
    @BindView(R.id.officeApplication_list_view)
    ListView listView;
    @BindView(R.id.officeApplication_swipe_refresh)
    SwipeRefreshView swipeRefresh;

    /**
     * Backing list handed to the adapter at construction; afterwards rows change only through the
     * adapter's updateRes and addRes, never through this field.
     */
    private List<OfficeApplicationModel.DataBean.ListBean> mDataList = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private OfficeApplicationAdapter mOfficeApplicationAdapter;

    /**
     * Label passed in by actionStart; it is both the title text and the switch key in
     * getParamsMap.
     */
    private String mStatusType;
    /**
     * Total last reported by the server; each response overwrites it, and load-more compares the
     * next page number against it.
     */
    private int mTotal;
    /**
     * Page last requested; setData resets it to 1, and load-more moves it up, then back down on
     * failure or when it passes mTotal.
     */
    private int mPage = 1;
    /**
     * Keyword from the search box, null until the first search and sent as content on every
     * request, so refresh and load-more keep the current filter.
     */
    private String mSearchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_application);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Reloading here as well as at start refreshes page 1 each time the screen comes back, for
     * example after an item was handled in a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    /**
     * 界面初始化
     */
    private void initView() {
        mStatusType = getIntent().getStringExtra("statusType");
        topTitle.setTitleValue(mStatusType);
        xUtils = MyxUtilsHttp.getInstance();

        mOfficeApplicationAdapter = new OfficeApplicationAdapter(this,mDataList,R.layout.item_office_application);
        listView.setAdapter(mOfficeApplicationAdapter);

        swipeRefresh.setItemCount(30);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Resetting to 1 makes later load-more requests count from the first page again after a
        // refresh or a new search.
        mPage = 1;
        Map<String,Object> map = getParamsMap();
        map.put("page",mPage);
        map.put("content",mSearchValue);
        xUtils.requestPostHttp(HttpUrl.getInstance().getApprovedList(), map, OfficeApplicationModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object object) {
                OfficeApplicationModel.DataBean dataBean = ((OfficeApplicationModel)object).getData();
                mTotal = dataBean.getTotal();
                List<OfficeApplicationModel.DataBean.ListBean> newDataList = dataBean.getList();
                // The fresh first page goes through updateRes, while load-more appends through
                // addRes.
                mOfficeApplicationAdapter.updateRes(newDataList);

                // Only a pull-to-refresh leaves the spinner running; a call from onResume or a
                // search finds it idle and skips this.
                if (swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (swipeRefresh.isRefreshing()){
                    swipeRefresh.setRefreshing(false);
                }
                ToastUtil.showShort("加载失败");
            }
        });
    }

    /**
     * 获取请求数据集合
     * @return 获取的集合
     */
    private Map<String, Object> getParamsMap() {
        Map<String,Object> map = new HashMap<>();
        // A label with no matching case leaves the map empty, so only page and content are sent.
        switch (mStatusType) {
            // This view shares the toUserId key with the copied view; the flag values 1 and 0 tell
            // them apart, and this view also sends status 0.
            case "待我处理":
                map.put("toUserId", MyApplication.userId);
                map.put("flag", "1");
                map.put("status","0");
                break;
            case "我处理的":
                map.put("approveUserId", MyApplication.userId);
                break;
            case "我发起的":
                map.put("createUserId", MyApplication.userId);
                break;
            case "抄送我的":
                map.put("toUserId", MyApplication.userId);
                map.put("flag", "0");
                break;
        }
        return map;
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action runs with or without a KeyEvent. The Enter key runs only when
                // a KeyEvent comes with the action.
                if(actionId == EditorInfo.IME_ACTION_SEARCH ||    //点击搜索键
                        (event!=null && actionId == EditorInfo.IME_NULL)){  //点击回车键
                    // The text is read once here and kept in mSearchValue, so later refreshes and
                    // load-more reuse it until the next search.
                    mSearchValue = CommonUtils.newInstance().getEditValue(searchEdit);
                    setData();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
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
                // Example: with mPage 1 and mTotal 3 this asks for page 2; with mTotal 1, page 2
                // is above it, so the else branch puts mPage back to 1 and reports no more data.
                mPage +=1;
                if (mPage <= mTotal) {
                    Map<String,Object> map = getParamsMap();
                    map.put("page",mPage);
                    map.put("content",mSearchValue);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getApprovedList(), map, OfficeApplicationModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getDataList(Object object) {
                            OfficeApplicationModel.DataBean dataBean = ((OfficeApplicationModel)object).getData();
                            mTotal = dataBean.getTotal();
                            List<OfficeApplicationModel.DataBean.ListBean> newDataList = dataBean.getList();
                            // Appends after the rows already shown; mTotal is refreshed too, so
                            // the limit follows the newest response.
                            mOfficeApplicationAdapter.addRes(newDataList);

                            swipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again.
                            mPage -=1;
                            swipeRefresh.setLoading(false);
                        }
                    });

                } else {
                    // Undoes the increment above so mPage still names the last page loaded.
                    mPage -=1;
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort("没有更多数据了");
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OfficeApplicationModel.DataBean.ListBean listBean = (OfficeApplicationModel.DataBean.ListBean) mOfficeApplicationAdapter.getItem(position);
                String approveType = listBean.getApproveType();
                String applyId = listBean.getApplyId();
                String forwardId = listBean.getForwardId();
                String salaryId = listBean.getSalaryId();
                String isPay = listBean.getIsPay();
                String status = listBean.getStatus();

                // The model is built from a freshly obtained empty Parcel, which is recycled at
                // once; every value the detail screens receive is then set through the setters
                // below.
                Parcel parcel = Parcel.obtain();
                OfficeApproveModel approveModel = new OfficeApproveModel(parcel);
                parcel.recycle();
                approveModel.setStatusType(mStatusType);
                approveModel.setApplyId(applyId);
                approveModel.setForwardId(forwardId);
                approveModel.setSalaryId(salaryId);
                approveModel.setApproveType(approveType);
                approveModel.setIsPay(isPay);
                approveModel.setStatus(status);
                // Only the four approve types listed open a screen; any other value makes the tap
                // do nothing.
                switch (approveType) {
                    case "other":
                        MoneyApplyDetailActivity.actionStart(OfficeApplicationActivity.this, approveModel);
                        break;
                    case "invoice":
                        InvoiceApplyDetailActivity.actionStart(OfficeApplicationActivity.this, approveModel);
                        break;
                    case "salary":
                        SalaryTableDetailActivity.actionStart(OfficeApplicationActivity.this,approveModel);
                        break;
                    case "wages":
                        SalaryApplyDetailActivity.actionStart(OfficeApplicationActivity.this,approveModel);
                        break;
                }
            }
        });
    }


    /**
     * Callers must pass one of the four labels handled in getParamsMap for the list to be filtered
     * by user.
     */
    public static void actionStart(Context context, String statusType) {
        Intent intent = new Intent(context, OfficeApplicationActivity.class);
        intent.putExtra("statusType", statusType);
        context.startActivity(intent);
    }
}
