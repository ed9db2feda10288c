/*
 * Binds one sign-up record (报名记录) row. It shows the registration, interview and processing times,
 * the owner and talent names, an agency marker, sex, age, ID card number, and a status label with
 * a coloured background. The job type given to the constructor picks which views stay visible. For
 * 临时工 rows the interview time, status and processing time are hidden, and for any other type the
 * salary view and phone icon are hidden.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ReportRecordMinisterModel;

import java.util.List;

/*
*报名记录
 */
public class ReportHistoryAdapter extends TeachBaseAdapter<ReportRecordMinisterModel.DataBean.ListBean> {

    private Context context;
    /**
     * This value is fixed for the adapter's lifetime, so every row takes the same branch of the
     * visibility check at the end of bindData.
     */
    private String mWorkType;  //岗位

    public ReportHistoryAdapter(Context context, List<ReportRecordMinisterModel.DataBean.ListBean> data,
                                int layoutId,String mType) {
        super(context, data, layoutId);
        this.context = context;
        this.mWorkType = mType;
    }

    @Override
    protected void bindData(ViewHolder holder, ReportRecordMinisterModel.DataBean.ListBean item, int position) {
        TextView timeRText = holder.getView(R.id.itemReportHistory_timeR_text);
        timeRText.setText("报名时间" + item.getCreateTime());

        TextView nameRText = holder.getView(R.id.itemReportHistory_nameR_text);
        nameRText.setText(item.getBelongUserName());

        TextView agencyText = holder.getView(R.id.itemReportHistory_agency_text);
        // Only "0" and "1" change the marker. Any other value, including null, leaves its
        // visibility as the layout or an earlier bind set it.
        if ("0".equals(item.getIsAgency())) {  //0没代报
            agencyText.setVisibility(View.GONE);
        } else if ("1".equals(item.getIsAgency())) { //1代报
            agencyText.setVisibility(View.VISIBLE);
        }

        TextView nameIText = holder.getView(R.id.itemReportHistory_nameI_text);
        nameIText.setText(item.getTalentName()); //人才姓名

        TextView timeIText = holder.getView(R.id.itemReportHistory_timeI_text);
        timeIText.setText("面试时间" + item.getInterviewDate());

        TextView sexText = holder.getView(R.id.itemReportHistory_sex_text);
        sexText.setText(item.getSex());

        TextView ageText = holder.getView(R.id.itemReportHistory_age_text);
        // Concatenation turns an age of 25 into "25岁".
        ageText.setText(item.getAge() + "岁");

        TextView stateText = holder.getView(R.id.itemReportHistory_state_text);
        //报名状态
        String states = item.getStatus();

        // getStatus must not return null, because switching on a null String throws
        // NullPointerException. Values other than "0" to "3" leave the text and background
        // unchanged.
        switch (states) {
            case "0":
                // Status "0" and status "3" both show 已报名 on the blue background. Only "2" (面试未通过)
                // uses the gray one.
                stateText.setText("已报名");
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_round_twenty));
                break;
            case "1":
                stateText.setText("面试通过");
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_round_twenty));
                break;
            case "2":
                stateText.setText("面试未通过");
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_round_twenty));
                break;
            case "3":
                stateText.setText("已报名");
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_round_twenty));
                break;
        }

        TextView cardText = holder.getView(R.id.itemReportHistory_card_text);
        cardText.setText(item.getTalentIdcard());

        TextView timeDText = holder.getView(R.id.itemReportHistory_timeD_text);
        timeDText.setText("处理时间" + item.getApproveTime());

        ImageView phoneImage = holder.getView(R.id.itemReportHistory_phone_image);
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row's phone icon dials the same fixed number through CommonUtils, not a
                // number from the item.
                CommonUtils.newInstance().playPhone("11086");
            }
        });

        TextView salaryTextView = holder.getView(R.id.itemReportHistory_salary_text);
        // The views are only set to GONE here and never back to VISIBLE. This holds because
        // mWorkType is the same for all rows.
        if ("临时工".equals(mWorkType)) {
            //职位是临时工
            timeIText.setVisibility(View.GONE);
            stateText.setVisibility(View.GONE);
            timeDText.setVisibility(View.GONE);
        } else {
            //职位是正式的
            salaryTextView.setVisibility(View.GONE);
            phoneImage.setVisibility(View.GONE);
        }
    }
}
