/*
 * Renders capital transaction rows with a note, the application time, a signed amount and the
 * running balance. Money strings are divided by 100 for display.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CapitalDetailListModel;

import java.util.List;

public class CapitalDetailListAdapter extends TeachBaseAdapter<CapitalDetailListModel.DataBeanX.DataBean> {

    private Context context;

    public CapitalDetailListAdapter(Context context, List<CapitalDetailListModel.DataBeanX.DataBean> dataList, int itemLayoutID) {
        super(context, dataList, itemLayoutID);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CapitalDetailListModel.DataBeanX.DataBean bean, int Position) {
        ((TextView)viewHolder.getView(R.id.itemCapitalDetailList_title_text)).setText(bean.getNote());
        ((TextView)viewHolder.getView(R.id.itemCapitalDetailList_date_text)).setText(bean.getApplicationTime());

        TextView incomeText = (TextView) viewHolder.getView(R.id.itemCapitalDetailList_income_text);
        // Flag 0 marks income, shown in red with a plus sign; any other flag, including null, is
        // shown in black with a minus sign. For example, an operateMoney of 2550 shows as +25.5 or
        // as -25.5.
        if ("0".equals(bean.getFlag())){
            incomeText.setTextColor(ContextCompat.getColor(context,R.color.red_text));
            // TextUtils.isEmpty is true for both null and empty strings, and in either case the
            // amount text is left as it was.
            if (!TextUtils.isEmpty(bean.getOperateMoney())){
                incomeText.setText("+" + Double.valueOf(bean.getOperateMoney()) / 100 );
            }
        }else {
            incomeText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
            if (!TextUtils.isEmpty(bean.getOperateMoney())){
                incomeText.setText("-" + Double.valueOf(bean.getOperateMoney()) / 100 );
            }
        }


        TextView remainderText = (TextView) viewHolder.getView(R.id.itemCapitalDetailList_remainder_text);
        // A balance of 100000 shows as 余额：1000.0; an empty balance skips the update.
        if (!TextUtils.isEmpty(bean.getAfterMoney())) {
            remainderText.setText("余额：" + Double.valueOf(bean.getAfterMoney()) / 100 );
        }
    }
}
