/*
 * Shows notifications in a RecyclerView, one row per entry: the sender's picture, name and
 * department, the time, and the text. The adapter keeps the caller's list rather than a copy.
 * updateRes swaps in a first page and addRes appends a later one, and both change that list in
 * place before redrawing. A null page is ignored and leaves the rows as they were.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.model.ImportantNotificationModel;

import java.util.List;

/**
 * 重要通知适配器: one row per notification with the sender's picture, name and department, the
 * time and the text. The list given to the constructor is kept and changed in place.
 */
public class ImportantNotificationAdapter extends RecyclerView.Adapter<ImportantNotificationAdapter.ViewHolder> {

    private Context context;
    private List<ImportantNotificationModel.DataBean.ListBean> mData;

    public ImportantNotificationAdapter(Context context, List<ImportantNotificationModel.DataBean.ListBean> mData) {
        this.context = context;
        // The list is kept by reference, so the updates below also change the caller's list, and
        // the caller must not pass null.
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_important_notification, parent, false);
        // Each row's views are found once, in the holder, and reused on later binds.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position always falls within mData, because getItemCount reports its size.
        ImportantNotificationModel.DataBean.ListBean listBean = mData.get(position);
        CommonUtils.newInstance().setHeaderPicture(listBean.getImg_path(), holder.headerImage);
        holder.nameText.setText(listBean.getUserName());
        holder.departmentText.setText(listBean.getDepartmentName());
        holder.timeText.setText(listBean.getCreateTime());
        holder.contentText.setText(listBean.getContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the rows with a new first page. Null is ignored.
     */
    public void updateRes(List<ImportantNotificationModel.DataBean.ListBean> data) {
        if (data != null) {
            // Clearing first means an empty, non-null page empties the list.
            mData.clear();
            mData.addAll(data);
            // notifyDataSetChanged rebinds every row, not just the changed ones.
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page. Null is ignored.
     */
    public void addRes(List<ImportantNotificationModel.DataBean.ListBean> data) {
        if (data != null) {
            // Appended after the existing rows, so rows are shown in the order the pages arrive.
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView headerImage;
        private TextView nameText;
        private TextView departmentText;
        private TextView timeText;
        private TextView contentText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.itemImportantNotification_header_image);
            nameText = itemView.findViewById(R.id.itemImportantNotification_name_text);
            departmentText = itemView.findViewById(R.id.itemImportantNotification_department_text);
            timeText = itemView.findViewById(R.id.itemImportantNotification_time_text);
            contentText = itemView.findViewById(R.id.itemImportantNotification_content_text);
        }
    }
}
