package com.example.zterp.interfaces;

import android.widget.TextView;

/**
 * Single callback passing a TextView and the position it belongs to.
 */
public interface OnSelectClickListener {
    void selectClick(TextView ktv, int position);
}
