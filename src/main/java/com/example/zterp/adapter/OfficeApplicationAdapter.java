/*
 * Binds accounting-entry application rows: time, title, amount, document batch number and status.
 * The amount label and value are hidden only for approve type "other" combined with isPay "N". The
 * status text color is delegated to RequestUtils, using the stored context and the row's status
 * code.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.RequestUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.OfficeApplicationModel;

import java.util.List;

/*
    入账申请 适配器
 */

public class OfficeApplicationAdapter extends TeachBaseAdapter<OfficeApplicationModel.DataBean.ListBean> {

    /**
     * Passed to RequestUtils when the status color is applied.
     */
    private Context mContext;
    
    public OfficeApplicationAdapter(Context mContext, List<OfficeApplicationModel.DataBean.ListBean> list, int mItemLayoutId) {
        super(mContext, list, mItemLayoutId);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(ViewHolder holder, OfficeApplicationModel.DataBean.ListBean data, int position) {
        //时间
        TextView timeText = (TextView)holder.getView(R.id.itemOfficeApplication_time_text);
        timeText.setText(data.getCreateTime());
        //内容
        TextView titleText = (TextView)holder.getView(R.id.itemOfficeApplication_title_text);
        titleText.setText(data.getTitle());

        //入账金额标题
        TextView moneyTitleText = (TextView)holder.getView(R.id.itemOfficeApplication_moneyTitle_text);
        //入账金额
        TextView moneyText = (TextView)holder.getView(R.id.itemOfficeApplication_money_text);
        // The amount text is set on every bind even when the rows below hide it. Calling equals on
        // the literals means a null approve type or null isPay falls into the visible branch.
        moneyText.setText(data.getTotalMoney());

        //如果是其他类型且无需付款
        if ("other".equals(data.getApproveType()) && "N".equals(data.getIsPay())){
            //金额不需显示
            moneyTitleText.setVisibility(View.GONE);
            moneyText.setVisibility(View.GONE);
        }else {
            //显示
            moneyTitleText.setVisibility(View.VISIBLE);
            // The explicit VISIBLE branch restores views that an earlier binding of this reused
            // row hid.
            moneyText.setVisibility(View.VISIBLE);
        }

        //单据号
        TextView numberText = (TextView)holder.getView(R.id.itemOfficeApplication_number_text);
        numberText.setText(data.getBatchNum());

        //状态
        TextView stateText = (TextView)holder.getView(R.id.itemOfficeApplication_state_text);
        // Shows the status note text; the color is then chosen from the separate status code, not
        // from this note.
        stateText.setText(data.getStatusNote());
        //状态颜色变化
        RequestUtils.getInstance().getApproveStatusColor(mContext, data.getStatus(), stateText);

    }
}
