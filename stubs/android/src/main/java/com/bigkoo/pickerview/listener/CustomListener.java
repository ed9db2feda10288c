package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which is not served: given
 * the picker's custom layout once it is inflated, so the caller can look up its views and wire
 * its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
