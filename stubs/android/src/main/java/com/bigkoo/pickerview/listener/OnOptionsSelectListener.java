package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: told
 * the chosen positions of the option wheels when the choice is confirmed.
 */
public interface OnOptionsSelectListener {

    /**
     * @param options1 position in the first wheel
     * @param options2 position in the second wheel (0 when it is not shown)
     * @param options3 always 0 (the picker has no third wheel)
     * @param v        the confirm button, or null when the choice comes from returnData()
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
