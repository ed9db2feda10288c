/*
 * Lists bank accounts as rows of bank name and account code, and reports a tap on a row to the
 * listener passed at construction, identified only by the row position.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.BankListModel;

import java.util.List;

public class BankListAdapter extends TeachBaseAdapter<BankListModel.DataBean.BankListBean> {

    /**
     * Receives row taps and is supplied only through the constructor; if it is null, a click
     * throws a NullPointerException.
     */
    OnViewItemClickListener viewClickListener;

    public BankListAdapter(Context context, List<BankListModel.DataBean.BankListBean> dataList, int itemLayoutID, OnViewItemClickListener viewClickListener) {
        super(context, dataList, itemLayoutID);
        this.viewClickListener = viewClickListener;
    }

    /**
     * Position is final so that the anonymous click handler can capture it. The handler passes an
     * empty string as the first argument, so callers tell rows apart by position alone.
     */
    @Override
    protected void bindData(ViewHolder viewHolder, BankListModel.DataBean.BankListBean listBean, final int Position) {

        LinearLayout layout = (LinearLayout) viewHolder.getView(R.id.itemBankList_linear_layout);
        TextView bankText = (TextView) viewHolder.getView(R.id.itemBankList_bank_text);
        TextView noText = (TextView) viewHolder.getView(R.id.itemBankList_no_text);

        bankText.setText(listBean.getBankName());
        noText.setText(listBean.getBankCode());

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.itemClickListener("", Position);
            }
        });
    }
}
