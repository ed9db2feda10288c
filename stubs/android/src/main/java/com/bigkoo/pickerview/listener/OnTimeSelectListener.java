package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: told
 * the chosen date when the time picker's choice is confirmed.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the date and time shown on the wheels
     * @param v    the confirm button, or null when the choice comes from returnData()
     */
    void onTimeSelect(Date date, View v);
}
