/*
 * Queries agency points records for an agency filter and a date range, and shows them in a
 * scrollable SmartTable. On start, the range runs from the first day of the current month to
 * today, and the agency filter is empty, shown as "全部". Every accepted date change or agency
 * choice reruns setData. setData posts the three filters, turns each returned row into an
 * IntermediaryIntegralModel and rebuilds the table. A date pick for which
 * JudgeDateSize.getTimeCompareSize(start, end) is false is rejected with a toast, leaving the
 * filters and the table unchanged. The agency choice comes back through onActivityResult.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.JudgeDateSize;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.IntermediaryIntegralModel;
import com.example.zterp.model.PersonInfoModel;
import com.example.zterp.model.PostSelectModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 中介积分查询页面
 */
public class IntermediaryIntegralActivity extends BaseActivity {

    @BindView(R.id.intermediaryIntegral_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.intermediaryIntegral_intermediary_text)
    TextView mIntermediaryText;
    @BindView(R.id.intermediaryIntegral_timeStart_text)
    TextView mTimeStart;
    @BindView(R.id.intermediaryIntegral_timeEnd_text)
    TextView mTimeEnd;
    @BindView(R.id.intermediaryIntegral_smart_table)
    SmartTable mSmartTable;

    /**
     * Shown when each request starts and dismissed in both the success and the error callbacks.
     */
    private CustomProgressDialog progressDialog;
    private MyxUtilsHttp xUtils;
    /**
     * Holds the rows the table is built from, refilled on every reply.
     */
    private List<IntermediaryIntegralModel> mData = new ArrayList<>();
    /**
     * Each calendar is handed to the date picker for its own end of the range.
     */
    Calendar calendarStart = Calendar.getInstance();
    Calendar calendarEnd = Calendar.getInstance();
    /**
     * These yyyy-MM-dd strings are sent as beginDate and endDate.
     */
    private String timeStart;
    private String timeEnd;
    /**
     * Sent as agencyName. It is an empty string until an agency is chosen.
     */
    private String intermediaryValue = "";
    /**
     * Handed to IntermediarySelectActivity.actionStart when the agency picker opens.
     */
    private List<PostSelectModel> intermediaryList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intermediary_integral);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("中介积分查询");
        progressDialog = new CustomProgressDialog(this);
        xUtils = MyxUtilsHttp.getInstance();
        mIntermediaryText.setText("全部");
        // The start date is the getTodayMonth value with "-01" appended, giving the first day of
        // that month.
        timeStart = CommonUtils.newInstance().getTodayMonth() + "-01";
        mTimeStart.setText(timeStart);
        timeEnd = CommonUtils.newInstance().getTodayDate();
        mTimeEnd.setText(timeEnd);
    }

    private void setData() {
        // setData runs once from onCreate and again after each accepted filter change, and every
        // run rebuilds the table.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("agencyName", intermediaryValue);
        params.put("beginDate", timeStart);
        params.put("endDate", timeEnd);
        // The reply is parsed as PersonInfoModel, and its data.list supplies the rows.
        xUtils.requestPostHttp(HttpUrl.getInstance().getIntermediaryIntegral(), params, PersonInfoModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                progressDialog.dismiss();
                PersonInfoModel listModel = (PersonInfoModel) obj;
                List<PersonInfoModel.DataBean.ListBean> val = listModel.getData().getList();
                // Clearing first means a new query replaces the old rows instead of adding to
                // them.
                mData.clear();
                for (int i = 0; i < val.size(); i++) {
                    PersonInfoModel.DataBean.ListBean model = val.get(i);
                    // Copies fourteen row values into a model object. The table columns later read
                    // them by field name.
                    mData.add(new IntermediaryIntegralModel(model.getResume_name(), model.getResume_agency(), model.getEnter_project_time(), model.getBegin_time(), model.getDay_sub(), model.getEnd_time()
                            , model.getCustomer_name(), model.getPost_name(), model.getInPostDay(), model.getMoneyFlag(), model.getBackMoneyPrice(), model.getBackMoneyInfo()
                            , model.getMoneyNumber(), model.getScore()));
                }
                setTableParam();
            }

            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
                // On failure the table is rebuilt from an empty list, so rows from an earlier
                // query do not stay on screen.
                mData.clear();
                setTableParam();
                ToastUtil.showShort("数据加载失败");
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
    }

    private void setTableParam() {
        // The second argument of each Column names the IntermediaryIntegralModel field that fills
        // it. There are fourteen columns, matching the fourteen values copied per row.
        Column<String> nameColumn = new Column<>("姓名", "name");
        Column<String> intermediaryColumn = new Column<>("中介名称", "intermediary");
        Column<String> projectTimeColumn = new Column<>("报项目时间", "projectTime");
        Column<String> inTimeColumn = new Column<>("入职时间", "inTime");
        Column<String> differenceDayColumn = new Column<>("相差天数", "differenceDay");
        Column<String> offTimeColumn = new Column<>("离职时间", "offTime");
        Column<String> companyColumn = new Column<>("企业名称", "company");
        Column<String> postColumn = new Column<>("职位名称", "post");
        Column<String> onlineDayColumn = new Column<>("在职天数", "onlineDay");
        Column<String> moneyTypeColumn = new Column<>("返费奖励类型", "moneyType");
        Column<String> postSalaryColumn = new Column<>("工资单价", "postSalary");
        Column<String> moneyMunchColumn = new Column<>("返费奖励金额", "moneyMunch");
        Column<String> moneyTimeColumn = new Column<>("返费奖励次数", "moneyTime");
        Column<String> integralColumn = new Column<>("积分", "integral");
        // The name column is fixed, so it stays visible while the other columns scroll sideways.
        nameColumn.setFixed(true);
        TableData<IntermediaryIntegralModel> tableData = new TableData<>("", mData, nameColumn, intermediaryColumn, projectTimeColumn, inTimeColumn, differenceDayColumn
                , offTimeColumn, companyColumn, postColumn, onlineDayColumn, moneyTypeColumn, postSalaryColumn, moneyMunchColumn, moneyTimeColumn, integralColumn);
        mSmartTable.setTableData(tableData);
        // Turns on zoom with a maximum of 2 and a minimum of 0.5.
        mSmartTable.setZoom(true, 2, 0.5f);
        TableConfig config = mSmartTable.getConfig();
        LineStyle lineStyle = new LineStyle(-1, Color.parseColor("#33bbfb"));
        config.setContentGridStyle(lineStyle);
        config.setColumnTitleGridStyle(lineStyle);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextColor(Color.parseColor("#FAA359"));
        fontStyle.setTextSize(25);
        config.setColumnTitleStyle(fontStyle);
        // Hides the column-letter row and shows row numbers.
        config.setShowXSequence(false).setShowYSequence(true);
        config.setShowTableTitle(false);//设置不加载表格title
        config.setTableTitleStyle(fontStyle);
        nameColumn.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String s, int position) {
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IntermediaryIntegralActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.intermediaryIntegral_intermediary_text, R.id.intermediaryIntegral_timeStart_text, R.id.intermediaryIntegral_timeEnd_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chosen agency comes back later through onActivityResult, not here.
            case R.id.intermediaryIntegral_intermediary_text:
                IntermediarySelectActivity.actionStart(IntermediaryIntegralActivity.this, false, intermediaryList);
                break;
            case R.id.intermediaryIntegral_timeStart_text:
                // Asks the picker for a "yyyy-MM-dd" string, the same form as the initial values.
                CommonUtils.newInstance().dateSelect(this, calendarStart, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String val) {
                        // The new start is checked against the current end. The else branch
                        // accepts it unchecked only when no end is set.
                        if (!TextUtils.isEmpty(timeEnd)) {
                            boolean isDateTrue = JudgeDateSize.getTimeCompareSize(val, timeEnd);
                            if (isDateTrue) {
                                timeStart = val;
                                mTimeStart.setText(timeStart);
                                setData();
                            } else {
                                ToastUtil.showShort("开始时间不能大于结束时间");
                            }
                        } else {
                            timeStart = val;
                            mTimeStart.setText(timeStart);
                            setData();
                        }
                    }
                });
                break;
            case R.id.intermediaryIntegral_timeEnd_text:
                CommonUtils.newInstance().dateSelect(this, calendarEnd, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String val) {
                        if (!TextUtils.isEmpty(timeStart)) {
                            // The arguments keep the order (start, end), as in the start check, so
                            // both pickers apply the same rule.
                            boolean isDateTrue = JudgeDateSize.getTimeCompareSize(timeStart, val);
                            if (isDateTrue) {
                                timeEnd = val;
                                mTimeEnd.setText(timeEnd);
                                setData();
                            } else {
                                ToastUtil.showShort("结束时间不能小于开始时间");
                            }
                        } else {
                            timeEnd = val;
                            mTimeEnd.setText(timeEnd);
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
        // Only OK results with request code 2029 are handled. "name" becomes the query value and
        // "showName" the label, and the two may differ.
        if (RESULT_OK == resultCode && 2029 == requestCode) {
            intermediaryValue = data.getStringExtra("name");
            mIntermediaryText.setText(data.getStringExtra("showName"));
            setData();
        }
    }
}
