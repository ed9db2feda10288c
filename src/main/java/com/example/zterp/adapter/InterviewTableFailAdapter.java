package com.example.zterp.adapter;

import android.content.Context;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.InterviewShowModel;

import java.util.List;

/**
 * The table of people who failed an interview, one row each: number, name, recruiter and the
 * reason. The first row is the title row InterviewShowAdapter puts in.
 */
public class InterviewTableFailAdapter extends TeachBaseAdapter<InterviewShowModel.DataBean.ListBean.FailBean> {

    public InterviewTableFailAdapter(Context context, List<InterviewShowModel.DataBean.ListBean.FailBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, InterviewShowModel.DataBean.ListBean.FailBean item, int position) {
        holder.setText(R.id.itemInterviewTable_number_text, item.getXuhao());
        holder.setText(R.id.itemInterviewTable_talent_text, item.getTalentName());
        holder.setText(R.id.itemInterviewTable_name_text, item.getName());
        holder.setText(R.id.itemInterviewTable_other_text, item.getReason());
    }
}
