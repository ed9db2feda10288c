/*
 * Renders follow-up answer records: avatar, user name, creation time with department, a numbered
 * question title and the answer text. A tap on the row is forwarded through the shared
 * OnViewItemClickListener with an empty string and the position. The type text is always hidden in
 * this list.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.ResumeRecordModel;

import java.util.List;

public class ResumeRecordAdapter extends TeachBaseAdapter<ResumeRecordModel.DataBean.ListBean> {
    /**
     * Package-private and set by setViewClickListener. The row handler calls it without a null
     * check.
     */
    OnViewItemClickListener viewClickListener;
    public ResumeRecordAdapter(Context conText, List<ResumeRecordModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
    }
    @Override
    protected void bindData(ViewHolder holder, final ResumeRecordModel.DataBean.ListBean data, final int position) {
        LinearLayout rootLinear = holder.getView(R.id.itemResumeRecord_root_Linear);
        rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared interface takes a string first. This list has nothing to pass there,
                // so it sends an empty string.
                viewClickListener.itemClickListener("",position);
            }
        });
        CircleImageView circleImage = holder.getView(R.id.itemResumeRecord_circle_image);
        CommonUtils.newInstance().setHeaderPicture(data.getImg_path(),circleImage);
        TextView nameText = holder.getView(R.id.itemResumeRecord_name_text);
        nameText.setText(data.getUserName());
        TextView timeText = holder.getView(R.id.itemResumeRecord_time_text);
        timeText.setText(data.getCreateTime()+" 来自"+data.getDepartmentName());
        TextView typeText = holder.getView(R.id.itemResumeRecord_type_text);
        // This layout's type text is hidden on every row, while ResumeRecordOldAdapter fills the
        // same view.
        typeText.setVisibility(View.GONE);
        TextView titleText = holder.getView(R.id.itemResumeRecord_title_text);
        // The title always carries a fixed "1、" prefix, so each row reads as a first item.
        titleText.setText("1、"+data.getAnswerName());
        TextView contentText = holder.getView(R.id.itemResumeRecord_content_text);
        // Empty or null answers hide the content view. The text is still set, so a reused view
        // never keeps the previous record's answer.
        if(TextUtils.isEmpty(data.getAnswerValue())){
            contentText.setVisibility(View.GONE);
        }else{
            contentText.setVisibility(View.VISIBLE);
        }
        contentText.setText(data.getAnswerValue());
    }

    public void setViewClickListener(OnViewItemClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }
}
