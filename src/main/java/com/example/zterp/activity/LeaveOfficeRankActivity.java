/*
 * Shows a paged ranking of leave rates fetched from the server, filtered by a date range, a
 * company and a headcount band. Every filter change calls setData, which resets to page 1 and
 * replaces the adapter's rows. A filter change is a swipe refresh, a headcount choice, or a result
 * back from the date picker or the company list. Scrolling to the end calls onLoadMore, which
 * requests the next page with the same filter fields and appends its rows. Both request paths read
 * the filter fields. loadGeneration lets late load-more responses from an earlier filter be
 * dropped.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.LeaveOfficeAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.LeaveOfficeModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaveOfficeRankActivity extends BaseActivity {
    @BindView(R.id.leaveOffice_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.leaveOffice_companyType_text)
    TextView mCompanyTypeText;
    @BindView(R.id.leaveOffice_personCount_text)
    TextView mPersonCountText;
    @BindView(R.id.leaveOffice_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.leaveOffice_list_view)
    ListView mListView;

    private MyxUtilsHttp xUtils;

    private List<LeaveOfficeModel.DataBean.ListBean> mData = new ArrayList<>();
    private LeaveOfficeAdapter officeAdapter;

    /**
     * Custom range bounds from the picker. They stay null until a picker result arrives and are
     * sent that way in the request map.
     */
    private String startDate, endDate;
    /**
     * Preset date flag sent to the server. It starts as lastMonth, matching the radioContent
     * default and the label shown in the title bar on start.
     */
    private String dateFlag = "lastMonth";
    /**
     * Label of the chosen preset. It is handed back to the date picker, and it is empty when the
     * result was a custom range.
     */
    private String radioContent = "上月";
    /**
     * page is the last page requested. total is set only by first-page responses and is compared
     * with page before each load-more.
     */
    private int page = 1, total;
    /**
     * Advanced on every reload so load-more responses for earlier filters can be told apart.
     */
    private int loadGeneration;

    /**
     * An empty string means no company filter until a company is chosen.
     */
    private String customerId = "";

    /**
     * Headcount band labels. The chosen index is mapped to startNum and endNum in onClick.
     */
    private List<String> onlineNumList = new ArrayList<>();
    private int onlineNumIndex = 0;
    /**
     * Headcount bounds sent as strings. Both empty means no limit, which matches the first label
     * shown at start.
     */
    private String startNum = "", endNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_office_rank);
        ButterKnife.bind(this);

        // The order matters: initView creates xUtils and the adapter, and both setData and the
        // listeners depend on them.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("离职率排行榜");
        mTopTitle.setRightTextImgOneValue(getDrawable(R.drawable.data_date), null,
                null, null, 5, "上月");

        xUtils = MyxUtilsHttp.getInstance();

        officeAdapter = new LeaveOfficeAdapter(this, mData, R.layout.item_leave_office_rank);
        mListView.setAdapter(officeAdapter);

        mSwipeRefresh.setItemCount(30);

        onlineNumList.add("不限");
        onlineNumList.add("0-100人");
        onlineNumList.add("100-500人");
        onlineNumList.add("500人以上");
        mPersonCountText.setText(onlineNumList.get(0));
    }

    private void setData() {
        // Resetting page and advancing loadGeneration together marks any load-more still in flight
        // as stale. For example, if page 3 is loading when the filter changes, its rows are not
        // appended to the new list.
        page = 1;
        loadGeneration++;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("customerId", customerId);
        map.put("startNum", startNum);
        map.put("endNum", endNum);
        map.put("dateFlag", dateFlag);
        // startDate and endDate are still null here until a custom or preset range comes back from
        // the picker.
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        xUtils.requestPostHttp(HttpUrl.getInstance().getLeaveRank(), map,
                LeaveOfficeModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String content) {
                    }

                    @Override
                    public void getDataList(Object content) {
                        LeaveOfficeModel model = (LeaveOfficeModel) content;
                        LeaveOfficeModel.DataBean dataBean = model.getData();
                        // total is refreshed only here; load-more responses never change it.
                        total = dataBean.getTotal();
                        List<LeaveOfficeModel.DataBean.ListBean> beanList = dataBean.getList();
                        // updateRes replaces the rows rather than appending them, so a reload
                        // never duplicates entries.
                        officeAdapter.updateRes(beanList);
                        // Stops the spinner only if a swipe refresh started one.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getError(Throwable content, boolean isOnCallBack) {
                        // On failure, the list is emptied and total is set to 0. The next
                        // load-more then takes the else branch and fetches nothing until a later
                        // reload succeeds.
                        total = 0;
                        officeAdapter.updateRes(new ArrayList<LeaveOfficeModel.DataBean.ListBean>());
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                        ToastUtil.showShort("加载失败，请重试");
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

        mTopTitle.setRightTextImgOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataTimeActivity.actionStart(LeaveOfficeRankActivity.this,
                        startDate, endDate, radioContent);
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
                // page is advanced before the check, so it names the page to fetch. With page 1
                // and total 3, page becomes 2 and is requested. With page 3 and total 3, it
                // becomes 4, fails the check, and is set back to 3.
                page++;
                if (page <= total) {
                    // Captures the generation at request time. Both callbacks compare it with the
                    // current value to detect a reload that happened in between.
                    final int generation = loadGeneration;
                    Map<String, Object> map = new HashMap<>();
                    map.put("page", page);
                    map.put("customerId", customerId);
                    map.put("startNum", startNum);
                    map.put("endNum", endNum);
                    map.put("dateFlag", dateFlag);
                    map.put("startDate", startDate);
                    map.put("endDate", endDate);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getLeaveRank(), map,
                            LeaveOfficeModel.class, new HttpInterface() {
                                @Override
                                public void getSuccess(String content) {
                                }

                                @Override
                                public void getDataList(Object content) {
                                    LeaveOfficeModel model = (LeaveOfficeModel) content;
                                    List<LeaveOfficeModel.DataBean.ListBean> beanList = model.getData().getList();
                                    // Rows from a stale request are discarded. Loading is still
                                    // stopped below, so the footer does not stay busy.
                                    if (generation == loadGeneration) {
                                        officeAdapter.addRes(beanList);
                                    }
                                    mSwipeRefresh.setLoading(false);
                                }

                                @Override
                                public void getError(Throwable content, boolean isOnCallBack) {
                                    // page is rolled back only for a current request, so the same
                                    // page can be retried. A stale failure leaves page alone
                                    // because setData has already reset it to 1.
                                    if (generation == loadGeneration) {
                                        page--;
                                    }
                                    mSwipeRefresh.setLoading(false);
                                    ToastUtil.showShort(getString(R.string.load_hint));
                                }

                                @Override
                                public void getCancelled(Callback.CancelledException cex) {

                                }
                            });
                } else {
                    // No further page: undo the increment, stop the loading footer and show the
                    // hint.
                    page--;
                    mSwipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LeaveOfficeRankActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles taps on the two filter texts; the binding class wires both to this method.
     */
    @OnClick({R.id.leaveOffice_companyType_text, R.id.leaveOffice_personCount_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leaveOffice_companyType_text:
                CompanyListActivity.actionStart(LeaveOfficeRankActivity.this, "back");
                break;
            case R.id.leaveOffice_personCount_text:
                CommonUtils.newInstance().conditionSelect(this, onlineNumList,
                        onlineNumIndex, new CommonUtils.OnConditionInterface() {
                            @Override
                            public void contentListener(int position) {
                                // onlineNumList is filled with four labels in initView and never
                                // cleared, so this check always passes here.
                                if (onlineNumList.size() > 0) {
                                    onlineNumIndex = position;
                                    // Maps the position to band bounds. For example, position 2
                                    // sends startNum 100 and endNum 500, and the last band uses
                                    // 100000 as its upper bound. A position outside 0 to 3 leaves
                                    // the bounds unchanged.
                                    switch (position) {
                                        case 0:
                                            startNum = "";
                                            endNum = "";
                                            break;
                                        case 1:
                                            startNum = "0";
                                            endNum = "100";
                                            break;
                                        case 2:
                                            startNum = "100";
                                            endNum = "500";
                                            break;
                                        case 3:
                                            startNum = "500";
                                            endNum = "100000";
                                            break;
                                    }
                                    mPersonCountText.setText(onlineNumList.get(onlineNumIndex));
                                    // Reloads from page 1 so the list matches the newly shown
                                    // band.
                                    setData();
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, leaving every filter as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3001:
                    // The custom dates and the preset label arrive together. The label decides
                    // below whether dateFlag or the dates are shown in the title.
                    startDate = data.getStringExtra("customStart");
                    endDate = data.getStringExtra("customEnd");
                    radioContent = data.getStringExtra("radioContent");
                    // Maps the picker's label to the dateFlag value sent to the server. An empty
                    // label clears dateFlag. A label not listed here keeps the previous flag.
                    switch (radioContent) {
                        case "昨日":
                            dateFlag = "yesterday";
                            break;
                        case "本日":
                            dateFlag = "today";
                            break;
                        case "上周":
                            dateFlag = "lastWeek";
                            break;
                        case "本周":
                            dateFlag = "nowWeek";
                            break;
                        case "上月":
                            dateFlag = "lastMonth";
                            break;
                        case "本月":
                            dateFlag = "nowMonth";
                            break;
                        case "上年":
                            dateFlag = "lastYear";
                            break;
                        case "本年":
                            dateFlag = "nowYear";
                            break;
                        case "":
                            dateFlag = "";
                            break;
                    }
                    // With a preset, the title shows its label. Otherwise it shows the custom
                    // start and end dates on two lines.
                    if (!TextUtils.isEmpty(radioContent)) {
                        mTopTitle.setRightTextImgOneValue(getDrawable(R.drawable.data_date), null,
                                null, null, 5, radioContent);
                    } else {
                        mTopTitle.setRightTextImgOneValue(getDrawable(R.drawable.data_date), null,
                                null, null, 5, startDate + "\n" + endDate);
                    }
                    setData();
                    break;
                case 3021:
                    // The returned company id replaces the filter, and the reload keeps the list
                    // in step with the company name shown.
                    customerId = data.getStringExtra("companyId");
                    String companyName = data.getStringExtra("companyName");
                    mCompanyTypeText.setText(companyName);
                    setData();
                    break;
            }
        }
    }

}
