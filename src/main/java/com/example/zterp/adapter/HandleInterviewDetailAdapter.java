/*
 * Shows each enrolled talent's detail on one row as a title and its value. The titles and values
 * are taken as they come from the model.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ReportPersonModel;

import java.util.List;

/**
 * Rows of the enrolled talent's details on the interview-handling screens: a title and its value.
 */
public class HandleInterviewDetailAdapter extends TeachBaseAdapter<ReportPersonModel.DataBean.SettingsBean> {

    /**
     * The row layout is passed in by the caller, and TeachBaseAdapter handles inflating.
     */
    public HandleInterviewDetailAdapter(Context context, List<ReportPersonModel.DataBean.SettingsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, ReportPersonModel.DataBean.SettingsBean item, int position) {
        TextView titleText = holder.getView(R.id.itemHandleInterviewDetail_title_text);
        titleText.setText(item.getTitle());
        TextView valueText = holder.getView(R.id.itemHandleInterviewDetail_value_text);
        valueText.setText(item.getOptionValue());
    }
}
