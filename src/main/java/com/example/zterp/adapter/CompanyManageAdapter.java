/*
 * Binds company-management rows and routes six kinds of tap to one OnViewClickListener, each with
 * the bind-time row position: the row itself, open posts, salary records, pay records, table and
 * more. The name gets a level badge from customerLevel. A validity badge is chosen from the status
 * name and uses the day count in datediff. Every handler calls the listener directly, so
 * setViewClickListener must be called before any row is tapped.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CompanyManagerModel;

import java.util.List;

/**
 * 公司管理适配器
 */
public class CompanyManageAdapter extends TeachBaseAdapter<CompanyManagerModel.DataBean.ListBean> {
    /**
     * 视图点击监听
     */
    OnViewClickListener viewClickListener;
    /**
     * Used for getDrawable when loading the level badges and the validity backgrounds.
     */
    private Context context;

    public CompanyManageAdapter(Context context, List<CompanyManagerModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyManagerModel.DataBean.ListBean model, final int position) {

        // A tap anywhere on the row container reports the position through itemClickListener.
        LinearLayout itemLinear = (LinearLayout) holder.getView(R.id.itemCompanyManager_item_linear);
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.itemClickListener(position);
            }
        });

        TextView nameText = (TextView) holder.getView(R.id.itemCompanyManager_name_text);
        nameText.setText(model.getCustomerName());
        // The level mapping is the same as in the all-companies list: null or empty clears the
        // drawables, the four known levels set an end-side badge, and any other value leaves them
        // unchanged.
        if (TextUtils.isEmpty(model.getCustomerLevel())) {
            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            switch (model.getCustomerLevel()) {
                case "VIP":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.level_vip), null);
                    break;
                case "一般":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.level_normal), null);
                    break;
                case "战略重点":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.level_strategy_important), null);
                    break;
                case "区域重点":
                    nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.level_area_important), null);
                    break;
            }
        }


        TextView typeText = (TextView) holder.getView(R.id.itemCompanyManager_type_text);
        typeText.setText(model.getCustomerType());
        TextView scaleText = (TextView) holder.getView(R.id.itemCompanyManager_scale_text);
        // A headcount of "120" shows as "120人".
        scaleText.setText(model.getCustomerNumber() + "人");
        TextView validText = (TextView) holder.getView(R.id.itemCompanyManager_validDay_text);
        // Switching on a String needs a non-null statusName. "正常" gives an orange badge, and
        // datediff 30 shows "有效期" over "30天". "终止" gives a gray "已终止". "已到期" gives a red "已过期"
        // over the day count. "未关联" gives a gray "未关联合同". Any other status leaves the badge as it
        // was.
        switch (model.getStatusName()) {
            case "正常":
                validText.setBackground(context.getDrawable(R.drawable.shape_orange_round));
                validText.setText("有效期\n" + model.getDatediff() + "天");
                break;
            case "终止":
                validText.setBackground(context.getDrawable(R.drawable.shape_gray_round_five_deep));
                validText.setText("已终止");
                break;
            case "已到期":
                validText.setBackground(context.getDrawable(R.drawable.shape_red_round));
                validText.setText("已过期\n" + model.getDatediff() + "天");
                break;
            case "未关联":
                validText.setBackground(context.getDrawable(R.drawable.shape_gray_round_five_deep));
                validText.setText("未关联合同");
                break;
        }

        TextView postText = (TextView) holder.getView(R.id.itemCompanyManager_post_text);
        // A post count of 3 shows as "在招职位(3)", and tapping it reports the position through
        // postClickListener.
        postText.setText("在招职位(" + model.getPostCount() + ")");
        postText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.postClickListener(position);
            }
        });


        // Salary-record, pay-record and table taps each forward only the row position, each to its
        // own callback.
        TextView salaryText = (TextView) holder.getView(R.id.itemCompanyManager_salaryRecord_text);
        salaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewClickListener.salaryRecordClickListener(position);
            }
        });
        TextView payText = (TextView) holder.getView(R.id.itemCompanyManager_payRecord_text);
        payText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.payRecordClickListener(position);

            }
        });

        TextView tableText = (TextView) holder.getView(R.id.itemCompanyManager_table_text);
        tableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.tableClickListener(position);
            }
        });

        // The more tap passes the tapped TextView along with the position.
        TextView moreText = (TextView) holder.getView(R.id.itemCompanyManager_more_text);
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.moreClickListener(position, moreText);
            }
        });

    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Every callback receives the position fixed when the row was bound.
     */
    public interface OnViewClickListener {
        void itemClickListener(int position);

        void postClickListener(int positon);

        void salaryRecordClickListener(int position);

        void payRecordClickListener(int position);

        void tableClickListener(int position);

        void moreClickListener(int position, TextView moreText);
    }
}
