/*
 * Fills one row of a person list. The type string given to the constructor sets the change
 * button's label, and for the two apply types it swaps the time line for the owner line. Each
 * item's flags control the selection image and decide whether the change button or the recommend
 * and phone icons appear. The work status picks the state badge colours and the recommend icon.
 * Taps are passed, with the row position, to the OnViewClickListener stored by
 * setViewClickListener, which has to be set before any tap.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MyPersonModel;

import java.util.List;

public class MyPersonAdapter extends TeachBaseAdapter<MyPersonModel.DataBean.ListBean> {

    private OnViewClickListener viewClickListener;
    /**
     * Three values are handled: "apply_report", "apply_off" and "apply_change_money". Any other
     * value leaves the change text as the layout has it, keeps the time visible and keeps the
     * owner line hidden.
     */
    private String type;
    private Context context;

    public MyPersonAdapter(Context context, List<MyPersonModel.DataBean.ListBean> mList, int item_layout_id, String type) {
        super(context, mList, item_layout_id);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, MyPersonModel.DataBean.ListBean listBean, int position){

        LinearLayout itemLinear = (LinearLayout) holder.getView(R.id.itemMyPerson_item_linear);
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.itemClickListener(position);
            }
        });

        TextView changeText = (TextView) holder.getView(R.id.itemMyPerson_change_text);
        changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.changeClickListener(position);
            }
        });

        TextView timeText = (TextView) holder.getView(R.id.itemMyPerson_time_text);
        timeText.setText(listBean.getAdd_individual_time());

        TextView belongText = (TextView) holder.getView(R.id.itemMyPerson_belongName_text);
        // Hidden first on every bind because rows are recycled. Only the report and leave types
        // make it visible again in the switch below.
        belongText.setVisibility(View.GONE);
        belongText.setText("所属人：" + listBean.getBelongUserName());

        // switch on a String throws if type is null, so the constructor must receive a non-null
        // type.
        switch (type) {
            case "apply_report":
                changeText.setText("申请报到");
                timeText.setVisibility(View.GONE);
                belongText.setVisibility(View.VISIBLE);
                break;
            case "apply_off":
                changeText.setText("申请离职");
                timeText.setVisibility(View.GONE);
                belongText.setVisibility(View.VISIBLE);
                break;
            case "apply_change_money":
                changeText.setText("申请修改返费");
                break;
        }

        TextView labelText = (TextView) holder.getView(R.id.itemMyPerson_label_text);
        // The test asks whether the label is a substring of the literal, not whether it equals it.
        // A one-character or empty label also matches, but an empty label is hidden further down
        // anyway.
        if (listBean.getShowLabel() != null && "在职".contains(listBean.getShowLabel())) {
            labelText.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_background_twenty));
        } else {
            labelText.setBackground(context.getResources().getDrawable(R.drawable.shape_green_background_twenty));
        }

        labelText.setText(listBean.getShowLabel());

        ImageView selectImage = (ImageView) holder.getView(R.id.itemMyPerson_select_image);
        // isShow turns on selection mode, in which each row shows its select image.
        if (listBean.isShow()) {
            selectImage.setVisibility(View.VISIBLE);
        } else {
            selectImage.setVisibility(View.GONE);
        }
        // The image only reflects isSelect. Toggling happens in the listener, which has to update
        // the item and rebind for the change to appear.
        selectImage.setSelected(listBean.isSelect());
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.selectClickListener(position);
            }
        });

        TextView stateText = (TextView) holder.getView(R.id.itemMyPerson_state_text);
        stateText.setText(listBean.getWork_status());

        TextView nameText = (TextView) holder.getView(R.id.itemMyPerson_name_text);
        nameText.setText(listBean.getName());

        TextView educationText = (TextView) holder.getView(R.id.itemMyPerson_education_text);
        educationText.setText(listBean.getDegree());

        TextView sexText = (TextView) holder.getView(R.id.itemMyPerson_sex_text);
        sexText.setText(listBean.getSex());

        TextView ageText = (TextView) holder.getView(R.id.itemMyPerson_age_text);
        ageText.setText(listBean.getAge() + "岁");

        TextView cardText = (TextView) holder.getView(R.id.itemMyPerson_card_text);
        cardText.setText(listBean.getID_card());

        ImageView recommendImage = (ImageView) holder.getView(R.id.itemMyPerson_recommend_image);
        recommendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.recommendClickListener(position);
            }
        });

        ImageView phoneImage = (ImageView) holder.getView(R.id.itemMyPerson_phone_image);
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.phoneClickListener(position);
            }
        });

        TextView explainText = (TextView) holder.getView(R.id.itemMyPerson_explain_text);
        // Builds the count and type names into one line, then passes it through replaceValue. For
        // example, inPostNum 2 with typeNames "X" yields "入职2次；X" before replacement.
        String explain = "入职" + listBean.getInPostNum() + "次；" + listBean.getTypeNames();
        explain = CommonUtils.newInstance().replaceValue(explain);
        explainText.setText(explain);

        TextView companyText = (TextView) holder.getView(R.id.itemMyPerson_company_text);
        if (TextUtils.isEmpty(listBean.getCustomer_post())) {
            companyText.setVisibility(View.GONE);
        } else {
            companyText.setVisibility(View.VISIBLE);
        }
        companyText.setText(listBean.getCustomer_post());

        // The change button and the recommend and phone icons exclude each other, so a row shows
        // either the single change action or the two contact actions.
        if (listBean.isShowChange()) {
            changeText.setVisibility(View.VISIBLE);
            recommendImage.setVisibility(View.GONE);
            phoneImage.setVisibility(View.GONE);
        } else {
            changeText.setVisibility(View.GONE);
            recommendImage.setVisibility(View.VISIBLE);
            phoneImage.setVisibility(View.VISIBLE);
        }

        // Visibility is applied after the background and text are set, so an empty label leaves
        // the view hidden.
        if (TextUtils.isEmpty(listBean.getShowLabel())) {
            labelText.setVisibility(View.GONE);
        } else {
            labelText.setVisibility(View.VISIBLE);
        }

        // A status outside the six cases sets no background, colour or icon here. A recycled row
        // then keeps whatever the previous binding set.
        if (!TextUtils.isEmpty(listBean.getWork_status())) {
            switch (listBean.getWork_status()) {
                case "求职中":
                    stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_blue_wide_twenty));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.blue_radio));
                    // Job seekers get the recommend icon. The interview, medical and onboarding
                    // states get the back icon, and the employed and expired states get the off
                    // icon. All of them report through recommendClickListener.
                    recommendImage.setImageResource(R.drawable.person_recomend);
                    break;
                case "待面试":
                    stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_green_wide_twenty));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.green_normal));
                    recommendImage.setImageResource(R.drawable.person_back);
                    break;
                case "待体检":
                    stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_orange_wide_twenty));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.orange_normal));
                    recommendImage.setImageResource(R.drawable.person_back);
                    break;
                case "待入职":
                    stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_blue_little_wide_twenty));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.blue_little_radio));
                    recommendImage.setImageResource(R.drawable.person_back);
                    break;
                case "在职中":
                    stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_green_little_wide_twenty));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.green_little_normal));
                    recommendImage.setImageResource(R.drawable.person_off);
                    break;
                case "费用到期":
                    stateText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_red_wide_twenty));
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.red_deep));
                    recommendImage.setImageResource(R.drawable.person_off);
                    break;
            }

        }

    }

    /**
     * Must be set before any tap, because each click handler calls this listener.
     */
    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * View点击事件
     */
    public interface OnViewClickListener {
        /**
         * Each method receives the adapter position of the bound row. The item, change, select,
         * recommend and phone callbacks fire from the row root, the change text and the three
         * images respectively.
         */
        void itemClickListener(int position);

        void changeClickListener(int position);

        void selectClickListener(int position);

        void recommendClickListener(int position);

        void phoneClickListener(int position);
    }

}
