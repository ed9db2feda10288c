/*
 * Display-only adapter that renders one work-history entry per row: the date range, the total days
 * in post, the company, the leave reason and the recruiter. It has no listeners and no state
 * beyond what the base adapter holds.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ResumeExperienceModel;

import java.util.List;

public class ResumeExperienceAdapter extends TeachBaseAdapter<ResumeExperienceModel.DataBean.ListBean> {
    public ResumeExperienceAdapter(Context conText, List<ResumeExperienceModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final ResumeExperienceModel.DataBean.ListBean data, final int position) {
        TextView dateText = holder.getView(R.id.itemResumeExperience_date_text);
        // Begin and end times are joined with a tilde, for example 2020-01-01~2020-06-30. A null
        // part becomes the text "null" through string concatenation.
        dateText.setText(data.getBegin_time()+"~"+data.getEnd_time());
        TextView lineText = holder.getView(R.id.itemResumeExperience_line_text);
        lineText.setText("累计在职"+data.getInDays()+"天");
        TextView companyText = holder.getView(R.id.itemResumeExperience_company_text);
        companyText.setText("入职公司："+data.getCompany());
        TextView offlineText = holder.getView(R.id.itemResumeExperience_offline_text);
        // Only the leave reason is passed through CommonUtils.replaceValue before its label is
        // added. The other fields are shown as they arrive.
        offlineText.setText("离职原因："+ CommonUtils.newInstance().replaceValue(data.getLeave_reason()));
        TextView principalText = holder.getView(R.id.itemResumeExperience_principal_text);
        principalText.setText("招聘人："+data.getBelongUserName());
    }
}
