/*
 * Shows and submits the signed-in user's work report for one date, starting from today. After the
 * views are bound, setData sends two independent POST requests for the current workDate. One fills
 * the interview and entry counts, and the other fills the summary text and its submit time. The
 * date picker and a successful submit both run setData again. workDate is the one piece of state
 * that the loads, the submit and the detail screen all read.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.WorkInfoModel;
import com.example.zterp.model.WorkReportModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 工作日报: the signed-in user's day, today unless another date is chosen. It shows how many
 * people the user had interviewed and brought to work that day (tapping either opens them by
 * company and post) and the summary written for the day, which the user submits (again).
 */
public class WorkReportActivity extends BaseActivity {

    @BindView(R.id.workReport_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.workReport_date_linear)
    LinearLayout mDateLinear;
    @BindView(R.id.workReport_date_text)
    TextView mDateText;
    @BindView(R.id.workReport_interview_linear)
    LinearLayout mInterviewLinear;
    @BindView(R.id.workReport_interview_text)
    TextView mInterviewText;
    @BindView(R.id.workReport_entry_linear)
    LinearLayout mEntryLinear;
    @BindView(R.id.workReport_entry_text)
    TextView mEntryText;
    @BindView(R.id.workReport_content_edit)
    EditText mContentEdit;
    @BindView(R.id.workReport_time_text)
    TextView mTimeText;
    @BindView(R.id.workReport_submit_text)
    TextView mSubmitText;

    /**
     * One shared client, used by both loads in setData and by the submit.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Passed to the date picker each time the date row is tapped; the shown code never changes it.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The date shown, "yyyy-MM-dd".
     */
    private String workDate;

    /**
     * The order matters: binding must come before initView, which writes to the bound views.
     * initView must come before setData, which sends the workDate that initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("工作日报");
        xUtils = MyxUtilsHttp.getInstance();
        // The screen always opens on today; only the picker changes workDate afterwards.
        workDate = CommonUtils.newInstance().getTodayDate();
        mDateText.setText(workDate);
    }

    /**
     * Loads the day's figures and the day's report for workDate.
     */
    private void setData() {
        // The figures request sends the user id as well as the date.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("dataUserId", MyApplication.userId);
        dataMap.put("workDate", workDate);
        xUtils.requestPostHttp(HttpUrl.getInstance().getWorkReportData(), dataMap, WorkInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                // The callback casts data to WorkInfoModel, the class passed to the request above.
                WorkInfoModel.DataBean.InfoBean info = ((WorkInfoModel) data).getData().getInfo();
                // Each list entry holds its count as text. For example, interview entries "2" and
                // "3" sum to 5 and show "5人"; an entry that isn't a whole number adds 0.
                int interview = 0;
                for (WorkInfoModel.DataBean.InfoBean.MianshiDataBean bean : info.getMianshiData()) {
                    interview += count(bean.getNum());
                }
                int entry = 0;
                for (WorkInfoModel.DataBean.InfoBean.RuzhiDataBean bean : info.getRuzhiData()) {
                    entry += count(bean.getNum());
                }
                mInterviewText.setText(interview + "人");
                mEntryText.setText(entry + "人");
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the counts are blanked rather than left showing the figures of an
                // earlier date.
                mInterviewText.setText("");
                mEntryText.setText("");
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });

        // The report request sends only the date, with no user id.
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("workDate", workDate);
        xUtils.requestPostHttp(HttpUrl.getInstance().getWorkReport(), reportMap, WorkReportModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                WorkReportModel.DataBean bean = ((WorkReportModel) data).getData();
                mContentEdit.setText(bean.getContent());
                // TextUtils.isEmpty is true for both null and "", so a day with no update time
                // shows "未提交".
                if (TextUtils.isEmpty(bean.getUpdateTime())) {
                    mTimeText.setText("未提交");
                } else {
                    mTimeText.setText("提交于 " + bean.getUpdateTime());
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Blanking the editor on failure means a stale summary from another date is never
                // resubmitted under the new date.
                mContentEdit.setText("");
                mTimeText.setText("");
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
        mDateLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first three of the six flags are on, matching the date-only pattern
                // "yyyy-MM-dd" that the picked value comes back in.
                CommonUtils.newInstance().dateSelect(WorkReportActivity.this, calendar,
                        new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                            @Override
                            public void timeListener(String time) {
                                // workDate is set before setData so that both requests ask for the
                                // picked day.
                                workDate = time;
                                mDateText.setText(workDate);
                                setData();
                            }
                        });
            }
        });
        // The interview and entry rows open the same detail screen for the same user and date.
        mInterviewLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkInfoActivity.actionStart(WorkReportActivity.this, MyApplication.userId, workDate);
            }
        });
        mEntryLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkInfoActivity.actionStart(WorkReportActivity.this, MyApplication.userId, workDate);
            }
        });
        mSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty summary is stopped here, before any request is sent.
                String content = CommonUtils.newInstance().getEditValue(mContentEdit);
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort("请填写工作总结");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("workDate", workDate);
                map.put("content", content);
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getWorkReportSave(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String json) {
                        // disposeJson handles every reply whatever its code; only code "0"
                        // triggers the reload below.
                        CommonUtils.newInstance().disposeJson(json);
                        if ("0".equals(code)) {
                            // Reloading shows the saved content and the new submit time.
                            setData();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }
                });
            }
        });
    }

    /**
     * A count sent as text; anything not a whole number counts as none.
     */
    private static int count(String num) {
        // Integer.parseInt also throws NumberFormatException for null, so "7" gives 7, while "",
        // "2.5" and null each give 0.
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * No date travels in the Intent; the screen always starts on today.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WorkReportActivity.class);
        context.startActivity(intent);
    }
}
