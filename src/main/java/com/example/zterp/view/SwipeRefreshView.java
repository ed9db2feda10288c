package com.example.zterp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zterp.R;

/**
 * Pull down to refresh, and load the next page when the user scrolls or pulls up at the end of
 * the list inside (a ListView or a RecyclerView). Load-more starts only when the list holds at
 * least setItemCount rows, i.e. a full first page, and not while a refresh or a load runs. While a
 * ListView loads it shows a "loading" footer; the caller ends the load with setLoading(false).
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private ListView mListView;
    private RecyclerView mRecyclerView;
    private View mFooterView;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean isLoading;
    private boolean isFooterShown;
    private int mItemCount = 1;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private float mDownY;

    public SwipeRefreshView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mListView == null && mRecyclerView == null) {
            findList(this);
        }
    }

    /** Takes the first ListView or RecyclerView inside and listens to its scrolling. */
    private void findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount() && mListView == null && mRecyclerView == null; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                mListView = (ListView) child;
                mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.view_footer, mListView, false);
                mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        mScrollState = scrollState;
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (mScrollState != SCROLL_STATE_IDLE && canLoadMore()) {
                            loadMore();
                        }
                    }
                });
            } else if (child instanceof RecyclerView) {
                mRecyclerView = (RecyclerView) child;
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && canLoadMore()) {
                            loadMore();
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                findList((ViewGroup) child);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull up at the end of a list that can't scroll any further.
                if (mDownY - ev.getY() >= mTouchSlop && canLoadMore()) {
                    loadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** At the end of the list, with at least a page of rows, and nothing running. */
    private boolean canLoadMore() {
        if (mLoadMoreListener == null || isLoading || isRefreshing()) {
            return false;
        }
        int rows;
        View list;
        if (mListView != null) {
            if (mListView.getAdapter() == null) {
                return false;
            }
            rows = mListView.getCount() - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount();
            list = mListView;
        } else if (mRecyclerView != null) {
            if (mRecyclerView.getAdapter() == null) {
                return false;
            }
            rows = mRecyclerView.getAdapter().getItemCount();
            list = mRecyclerView;
        } else {
            return false;
        }
        return rows >= mItemCount && !list.canScrollVertically(1);
    }

    private void loadMore() {
        setLoading(true);
        mLoadMoreListener.onLoadMore();
    }

    /**
     * Starts or ends a load: a ListView shows the footer while loading. The caller sets false once
     * the next page has come (or failed), so the next load can start.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (mListView != null) {
            if (loading && !isFooterShown) {
                mListView.addFooterView(mFooterView, null, false);
                isFooterShown = true;
            } else if (!loading && isFooterShown) {
                mListView.removeFooterView(mFooterView);
                isFooterShown = false;
            }
        }
        if (!loading) {
            mDownY = 0;
        }
    }

    /**
     * @param itemCount the page size: load-more starts only when the list holds this many rows
     */
    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Called when the user reaches the end of the list to load the next page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
