/*
 * Renders contract rows showing the client, contract number and type, plus a coloured validity
 * badge chosen by status name. Five tap targets forward their clicks by row position to an
 * OnViewClickListener. The visibility of the contractAgain, contractEnd and itemEdit buttons is
 * decided in two steps: first by the contract's status, then by the page type. The page-type step
 * can only hide buttons, never show them. The listener has to be set before any row is tapped.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ContractManageModel;

import java.util.List;

public class ContractManageAdapter extends TeachBaseAdapter<ContractManageModel.DataBean.ListBean> {

    private Context context;
    /**
     * Supplied by the creator. Only the value "inquire" changes behaviour, hiding the three action
     * buttons on every row.
     */
    private String pageType;

    public ContractManageAdapter(Context context, List<ContractManageModel.DataBean.ListBean> list, int resId, String pageType) {
        super(context, list, resId);
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    protected void bindData(ViewHolder holder, ContractManageModel.DataBean.ListBean item, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.itemContractManage_item_linear);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row container reports the whole item.
                viewClickListener.itemClickListener(position);
            }
        });

        holder.setText(R.id.itemContractManage_companyName_text, item.getClientName());
        holder.setText(R.id.itemContractManage_contractNo_text, item.getBatchNum());
        holder.setText(R.id.itemContractManage_contractType_text, item.getContractType());

        TextView validDayText = (TextView) holder.getView(R.id.itemContractManage_validDay_text);
        // Only three status names are handled. For "正常" the day difference is shown unchanged. Any
        // other status name leaves the badge's background and text as they already are.
        switch (item.getStatusName()) {
            case "正常":
                validDayText.setBackground(context.getDrawable(R.drawable.shape_orange_round));
                validDayText.setText("有效期\n" + item.getDatediff() + "天");
                break;
            case "已到期":
                validDayText.setBackground(context.getDrawable(R.drawable.shape_red_round));
                // Every minus sign is removed, so a difference of "-12" is shown as "已过期\n12天".
                validDayText.setText("已过期\n" + item.getDatediff().replace("-", "") + "天");
                break;
            case "终止":
                validDayText.setBackground(context.getDrawable(R.drawable.shape_gray_round_five_deep));
                validDayText.setText("已终止");
                break;
        }

        holder.setTextViewListener(R.id.itemContractManage_invoiceInfo_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.invoiceInfoClickListener(position);
            }
        });
        holder.setTextViewListener(R.id.itemContractManage_contractAccessory_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.contractAccessoryClickListener(position);
            }
        });
        // setTextViewListener returns the TextView it wired up; these references are kept for the
        // visibility rules below.
        TextView contractAgainText = holder.setTextViewListener(R.id.itemContractManage_contractAgain_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.contractAgainClickListener(position);
            }
        });
        TextView contractEndText = holder.setTextViewListener(R.id.itemContractManage_contractEnd_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.contractEndClickListener(position);
            }
        });
        TextView itemEditText = holder.setTextViewListener(R.id.itemContractManage_itemEdit_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.itemEditClickListener(position);
            }
        });

        // Both branches set all three buttons explicitly, so the outcome depends only on this
        // item's status.
        switch (item.getStatusName()) {
            case "终止":
                contractAgainText.setVisibility(View.GONE);
                contractEndText.setVisibility(View.GONE);
                itemEditText.setVisibility(View.GONE);
                break;
            default:
                contractAgainText.setVisibility(View.VISIBLE);
                contractEndText.setVisibility(View.VISIBLE);
                itemEditText.setVisibility(View.VISIBLE);
                break;
        }

        // This check runs after the status switch so that it overrides it: on an inquire page the
        // three buttons stay hidden even for a "正常" contract. Calling equals on the literal also
        // handles a null pageType.
        if ("inquire".equals(this.pageType)) {
            contractAgainText.setVisibility(View.GONE);
            contractEndText.setVisibility(View.GONE);
            itemEditText.setVisibility(View.GONE);
        }
    }

    /**
     * Every click handler above calls this without a null check, so it must be set before the list
     * can be tapped.
     */
    private OnViewClickListener viewClickListener;

    /**
     * Each callback receives the row's position in the adapter's list, and the owner uses it to
     * look up the contract.
     */
    public interface OnViewClickListener{
        void itemClickListener(int position);
        void invoiceInfoClickListener(int position);
        void contractAccessoryClickListener(int position);
        void contractAgainClickListener(int position);
        void contractEndClickListener(int position);
        void itemEditClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
