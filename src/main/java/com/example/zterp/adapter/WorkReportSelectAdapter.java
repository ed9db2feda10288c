/*
 * Shows a list of strings as clickable text items in a RecyclerView and reports taps by adapter
 * position through an optional listener. The list is held by reference, so a caller removes the
 * entry from its own list and then notifies the adapter.
 */
package com.example.zterp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;

import java.util.List;

/**
 * The chosen names (skills, agencies) shown as a row of chips; tapping a chip reports its position
 * so the caller can remove it.
 */
public class WorkReportSelectAdapter extends RecyclerView.Adapter<WorkReportSelectAdapter.ViewHolder> {

    private List<String> mList;
    private OnSelectListener selectListener;

    public WorkReportSelectAdapter(List<String> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_report_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.contentText.setText(mList.get(position));
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (selectListener != null) {
                    // getAdapterPosition is read at tap time, not taken from the bound position,
                    // so it stays correct after earlier items are removed. It can be
                    // RecyclerView.NO_POSITION (-1) while the item itself is being removed.
                    selectListener.selectListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {
        void selectListener(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder keeps only the text view; onBindViewHolder sets its text and click
            // listener on each bind.
            contentText = itemView.findViewById(R.id.itemWorkReportSelect_content_text);
        }
    }
}
