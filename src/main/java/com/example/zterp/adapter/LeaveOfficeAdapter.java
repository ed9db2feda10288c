/*
 * Binds leave-rate ranking rows. The rank is the row's place in the list plus one, not a value
 * from the entry, so the ranks follow the list's own order.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.LeaveOfficeModel;

import java.util.List;

/**
 * 离职率排行适配器: rank, company, staff on the job, staff who left and the leave rate.
 */
public class LeaveOfficeAdapter extends TeachBaseAdapter<LeaveOfficeModel.DataBean.ListBean> {
    /**
     * Kept for loading the rank badge drawables in bindData.
     */
    private Context context;

    public LeaveOfficeAdapter(Context context, List<LeaveOfficeModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, LeaveOfficeModel.DataBean.ListBean entity, int position) {
        TextView rankText = (TextView) holder.getView(R.id.itemLeaveOffice_rank_text);
        // Position 0 shows rank 1 and position 2 shows rank 3. Positions 0 to 2 get the red badge,
        // and every later position gets the blue one.
        rankText.setText("" + (position + 1));
        // The three highest rates are marked red, the others blue.
        rankText.setBackground(context.getDrawable(position < 3 ? R.drawable.shape_red_round_oval
                : R.drawable.shape_blue_rank_oval));
        holder.setText(R.id.itemLeaveOffice_company_text, entity.getCustomerName());
        // Counts and rate are wrapped in fixed text: 12 staff on the job reads "在职 12 人", and a
        // rate of 8.5 reads "8.5%".
        holder.setText(R.id.itemLeaveOffice_online_text, "在职 " + entity.getOnlineNum() + " 人");
        holder.setText(R.id.itemLeaveOffice_leave_text, "离职 " + entity.getLeaveNum() + " 人");
        holder.setText(R.id.itemLeaveOffice_rate_text, entity.getLeaveRate() + "%");
    }
}
