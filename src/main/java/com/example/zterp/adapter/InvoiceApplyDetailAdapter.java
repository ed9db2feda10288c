/*
 * Shows one invoice billing entry per row: company, invoice type, billing project, tax rate,
 * amount, an optional difference amount and the delivery method. The delivery method decides what
 * the extra info block shows. An email delivery shows the mail address, a postal delivery shows a
 * composed block of address, name and phone, and pick-up hides the block. Any other delivery value
 * leaves the block as it was.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.InvoiceApplyDetailModel;

import java.util.List;

public class InvoiceApplyDetailAdapter extends TeachBaseAdapter<InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean> {
    public InvoiceApplyDetailAdapter(Context context, List<InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean item, int position) {
        TextView corporateName = (TextView) holder.getView(R.id.itemInvoiceApply_corporateName_text);
        corporateName.setText(item.getCompanyName());
        TextView invoiceType = (TextView) holder.getView(R.id.itemInvoiceApply_invoiceType_text);
        invoiceType.setText(item.getBllingType());
        TextView typeName = (TextView) holder.getView(R.id.itemInvoiceApply_typeName_text);
        typeName.setText(item.getBillingProject());
        TextView tax = (TextView) holder.getView(R.id.itemInvoiceApply_tax_text);
        tax.setText(item.getTaxRate());
        TextView money = (TextView) holder.getView(R.id.itemInvoiceApply_money_text);
        money.setText(item.getBillingMoney());
        TextView diff = (TextView) holder.getView(R.id.itemInvoiceApply_diff_text);
        // Only the flags "0" and "1" set this text. Any other value, including null, leaves
        // whatever a recycled row last showed.
        if ("0".equals(item.getDifferenceFlag())) {
            diff.setText("");
        } else if ("1".equals(item.getDifferenceFlag())) {
            diff.setText(item.getDifferenceMoney());
        }
        TextView getType = (TextView) holder.getView(R.id.itemInvoiceApply_getType_text);
        getType.setText(item.getTicketWays());
        LinearLayout invoiceInfoLinear = (LinearLayout) holder.getView(R.id.itemInvoiceApply_invoiceInfo_linear);
        TextView invoiceTitle = (TextView) holder.getView(R.id.itemInvoiceApply_invoiceTitle_text);
        TextView invoiceInfo = (TextView) holder.getView(R.id.itemInvoiceApply_invoiceInfo_text);
        // Switching on the delivery string throws NullPointerException if it is null. An
        // unrecognised value keeps the info block's visibility and text from the previous bind.
        switch (item.getTicketWays()) {
            case "电子邮箱":
                invoiceInfoLinear.setVisibility(View.VISIBLE);
                invoiceTitle.setText("邮箱地址");
                invoiceInfo.setText(item.getMail());
                break;
            case "邮寄":
                invoiceInfoLinear.setVisibility(View.VISIBLE);
                invoiceTitle.setText("邮寄信息");
                // The address, contact name and phone are labelled and joined onto three lines
                // separated by line breaks.
                String mailInfo = "地址：" + item.getMailAddress() + "\n姓名：" + item.getContactsName() + "\n电话：" + item.getContactsPhone();
                invoiceInfo.setText(mailInfo);
                break;
            case "自取":
                // For pick-up no delivery details apply, so the whole info block is hidden rather
                // than shown with an empty value.
                invoiceInfoLinear.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
