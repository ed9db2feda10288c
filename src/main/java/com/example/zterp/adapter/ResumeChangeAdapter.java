/*
 * Binds one owner-change row per entry: the operator's picture, name and time, the owners before
 * and after, and the reason when there is one. Owner names go through CommonUtils.replaceValue
 * before they are shown.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ResumeChangeModel;

import java.util.List;

/**
 * Rows of a talent's owner changes: who made it and when, the owners before and after, the
 * reason.
 */
public class ResumeChangeAdapter extends TeachBaseAdapter<ResumeChangeModel.DataBean.ListBean> {
    public ResumeChangeAdapter(Context conText, List<ResumeChangeModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final ResumeChangeModel.DataBean.ListBean data, final int position) {
        CircleImageView circleImage = holder.getView(R.id.itemResumeChange_circle_image);
        // The picture is loaded from the entry's image path through CommonUtils.setHeaderPicture.
        CommonUtils.newInstance().setHeaderPicture(data.getImg_path(), circleImage);
        TextView nameText = holder.getView(R.id.itemResumeChange_name_text);
        nameText.setText(data.getOperatorName());
        TextView timeText = holder.getView(R.id.itemResumeChange_time_text);
        timeText.setText(data.getCreateTime());
        TextView userText = holder.getView(R.id.itemResumeChange_user_text);
        // Reads as 所属人：, then the old owner, an arrow and the new owner, e.g. "所属人：A → B".
        userText.setText("所属人：" + CommonUtils.newInstance().replaceValue(data.getFromUserName())
                + " → " + CommonUtils.newInstance().replaceValue(data.getToUserName()));
        TextView reasonText = holder.getView(R.id.itemResumeChange_reason_text);
        // An empty or null reason hides the line. Visibility is set in both branches because rows
        // are reused. The text is set either way, so a hidden line still holds the label.
        if (TextUtils.isEmpty(data.getReason())) {
            reasonText.setVisibility(View.GONE);
        } else {
            reasonText.setVisibility(View.VISIBLE);
        }
        reasonText.setText("变更原因：" + data.getReason());
    }
}
