/*
 * Generic ListView adapter over a List<T>: a subclass supplies one row layout id and bindData.
 * getView inflates or recycles the row, takes its ViewHolder from the view tag and hands it the
 * item. The list-editing methods change the backing list, and each one calls notifyDataSetChanged
 * so the ListView redraws. ViewHolder caches view lookups per row, so later bindData calls on a
 * recycled row skip the tree search.
 */
package com.example.zterp.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：封装 {@link BaseAdapter}
 * <br>
 * 可以存放不同数据类型
 */

public abstract class TeachBaseAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;

    private int layoutResId;

    /**
     * Never null after construction, because a null constructor argument becomes an empty
     * ArrayList. A non-null list is kept by reference, so the caller and the adapter see each
     * other's changes.
     */
    private List<T> data;

    /**
     * Called for every row shown, new or recycled, so it must set every view it uses. Otherwise a
     * recycled row keeps the previous item's values.
     */
    protected abstract void bindData(ViewHolder holder, T mData, int position);

    public TeachBaseAdapter(Context context, List<T> data, int layoutResId) {
        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        if (data != null) {
            this.data = data;
        } else {
            this.data = new ArrayList<T>();
        }
    }

    /**
     * A null argument leaves the list untouched. Otherwise the contents are replaced in place and
     * the same list object is kept.
     */
    public void updateRes(List<T> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }
    }

         /*
  listView加载 更多数据
   */

    public void addRes(List<T> data) {
        if (data != null) {

            this.data.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public List<T> getAllData() {
        return data;
    }

    public void deleteData(int position) {
        data.remove(position);
        this.notifyDataSetChanged();
    }


    public T getData(int position) {
        return data.get(position);
    }

    public void refreshData() {
        this.notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        this.notifyDataSetChanged();
    }


    public T getModel(int id) {
        return data.get(id);
    }

    public void addModelWhere(int pos, T model) {

        data.add(pos, model);
        this.notifyDataSetChanged();
    }

    public void replaceModelWhere(int pos, T model) {

        // Removes and then inserts at the same index, so pos must be within 0..size-1.
        data.remove(pos);
        data.add(pos, model);
        this.notifyDataSetChanged();
    }

    public void addModel(T model) {
        data.add(model);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public T getItem(int position) {
        // A position equal to size returns the last item instead of failing: with 3 items,
        // position 3 gives index 2. Other out-of-range positions still throw.
        if (position == data.size()) {
            return data.get(position - 1);
        }
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder travels with the row view in its tag, so a recycled row reuses its cached
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T mData = getItem(position);
        bindData(holder, mData, position); // 此方法必须实现
        return convertView;
    }

    public static class ViewHolder {
        View itemView;
        Map<Integer, View> cacheView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            cacheView = new HashMap<>();
        }

        public <V extends View> V getView(int resId) {
            View view = null;
            // Caches the result per id, including a null when the id is not in the row, so each id
            // is searched at most once per row. The cast to V is unchecked, so a wrong type fails
            // where the caller uses the view.
            if (cacheView.containsKey(resId)) {
                view = cacheView.get(resId);
            } else {
                view = itemView.findViewById(resId);
                cacheView.put(resId, view);
            }
            return (V) view;
        }

        public TextView setText(int resId, String text) {
            TextView v = (TextView) getView(resId);
            v.setText(text);
            return v;
        }

        public ImageView getImageView(int resId) {
            ImageView v = (ImageView) getView(resId);
            return v;
        }

        public TextView setTextViewListener(int resId, View.OnClickListener listener) {
            TextView v = (TextView) getView(resId);
            v.setOnClickListener(listener);
            return v;
        }

        public LinearLayout setLinearLayoutListener(int resId, View.OnClickListener listener) {
            LinearLayout v = (LinearLayout) getView(resId);
            v.setOnClickListener(listener);
            return v;
        }


    }
}
