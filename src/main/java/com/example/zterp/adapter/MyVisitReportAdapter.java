/*
 * Fills each report row with the creation time, the review status note, the reported content and
 * the reason. The last two get fixed bracketed labels in front. Values are written exactly as the
 * model returns them, with no formatting, and the adapter keeps no state of its own.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MyVisitReportModel;

import java.util.List;

/*
    我的报备 适配器
 */

public class MyVisitReportAdapter extends TeachBaseAdapter<MyVisitReportModel.DataBean.ListBean> {

    public MyVisitReportAdapter(Context mContext, List<MyVisitReportModel.DataBean.ListBean> list, int mItemLayoutId) {
        super(mContext, list, mItemLayoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, MyVisitReportModel.DataBean.ListBean data, int position) {
        //时间
        TextView timeText = (TextView)holder.getView(R.id.myVisitReport_time_text);
        // The time string is shown raw, without any date formatting.
        timeText.setText(data.getCreateTime());

        //审核状态
        TextView stateText = (TextView)holder.getView(R.id.myVisitReport_state_text);
        stateText.setText(data.getStatusNote());
        //所举报的内容
        TextView questionText = (TextView)holder.getView(R.id.myVisitReport_question_text);
        // A label is concatenated in front of the value; a null getter result shows as the text
        // "null" after the label.
        questionText.setText("[所举报的内容] "+data.getAnswerName());

        //详细描述举报原因
        TextView answerText = (TextView)holder.getView(R.id.myVisitReport_answer_text);
        answerText.setText("[详细描述举报原因] "+data.getReason());
    }
}
