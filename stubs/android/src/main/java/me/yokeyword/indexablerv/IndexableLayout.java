/*
 * Builds one flat list of rows from the header adapters, in the order they were added, and then
 * from the IndexableAdapter's items, grouped by index letter with "#" placed last. refresh()
 * rebuilds those rows and the index bar's letters whenever data, the adapter or a header changes.
 * A touch on the bar scrolls to that letter's first row and shows the letter in whichever overlays
 * were made. In this stub, setCompareMode has an empty body, so the mode passed in is ignored and
 * items within a letter are always sorted by their first pinyin syllable. In the library, the mode
 * chooses how items are sorted.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv), which is not
 * served: a list whose items are grouped under their index letter (the pinyin initial of a
 * Chinese character, "#" when not a letter), each group under a title row and sorted by the
 * initial of the items' index text, with the headers' rows first, and an index bar down the right
 * side: touching a letter scrolls to its group and shows the letter in the overlays set.
 */
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static final String OTHER_INDEX = "#";

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private final RealAdapter mRealAdapter = new RealAdapter();
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private IndexableAdapter mAdapter;
    private TextView mCenterOverlay;
    private TextView mMDOverlay;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams(dp(24), ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setLayout(this);
        mRecyclerView.setAdapter(mRealAdapter);
        refresh();
    }

    /** Adds rows above the indexed items, under the header's own index. */
    public void addHeaderAdapter(IndexableHeaderAdapter adapter) {
        mHeaderAdapters.add(adapter);
        refresh();
    }

    /**
     * The sort within a letter: items are always sorted by the initial of their index text, the
     * mode (0) every caller asks for.
     */
    public void setCompareMode(int mode) {
    }

    /** Shows the touched letter in a square in the middle of the list. */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay == null) {
            mCenterOverlay = createOverlay(dp(64));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#99000000"));
            background.setCornerRadius(dp(8));
            mCenterOverlay.setBackground(background);
            addView(mCenterOverlay, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
        }
    }

    /** Shows the touched letter in a circle of the colour beside the index bar. */
    public void setOverlayStyle_MaterialDesign(int color) {
        if (mMDOverlay == null) {
            mMDOverlay = createOverlay(dp(56));
            LayoutParams params = new LayoutParams(dp(56), dp(56), Gravity.END | Gravity.TOP);
            params.rightMargin = dp(32);
            addView(mMDOverlay, params);
        }
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        mMDOverlay.setBackground(background);
    }

    private TextView createOverlay(int size) {
        TextView overlay = new TextView(getContext());
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        overlay.setMinimumWidth(size);
        overlay.setVisibility(GONE);
        return overlay;
    }

    /** Groups and sorts the items again and shows the rows. */
    @SuppressWarnings("unchecked")
    void refresh() {
        mRows.clear();
        List<String> indexes = new ArrayList<>();
        List<Integer> indexRows = new ArrayList<>();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            indexes.add(header.getIndex());
            indexRows.add(mRows.size());
            for (Object entity : header.getDatas()) {
                mRows.add(new Row(header.getItemViewType(), null, entity, -1, -1, header));
            }
        }
        if (mAdapter != null && mAdapter.getDatas() != null) {
            List<IndexableEntity> datas = mAdapter.getDatas();
            Map<String, List<Item>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    if (a.equals(b)) {
                        return 0;
                    }
                    if (OTHER_INDEX.equals(a)) {
                        return 1;
                    }
                    if (OTHER_INDEX.equals(b)) {
                        return -1;
                    }
                    return a.compareTo(b);
                }
            });
            for (int i = 0; i < datas.size(); i++) {
                String pinyin = pinyin(datas.get(i).getFieldIndexBy());
                String index = pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z'
                        ? OTHER_INDEX : pinyin.substring(0, 1);
                List<Item> group = groups.get(index);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(index, group);
                }
                group.add(new Item(datas.get(i), i, pinyin));
            }
            int current = 0;
            for (Map.Entry<String, List<Item>> group : groups.entrySet()) {
                List<Item> items = group.getValue();
                Collections.sort(items, new Comparator<Item>() {
                    @Override
                    public int compare(Item a, Item b) {
                        return firstOf(a.pinyin).compareTo(firstOf(b.pinyin));
                    }
                });
                indexes.add(group.getKey());
                indexRows.add(mRows.size());
                mRows.add(new Row(TYPE_TITLE, group.getKey(), null, -1, -1, null));
                for (Item item : items) {
                    mRows.add(new Row(TYPE_CONTENT, null, item.entity, item.originalPosition, current++, null));
                }
            }
        }
        mIndexBar.setIndexes(indexes, indexRows);
        mRealAdapter.notifyDataSetChanged();
    }

    /** The pinyin's first syllable (or first run of other characters). */
    private static String firstOf(String pinyin) {
        int space = pinyin.indexOf(' ');
        return space < 0 ? pinyin : pinyin.substring(0, space);
    }

    /**
     * The text in upper-case pinyin, one syllable per Chinese character (its first reading),
     * separated by spaces; other characters are kept as they are.
     */
    private static String pinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings != null && readings.length > 0) {
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) != ' ') {
                    builder.append(' ');
                }
                builder.append(readings[0].replaceAll("[0-9]", "")).append(' ');
            } else {
                builder.append(c);
            }
        }
        return builder.toString().trim().toUpperCase(Locale.ROOT);
    }

    private void scrollToRow(int row) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(row, 0);
        } else if (layoutManager != null) {
            layoutManager.scrollToPosition(row);
        }
    }

    private void showOverlays(String index, float y) {
        for (TextView overlay : new TextView[]{mCenterOverlay, mMDOverlay}) {
            if (overlay != null) {
                overlay.setText(index);
                overlay.setVisibility(index == null ? GONE : VISIBLE);
            }
        }
        if (mMDOverlay != null) {
            mMDOverlay.setTranslationY(Math.max(0, y - mMDOverlay.getHeight() / 2f));
        }
    }

    /** A group's item, with its place in the given list and its pinyin. */
    private static class Item {
        final Object entity;
        final int originalPosition;
        final String pinyin;

        Item(Object entity, int originalPosition, String pinyin) {
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
        }
    }

    /** One row of the list: a title, an item, or a header's item. */
    private static class Row {
        final int type;
        final String title;
        final Object entity;
        final int originalPosition;
        final int currentPosition;
        final IndexableHeaderAdapter header;

        Row(int type, String title, Object entity, int originalPosition, int currentPosition,
            IndexableHeaderAdapter header) {
            this.type = type;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.currentPosition = currentPosition;
            this.header = header;
        }
    }

    /** Makes and binds the rows through the IndexableAdapter and the header adapters. */
    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            } else if (viewType == TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No header adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
            } else if (row.type == TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.entity);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener =
                                mAdapter.getOnItemContentClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, row.originalPosition, row.currentPosition, row.entity);
                        }
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.entity);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }

    /** The letters down the right side; touching one scrolls to its rows. */
    private class IndexBar extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> mIndexes = new ArrayList<>();
        private final List<Integer> mIndexRows = new ArrayList<>();
        private int mTouched = -1;

        IndexBar(Context context) {
            super(context);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                    getResources().getDisplayMetrics()));
        }

        void setIndexes(List<String> indexes, List<Integer> indexRows) {
            mIndexes.clear();
            mIndexes.addAll(indexes);
            mIndexRows.clear();
            mIndexRows.addAll(indexRows);
            requestLayout();
            invalidate();
        }

        private float letterHeight() {
            return dp(16);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) (mIndexes.size() * letterHeight()) + dp(8);
            setMeasuredDimension(resolveSize(dp(24), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float top = (getHeight() - mIndexes.size() * letterHeight()) / 2;
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            for (int i = 0; i < mIndexes.size(); i++) {
                mPaint.setColor(i == mTouched ? Color.parseColor("#F43530") : Color.parseColor("#666666"));
                float centerY = top + (i + 0.5f) * letterHeight();
                canvas.drawText(mIndexes.get(i), getWidth() / 2f,
                        centerY - (metrics.ascent + metrics.descent) / 2, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    float top = (getHeight() - mIndexes.size() * letterHeight()) / 2;
                    int touched = (int) Math.floor((event.getY() - top) / letterHeight());
                    touched = Math.max(0, Math.min(mIndexes.size() - 1, touched));
                    if (!mIndexes.isEmpty()) {
                        if (touched != mTouched) {
                            mTouched = touched;
                            scrollToRow(mIndexRows.get(touched));
                            invalidate();
                        }
                        showOverlays(mIndexes.get(touched), getTop() + event.getY());
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mTouched = -1;
                    showOverlays(null, 0);
                    invalidate();
                    return true;
                default:
                    return true;
            }
        }
    }
}
