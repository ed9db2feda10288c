/*
 * Renders interview records into the same row layout as ResumeRecordAdapter: avatar, interviewer
 * name, interview time with department, interview type and interview content. The title view is
 * hidden. It has no click handling.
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
import com.example.zterp.model.ResumeRecordModel;

import java.util.List;

public class ResumeRecordOldAdapter extends TeachBaseAdapter<ResumeRecordModel.DataBean.ListBean> {
    public ResumeRecordOldAdapter(Context conText, List<ResumeRecordModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
    }
    @Override
    protected void bindData(ViewHolder holder, final ResumeRecordModel.DataBean.ListBean data, final int position) {
        CircleImageView circleImage = holder.getView(R.id.itemResumeRecord_circle_image);
        CommonUtils.newInstance().setHeaderPicture(data.getImg_path(),circleImage);
        TextView nameText = holder.getView(R.id.itemResumeRecord_name_text);
        nameText.setText(data.getUser_name());
        TextView timeText = holder.getView(R.id.itemResumeRecord_time_text);
        timeText.setText(data.getInterview_time()+" 来自"+data.getDepartmentName());
        TextView typeText = holder.getView(R.id.itemResumeRecord_type_text);
        typeText.setText(data.getInterview_type());
        TextView titleText = holder.getView(R.id.itemResumeRecord_title_text);
        titleText.setVisibility(View.GONE);
        TextView contentText = holder.getView(R.id.itemResumeRecord_content_text);
        // Clears every compound drawable on the content text, so the layout's icons are not shown
        // in this list. It runs on each bind because reused views are shared.
        contentText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        // Empty or null content hides the view. setText still runs, so a reused view shows the
        // current record's text once it is visible again.
        if(TextUtils.isEmpty(data.getInterview_content())){
            contentText.setVisibility(View.GONE);
        }else{
            contentText.setVisibility(View.VISIBLE);
        }
        contentText.setText(data.getInterview_content());
    }
}
