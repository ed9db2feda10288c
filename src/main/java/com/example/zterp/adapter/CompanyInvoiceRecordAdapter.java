/*
 * Shows invoice-record rows using the view ids of the office-application item layout. Each row
 * shows the creation time, title, total amount, "编号：" plus the batch number, and a status note.
 * The status text is then styled from the model status by RequestUtils.getApproveStatusColor,
 * using the stored context.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.RequestUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CompanyInvoiceRecordModel;

import java.util.List;

public class CompanyInvoiceRecordAdapter extends TeachBaseAdapter<CompanyInvoiceRecordModel.DataBean.ListBean> {
    /**
     * Stored for the status-color call at the end of bindData.
     */
    private Context mContext;

    public CompanyInvoiceRecordAdapter(Context context, List<CompanyInvoiceRecordModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyInvoiceRecordModel.DataBean.ListBean model, int position) {
        TextView timeText = (TextView) holder.getView(R.id.itemOfficeApplication_time_text);
        timeText.setText(model.getCreateTime());

        TextView titleText = (TextView) holder.getView(R.id.itemOfficeApplication_title_text);
        titleText.setText(model.getTitle());

        TextView moneyText = (TextView) holder.getView(R.id.itemOfficeApplication_money_text);
        moneyText.setText(model.getCountMoney());

        TextView numberText = (TextView) holder.getView(R.id.itemOfficeApplication_number_text);
        // A batch number "B01" is shown as "编号：B01".
        numberText.setText("编号：" + model.getBatchNum());

        TextView stateText = (TextView) holder.getView(R.id.itemOfficeApplication_state_text);
        stateText.setText(model.getStatusNote());

        // Runs on every bind after the status note is set, passing the numeric status together
        // with the view it should style.
        RequestUtils.getInstance().getApproveStatusColor(mContext, model.getStatus(), stateText);
    }
}
