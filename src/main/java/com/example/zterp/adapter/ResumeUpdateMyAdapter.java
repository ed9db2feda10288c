/*
 * Binds each change record of a ResumeChangeMyModel list to an avatar, a heading of the user's
 * name followed by "修改了简历", a line of time and department, and the change text.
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
 * Rows of a resume's change records: who changed it and when, and what was changed.
 */
public class ResumeUpdateMyAdapter extends TeachBaseAdapter<ResumeChangeMyModel.DataBean.ListBean> {
    public ResumeUpdateMyAdapter(Context conText, List<ResumeChangeMyModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final ResumeChangeMyModel.DataBean.ListBean data, final int position) {
        CircleImageView circleImage = holder.getView(R.id.itemResumeChangeMy_circle_image);
        // How the avatar is loaded is left to setHeaderPicture, which gets the image path and the
        // target view.
        CommonUtils.newInstance().setHeaderPicture(data.getImg_path(), circleImage);
        TextView nameText = holder.getView(R.id.itemResumeChangeMy_name_text);
        nameText.setText(data.getUserName() + " 修改了简历");
        TextView timeText = holder.getView(R.id.itemResumeChangeMy_time_text);
        // The time and department are joined first, as the time, then " 来自", then the department
        // name. replaceValue gets that combined string, not each part.
        timeText.setText(CommonUtils.newInstance().replaceValue(data.getCreateTime() + " 来自" + data.getDepartmentName()));
        TextView contentText = holder.getView(R.id.itemResumeChangeMy_content_text);
        contentText.setText(data.getContent());
    }
}
