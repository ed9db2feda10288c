/*
 * Binds each salary-record entry to a list row: its creation time, a title joined from the
 * original name and date, the total amount converted from hundredths and formatted by CommonUtils,
 * a batch-number label, and a status note. The note's colouring is handed to RequestUtils together
 * with the numeric status.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.RequestUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CompanySalaryRecordModel;

import java.util.List;

public class CompanySalaryRecordAdapter extends TeachBaseAdapter<CompanySalaryRecordModel.DataBean.ListBean> {

    /**
     * Kept only so it can be passed to the status-colour helper in bindData.
     */
    private Context mContext;

    public CompanySalaryRecordAdapter(Context context, List<CompanySalaryRecordModel.DataBean.ListBean> list, int resId) {
        super(context, list, resId);
        this.mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CompanySalaryRecordModel.DataBean.ListBean item, int position) {
        TextView timeText = (TextView) holder.getView(R.id.itemOfficeApplication_time_text);
        timeText.setText(item.getCreateTime());

        TextView titleText = (TextView) holder.getView(R.id.itemOfficeApplication_title_text);
        titleText.setText(item.getOriginalName() + " " + item.getOriginalDate());

        TextView moneyText = (TextView) holder.getView(R.id.itemOfficeApplication_money_text);
        // The cast happens before the division so the fraction survives: a total of 12345 becomes
        // 123.45, whereas integer division would give 123.
        double itemMoney = (double)item.getTotalMoney() / 100;
        moneyText.setText(CommonUtils.newInstance().getBigFigure(itemMoney));

        TextView numberText = (TextView) holder.getView(R.id.itemOfficeApplication_number_text);
        numberText.setText("编号：" + item.getBatchNum());

        TextView stateText = (TextView) holder.getView(R.id.itemOfficeApplication_state_text);
        stateText.setText(item.getStatusNote());
        // The text is set first. RequestUtils then receives the context, the raw status code and
        // this same TextView, so the helper styles a view that is already filled.
        RequestUtils.getInstance().getApproveStatusColor(mContext, item.getStatus(), stateText);
    }
}
