/*
 * Fills each billing-list row with the project, billing type and tax rate from its model. It holds
 * no state of its own and sets no click handling.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CompanyFinancialInfoModel;

import java.util.List;

public class CompanyFinancialInfoAdapter extends TeachBaseAdapter<CompanyFinancialInfoModel.DataBean.BillingListBean> {


    public CompanyFinancialInfoAdapter(Context context, List<CompanyFinancialInfoModel.DataBean.BillingListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyFinancialInfoModel.DataBean.BillingListBean model, int position) {
        // The view ids come from the itemInvoiceProject layout, so that layout must be the one
        // passed as layoutId.
        TextView nameText = holder.getView(R.id.itemInvoiceProject_name_text);
        nameText.setText(model.getBillingProject());

        TextView typeText = holder.getView(R.id.itemInvoiceProject_type_text);
        typeText.setText(model.getBillingType());

        TextView taxText = holder.getView(R.id.itemInvoiceProject_tax_text);
        taxText.setText(model.getTaxRate());

    }
}
