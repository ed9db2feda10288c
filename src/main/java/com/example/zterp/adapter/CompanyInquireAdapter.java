/*
 * Builds each row of a company list to pick from. It shows the company name with a level badge,
 * type, staff count, contact picture and contact name. The phone button is always hidden, and the
 * action text given to the constructor is always shown in its place.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CompanyInquireModel;

import java.util.List;

/**
 * Companies to pick from, on the company inquiry row: name with its level icon, type, staff number
 * and minister, and on the right the action word given to the constructor (e.g. "选择") instead of
 * the phone button.
 */
public class CompanyInquireAdapter extends TeachBaseAdapter<CompanyInquireModel.DataBean.CompanyOptionsBean> {

    /**
     * Used only to load the level badge drawables.
     */
    private Context context;
    /**
     * The same text is shown on every row.
     */
    private String actionValue;

    public CompanyInquireAdapter(Context context, List<CompanyInquireModel.DataBean.CompanyOptionsBean> data, int layoutId, String actionValue) {
        super(context, data, layoutId);
        this.context = context;
        this.actionValue = actionValue;
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyInquireModel.DataBean.CompanyOptionsBean model, int position) {
        TextView nameText = holder.getView(R.id.itemCompanyInquire_name_text);
        nameText.setText(model.getCustomerName());
        // A value of 0 means no badge. An empty level, or one outside the four listed cases,
        // leaves it at 0.
        int levelDrawable = 0;
        if (!TextUtils.isEmpty(model.getCustomerLevel())) {
            switch (model.getCustomerLevel()) {
                case "VIP":
                    levelDrawable = R.drawable.level_vip;
                    break;
                case "一般":
                    levelDrawable = R.drawable.level_normal;
                    break;
                case "战略重点":
                    levelDrawable = R.drawable.level_strategy_important;
                    break;
                case "区域重点":
                    levelDrawable = R.drawable.level_area_important;
                    break;
            }
        }
        // The badge goes on the end side. Passing null clears a badge left by a recycled row.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                levelDrawable == 0 ? null : context.getDrawable(levelDrawable), null);

        TextView typeText = holder.getView(R.id.itemCompanyInquire_type_text);
        typeText.setText(model.getCustomerType());

        TextView scaleText = holder.getView(R.id.itemCompanyInquire_scale_text);
        // The text is set before the check. A null count would read "null人", but
        // TextUtils.isEmpty(null) is true, so that row is hidden the same as one with an empty
        // count.
        scaleText.setText(model.getCustomerNumber() + "人");
        scaleText.setVisibility(TextUtils.isEmpty(model.getCustomerNumber()) ? View.GONE : View.VISIBLE);

        ImageView headerImage = holder.getView(R.id.itemCompanyInquire_header_image);
        CommonUtils.newInstance().setHeaderPicture(model.getContactsPath(), headerImage);

        TextView principalText = holder.getView(R.id.itemCompanyInquire_principal_text);
        principalText.setText(CommonUtils.newInstance().replaceValue(model.getContacts()) + " 企业部长");

        // Both visibilities are set on every bind, so no row shows the phone button.
        holder.getView(R.id.itemCompanyInquire_phone_image).setVisibility(View.GONE);
        TextView actionText = holder.getView(R.id.itemCompanyInquire_action_text);
        actionText.setVisibility(View.VISIBLE);
        actionText.setText(actionValue);
    }
}
