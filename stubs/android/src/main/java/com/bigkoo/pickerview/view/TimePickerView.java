package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: a
 * date/time picker with a wheel for each of year, month, day, hour, minute and second that its
 * type shows, held within 1900 to 2100.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Wheel[] mWheels = new Wheel[6];
    /** The date shown: year, month (1-12), day, hour, minute, second. */
    private final int[] mValues = new int[6];
    /** The smallest value each wheel offers now. */
    private final int[] mMins = new int[6];
    private final int[] mStart;
    private final int[] mEnd;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = Calendar.getInstance();
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        mStart = values(start);
        mEnd = values(end);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            mWheels[i] = new Wheel(pickerOptions.context, new Wheel.OnChangeListener() {
                @Override
                public void onChange(int position) {
                    mValues[field] = mMins[field] + position;
                    fillWheels();
                }
            });
            mWheels[i].setVisible(pickerOptions.type[i]);
            mWheelRow.addView(mWheels[i].picker);
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private static int[] values(Calendar calendar) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = calendar.get(FIELDS[i]);
        }
        values[1] += 1;
        return values;
    }

    /** Turns the wheels to the date. */
    private void setDate(Calendar date) {
        System.arraycopy(values(date), 0, mValues, 0, 6);
        fillWheels();
    }

    /**
     * Gives each wheel the values the range allows for the fields before it: a field is held to
     * the range's start (end) only while all the fields before it equal the start (end).
     */
    private void fillWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? mStart[i] : lowest(i);
            int max = atEnd ? mEnd[i] : highest(i);
            mValues[i] = Math.max(min, Math.min(mValues[i], max));
            mMins[i] = min;
            List<String> texts = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                texts.add(value + LABELS[i]);
            }
            mWheels[i].setItems(texts);
            mWheels[i].setCurrent(mValues[i] - min);
            atStart &= mValues[i] == mStart[i];
            atEnd &= mValues[i] == mEnd[i];
        }
    }

    private int lowest(int field) {
        return field == 1 || field == 2 ? 1 : 0;
    }

    private int highest(int field) {
        switch (field) {
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
