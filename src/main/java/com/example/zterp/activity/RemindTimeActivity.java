/*
 * Loads the saved time and weekdays of one reminder kind, shows them, and posts each change as a
 * full time-and-days pair. The fields time and days hold the last pair the server confirmed.
 * showSetting is their only writer, called from the load and from a save answered with code "0". A
 * weekday tap rebuilds the days string from days with one day flipped and saves it with the
 * unchanged time; a picked time is saved with the unchanged days. The picker's start time is kept
 * in calendar, which showSetting moves to the saved time.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.adapter.RemindSettingAdapter;
import com.example.zterp.adapter.RemindTimeAdapter;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.RemindSettingModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * When one kind of reminder (warnType) comes: the time of day, picked from the time row, and the
 * weekdays, ticked in the list. Each change is saved at once.
 */
public class RemindTimeActivity extends BaseActivity {

    @BindView(R.id.remindTime_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.remindTime_list_view)
    ListView mListView;
    @BindView(R.id.remindTime_time_text)
    TextView mTimeText;

    private MyxUtilsHttp xUtils;
    private RemindTimeAdapter timeAdapter;
    /**
     * A copy of RemindSettingAdapter.WEEK_DAYS: row i stands for weekday i + 1, the numbering the
     * days string uses.
     */
    private List<String> mDayList = new ArrayList<>(Arrays.asList(RemindSettingAdapter.WEEK_DAYS));
    /**
     * Starts at the current moment and is moved only when a saved time parses.
     */
    private Calendar calendar = Calendar.getInstance();
    private String warnType;
    /**
     * The saved time ("HH:mm") and weekdays ("1,2,3", 1 = Monday).
     */
    private String time = "";
    private String days = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_time);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        // warnType and name come from actionStart; warnType is put into every request of this
        // screen.
        warnType = getIntent().getStringExtra("warnType");
        mTopTitle.setTitleValue(getIntent().getStringExtra("name"));
        xUtils = MyxUtilsHttp.getInstance();
        timeAdapter = new RemindTimeAdapter(this, mDayList, R.layout.item_remind_time);
        mListView.setAdapter(timeAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("warnType", warnType);
        xUtils.requestPostHttp(HttpUrl.getInstance().getRemindSetting(), map, RemindSettingModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                List<RemindSettingModel.DataBean> list = ((RemindSettingModel) data).getData();
                // No saved setting yet: time and days stay empty and the picker starts at the
                // current time.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first returned entry is shown.
                showSetting(list.get(0).getTime(), list.get(0).getDays());
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void showSetting(String time, String days) {
        // Null becomes "", so the split below and the day toggle never get null from here.
        this.time = time == null ? "" : time;
        this.days = days == null ? "" : days;
        mTimeText.setText(this.time);
        timeAdapter.setDays(this.days);
        // The picker opens at the saved time.
        String[] parts = this.time.split(":");
        // E.g. "08:30" sets hour 8 and minute 30; "" splits into one part and is skipped.
        if (parts.length == 2) {
            try {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
            } catch (NumberFormatException ignored) {
                // left at the current time
            }
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ticks or unticks the day, keeping the days in weekday order.
                StringBuilder builder = new StringBuilder();
                // E.g. with days "1,3", tapping row 1 (day 2) flips it on and gives "1,2,3";
                // tapping row 0 instead gives "3". Days are appended in ascending order, so the
                // string stays sorted.
                for (int day = 1; day <= mDayList.size(); day++) {
                    boolean chosen = RemindSettingAdapter.hasDay(days, day);
                    if (day == position + 1) {
                        chosen = !chosen;
                    }
                    if (chosen) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(day);
                    }
                }
                // Built from days as last confirmed, so a second tap before the first save is
                // answered starts from the same old value.
                saveSetting(time, builder.toString());
            }
        });
    }

    /**
     * 选择提醒时间
     */
    public void onViewClicked() {
        // The picker opens at calendar; the picked value replaces only the time, and the days are
        // resent unchanged.
        CommonUtils.newInstance().dateSelect(this, calendar, new boolean[]{false, false, false, true, true, false},
                "HH:mm", new CommonUtils.OnTimeInterface() {
                    @Override
                    public void timeListener(String value) {
                        saveSetting(value, days);
                    }
                });
    }

    /**
     * Saves the time and weekdays; the screen shows them once the server has kept them.
     */
    private void saveSetting(final String newTime, final String newDays) {
        Map<String, Object> map = new HashMap<>();
        map.put("warnType", warnType);
        // Both parts are always sent together, so a save never clears the part that did not
        // change.
        map.put("time", newTime);
        map.put("days", newDays);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getRemindSettingSave(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String json) {
                CommonUtils.newInstance().disposeJson(json);
                // On any other code, or on an error, the screen keeps showing the previous
                // setting.
                if ("0".equals(code)) {
                    showSetting(newTime, newDays);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * warnType names the reminder kind in every request; name becomes the title.
     */
    public static void actionStart(Context context, String warnType, String name) {
        Intent intent = new Intent(context, RemindTimeActivity.class);
        intent.putExtra("warnType", warnType);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
