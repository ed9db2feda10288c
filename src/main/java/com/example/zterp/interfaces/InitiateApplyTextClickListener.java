/*
 * Single callback taking a title, a TextView and a position.
 */
package com.example.zterp.interfaces;

import android.widget.TextView;

public interface InitiateApplyTextClickListener {
    void textClickListener(String title, TextView keyValue, int position);
}
