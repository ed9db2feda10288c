/*
 * Drives an ExpandableListView from a list of WorkModel groups. Each group row shows a title and a
 * 收起/展开 label, and each child row holds a four-column RecyclerView filled by a WorkChildAdapter
 * for one inner list. Taps on the label and on grid entries go up through a single optional
 * listener as group and child indexes. The adapter never expands or collapses a group itself; that
 * is left to whoever handles packClickListener.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.model.WorkModel;

import java.util.List;

/**
 * The work tab's menu: a group row per WorkModel (title and a 收起/展开 button) and, under it, a
 * grid of its entries for each inner list. Clicks go to the {@link OnViewClickListener}.
 */
public class WorkExpendableListAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference; counts and items are read from it on each call, so changes show after
     * notifyDataSetChanged.
     */
    private List<WorkModel> mData;
    private Context context;
    private OnViewClickListener viewClickListener;

    public WorkExpendableListAdapter(List<WorkModel> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the inner lists of the group, not their entries, because each inner list becomes
        // one child row with its own grid.
        return mData.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports false, so the list does not rely on
        // ids across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is reused when given and inflated only otherwise; every field below is set
        // again in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_parent, parent, false);
        }
        TextView titleText = convertView.findViewById(R.id.itemWorkParent_title_text);
        final TextView packText = convertView.findViewById(R.id.itemWorkParent_pack_text);
        titleText.setText(mData.get(groupPosition).getTitle());
        // The label follows the group's state: "收起" while open, "展开" while closed.
        packText.setText(isExpanded ? "收起" : "展开");
        // The listener is reattached on each bind so that it carries this bind's groupPosition; it
        // also passes the label view itself to the handler.
        packText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.packClickListener(packText, groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_child, parent, false);
        }
        RecyclerView recyclerView = convertView.findViewById(R.id.itemWorkChild_recycler_view);
        // A new layout manager and a new WorkChildAdapter are made on every bind of a child row,
        // including a reused one.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Nested scrolling is turned off, so the grid moves with the outer list instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        WorkChildAdapter childAdapter = new WorkChildAdapter(mData.get(groupPosition).getChildList().get(childPosition), context);
        // The grid reports only the entry index. groupPosition and childPosition, captured here,
        // complete the address; for example, entry 2 of inner list 0 in group 1 arrives as (1, 0,
        // 2).
        childAdapter.setViewClickListener(new WorkChildAdapter.OnViewClickListener() {
            @Override
            public void linearClickListener(int index) {
                if (viewClickListener != null) {
                    viewClickListener.childClickListener(groupPosition, childPosition, index);
                }
            }
        });
        recyclerView.setAdapter(childAdapter);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as selectable, so the list delivers clicks on child rows.
        return true;
    }

    /**
     * packClickListener: the group's 收起/展开 button was tapped. childClickListener: entry
     * moreChildPosition of inner list childPosition of group parentPosition was tapped.
     */
    public interface OnViewClickListener {
        void packClickListener(TextView textView, int parentPosition);

        void childClickListener(int parentPosition, int childPosition, int moreChildPosition);
    }

    /**
     * Only one listener is kept. When none is set, taps are ignored, because both click paths
     * check for null.
     */
    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
