/*
 * Renders resume rows in a mode chosen by the title passed at construction, matched against the
 * COMMON and MY constants. Each row shows the name, work status, degree, sex, age, ID card, an
 * optional label and an explanation line built from the in-post count and type names. Two icons
 * forward taps with the row position to the OnViewClickListener set through setViewClickListener.
 * The select icon is shown according to isShow, and the add icon is shown only when belongUserId
 * is 0.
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
import com.example.zterp.model.CommonResumeModel;

import java.util.List;

/**
 * 公海简历适配器
 */
public class CommonResumeAdapter extends TeachBaseAdapter<CommonResumeModel.DataBean.ListBean> {


    /**
     * The title values that change the layout: COMMON shows the time and the explanation line, and
     * MY hides the explanation line.
     */
    public final String COMMON = "公海简历";
    public final String MY = "我的离职人才";
    /**
     * Must be set before a select or add icon is tapped, because both click handlers call it
     * directly.
     */
    OnViewClickListener viewClickListener;
    private String title;

    public CommonResumeAdapter(Context context, List<CommonResumeModel.DataBean.ListBean> data, int layoutId, String title) {
        super(context, data, layoutId);
        this.title = title;

    }

    @Override
    protected void bindData(ViewHolder holder, CommonResumeModel.DataBean.ListBean model, final int position) {
        ImageView selectImage = holder.getView(R.id.itemCommonResume_select_image);

        // isShow controls whether the selection icon appears at all, and isSelect sets its
        // selected drawable state.
        if (model.isShow()) {
            selectImage.setVisibility(View.VISIBLE);
        } else {
            selectImage.setVisibility(View.GONE);
        }
        selectImage.setSelected(model.isSelect());
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.selectClickListener(position);
            }
        });
        TextView nameText = holder.getView(R.id.itemCommonResume_name_text);
        nameText.setText(model.getName());

        TextView timeText = holder.getView(R.id.itemCommonResume_time_text);
        // The time text is made visible and filled only in COMMON mode; in other modes this method
        // leaves both its visibility and its text as they are.
        if (COMMON.equals(title)) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(model.getEnter_open_sea_time());
        }
        TextView labelText = holder.getView(R.id.itemCommonResume_label_text);
        TextView stateText = holder.getView(R.id.itemCommonResume_state_text);
        stateText.setText(model.getWork_status());
        TextView educationText = holder.getView(R.id.itemCommonResume_education_text);
        educationText.setText(model.getDegree());

        TextView sexText = holder.getView(R.id.itemCommonResume_sex_text);
        sexText.setText(model.getSex());
        TextView ageText = holder.getView(R.id.itemCommonResume_age_text);
        // Appends "岁" to the age, so 25 becomes "25岁".
        ageText.setText(model.getAge() + "岁");
        TextView cardText = holder.getView(R.id.itemCommonResume_card_text);
        cardText.setText(model.getID_card());

        ImageView addImage = holder.getView(R.id.itemCommonResume_add_image);
        TextView explainText = holder.getView(R.id.itemCommonResume_explain_text);
        // Titles other than MY and COMMON leave the visibility untouched, but the text below is
        // set for every row.
        if (MY.equals(title)) {
            explainText.setVisibility(View.GONE);
        } else if (COMMON.equals(title)) {
            explainText.setVisibility(View.VISIBLE);
        }
        // With inPostNum 2 and typeNames "A", the string passed to replaceValue is "入职2次；A".
        explainText.setText(CommonUtils.newInstance().replaceValue("入职" + model.getInPostNum() + "次；" + model.getTypeNames()));

        // The add icon appears only for belongUserId 0; any other id hides it.
        if (model.getBelongUserId() == 0) {
            addImage.setVisibility(View.VISIBLE);
        } else {
            addImage.setVisibility(View.GONE);
        }

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewClickListener.addClickListener(position);
            }
        });

        // TextUtils.isEmpty treats both null and "" as empty, so the label is hidden in either
        // case.
        if (TextUtils.isEmpty(model.getShowLabel())) {
            labelText.setVisibility(View.GONE);
        } else {
            labelText.setVisibility(View.VISIBLE);
        }
        labelText.setText(model.getShowLabel());

    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    public interface OnViewClickListener {

        void selectClickListener(int position);

        void addClickListener(int position);
    }
}
