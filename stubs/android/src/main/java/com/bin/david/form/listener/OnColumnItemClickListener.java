package com.bin.david.form.listener;

import com.bin.david.form.data.column.Column;

/**
 * Stand-in for the SmartTable library (com.bin.david.form), which is not served: told which cell
 * of a column was tapped.
 *
 * @param <T> the type of the column's values
 */
public interface OnColumnItemClickListener<T> {

    /**
     * @param column   the column tapped
     * @param value    the cell's text
     * @param t        the cell's value, the row item's field
     * @param position the row, from 0
     */
    void onClick(Column<T> column, String value, T t, int position);
}
