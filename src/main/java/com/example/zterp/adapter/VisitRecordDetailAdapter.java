/*
 * Shows one answered visit question per row, numbering it from 1 as "1、question" with the answer
 * beneath it.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.VisitRecordDetailModel;

import java.util.List;

/**
 * 回访记录详情的 adapter
 */

public class VisitRecordDetailAdapter extends TeachBaseAdapter<VisitRecordDetailModel.DataBean.ListBean> {


    public VisitRecordDetailAdapter(Context context, List<VisitRecordDetailModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, VisitRecordDetailModel.DataBean.ListBean item, int position) {
        TextView questionText = holder.getView(R.id.itemReportDetail_question_text); //显示文字
        questionText.setText((position + 1) + "、" + item.getAnswerName());

        TextView answerText = holder.getView(R.id.itemReportDetail_answer_text); //显示文字 问题答案
        // The range answer "0-100" is displayed as "不限"; every other answer is shown as stored.
        if ("0-100".equals(item.getAnswerValue())) {
            answerText.setText("不限");
        } else {
            answerText.setText(item.getAnswerValue());
        }


    }
}
