package com.example.zterp.adapter;

import android.content.Context;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.InterviewShowModel;

import java.util.List;

/**
 * The table of people who passed an interview, one row each: number, name, recruiter and
 * department. The first row is the title row InterviewShowAdapter puts in.
 */
public class InterviewTablePassAdapter extends TeachBaseAdapter<InterviewShowModel.DataBean.ListBean.PassBean> {

    public InterviewTablePassAdapter(Context context, List<InterviewShowModel.DataBean.ListBean.PassBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, InterviewShowModel.DataBean.ListBean.PassBean item, int position) {
        holder.setText(R.id.itemInterviewTable_number_text, item.getXuhao());
        holder.setText(R.id.itemInterviewTable_talent_text, item.getTalentName());
        holder.setText(R.id.itemInterviewTable_name_text, item.getName());
        holder.setText(R.id.itemInterviewTable_other_text, item.getDepartmentName());
    }
}
