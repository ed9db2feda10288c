package com.bin.david.form.data.column;

import com.bin.david.form.listener.OnColumnItemClickListener;

/**
 * Stand-in for the SmartTable library (com.bin.david.form), which is not served: a table column,
 * with its title and the name of the row items' field it shows.
 *
 * @param <T> the type of the field
 */
public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private boolean fixed;
    private OnColumnItemClickListener<T> onColumnItemClickListener;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isFixed() {
        return fixed;
    }

    /** A fixed column stays at the left edge while the table scrolls sideways. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> onColumnItemClickListener) {
        this.onColumnItemClickListener = onColumnItemClickListener;
    }
}
