/*
 * Binds each advance-money list entry to a row of three text views holding the title, the creation
 * time and the amount; the shared base adapter supplies the ViewHolder and calls bindData for each
 * row.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.AdvanceMoneyModel;

import java.util.List;

public class AdvanceMoneyAdapter extends TeachBaseAdapter<AdvanceMoneyModel.DataBean.ListBean> {

    public AdvanceMoneyAdapter(Context context, List<AdvanceMoneyModel.DataBean.ListBean> dataList, int itemLayoutID) {
        super(context, dataList, itemLayoutID);
    }

    /**
     * The amount is divided by 100 and prefixed with a plus sign, so a money value of 12345 shows
     * as +123.45 and 10000 shows as +100.0.
     */
    @Override
    protected void bindData(ViewHolder viewHolder, AdvanceMoneyModel.DataBean.ListBean listBean, int Position) {
        ((TextView)viewHolder.getView(R.id.itemAdvanceMoney_name_text)).setText(listBean.getTitle());
        ((TextView)viewHolder.getView(R.id.itemAdvanceMoney_time_text)).setText(listBean.getCreateTime());
        ((TextView)viewHolder.getView(R.id.itemAdvanceMoney_money_text)).setText("+"+Double.valueOf(listBean.getMoney())/100);
    }
}
