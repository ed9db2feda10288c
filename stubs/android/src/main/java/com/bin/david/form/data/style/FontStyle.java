package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Stand-in for the SmartTable library (com.bin.david.form), which is not served: the size and
 * colour of a part of the table's text.
 */
public class FontStyle {

    /** Text size in pixels; 0 leaves the table's default (13sp). */
    private int textSize;
    private int textColor = Color.parseColor("#636363");

    public int getTextSize() {
        return textSize;
    }

    /** Sets the text size in pixels. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Sets the text size in sp, turned into pixels for the context's screen. */
    public void setTextSpSize(Context context, int sp) {
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
