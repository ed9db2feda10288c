/*
 * Shows VisitLabelModel labels as tappable text items in the into-cause dialog layout. Each item's
 * isSelect flag drives the text view's selected state. A tap only reports the position to the
 * listener set through setItemClick. The adapter never changes selection itself, so the listener's
 * owner must update the flags and notify the adapter for a change to appear.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.model.VisitLabelModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerIntoCauseAdapter extends RecyclerView.Adapter<RecyclerIntoCauseAdapter.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's list itself. Items the caller changes
     * or adds show up after a notify call.
     */
    private List<VisitLabelModel.DataBean> mData = new ArrayList<>();
    private Context context;

    public RecyclerIntoCauseAdapter(List<VisitLabelModel.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    //创建viewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view is inflated with the parent but not attached (false), which RecyclerView
        // requires because it attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_into_cause_dialog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Uses the position passed in for this bind. An index outside the list throws an
        // exception.
        VisitLabelModel.DataBean bean = mData.get(position);
        holder.nameText.setText(bean.getName());
        holder.nameText.setSelected(bean.isSelect());

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the value captured when the row was bound. setItemClick must
                // have been called before any tap, because the listener is invoked with no null
                // check.
                itemClickListener.itemClickListener(position);
            }
        });
    }

    //总条目数
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder caches the text view found once per row view, so binding avoids repeated
         * lookups.
         */
        TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.itemIntoCauseDialog_name_text);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setItemClick(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void itemClickListener(int position);
    }
}
