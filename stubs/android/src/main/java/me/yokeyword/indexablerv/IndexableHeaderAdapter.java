package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv), which is not
 * served: rows shown above the indexed items under their own index (for example "↑"), with no
 * title row (every caller gives a null title).
 *
 * @param <T> the header's items
 */
public abstract class IndexableHeaderAdapter<T> {

    private final String mIndex;
    private final List<T> mDatas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mDatas = datas;
    }

    /** The view type of the header's rows, different from the other headers'. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    String getIndex() {
        return mIndex;
    }

    List<T> getDatas() {
        return mDatas;
    }
}
