/*
 * Binds one payee row of a table field, copying receiver, account, bank and amount as plain
 * strings into four text views with no formatting.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PayInfoModel;

import java.util.List;

public class MoneyApplyDetailAdapter extends TeachBaseAdapter<PayInfoModel.ListBean> {
    public MoneyApplyDetailAdapter(Context context, List<PayInfoModel.ListBean> data, int itemResID) {
        super(context, data, itemResID);
    }

    @Override
    protected void bindData(ViewHolder holder, PayInfoModel.ListBean o, int position) {
        TextView nameText = holder.getView(R.id.itemMoneyApplyDetail_name_text);
        nameText.setText(o.getReceive());

        TextView numberText = holder.getView(R.id.itemMoneyApplyDetail_number_text);
        numberText.setText(o.getAccount());

        TextView bankText = holder.getView(R.id.itemMoneyApplyDetail_bank_text);
        bankText.setText(o.getBank());

        TextView moneyText = holder.getView(R.id.itemMoneyApplyDetail_money_text);
        // The amount appears exactly as received; it is the same string the parent row sums with
        // Double.valueOf and then shows formatted.
        moneyText.setText(o.getMoney());
    }
}
