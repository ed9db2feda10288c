/*
 * Fills each advance-application row with the applicant name, ID card number and display amount,
 * and turns the numeric approval result into a coloured status badge. The constructor keeps the
 * Context so that bindData can look up colours and drawables through ContextCompat on every bind.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.AdvanceRecordModel;

import java.util.List;

public class AdvanceRecordAdapter extends TeachBaseAdapter<AdvanceRecordModel.DataBean.ListBean> {

    /**
     * Kept alongside the base adapter's own context so that ContextCompat can resolve badge
     * colours and drawables.
     */
    private Context context;

    public AdvanceRecordAdapter(Context context, List<AdvanceRecordModel.DataBean.ListBean> dataList, int itemLayoutID) {
        super(context, dataList, itemLayoutID);
        this.context = context;
    }

    /**
     * The amount from getShowMoney is shown unscaled with 元 appended, so 300 shows as 300元.
     */
    @Override
    protected void bindData(ViewHolder viewHolder, AdvanceRecordModel.DataBean.ListBean listBean, int Position) {
        ((TextView)viewHolder.getView(R.id.itemAdvanceRecord_name_text)).setText(listBean.getApplyName());

        TextView stateText = (TextView) viewHolder.getView(R.id.itemAdvanceRecord_state_text);

        // Result codes map to a label, a text colour and a badge shape: 0 is pending review in
        // orange, 1 is approved in green, 2 is rejected in red and 3 is revoked in grey. The
        // switch has no default branch, so any other code leaves the label's text, colour and
        // background as they were before this bind.
        switch (listBean.getResult()){
            case "0" :
                stateText.setText("待审核");
                stateText.setTextColor(ContextCompat.getColor(context, R.color.orange_normal));
                stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_orange_wide_twenty));
                break;
            case "1" :
                stateText.setText("审批通过");
                stateText.setTextColor(ContextCompat.getColor(context, R.color.green_normal));
                stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_green_wide_twenty));
                break;
            case "2" :
                stateText.setText("审批拒绝");
                stateText.setTextColor(ContextCompat.getColor(context, R.color.red_text));
                stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_wide_twenty));
                break;
            case "3" :
                stateText.setText("撤销");
                stateText.setTextColor(ContextCompat.getColor(context, R.color.gray));
                stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gray_wide_twenty));
                break;
        }

        ((TextView)viewHolder.getView(R.id.itemAdvanceRecord_card_text)).setText(listBean.getID_card());

        ((TextView)viewHolder.getView(R.id.itemAdvanceRecord_money_text)).setText(listBean.getShowMoney()+"元");
    }
}
