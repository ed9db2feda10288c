/*
 * Base RecyclerView adapter that keeps a list of items plus an optional footer row after them. The
 * item count is the list size plus addViewCount, which is 0 or 1. The position equal to the list
 * size gets the footer type, and that row's visibility follows hasMore. Subclasses supply bindData
 * and setViewClickListener and can use the public viewClickListener field. Each mutator changes
 * the list and then notifies the RecyclerView; addFooterView and removeFooterView add or drop the
 * footer row.
 */
package com.example.zterp.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored by reference, not copied. getAllData returns the same list, so
     * outside edits change what the adapter shows.
     */
    private List<T> mData;
    private int layoutResId;
    private final int ITEM_NORMAL = 0;
    private final int ITEM_FOOTER = 1;
    private LayoutInflater inflater;
    /**
     * Either 0 or 1; it adds the footer row to the count.
     */
    private int addViewCount = 0;
    public OnViewItemClickListener viewClickListener;
    /**
     * Only controls whether the footer row is visible, not whether that row exists.
     */
    private boolean hasMore = true; //是否有更多数据

    public RecyclerBaseAdapter(Context mContext, List<T> data, int layoutResId) {
        this.context = mContext;
        if (data != null) {
            this.mData = data;
        } else {
            // A null list becomes an empty one, so size() and the mutators never see null.
            this.mData = new ArrayList<T>();
        }
        this.layoutResId = layoutResId;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置监听
     * @param listener 各个fragment的监听
     * @param <U> 在activity中的监听
     */
    public abstract <U extends OnViewItemClickListener>void setViewClickListener(U listener);

    @Override
    public int getItemCount() {
        // E.g. 10 items with the footer added gives 11 rows.
        return mData.size() + addViewCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Both layouts are inflated on every call, though only one is returned.
        View view = inflater.inflate(layoutResId, viewGroup, false);
        View footView = inflater.inflate(R.layout.view_footer, viewGroup, false);
        if (type == ITEM_FOOTER) {
            return new FooterHolder(footView);
        } else {
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // This branch only sees positions below mData.size(), because the footer position gets
            // a FooterHolder.
            bindData(holder, mData.get(position), position);
        } else if (holder instanceof FooterHolder) {
            if (hasMore) {
                ((FooterHolder) holder).footerView.setVisibility(View.VISIBLE);
            } else {
                ((FooterHolder) holder).footerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定数据的功能交给子类完成，子类还要绑定事件
     * @param holder ViewHolder存放view，提供获取view里的控件的方法
     * @param data 当前位置的数据
     * @param position 当前位置
     */
    protected abstract void bindData(@NonNull RecyclerView.ViewHolder holder, T data, int position);

    @Override
    public int getItemViewType(int position) {
        // The footer is the row right after the last item, e.g. position 0 when the list is empty
        // and the footer is added.
        if (position == mData.size()) {
            return ITEM_FOOTER;
        } else {
            return ITEM_NORMAL;
        }
    }

    //更新加载状态
    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Rebinds every row so the footer picks up the new visibility.
        notifyDataSetChanged();
    }

    //修改数据
    public void updateData (List<T> data){
        // Null is ignored and the old data is kept.
        if (data != null){
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    //增加的数据放进原有的数据里面
    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        } else {
            LogUtil.getInstance().w("新增数据为空");
        }
    }

    //增加的数据放在原有数据的最底下
    public void addDataBottom(List<T> data) {
        if (data != null) {
            mData.addAll(data);
            // New rows start at the old size, e.g. 5 existing plus 3 added inserts 3 rows at index
            // 5.
            notifyItemRangeInserted(mData.size() - data.size(), data.size());
        } else {
            LogUtil.getInstance().w("新增数据为空");
        }
    }

    public List<T> getAllData() {
        return mData;
    }

    public void removeItem(int position) {
        /*notifyItemRemoved(position)与notifyItemRangeRemoved(position,n)与notifyDataSetChanged()都可以实现删除数据的功能，
    不过notifyDataSetChanged()重新绑定所有，而前两者只是做相应的删除动画效果*/
        mData.remove(position);
        // The position must be in 0..size-1, or remove throws IndexOutOfBoundsException.
        notifyDataSetChanged();
    }

    /**
     * 移除所有item
     */
    public void removeAllItem() {
        mData.clear();
        notifyDataSetChanged();
    }

    //增加的数据放进原有数据的最上面
    public void addDataTop(@NonNull List<T> items, RecyclerView recyclerView) {
        // items must be non-null; the new rows take indexes 0..items.size()-1 and push the old
        // ones down.
        mData.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
        // 添加数据后滚动到新增数据的最后一条
        recyclerView.scrollToPosition(items.size() - 1);
    }

    public void addFooterView() {
        // Calling this again keeps the value at 1, so the footer row is never added twice.
        addViewCount = 1;
        LogUtil.getInstance().e("显示上拉加载布局");
        notifyDataSetChanged();
    }

    public void removeFooterView(SwipeRefreshView mSwipeRefreshView) {
        // Loading on the SwipeRefreshView is turned off before the footer row is removed.
        mSwipeRefreshView.setLoading(false);
        addViewCount = 0;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        /**
         * Caches views by id, so each id is looked up in the item view only once. A null lookup
         * result is cached too.
         */
        Map<Integer, View> mapView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            mapView = new HashMap<>();
        }

        public <V extends View> V getView(int id){
            View v;
            if (mapView.containsKey(id)){
                // 如果缓存中包含id则先从缓存中取
                v = mapView.get(id);
            } else {
                // 如果缓存中没有则通过findViewById方法查找，并将结果保存到缓存中
                v = itemView.findViewById(id);
                mapView.put(id, v);
            }
            // Unchecked cast; asking for the wrong view type fails with ClassCastException where
            // the caller assigns the result.
            return (V) v;
        }

        public TextView setTextValue(int id, String value) {
            // Skips the mapView cache and searches the item view on every call.
            TextView textView = itemView.findViewById(id);
            textView.setText(value);
            return textView;
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        private View footerView;
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
            // footerView is the whole inflated footer root, so its visibility hides the entire
            // row.
            this.footerView = itemView;
        }
    }
}
