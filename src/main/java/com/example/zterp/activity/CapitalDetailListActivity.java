/*
 * Lists account movements for one month, with income and expense totals, filtered by a type the
 * user picks. initView fills two parallel lists of type labels and request flags, sets the
 * starting month and attaches an adapter. setData then posts the month and type flag and pushes
 * the reply into the adapter and the two total views. Picking a new type or month in onClick
 * updates the shared fields mCapitalTypeIndex, mCapitalTypeValue and mDateValue and calls setData
 * again. Tapping a row opens the income or expense detail screen, chosen by the row's flag.
 */
package com.example.zterp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.CapitalDetailListAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CapitalDetailListModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapitalDetailListActivity extends BaseActivity {

    @BindView(R.id.capitalDetailList_top_title)
    TopTitleView topTitle;
    @BindView(R.id.capitalDetailList_type_text)
    TextView typeText;
    @BindView(R.id.capitalDetailList_date_text)
    TextView dateText;
    @BindView(R.id.capitalDetailList_income_text)
    TextView incomeText;
    @BindView(R.id.capitalDetailList_expend_text)
    TextView expendText;
    @BindView(R.id.capitalDetailList_list_view)
    ListView listView;

    /**
     * Display labels for the picker. Index i here pairs with index i in mCapitalTypeFlagList, so
     * both lists must be filled in the same order.
     */
    private List<String> mCapitalTypeList = new ArrayList<>();
    /**
     * Values sent as the "income" parameter: an empty string for the first label, then "cashOut"
     * and "income".
     */
    private List<String> mCapitalTypeFlagList = new ArrayList<>();
    /**
     * Index of the chosen type, passed back to the picker so it opens on the current choice.
     */
    private int mCapitalTypeIndex = 0;

    private String mDateValue;
    /**
     * Stays null until a type is picked, so the first request sends null for "income". Picking the
     * first entry later sets it to the empty string.
     */
    private String mCapitalTypeValue;

    Calendar calendar = Calendar.getInstance(); //当前时间

    private MyxUtilsHttp xUtils;
    private List<CapitalDetailListModel.DataBeanX.DataBean> mData = new ArrayList<>();
    private CapitalDetailListAdapter mCapitalDetailListAdapter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CapitalDetailListActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_detail_list);

        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {

        topTitle.setTitleValue("账户明细");

        xUtils = MyxUtilsHttp.getInstance();

        mCapitalTypeList.add("全部");
        mCapitalTypeList.add("支出");
        mCapitalTypeList.add("收入");

        mCapitalTypeFlagList.add("");
        mCapitalTypeFlagList.add("cashOut");
        mCapitalTypeFlagList.add("income");

        // Month string from CommonUtils, shown in dateText and sent as salaryMonth; the month
        // picker replaces it later.
        mDateValue = CommonUtils.newInstance().getTodayMonth();
        dateText.setText(mDateValue);
        typeText.setText("全部");

        // Rows from each reply reach the adapter through updateRes; the adapter also serves
        // getItem in the row click handler.
        mCapitalDetailListAdapter = new CapitalDetailListAdapter(this, mData, R.layout.item_capital_detail_list);
        listView.setAdapter(mCapitalDetailListAdapter);
    }

    private void setData() {

        Map<String, Object> map = new HashMap<>();
        // Both filters are read from fields at call time, so each picker must update its field
        // before it calls setData.
        map.put("salaryMonth", mDateValue);
        map.put("income", mCapitalTypeValue);

        xUtils.requestPostHttp(HttpUrl.getInstance().getCapitalDetailList(), map, CapitalDetailListModel.class, new HttpInterface() {
            @SuppressLint("SetTextI18n")
            @Override
            public void getDataList(Object displays) {

                CapitalDetailListModel capitalDetailListModel = (CapitalDetailListModel) displays;

                String outMoney = capitalDetailListModel.getData().getOutMoney();
                // Totals come as strings and are divided by 100, so an outMoney of "250075" shows
                // as ￥2500.75.
                String outMoney2 = "￥" + Double.valueOf(outMoney) / 100;
                expendText.setText(outMoney2);

                String inMoney = capitalDetailListModel.getData().getInMoney();
                String inMoney2 = "￥" + Double.valueOf(inMoney) / 100;
                incomeText.setText(inMoney2);

                // Rows of the reply go to the adapter, which the row click handler reads back by
                // position.
                List<CapitalDetailListModel.DataBeanX.DataBean> mCapitalDetailListModel = capitalDetailListModel.getData().getData();
                mCapitalDetailListAdapter.updateRes(mCapitalDetailListModel);
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Drop the previous filter's totals and rows so they are not shown as current.
                expendText.setText("");
                incomeText.setText("");
                mCapitalDetailListAdapter.updateRes(new ArrayList<CapitalDetailListModel.DataBeanX.DataBean>());
                Toast.makeText(CapitalDetailListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String s) {

            }
        });
    }

    private void setListener() {

        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CapitalDetailListActivity.this.finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is cast straight to the row model, which matches the type of list the
                // adapter was given in getDataList.
                CapitalDetailListModel.DataBeanX.DataBean dataBean = (CapitalDetailListModel.DataBeanX.DataBean) mCapitalDetailListAdapter.getItem(position);

                String mItemId = dataBean.getId();

                // A flag of "1" opens the expense screen and "0" opens the income screen. Any
                // other flag, including null, leaves the tap without effect, and putting the
                // constant first keeps a null flag from throwing.
                String mFlag = dataBean.getFlag();

                // 收入或支出
                if ("1".equals(mFlag)) {

                    CapitalDetailExpendActivity.actionStart(CapitalDetailListActivity.this, mItemId);
                }
                else if ("0".equals(mFlag)) {

                    CapitalDetailIncomeActivity.actionStart(CapitalDetailListActivity.this, mItemId);
                }
            }
        });

    }

    @OnClick({R.id.capitalDetailList_type_text, R.id.capitalDetailList_date_text})
    public void onClick(View view) {
        switch (view.getId()) {

            // 选择类型
            case R.id.capitalDetailList_type_text:

                // The picker reports the chosen index, and both parallel lists are read with it.
                // Index 1, for example, sets the flag "cashOut" and the second label, then
                // reloads.
                CommonUtils.newInstance().conditionSelect(CapitalDetailListActivity.this, mCapitalTypeList, mCapitalTypeIndex, new CommonUtils.OnConditionInterface() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void contentListener(int index) {

                        mCapitalTypeIndex = index;
                        mCapitalTypeValue = mCapitalTypeFlagList.get(index);
                        typeText.setText(mCapitalTypeList.get(index));

                        setData();
                    }
                });
                break;

            // 选择时间
            case R.id.capitalDetailList_date_text:

                // Passes the calendar field and a "yyyy-MM" format to the picker. The returned
                // string becomes both the shown date and the salaryMonth of the next request.
                CommonUtils.newInstance().dateSelect(CapitalDetailListActivity.this, calendar,
                        new boolean[]{true, true, false, false, false, false}, "yyyy-MM", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String date) {

                                mDateValue = date;
                                dateText.setText(date);

                                setData();
                            }
                        });
                break;
        }
    }
}
