package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Stand-in for the SmartTable library (com.bin.david.form), which is not served: draws a table
 * from its TableData: the title, a row of column titles, then a row for each item whose cells are
 * the items' fields named by the columns, with the styles of its TableConfig. The table scrolls
 * when larger than the view (fixed columns and the row numbers stay at the left edge), zooms with
 * two fingers when zoom is on, and tells a column's click listener about taps on its cells.
 *
 * @param <T> the row items
 */
public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private TableData<T> tableData;
    /** The cells' values, [row][column], and their texts. */
    private Object[][] values = new Object[0][0];
    private String[][] texts = new String[0][0];

    private boolean zoomEnabled;
    private float maxZoom = 1;
    private float minZoom = 1;
    private float zoom = 1;
    private float offsetX;
    private float offsetY;

    // Sizes in table units (pixels before zoom), worked out from the data and styles on each draw.
    private float[] columnWidths = new float[0];
    private float ySequenceWidth;
    private float titleHeight;
    private float xSequenceHeight;
    private float headerHeight;
    private float rowHeight;
    private float tableWidth;
    private float tableHeight;

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTable(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return clickCell(e.getX(), e.getY());
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(minZoom, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                scrollTable(0, 0);
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    /** Shows the data: each column's cells are read from the items' fields now. */
    @SuppressWarnings("unchecked")
    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        List<T> rows = tableData.getT();
        List<Column> columns = tableData.getColumns();
        int rowCount = rows == null ? 0 : rows.size();
        values = new Object[rowCount][columns.size()];
        texts = new String[rowCount][columns.size()];
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < columns.size(); c++) {
                Object value = readField(rows.get(r), columns.get(c).getFieldName());
                values[r][c] = value;
                texts[r][c] = value == null ? "" : String.valueOf(value);
            }
        }
        offsetX = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    /** Lets two fingers zoom the table between minZoom and maxZoom. */
    public void setZoom(boolean zoom, float maxZoom, float minZoom) {
        this.zoomEnabled = zoom;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    private static Object readField(Object item, String fieldName) {
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                // Looks in the superclass next.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private float textSize(FontStyle style) {
        if (style.getTextSize() > 0) {
            return style.getTextSize();
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float lineHeight(FontStyle style) {
        paint.setTextSize(textSize(style));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent + 2 * dp(8);
    }

    private float textWidth(FontStyle style, String text) {
        paint.setTextSize(textSize(style));
        return paint.measureText(text) + 2 * dp(12);
    }

    /** Works out the sizes of the rows and columns from the data and styles. */
    private void computeSizes() {
        List<Column> columns = tableData.getColumns();
        int rowCount = texts.length;
        titleHeight = config.isShowTableTitle() ? lineHeight(config.getTableTitleStyle()) : 0;
        xSequenceHeight = config.isShowXSequence() ? lineHeight(config.getContentStyle()) : 0;
        headerHeight = lineHeight(config.getColumnTitleStyle());
        rowHeight = lineHeight(config.getContentStyle());
        ySequenceWidth = config.isShowYSequence()
                ? textWidth(config.getContentStyle(), String.valueOf(Math.max(rowCount, 1))) : 0;
        columnWidths = new float[columns.size()];
        tableWidth = ySequenceWidth;
        for (int c = 0; c < columns.size(); c++) {
            float width = textWidth(config.getColumnTitleStyle(), columns.get(c).getColumnName());
            for (int r = 0; r < rowCount; r++) {
                width = Math.max(width, textWidth(config.getContentStyle(), texts[r][c]));
            }
            columnWidths[c] = width;
            tableWidth += width;
        }
        tableHeight = titleHeight + xSequenceHeight + headerHeight + rowCount * rowHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (tableData != null) {
            computeSizes();
            width += (int) Math.ceil(tableWidth * zoom);
            height += (int) Math.ceil(tableHeight * zoom);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float viewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float viewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void scrollTable(float dx, float dy) {
        if (tableData == null) {
            return;
        }
        computeSizes();
        float maxX = Math.max(0, tableWidth * zoom - viewWidth());
        float maxY = Math.max(0, tableHeight * zoom - viewHeight());
        offsetX = Math.max(0, Math.min(maxX, offsetX + dx));
        offsetY = Math.max(0, Math.min(maxY, offsetY + dy));
        if ((dx != 0 && maxX > 0) || (dy != 0 && maxY > 0)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The left edge of each column in table units as drawn now: a fixed column (and the row
     * numbers, index -1) stays at the left edge of the view once the table scrolls past it.
     */
    private float[] columnLefts() {
        List<Column> columns = tableData.getColumns();
        float[] lefts = new float[columns.size() + 1];
        float viewLeft = offsetX / zoom;
        float stuck = 0;
        if (config.isShowYSequence()) {
            lefts[0] = viewLeft;
            stuck = ySequenceWidth;
        }
        float natural = ySequenceWidth;
        for (int c = 0; c < columns.size(); c++) {
            if (columns.get(c).isFixed()) {
                lefts[c + 1] = Math.max(natural, viewLeft + stuck);
                stuck += columnWidths[c];
            } else {
                lefts[c + 1] = natural;
            }
            natural += columnWidths[c];
        }
        return lefts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        computeSizes();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft() - offsetX, getPaddingTop() - offsetY);
        canvas.scale(zoom, zoom);
        if (config.isShowTableTitle()) {
            drawText(canvas, config.getTableTitleStyle(), tableData.getTableName(), 0, 0,
                    tableWidth, titleHeight);
        }
        float[] lefts = columnLefts();
        List<Column> columns = tableData.getColumns();
        // Scrolling columns first, then the ones that stay at the left edge over them.
        for (int c = 0; c < columns.size(); c++) {
            if (!columns.get(c).isFixed()) {
                drawColumn(canvas, c, lefts[c + 1]);
            }
        }
        for (int c = 0; c < columns.size(); c++) {
            if (columns.get(c).isFixed()) {
                drawColumn(canvas, c, lefts[c + 1]);
            }
        }
        if (config.isShowYSequence()) {
            drawColumn(canvas, -1, lefts[0]);
        }
        canvas.restore();
    }

    /** Draws a column's cells from the top; column -1 is the row numbers. */
    private void drawColumn(Canvas canvas, int column, float left) {
        float width = column < 0 ? ySequenceWidth : columnWidths[column];
        float top = titleHeight;
        if (config.isShowXSequence()) {
            drawCellAt(canvas, config.getColumnTitleGridStyle(), Color.parseColor("#F2F2F2"),
                    config.getContentStyle(), column < 0 ? "" : sequenceLetters(column),
                    left, top, width, xSequenceHeight);
            top += xSequenceHeight;
        }
        drawCellAt(canvas, config.getColumnTitleGridStyle(), Color.WHITE, config.getColumnTitleStyle(),
                column < 0 ? "" : tableData.getColumns().get(column).getColumnName(),
                left, top, width, headerHeight);
        top += headerHeight;
        for (int r = 0; r < texts.length; r++) {
            if (column < 0) {
                drawCellAt(canvas, config.getContentGridStyle(), Color.parseColor("#F2F2F2"),
                        config.getContentStyle(), String.valueOf(r + 1), left, top, width, rowHeight);
            } else {
                drawCellAt(canvas, config.getContentGridStyle(), Color.WHITE, config.getContentStyle(),
                        texts[r][column], left, top, width, rowHeight);
            }
            top += rowHeight;
        }
    }

    private void drawCellAt(Canvas canvas, LineStyle grid, int background, FontStyle font, String text,
                            float left, float top, float width, float height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(background);
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(grid.getColor());
        paint.setStrokeWidth(grid.getWidth() < 0 ? dp(1) : grid.getWidth());
        canvas.drawRect(left, top, left + width, top + height, paint);
        drawText(canvas, font, text, left, top, width, height);
    }

    private void drawText(Canvas canvas, FontStyle font, String text, float left, float top,
                          float width, float height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(font.getTextColor());
        paint.setTextSize(textSize(font));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = top + height / 2 - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text == null ? "" : text, left + width / 2, baseline, paint);
    }

    /** The column's letters: A to Z, then AA, AB and so on. */
    private static String sequenceLetters(int column) {
        StringBuilder letters = new StringBuilder();
        int n = column + 1;
        while (n > 0) {
            n--;
            letters.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return letters.toString();
    }

    /** Hands a tap on a content cell to its column's click listener. */
    @SuppressWarnings("unchecked")
    private boolean clickCell(float x, float y) {
        if (tableData == null) {
            return false;
        }
        computeSizes();
        float tableX = (x - getPaddingLeft() + offsetX) / zoom;
        float tableY = (y - getPaddingTop() + offsetY) / zoom;
        float contentTop = titleHeight + xSequenceHeight + headerHeight;
        int row = (int) Math.floor((tableY - contentTop) / rowHeight);
        if (tableY < contentTop || row >= texts.length) {
            return false;
        }
        float[] lefts = columnLefts();
        List<Column> columns = tableData.getColumns();
        if (config.isShowYSequence() && tableX >= lefts[0] && tableX < lefts[0] + ySequenceWidth) {
            return false;
        }
        int hit = -1;
        for (int c = 0; c < columns.size(); c++) {
            boolean inside = tableX >= lefts[c + 1] && tableX < lefts[c + 1] + columnWidths[c];
            if (inside && (hit < 0 || columns.get(c).isFixed())) {
                hit = c;
            }
        }
        if (hit < 0) {
            return false;
        }
        Column column = columns.get(hit);
        OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
        if (listener != null) {
            listener.onClick(column, texts[row][hit], values[row][hit], row);
        }
        return true;
    }
}
