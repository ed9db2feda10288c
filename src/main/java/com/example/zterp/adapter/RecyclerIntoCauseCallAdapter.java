/*
 * Shows VisitLabelCallModel labels as tappable text items for the one-to-one into-cause (进联原因)
 * dialog. It reuses the same item layout as the other into-cause adapter. Selection comes from
 * each bean's isSelect flag. A tap only forwards the position to the listener set through
 * setItemClick, so the caller must update the flags and refresh the list.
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
import com.example.zterp.model.VisitLabelCallModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 进联原因1对1
 */
public class RecyclerIntoCauseCallAdapter extends RecyclerView.Adapter<RecyclerIntoCauseCallAdapter.ViewHolder> {
    /**
     * The constructor swaps in the caller's list by reference. The caller's later edits show here
     * once the adapter is notified.
     */
    private List<VisitLabelCallModel.DataBean> mData = new ArrayList<>();
    private Context context;

    public RecyclerIntoCauseCallAdapter(List<VisitLabelCallModel.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    //创建viewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row is not attached to the parent (false), because RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_into_cause_dialog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read from the holder, not from the method argument. The click handler
        // keeps this same value, fixed at bind time, until the row is bound again.
        final int adapterPosition = holder.getAdapterPosition();
        VisitLabelCallModel.DataBean bean = mData.get(adapterPosition);
        holder.nameText.setText(bean.getName());
        // The selected state is set on every bind, so a reused row never keeps the state of the
        // item it showed before.
        holder.nameText.setSelected(bean.isSelect());

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItemClick has to be called before the first tap. The listener field is used
                // directly, and when it is unset the tap throws NullPointerException.
                itemClickListener.itemClickListener(adapterPosition);
            }
        });
    }

    //总条目数
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
