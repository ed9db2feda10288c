package com.bin.david.form.data.style;

import android.graphics.Color;

/**
 * Stand-in for the SmartTable library (com.bin.david.form), which is not served: the width and
 * colour of the table's grid lines.
 */
public class LineStyle {

    /** Line width in pixels; below 0 leaves the table's default (1dp). */
    private final float width;
    private final int color;

    public LineStyle() {
        this(-1, Color.parseColor("#DDDDDD"));
    }

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
