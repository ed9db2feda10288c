/*
 * Binds pay-record rows onto the same office-application item layout as the invoice records. Each
 * row shows the creation time, title, total money, "编号：" plus the batch number, and the status
 * note. The status text is then styled by RequestUtils.getApproveStatusColor, using the stored
 * context and the model status.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.RequestUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CompanyPayRecordModel;

import java.util.List;

public class CompanyPayRecordAdapter extends TeachBaseAdapter<CompanyPayRecordModel.DataBean.ListBean> {
    /**
     * Stored for the status-color call at the end of bindData.
     */
    private Context mContext;

    public CompanyPayRecordAdapter(Context context, List<CompanyPayRecordModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyPayRecordModel.DataBean.ListBean model, int position) {
        TextView timeText = (TextView) holder.getView(R.id.itemOfficeApplication_time_text);
        // Concatenating "" turns whatever getCreateTime returns into a String for setText.
        timeText.setText(model.getCreateTime() + "");

        TextView titleText = (TextView) holder.getView(R.id.itemOfficeApplication_title_text);
        titleText.setText(model.getTitle());

        TextView moneyText = (TextView) holder.getView(R.id.itemOfficeApplication_money_text);
        moneyText.setText(model.getTotalMoney());

        TextView numberText = (TextView) holder.getView(R.id.itemOfficeApplication_number_text);
        // A batch number "P7" is shown as "编号：P7".
        numberText.setText("编号：" + model.getBatchNum());

        TextView stateText = (TextView) holder.getView(R.id.itemOfficeApplication_state_text);
        stateText.setText(model.getStatusNote());

        // Called on every bind after the status note text is set, so the color is applied to the
        // current row's status.
        RequestUtils.getInstance().getApproveStatusColor(mContext, model.getStatus(), stateText);
    }
}
