/*
 * Binds one follow-up row per entry: the writer's picture from the image path, the writer's name,
 * a line with time and department, and the follow-up text.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ResumeChangeMyModel;

import java.util.List;

/**
 * Rows of a person's follow-ups: the writer's picture and name, when and from which department,
 * and what was written.
 */
public class ResumeChangeMyAdapter extends TeachBaseAdapter<ResumeChangeMyModel.DataBean.ListBean> {
    public ResumeChangeMyAdapter(Context conText, List<ResumeChangeMyModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final ResumeChangeMyModel.DataBean.ListBean data, final int position) {
        CircleImageView circleImage = holder.getView(R.id.itemResumeChangeMy_circle_image);
        CommonUtils.newInstance().setHeaderPicture(data.getImg_path(), circleImage);
        TextView nameText = holder.getView(R.id.itemResumeChangeMy_name_text);
        nameText.setText(data.getUserName());
        TextView timeText = holder.getView(R.id.itemResumeChangeMy_time_text);
        // Time and department share one line. The department goes through CommonUtils.replaceValue
        // first, so department "Sales" reads as the time followed by " 来自Sales".
        timeText.setText(data.getCreateTime() + " 来自" + CommonUtils.newInstance().replaceValue(data.getDepartmentName()));
        TextView contentText = holder.getView(R.id.itemResumeChangeMy_content_text);
        // The content is copied as it comes, with no trimming or length limit in this adapter.
        contentText.setText(data.getContent());
    }
}
