/*
 * Shows a personal score report as a scrollable, zoomable table, filtered by a day-span option and
 * a start and end date. initView fills two parallel lists of option labels and request values and
 * sets the default filters. setData posts the current filters, rebuilds mData from the reply and
 * redraws the table through setTableParam. Each filter change in onViewClicked stores the new
 * value and its label and then calls setData again, so the table follows the last accepted
 * selection.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.example.zterp.model.InviteModel;
import com.example.zterp.model.PersonInfoModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteConditionActivity extends BaseActivity {
    @BindView(R.id.inviteCondition_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.inviteCondition_day_text)
    TextView dayText;
    @BindView(R.id.inviteCondition_smart_table)
    SmartTable mSmartTable;
    @BindView(R.id.inviteCondition_timeStart_text)
    TextView mTimeStart;
    @BindView(R.id.inviteCondition_timeEnd_text)
    TextView mTimeEnd;

    /**
     * Rows for the table; cleared and refilled on every successful load and handed to a new
     * TableData each time.
     */
    private List<InviteModel> mData = new ArrayList<>();
    /**
     * Labels shown in the picker, parallel to mDayTypeFlagList: the label at index i is displayed
     * while the flag at the same index is sent as searchDays.
     */
    private List<String> mDayTypeList = new ArrayList<>();
    private List<String> mDayTypeFlagList = new ArrayList<>();
    /**
     * Last picked position, passed back to the picker so it opens on the current choice.
     */
    private int mDayTypeIndex = 0;
    private String mDayTypeValue;
    /**
     * Current date bounds as text in the picker's yyyy-MM-dd form; both are sent with every
     * request.
     */
    private String timeStart, timeEnd;

    private CustomProgressDialog progressDialog;
    private MyxUtilsHttp xUtils;
    // 获取当前时间
    Calendar calendarStart = Calendar.getInstance();
    /**
     * Given to the end-date picker, while calendarStart goes to the start picker; both hold the
     * time at which the activity was created.
     */
    Calendar calendarEnd = Calendar.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_condition);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();

    }

    private void initView() {
        mTopTitle.setTitleValue("个人积分查询");

        // Progress dialog that covers each request made in setData.
        progressDialog = new CustomProgressDialog(this);
        xUtils = MyxUtilsHttp.getInstance();
        mDayTypeFlagList.add("");
        mDayTypeFlagList.add("30");
        mDayTypeFlagList.add("60");
        mDayTypeFlagList.add("90");
        mDayTypeList.add("全部");
        mDayTypeList.add("满月");
        mDayTypeList.add("满两个月");
        mDayTypeList.add("满三个月");

        // Defaults to the first option, so the first load sends the first flag and shows its
        // label.
        mDayTypeValue = mDayTypeFlagList.get(0);
        dayText.setText(mDayTypeList.get(0));

        // Default range runs from the first of the current month (the helper's month string with
        // -01 appended) to today's date from the same helper.
        timeStart = CommonUtils.newInstance().getTodayMonth() + "-01";
        mTimeStart.setText(timeStart);
        timeEnd = CommonUtils.newInstance().getTodayDate();
        mTimeEnd.setText(timeEnd);
    }

    private void setData() {
        // Shown before the request and dismissed in the success, data and error callbacks.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("searchDays", mDayTypeValue);
        // Fixed score kind for every request; only the day span and the dates vary.
        map.put("score_kind", "baodao");
        map.put("begin_date", timeStart);
        map.put("end_date", timeEnd);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPersonInfo(), map, PersonInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
                progressDialog.dismissDialog();
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                progressDialog.dismiss();
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getDataList(Object object) {
                progressDialog.dismissDialog();
                List<PersonInfoModel.DataBean.ListBean> list = ((PersonInfoModel) object).getData().getList();
                // Clearing before the loop makes a reply replace earlier rows instead of adding to
                // them; an empty list leaves an empty table.
                mData.clear();
                for (int i = 0; i < list.size(); i++) {
                    PersonInfoModel.DataBean.ListBean listBean = list.get(i);
                    // Copies fifteen values per row in the order of InviteModel's constructor; the
                    // table columns then read them back by field name.
                    mData.add(new InviteModel(
                            listBean.getResume_name(),
                            listBean.getID_card(),
                            listBean.getResume_agency(),
                            listBean.getEnter_project_time(),
                            listBean.getBegin_time(),
                            listBean.getDay_sub(),
                            listBean.getEnd_time(),
                            listBean.getCustomer_name(),
                            listBean.getPost_name(),
                            listBean.getInPostDay(),
                            listBean.getMoneyFlag(),
                            listBean.getBackMoneyPrice(),
                            listBean.getBackMoneyInfo(),
                            listBean.getMoneyNumber(),
                            listBean.getScore()
                    ));
                }
                // Rebuilds the whole table from mData after each load.
                setTableParam();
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
        //列名
        Column<String> name = new Column<>("姓名", "name");
        // Each column's second argument is the InviteModel field it reads, so renaming a model
        // field requires the matching string here to change too.
        Column<String> idCard = new Column<>("身份证号", "card");
        Column<String> projectTime = new Column<>("报项目时间", "projectTime");
        Column<String> inTime = new Column<>("入职时间", "inTime");
        Column<String> differenceDay = new Column<>("相差天数", "differenceDay");
        Column<String> offTime = new Column<>("离职时间", "offTime");
        Column<String> company = new Column<>("企业名称", "company");
        Column<String> post = new Column<>("职位名称", "post");
        Column<String> onlineDay = new Column<>("在职天数", "onlineDay");
        Column<String> moneyType = new Column<>("返费奖励类型", "moneyType");
        Column<String> postSalary = new Column<>("工资单价", "postSalary");
        Column<String> moneyMunch = new Column<>("返费奖励金额", "moneyMunch");
        Column<String> moneyTime = new Column<>("返费奖励次数", "moneyTime");
        Column<String> integral = new Column<>("积分", "integral");

        // Keeps the name column pinned while the other thirteen scroll sideways.
        name.setFixed(true);
        // The first argument is the table title, which setShowTableTitle(false) hides below.
        TableData<InviteModel> tableData = new TableData<>("",
                mData, name, idCard, projectTime, inTime, differenceDay, offTime,
                company, post, onlineDay, moneyType, postSalary, moneyMunch, moneyTime, integral);
        mSmartTable.setTableData(tableData);
        //设置支持放大缩小
        mSmartTable.setZoom(true, 2, 0.5f);

        TableConfig config = mSmartTable.getConfig();
        // One line style, in the blue given, is shared by the content grid and the column-title
        // grid.
        LineStyle lineStyle = new LineStyle(-1, Color.parseColor("#33bbfb"));
        config.setContentGridStyle(lineStyle);
        config.setColumnTitleGridStyle(lineStyle);

        // 列名文字样式
        FontStyle columnStyle = new FontStyle();
        columnStyle.setTextColor(Color.parseColor("#FAA359"));
        columnStyle.setTextSize(25);
        config.setColumnTitleStyle(columnStyle);

        // Hides the column letters across the top and shows row numbers down the side.
        config.setShowXSequence(false)
                .setShowYSequence(true);

        config.setShowTableTitle(false);
        config.setTableTitleStyle(columnStyle);


        name.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(
                    Column<String> column, String value, String s, int position) {
            }
        });
    }

    @OnClick({R.id.inviteCondition_day_text, R.id.inviteCondition_timeEnd_text, R.id.inviteCondition_timeStart_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inviteCondition_day_text:
                // Opens the option picker at the stored index. On a pick, the index, request value
                // and label change together, so picking option 2 sets searchDays to 60, shows 满两个月
                // and reloads.
                CommonUtils.newInstance().conditionSelect(this, mDayTypeList, mDayTypeIndex, new CommonUtils.OnConditionInterface() {
                    @Override
                    public void contentListener(int options1) {
                        if (mDayTypeList.size() > 0) {
                            mDayTypeIndex = options1;
                            mDayTypeValue = mDayTypeFlagList.get(options1);
                            dayText.setText(mDayTypeList.get(options1));
                            setData();
                        }
                    }
                });
                break;
            case R.id.inviteCondition_timeStart_text:
                // The picker shows year, month and day only. A picked start is checked against the
                // current end before it is kept, and a rejected date leaves the old start and the
                // table unchanged.
                CommonUtils.newInstance().dateSelect(this, calendarStart, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String date) {
                        if (!TextUtils.isEmpty(timeEnd)) {
                            // The helper gets start then end; a true result accepts the pair,
                            // otherwise a toast says the start may not be after the end.
                            boolean timeCompareSize = JudgeDateSize.getTimeCompareSize(date, timeEnd);
                            if (timeCompareSize) {
                                timeStart = date;
                                mTimeStart.setText(timeStart);
                                setData();
                            } else {
                                ToastUtil.showShort("开始时间不能大于结束时间");
                            }
                        } else {
                            // With no end date set there is nothing to compare, so the start is
                            // taken as it is.
                            timeStart = date;
                            mTimeStart.setText(timeStart);
                            setData();
                        }
                    }
                });
                break;
            case R.id.inviteCondition_timeEnd_text:
                CommonUtils.newInstance().dateSelect(this, calendarEnd, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String date) {
                        if (!TextUtils.isEmpty(timeStart)) {
                            // Same check with the order kept as start then end, so the new end is
                            // the second argument.
                            boolean timeCompareSize = JudgeDateSize.getTimeCompareSize(timeStart, date);
                            if (timeCompareSize) {
                                timeEnd = date;
                                mTimeEnd.setText(timeEnd);
                                setData();
                            } else {
                                ToastUtil.showShort("结束时间不能小于开始时间");
                            }
                        } else {
                            timeEnd = date;
                            mTimeEnd.setText(timeEnd);
                            setData();
                        }
                    }
                });
                break;
        }
    }


    /**
     * Starts this screen from any context with no extras; all filters come from initView's
     * defaults.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InviteConditionActivity.class);
        context.startActivity(intent);
    }
}
