/*
 * The chosen range lives in startDate, endDate and radioContent. initView restores these from the
 * caller's extras. A preset tap runs selectRadio to compute both dates from today. A pick in the
 * start or end picker sets one date and clears the preset. The confirm button returns all three
 * values. showDates is the only writer of the two date texts, and every path that changes a date
 * ends in it.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.JudgeDateSize;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.view.TopTitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks a date range: one of the presets (昨日 … 本年) or a start and an end date of one's own.
 * Returns customStart, customEnd and radioContent (the preset's label, "" for an own range) with
 * RESULT_OK under request code 3001.
 */
public class DataTimeActivity extends BaseActivity {

    @BindView(R.id.dataTime_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.dataTime_yesterday_text)
    TextView mYesterdayText;
    @BindView(R.id.dataTime_today_text)
    TextView mTodayText;
    @BindView(R.id.dataTime_lastWeek_text)
    TextView mLastWeekText;
    @BindView(R.id.dataTime_nowWeek_text)
    TextView mNowWeekText;
    @BindView(R.id.dataTime_lastMonth_text)
    TextView mLastMonthText;
    @BindView(R.id.dataTime_nowMonth_text)
    TextView mNowMonthText;
    @BindView(R.id.dataTime_lastYear_text)
    TextView mLastYearText;
    @BindView(R.id.dataTime_nowYear_text)
    TextView mNowYearText;
    @BindView(R.id.dataTime_start_text)
    TextView mStartText;
    @BindView(R.id.dataTime_end_text)
    TextView mEndText;

    /**
     * The eight preset texts. Their labels serve as keys: initView matches the incoming
     * radioContent against them, and selectRadio switches on them. A label that matches no case
     * leaves both dates at today.
     */
    private List<TextView> radioViews = new ArrayList<>();
    /**
     * yyyy-MM-dd strings; null or empty when the caller passed none and no pick has been made.
     */
    private String startDate, endDate;
    private String radioContent;
    /**
     * Seed the two date pickers. setCalendar moves each one to its current date string before a
     * pick. When that date is empty, the picker keeps whatever it last held, at first the moment
     * the screen opened.
     */
    private Calendar calendarStart = Calendar.getInstance();
    private Calendar calendarEnd = Calendar.getInstance();
    /**
     * The one pattern used both to parse the dates passed in and to format the computed ones.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_time);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("时间筛选");
        mTopTitle.setRightLinearOneValue("确定");
        radioViews.add(mYesterdayText);
        radioViews.add(mTodayText);
        radioViews.add(mLastWeekText);
        radioViews.add(mNowWeekText);
        radioViews.add(mLastMonthText);
        radioViews.add(mNowMonthText);
        radioViews.add(mLastYearText);
        radioViews.add(mNowYearText);

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        radioContent = getIntent().getStringExtra("radioContent");
        // A preset label selects that preset and shows its range; otherwise the dates passed in
        // are shown as an own range.
        TextView radioView = null;
        // The loop does not stop at a match, so a later view with the same label would win; a null
        // radioContent matches none.
        for (TextView view : radioViews) {
            if (view.getText().toString().equals(radioContent)) {
                radioView = view;
            }
        }
        if (radioView != null) {
            selectRadio(radioView);
        } else {
            // An unmatched or null label becomes "", so the result always reports an own range as
            // "".
            radioContent = "";
            showDates();
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightLinearOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preset always fills both dates. These checks therefore stop only an own range
                // with one side still empty, such as opening with no dates and picking only a
                // start.
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    ToastUtil.showShort("请选择结束时间");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("customStart", startDate);
                intent.putExtra("customEnd", endDate);
                intent.putExtra("radioContent", radioContent);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.dataTime_yesterday_text, R.id.dataTime_today_text, R.id.dataTime_lastWeek_text,
            R.id.dataTime_nowWeek_text, R.id.dataTime_lastMonth_text, R.id.dataTime_nowMonth_text,
            R.id.dataTime_lastYear_text, R.id.dataTime_nowYear_text, R.id.dataTime_start_text,
            R.id.dataTime_end_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dataTime_start_text:
                setCalendar(calendarStart, startDate);
                CommonUtils.newInstance().dateSelect(this, calendarStart, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String time) {
                        // Checked only when an end exists. When getTimeCompareSize(time, endDate)
                        // is false, the pick is refused and the previous start is kept.
                        if (!TextUtils.isEmpty(endDate) && !JudgeDateSize.getTimeCompareSize(time, endDate)) {
                            ToastUtil.showShort("开始时间不能大于结束时间");
                            return;
                        }
                        startDate = time;
                        // The preset is dropped but the other date stays. After 本月 on the 15th,
                        // picking the 3rd as start gives the 3rd to the 15th, with radioContent
                        // "".
                        clearRadio();
                    }
                });
                break;
            case R.id.dataTime_end_text:
                setCalendar(calendarEnd, endDate);
                CommonUtils.newInstance().dateSelect(this, calendarEnd, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String time) {
                        if (!TextUtils.isEmpty(startDate) && !JudgeDateSize.getTimeCompareSize(startDate, time)) {
                            ToastUtil.showShort("结束时间不能小于开始时间");
                            return;
                        }
                        endDate = time;
                        clearRadio();
                    }
                });
                break;
            default:
                // Every id left after start and end belongs to a preset, so the clicked view is
                // one of radioViews.
                selectRadio((TextView) view);
                break;
        }
    }

    /**
     * Marks the preset and sets the range it stands for: a past period whole, the current one up
     * to today (weeks start on Monday).
     */
    private void selectRadio(TextView radioView) {
        for (TextView view : radioViews) {
            view.setSelected(view == radioView);
        }
        radioContent = radioView.getText().toString();
        // Both begin as now. Cases that move only start keep end at today, so current periods end
        // today, and 本日 leaves both at today.
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        switch (radioContent) {
            case "昨日":
                start.add(Calendar.DAY_OF_MONTH, -1);
                end.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case "本日":
                break;
            case "上周":
                // On a Wednesday toMonday goes back 2 days to this Monday. Minus 7 gives last
                // Monday, and plus 6 gives last Sunday as end.
                toMonday(start);
                start.add(Calendar.DAY_OF_MONTH, -7);
                end.setTime(start.getTime());
                end.add(Calendar.DAY_OF_MONTH, 6);
                break;
            case "本周":
                toMonday(start);
                break;
            case "上月":
                // Adding −1 month clamps the day, e.g. the 31st moves to the last day of the month
                // before, and the day is then set to 1. end copies that month and takes its actual
                // length, so 28 or 29 for February.
                start.add(Calendar.MONTH, -1);
                start.set(Calendar.DAY_OF_MONTH, 1);
                end.setTime(start.getTime());
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            case "本月":
                start.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case "上年":
                start.add(Calendar.YEAR, -1);
                start.set(Calendar.DAY_OF_YEAR, 1);
                end.setTime(start.getTime());
                // As with months, end takes the previous year's real length, day 365 or 366.
                end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR));
                break;
            case "本年":
                start.set(Calendar.DAY_OF_YEAR, 1);
                break;
        }
        // Only the date is formatted, so the time of day carried in both calendars drops out.
        startDate = format.format(start.getTime());
        endDate = format.format(end.getTime());
        showDates();
    }

    private void toMonday(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7. Monday to Saturday therefore lie 0 to 5 days
        // after Monday, and Sunday is mapped to 6, so weeks run Monday to Sunday.
        int fromMonday = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
    }

    /**
     * An own date was picked: no preset is marked any more.
     */
    private void clearRadio() {
        for (TextView view : radioViews) {
            view.setSelected(false);
        }
        radioContent = "";
        showDates();
    }

    private void showDates() {
        // A null date is shown as an empty text.
        mStartText.setText(TextUtils.isEmpty(startDate) ? "" : startDate);
        mEndText.setText(TextUtils.isEmpty(endDate) ? "" : endDate);
    }

    private void setCalendar(Calendar calendar, String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                // An unparsable date moves the picker to now instead of leaving it unchanged.
                calendar.setTime(format.parse(date));
            } catch (ParseException e) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
        }
    }

    /**
     * The caller's onActivityResult reads the range under request code 3001.
     */
    public static void actionStart(Activity activity, String startDate, String endDate, String radioContent) {
        // Passing back the values last returned reopens the screen with the same preset or range
        // selected.
        Intent intent = new Intent(activity, DataTimeActivity.class);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("radioContent", radioContent);
        activity.startActivityForResult(intent, 3001);
    }
}
