/*
 * Binds company rows. Each row shows the name with a level badge chosen from customerLevel, plus
 * the type, headcount, contact avatar and contact name. It also adds a phone icon that dials the
 * contact through CommonUtils.playPhone. Unlike the other list adapters it reports no taps to a
 * listener; the phone tap is handled entirely inside the adapter.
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
import com.example.zterp.model.CompanyInquireAllModel;

import java.util.List;

/**
 * 企业管理 全部企业适配器
 */
public class CompanyInquireAllAdapter extends TeachBaseAdapter<CompanyInquireAllModel.DataBean.ListBean> {

    private String type;
    /**
     * Kept for getDrawable when the level badges are loaded.
     */
    private Context context;

    public CompanyInquireAllAdapter(Context context, List<CompanyInquireAllModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final CompanyInquireAllModel.DataBean.ListBean model, int position) {
        TextView nameText = holder.getView(R.id.itemCompanyInquire_name_text);
        nameText.setText(model.getCustomerName());
        // A null or empty level clears every compound drawable, which also removes a badge left
        // over from a recycled row.
        if (TextUtils.isEmpty(model.getCustomerLevel())) {
            nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            // Each of the four known levels puts its badge at the end side of the name, which
            // follows the layout direction; any other level leaves the drawables untouched.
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

        TextView typeText = holder.getView(R.id.itemCompanyInquire_type_text);
        typeText.setText(model.getCustomerType());

        TextView scaleText = holder.getView(R.id.itemCompanyInquire_scale_text);
        // A headcount of "50" shows as "50人"; the check below hides the view when the headcount is
        // empty.
        scaleText.setText(model.getCustomerNumber() + "人");
        if (TextUtils.isEmpty(model.getCustomerNumber())) {
            scaleText.setVisibility(View.GONE);
        } else {
            scaleText.setVisibility(View.VISIBLE);
        }
        ImageView imageView = holder.getView(R.id.itemCompanyInquire_header_image);
        // Loads the image at the contact's path into the avatar view.
        CommonUtils.newInstance().setHeaderPicture(model.getContactsPath(), imageView);

        TextView principalText = holder.getView(R.id.itemCompanyInquire_principal_text);
        // Shows the contact name followed by " 企业部长".
        principalText.setText(model.getContacts() + " 企业部长");

        ImageView phoneImage = holder.getView(R.id.itemCompanyInquire_phone_image);
        // The model parameter is final so the listener can read this row's phone number at tap
        // time.
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.newInstance().playPhone(model.getContactsPhone());
            }
        });
    }

}
