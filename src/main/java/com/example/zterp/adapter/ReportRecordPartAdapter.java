/*
 * Binds adviser sign-up records into rows that show the reporter, the talent, the sign-up time,
 * personal details, the unit price and the company post. Row taps and cancel taps go to the host's
 * OnViewClickListener by position. A tap on the phone icon dials the talent's number directly
 * through CommonUtils, without telling the host. The record's status decides whether the cancel
 * icon is shown.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ReportRecordAdviserModel;

import java.util.List;

public class ReportRecordPartAdapter extends TeachBaseAdapter<ReportRecordAdviserModel.DataBean.ListBean> {
    /**
     * Called without a null check by the row and cancel handlers, so setViewClickListener is
     * called before the rows are tapped.
     */
    private OnViewClickListener viewClickListener;
    private Context context;
    public ReportRecordPartAdapter(Context conText, List<ReportRecordAdviserModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
        this.context = conText;
    }

    @Override
    protected void bindData(ViewHolder holder, final ReportRecordAdviserModel.DataBean.ListBean data, final int position) {
        LinearLayout itemLinear = holder.getView(R.id.itemRecordPart_item_linear);
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.itemClickListener(position);
            }
        });
        TextView reportText = holder.getView(R.id.itemRecordPart_nameReport_text);
        reportText.setText("报名人:"+data.getBelongUserName());
        TextView nameText = holder.getView(R.id.itemRecordPart_name_text);
        nameText.setText(data.getTalentName());
        TextView timeText = holder.getView(R.id.itemRecordPart_time_text);
        timeText.setText("报名时间:"+data.getCreateTime());
        TextView sexText = holder.getView(R.id.itemRecordPart_sex_text);
        sexText.setText(data.getSex());
        TextView ageText = holder.getView(R.id.itemRecordPart_age_text);
        ageText.setText(data.getAge()+"岁");
        TextView cardText = holder.getView(R.id.itemRecordPart_card_text);
        cardText.setText(data.getTalentIdcard());
        TextView salaryText = holder.getView(R.id.itemRecordPart_salary_text);
        salaryText.setText("工资单价:"+data.getUnitPrice());
        ImageView cancelImage = holder.getView(R.id.itemRecordPart_cancel_image);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.cancelClickListener(position);
            }
        });
        ImageView phoneImage = holder.getView(R.id.itemRecordPart_phone_image);
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the phone number of the bean captured at this bind, so a reused view always
                // dials the record it currently shows.
                CommonUtils.newInstance().playPhone(data.getTalentPhone());
            }
        });
        TextView companyText = holder.getView(R.id.itemRecordPart_company_text);
        companyText.setText(data.getCustomerPost());
        // 只有状态 0、1 可取消
        switch (data.getStatus()){
            // The status is a string, and switch calls hashCode on it, so a null status throws a
            // NullPointerException.
            case "0":
            case "1":
                cancelImage.setVisibility(View.VISIBLE);
                break;
            // Statuses "2" to "5" hide the cancel icon. A status outside "0" to "5" matches no
            // case and keeps whatever visibility the reused view had before.
            case "2":
            case "3":
            case "4":
            case "5":
                cancelImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Positions are passed back so the host can look up the record and, after a cancel, update its
     * list.
     */
    public interface OnViewClickListener{
        void itemClickListener(int position);
        void cancelClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }
}
