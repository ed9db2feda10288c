package com.example.zterp.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.RemindSettingModel;

import java.util.List;

/**
 * Rows of the reminder settings: the kind of reminder, what it tells, when it comes and a switch
 * that turns it on or off; the switch's taps go to the listener.
 */
public class RemindSettingAdapter extends TeachBaseAdapter<RemindSettingModel.DataBean> {

    /** Weekday names, 1 = Monday ... 7 = Sunday. */
    public static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private OnOpenChangeListener openChangeListener;

    public RemindSettingAdapter(Context context, List<RemindSettingModel.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, RemindSettingModel.DataBean entity, final int position) {
        ((TextView) holder.getView(R.id.itemRemindSetting_name_text)).setText(entity.getName());
        ((TextView) holder.getView(R.id.itemRemindSetting_note_text)).setText(entity.getNote());
        ((TextView) holder.getView(R.id.itemRemindSetting_time_text)).setText(entity.getTime() + "  " + daysName(entity.getDays()));
        CheckBox openCheck = holder.getView(R.id.itemRemindSetting_open_check);
        // The listener is cleared before the state is set, so binding a recycled row reports no
        // change.
        openCheck.setOnCheckedChangeListener(null);
        openCheck.setChecked("1".equals(entity.getOpen()));
        openCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (openChangeListener != null) {
                    openChangeListener.openChangeListener(position, isChecked);
                }
            }
        });
    }

    /**
     * "1,2,3" as "周一、周二、周三"; every day reads "每天", none "不重复".
     */
    public static String daysName(String days) {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (int i = 1; i <= WEEK_DAYS.length; i++) {
            if (hasDay(days, i)) {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(WEEK_DAYS[i - 1]);
                count++;
            }
        }
        if (count == WEEK_DAYS.length) {
            return "每天";
        }
        return count == 0 ? "不重复" : builder.toString();
    }

    /**
     * Whether the comma-separated days hold the day (1 = Monday).
     */
    public static boolean hasDay(String days, int day) {
        if (days == null) {
            return false;
        }
        for (String item : days.split(",")) {
            if (item.trim().equals(String.valueOf(day))) {
                return true;
            }
        }
        return false;
    }

    public void setOpenChangeListener(OnOpenChangeListener listener) {
        this.openChangeListener = listener;
    }

    public interface OnOpenChangeListener {
        void openChangeListener(int position, boolean open);
    }
}
