/*
 * Lists history records for one position, page by page, with keyword search, a status tab (passed,
 * not passed, cancelled), pull to refresh, load more and a filter screen. Every query posts the
 * same parameter set, built from fields, to one endpoint. setData restarts at page 1 and hands
 * results to updateRes, while onLoadMore asks for the next page and hands results to addRes.
 * Search, tab changes and filter results update the fields and then call setData. For work type
 * "临时工" the status tab is hidden, fromType becomes "3" and historyStatus is sent empty.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.ReportHistoryAdapter;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.FiltrateDialogModel;
import com.example.zterp.model.ReportRecordMinisterModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史记录
 */
public class ReportHistoryActivity extends BaseActivity {

    @BindView(R.id.reportHistory_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.reportHistory_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.reportHistory_list_view)
    ListView mListView;
    @BindView(R.id.reportHistory_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.reportHistory_ok_radio)
    RadioButton mOkRadio;
    @BindView(R.id.reportHistory_no_radio)
    RadioButton mNoRadio;
    @BindView(R.id.reportHistory_cancel_radio)
    RadioButton mCancelRadio;
    @BindView(R.id.reportHistory_tab_radio)
    RadioGroup mTabRadio;

    /**
     * Sent as keyValue. It changes only when the keyboard search action fires, not on each
     * keystroke.
     */
    private String searchValue = "";
    /**
     * One-based page number. setData resets it to 1, and load more rolls it back after a failure
     * or past the end, so it always matches the last page shown.
     */
    private int page = 1;
    /**
     * Set only from page-1 responses. Load more asks for a page only while page <= total.
     */
    private int total;
    private MyxUtilsHttp xUtils;
    private String postId;//职位ID
    private String mWorkType;//工作类型
    private ReportHistoryAdapter historyAdapter;
    private String historyStatus = "1";//历史状态 1：通过 2：不通过 3：取消

    private List<ReportRecordMinisterModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Passed to the filter screen and replaced by its result. onActivityResult reads the date
     * range from index 0, sex from index 1 and person type from index 2.
     */
    private List<FiltrateDialogModel> filtrateList = new ArrayList<>();

    private String sexValue = "";//筛选性别的值
    private String startTime = "";//筛选的开始时间
    private String endTime = "";//筛选的结束时间
    private String mPersonType = "";//筛选的人员类型
    private String mFromType = "0";//来源类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_history);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("历史记录");
        xUtils = MyxUtilsHttp.getInstance();
        mWorkType = getIntent().getStringExtra("workType");
        if ("临时工".equals(mWorkType)) {
            // Temporary-work history is requested with fromType "3" and no status filter, and the
            // tab that would set one is hidden.
            mFromType = "3";
            historyStatus = "";
            mTabRadio.setVisibility(View.GONE);
        }
        postId = getIntent().getStringExtra("postId");

        //设置适配器
        historyAdapter = new ReportHistoryAdapter(this, mData, R.layout.item_report_history, mWorkType);
        mListView.setAdapter(historyAdapter);
        mSwipeRefresh.setItemCount(30);
    }


    private void setData() {
        // The spinner is turned off when a response or an error arrives.
        mSwipeRefresh.setRefreshing(true);
        // A new query always restarts pagination, so load more after a search or filter change
        // continues from page 2 of the new results.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);
        map.put("fromFlag", "history");
        map.put("keyValue", searchValue);
        map.put("page", page);
        map.put("historyStatus", historyStatus);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        map.put("fromType", mFromType);
        map.put("sex", sexValue);
        map.put("personType", mPersonType);

        xUtils.requestPostHttp(HttpUrl.getInstance().getMinisterAndHistory(), map, ReportRecordMinisterModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getDataList(Object data) {
                ReportRecordMinisterModel mode = (ReportRecordMinisterModel) data;
                ReportRecordMinisterModel.DataBean bean = mode.getData();
                // Stored for the load-more check. Load-more responses never update it.
                total = bean.getTotal();
                List<ReportRecordMinisterModel.DataBean.ListBean> list = bean.getList();

                // Page-1 results go through updateRes, while load more uses addRes.
                historyAdapter.updateRes(list);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // The adapter is left untouched, so the list keeps what it showed before the
                // failed request.
                mSwipeRefresh.setRefreshing(false);
                ToastUtil.showShort("加载失败");
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });

    }

    private void setListener() {
        //返回键
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //键盘监听
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Search runs once per action (on key down, or with no key event) when the
                // action is IME_NULL or search. Returning false leaves the editor's default
                // handling in place.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Only place where the search text is captured. Editing without pressing
                        // search changes nothing.
                        searchValue = mSearchEdit.getText().toString();
                        setData();
                    }
                }
                return false;
            }
        });

        //改变状态的监听
        mTabRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to a status code. An unmatched id keeps the previous
                // status, but the list still reloads.
                switch (i) {
                    case R.id.reportHistory_ok_radio:
                        historyStatus = "1";
                        break;
                    case R.id.reportHistory_no_radio:
                        historyStatus = "2";
                        break;
                    case R.id.reportHistory_cancel_radio:
                        historyStatus = "3";
                        break;

                    default:
                        break;
                }
                setData();
            }
        });

        //刷新
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        //上拉加载更多
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the check. Both the else branch and the error callback undo
                // it, so page stays at the last loaded page. Example: with total 3 and page 3
                // loaded, page becomes 4, fails the check, returns to 3 and the end hint is shown.
                page++;
                if (page <= total) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("postId", postId);
                    map.put("fromFlag", "history");
                    map.put("keyValue", searchValue);
                    map.put("page", page);
                    map.put("historyStatus", historyStatus);
                    map.put("startDate", startTime);
                    map.put("endDate", endTime);
                    map.put("fromType", mFromType);
                    map.put("sex", sexValue);
                    map.put("personType", mPersonType);

                    xUtils.requestPostHttp(HttpUrl.getInstance().getMinisterAndHistory(), map, ReportRecordMinisterModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String data) {

                        }

                        @Override
                        public void getDataList(Object data) {
                            ReportRecordMinisterModel mode = (ReportRecordMinisterModel) data;
                            ReportRecordMinisterModel.DataBean bean = mode.getData();
                            List<ReportRecordMinisterModel.DataBean.ListBean> list = bean.getList();

                            // Appends this page and then clears the loading state so another
                            // load-more can fire.
                            historyAdapter.addRes(list);
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Rolls back so the next pull requests the same page again.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    page--;
                    ToastUtil.showShort(getResources().getString(R.string.load_hint));
                    mSwipeRefresh.setLoading(false);
                }
            }
        });

        //跳转详情
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the fixed label "部长历史", the row's enroll id and status note, and the work
                // type to the detail screen.
                String registerId = ((ReportRecordMinisterModel.DataBean.ListBean) historyAdapter.getItem(i)).getEnrollId();
                String registerForm = ((ReportRecordMinisterModel.DataBean.ListBean) historyAdapter.getItem(i)).getStatusNote();
                ReportPersonDetailActivity.actionStart(ReportHistoryActivity.this, "部长历史", registerId, registerForm, mWorkType);
            }
        });
    }

    /**
     * Opens the filter screen with code "5" and the current filter list. The list is replaced in
     * onActivityResult.
     */
    @OnClick(R.id.reportHistory_filtrate_img)
    public void onClick() {
        FiltrateDialogActivity.actionStart(ReportHistoryActivity.this, "5", filtrateList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, or that carry any request code other than 2099, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2099:
                    filtrateList = (List<FiltrateDialogModel>) data.getSerializableExtra("list");
                    //开始、结束时间
                    startTime = filtrateList.get(0).getValueStart();
                    endTime = filtrateList.get(0).getValueEnd();
                    //性别
                    sexValue = "";
                    List<FiltrateDialogModel.ItemModel> sexList = filtrateList.get(1).getListData();
                    for (int i = 0; i < sexList.size(); i++) {
                        if (sexList.get(i).isSelect()) {
                            sexValue = sexList.get(i).getValue();
                            break;
                        }
                    }
                    // Same rule for person type: reset to empty, then take the first selected item
                    // of the third entry.
                    mPersonType = "";
                    List<FiltrateDialogModel.ItemModel> type = filtrateList.get(2).getListData();
                    for (int i = 0; i < type.size(); i++) {
                        if (type.get(i).isSelect()) {
                            mPersonType = type.get(i).getValue();
                            break;
                        }
                    }
                    // Re-queries from page 1 with the new filters.
                    setData();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Uses the keys "postId" and "workType", which initView reads back.
     */
    public static void actionStart(Context context, String postId, String workType) {
        Intent intent = new Intent(context, ReportHistoryActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("workType", workType);
        context.startActivity(intent);
    }
}
