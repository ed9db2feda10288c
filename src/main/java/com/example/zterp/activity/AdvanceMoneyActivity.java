/*
 * Shows expected income for a chosen month as a total and a paged list. It starts on the current
 * month and fetches page 1 from the advance-money URL with the month as chooseTime.
 * Pull-to-refresh and picking a new month both reload from page 1 and replace the list. Loading
 * more requests the next page and appends it. mPage and mTotal are shared between these paths, and
 * the total text is refreshed from every successful reply.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.AdvanceMoneyAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.AdvanceMoneyModel;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvanceMoneyActivity extends BaseActivity {

    @BindView(R.id.advanceMoney_top_title)
    TopTitleView topTitle;
    @BindView(R.id.advanceMoney_month_text)
    TextView monthText;
    @BindView(R.id.advanceMoney_advance_text)
    TextView advanceText;
    @BindView(R.id.advanceMoney_swipe_refresh)
    SwipeRefreshView swipeRefresh;
    @BindView(R.id.advanceMoney_list_view)
    ListView listView;

    /**
     * Passed to the month picker, so it sets where the picker starts.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Sent as chooseTime in every request and shown in the month text.
     */
    private String mTodayMonth;
    private List<AdvanceMoneyModel.DataBean.ListBean> mDataList = new ArrayList<>();
    private AdvanceMoneyAdapter mMoneyAdapter;
    /**
     * Taken from the latest reply and used as the highest page load-more will request.
     */
    private int mTotal = 0;
    /**
     * The last page asked for; setData resets it to 1 and load-more moves it forward.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_money);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("预计收入");
        mTodayMonth = CommonUtils.newInstance().getTodayMonth();
        monthText.setText(mTodayMonth);
        // The adapter keeps mDataList; the reply handlers change what it shows through updateRes
        // and addRes.
        mMoneyAdapter = new AdvanceMoneyAdapter(this,mDataList,R.layout.item_advance_money);
        listView.setAdapter(mMoneyAdapter);
    }

    private void setData() {
        // Each reload starts over at page 1, so the list is replaced rather than extended.
        mPage = 1;
        Map<String,Object> map = new HashMap<>();
        map.put("chooseTime",mTodayMonth);
        map.put("page",mPage);
        MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getAdvanceMoney(),
                map, AdvanceMoneyModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String content) {

                    }

                    @Override
                    public void getError(Throwable e, boolean b) {
                        // A failed reload empties the list and zeroes mTotal, so load-more
                        // requests nothing until a reload succeeds.
                        mTotal = 0;
                        mMoneyAdapter.updateRes(new ArrayList<AdvanceMoneyModel.DataBean.ListBean>());
                        // setData also runs after a month pick without a pull, so the spinner is
                        // stopped only if it is running.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        ToastUtil.showShort("加载失败");
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException e) {

                    }

                    @Override
                    public void getDataList(Object object) {
                        AdvanceMoneyModel m = (AdvanceMoneyModel) object;
                        // The total and list come from the parsed model passed into getDataList.
                        mTotal = m.getData().getTotal();
                        double countMoney = m.getData().getCountMoney();
                        // The amount is divided by 100 before display; for example, 12345 shows as
                        // ￥123.45.
                        advanceText.setText("收入：" + "￥" + countMoney/100);
                        List<AdvanceMoneyModel.DataBean.ListBean> single =
                                m.getData().getList();
                        mMoneyAdapter.updateRes(single);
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
        //加载
        swipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward first and is requested only while it does not exceed
                // mTotal; with mTotal 3 and page 3 loaded, the next pull makes it 4 and takes the
                // else branch.
                mPage++;
                if (mPage <= mTotal) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("chooseTime",mTodayMonth);
                    map.put("page",mPage);
                    MyxUtilsHttp.getInstance().requestPostHttp(HttpUrl.getInstance().getAdvanceMoney(),
                            map, AdvanceMoneyModel.class, new HttpInterface() {
                                @Override
                                public void getSuccess(String content) {

                                }

                                @Override
                                public void getError(Throwable e, boolean b) {
                                    // Undoes the increment so the next pull asks for the same page
                                    // again.
                                    mPage--;
                                    swipeRefresh.setLoading(false);
                                }

                                @Override
                                public void getCancelled(Callback.CancelledException e) {

                                }

                                @Override
                                public void getDataList(Object object) {
                                    AdvanceMoneyModel m = (AdvanceMoneyModel) object;
                                    mTotal = m.getData().getTotal();
                                    double countMoney = m.getData().getCountMoney();
                                    advanceText.setText("收入：" + "￥" + countMoney/100);
                                    List<AdvanceMoneyModel.DataBean.ListBean> single =
                                            m.getData().getList();
                                    // Appends this page to the rows already shown.
                                    mMoneyAdapter.addRes(single);
                                    swipeRefresh.setLoading(false);
                                }
                            });
                } else {
                    // Restores the page to the last one loaded and tells the user nothing more can
                    // be loaded.
                    mPage--;
                    swipeRefresh.setLoading(false);
                    ToastUtil.showShort(getString(R.string.load_hint));
                }
            }
        });
    }

    //选择月份
    @OnClick(R.id.advanceMoney_month_text)
    public void onClick() {
        // The flags turn on only the year and month wheels, which match the "yyyy-MM" format of
        // the returned string.
        CommonUtils.newInstance().dateSelect(this,
                mCalendar,
                new boolean[]{true, true, false, false, false, false},
                "yyyy-MM",
                new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String time) {
                        // The picked month replaces the current one and the list reloads from page
                        // 1.
                        mTodayMonth = time;
                        monthText.setText(mTodayMonth);
                        setData();
                    }
                });
    }

    /**
     * Opens the screen from any context; it starts on the current month whatever is passed here.
     */
    public static void actionStart(Context context,String advanceMoney){
        Intent intent = new Intent(context,AdvanceMoneyActivity.class);
        intent.putExtra("advanceMoney",advanceMoney);
        context.startActivity(intent);
    }
}
