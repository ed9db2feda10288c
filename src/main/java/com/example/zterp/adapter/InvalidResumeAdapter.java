/*
 * Binds each entry of a resume list. It shows a selection image only when the item's show flag is
 * set, the candidate's details, an optional label, and an explanation built from the post count
 * and type names. Taps on the selection image and the add icon are reported by position through
 * the nested OnViewClickListener, which the owner sets before rows can be tapped. The add icon is
 * made visible on every bind and then hidden again when the tab type is hrIndustry or black.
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
import com.example.zterp.model.InvalidResumeModel;

import java.util.List;

public class InvalidResumeAdapter extends TeachBaseAdapter<InvalidResumeModel.DataBean.ListBean> {
    OnViewClickListener viewClickListener;

    public InvalidResumeAdapter(Context context, List<InvalidResumeModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final InvalidResumeModel.DataBean.ListBean item, final int position) {
        ImageView selectImage = (ImageView) holder.getView(R.id.itemCommonResume_select_image);
        // Visibility is set in both branches because rows are recycled. The select state is
        // applied even while the image is hidden, so it is already correct when the image appears.
        if (item.isShow()) {
            selectImage.setVisibility(View.VISIBLE);
        } else {
            selectImage.setVisibility(View.GONE);
        }
        selectImage.setSelected(item.isSelect());
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not flip the select flag. The owner updates the item and
                // refreshes the list.
                viewClickListener.selectClickListener(position);
            }
        });
        TextView nameText = (TextView) holder.getView(R.id.itemCommonResume_name_text);
        nameText.setText(item.getName());
        TextView openTimeText = (TextView) holder.getView(R.id.itemCommonResume_time_text);
        openTimeText.setVisibility(View.VISIBLE);
        // This text comes from getEnter_open_sea_time and is shown on every bind.
        openTimeText.setText(item.getEnter_open_sea_time());
        TextView labelText = (TextView) holder.getView(R.id.itemCommonResume_label_text);
        // The label is hidden when its text is null or empty. setText still runs, so the label
        // never keeps a stale value from a recycled row.
        if (TextUtils.isEmpty(item.getShowLabel())) {
            labelText.setVisibility(View.GONE);
        } else {
            labelText.setVisibility(View.VISIBLE);
        }
        labelText.setText(item.getShowLabel());
        TextView stateText = (TextView) holder.getView(R.id.itemCommonResume_state_text);
        stateText.setText(item.getWork_status());
        TextView educationText = (TextView) holder.getView(R.id.itemCommonResume_education_text);
        educationText.setText(item.getDegree());
        TextView sexText = (TextView) holder.getView(R.id.itemCommonResume_sex_text);
        sexText.setText(item.getSex());
        TextView ageText = (TextView) holder.getView(R.id.itemCommonResume_age_text);
        ageText.setText(item.getAge() + "岁");
        TextView cardText = (TextView) holder.getView(R.id.itemCommonResume_card_text);
        cardText.setText(item.getID_card());
        ImageView addImage = (ImageView) holder.getView(R.id.itemCommonResume_add_image);
        addImage.setVisibility(View.VISIBLE);
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.addClickListener(position);
            }
        });
        TextView explainText = (TextView) holder.getView(R.id.itemCommonResume_explain_text);
        // For example, 2 posts and type names "A,B" build "入职2次；A,B". The combined text is then
        // passed through replaceValue before display.
        String content = "入职" + item.getInPostNum() + "次；" + item.getTypeNames();
        explainText.setText(CommonUtils.newInstance().replaceValue(content));
        // The add icon is made visible above and only then hidden here, so the order matters:
        // moving the visibility reset after this switch would undo the hiding. getTabType must not
        // return null, because switching on a null String throws NullPointerException.
        switch (item.getTabType()) {
            case "longTime":
                break;
            case "outOfContact":
                break;
            case "hrIndustry":
                addImage.setVisibility(View.GONE);
                break;
            case "black":
                addImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Callback for the two row actions. Both pass only the adapter position, so the owner looks up
     * the item in its own list.
     */
    public interface OnViewClickListener {
        void selectClickListener(int position);

        void addClickListener(int position);
    }
}
