/*
 * Lists cash payment records with payer, phone, ID card, amount, payment time and status, and
 * offers online and offline refund buttons on each row. Taps on either button go to the hosting
 * Context, which the constructor casts to OnViewItemClickListener, tagged with online or offline
 * and the row position.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.CashRecordModel;

import java.util.List;

public class CashRecordAdapter extends TeachBaseAdapter<CashRecordModel.DataBean.ListBean> {

    private OnViewItemClickListener viewItemClickListener;

    public CashRecordAdapter(Context context, List<CashRecordModel.DataBean.ListBean> dataList, int itemLayoutID) {
        super(context, dataList, itemLayoutID);
        // The Context passed in must implement OnViewItemClickListener; otherwise this cast throws
        // a ClassCastException when the adapter is created.
        this.viewItemClickListener = (OnViewItemClickListener) context;
    }

    /**
     * The amount is not scaled and appears between ￥ and 元, so 50 shows as ￥50元.
     */
    @Override
    protected void bindData(ViewHolder viewHolder, CashRecordModel.DataBean.ListBean bean, final int position) {
        ((TextView)viewHolder.getView(R.id.itemCashRecord_name_text)).setText(bean.getPayName());
        ((TextView)viewHolder.getView(R.id.itemCashRecord_phone_text)).setText(bean.getPhone());
        ((TextView)viewHolder.getView(R.id.itemCashRecord_card_text)).setText(bean.getIdCard());
        ((TextView)viewHolder.getView(R.id.itemCashRecord_money_text)).setText("￥" + bean.getMoney() + "元");
        ((TextView)viewHolder.getView(R.id.itemCashRecord_time_text)).setText(bean.getPayTime());
        ((TextView)viewHolder.getView(R.id.itemCashRecord_status_text)).setText(bean.getStatusName());



        TextView refundOnline = (TextView) viewHolder.getView(R.id.itemCashRecord_refundOnline_text);
        TextView refundOffline = (TextView) viewHolder.getView(R.id.itemCashRecord_refundOffline_text);

        // The listeners are reattached on every bind so that a recycled row reports its current
        // position.
        refundOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewItemClickListener.itemClickListener("online",position);
            }
        });

        refundOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewItemClickListener.itemClickListener("offline",position);
            }
        });
        // Refund buttons shown depending on the refund state
        switch (bean.getToPay()){
            // A toPay of 0 hides both buttons, 1 shows both, and 2 shows only the offline button.
            // Any other value matches no case and keeps the visibility from the row's previous
            // bind.
            case "0" :
                refundOnline.setVisibility(View.GONE);
                refundOffline.setVisibility(View.GONE);
                break;
            case "1" :
                refundOnline.setVisibility(View.VISIBLE);
                refundOffline.setVisibility(View.VISIBLE);
                break;
            case "2" :
                refundOnline.setVisibility(View.GONE);
                refundOffline.setVisibility(View.VISIBLE);
                break;
        }
    }
}
