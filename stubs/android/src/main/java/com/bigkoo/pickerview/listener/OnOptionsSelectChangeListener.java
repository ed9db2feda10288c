package com.bigkoo.pickerview.listener;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: told
 * the positions of the option wheels each time the user turns one.
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
