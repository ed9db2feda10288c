/*
 * Fills a grid of work-function entries, each with an icon, a name and a clickable area. Only the
 * entry named "审批" shows an unread badge, and its count comes from the shared static
 * MyApplication.approveUnreadCurrent, so it changes only when rows are rebound. A tap reports the
 * entry's index through OnViewClickListener, which must be set with setViewClickListener before
 * the first tap.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.model.WorkModel;

import java.util.ArrayList;
import java.util.List;

public class WorkChildAdapter extends RecyclerView.Adapter<WorkChildAdapter.ViewHolder> {
    /**
     * The empty list set here is replaced by the constructor's argument, and that list is used as
     * given.
     */
    private List<WorkModel.FunctionModel> mData = new ArrayList<>();
    private OnViewClickListener viewClickListener;
    private Context context;

    public WorkChildAdapter(List<WorkModel.FunctionModel> mData, Context context){
        this.mData = mData;
        this.context = context;
    }
    @NonNull
    @Override
    public WorkChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_child_child,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The index is taken from the holder and captured by the click listener, so a tap reports
        // the position held at bind time.
        final int index = holder.getAdapterPosition();
        WorkModel.FunctionModel sonData = mData.get(index);
        CommonUtils.newInstance().setHeaderPicture(sonData.getPicture(),holder.headerPicture);//设置图标

        holder.nameText.setText(sonData.getName());  //设置文字

        // The badge shows only on the entry whose name is exactly "审批": a count of 0 hides it, and
        // a count of 3 shows "3".
        if("审批".equals(sonData.getName())){
            if(MyApplication.approveUnreadCurrent == 0){
                holder.unreadText.setVisibility(View.GONE);
            }else {
                holder.unreadText.setVisibility(View.VISIBLE);
            }
            // The text is set even while the badge is hidden.
            holder.unreadText.setText(""+MyApplication.approveUnreadCurrent);
        }else {
            holder.unreadText.setVisibility(View.GONE);
        }

        holder.clickLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tapped entry's index within this adapter's list; viewClickListener
                // must already be set.
                viewClickListener.linearClickListener(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView headerPicture; //图标
        private TextView nameText; //内容
        private TextView unreadText; //未读消息
        private LinearLayout clickLinear;//点击的布局

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            headerPicture = itemView.findViewById(R.id.itemChild_header_image);
            nameText = itemView.findViewById(R.id.itemChild_name_text);
            unreadText = itemView.findViewById(R.id.itemChild_unread_text);
            clickLinear = itemView.findViewById(R.id.itemChild_click_linear);
        }
    }

    public interface OnViewClickListener{
        /**
         * Receives the index of the tapped entry in this adapter's data list.
         */
        void linearClickListener(int groupPosition);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }
}
