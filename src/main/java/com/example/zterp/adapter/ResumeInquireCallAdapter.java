/*
 * Binds each list entry of a ResumeCallModel response to a row of text views, a selection mark and
 * a pool label. Row taps are forwarded by position to the one listener given to
 * setViewClickListener. The adapter keeps no selection state of its own: the show and select flags
 * live on each entry, so a caller changes the entry and redraws the row to move the mark.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ResumeCallModel;

import java.util.List;

/**
 * Rows of the call centre's network resumes: the person, the post applied for and when, and the
 * owner. In select mode (the row's show flag) a mark shows whether the row is chosen. A tap on a
 * row is reported through OnViewClickListener.
 */
public class ResumeInquireCallAdapter extends TeachBaseAdapter<ResumeCallModel.DataBean.ListBean> {
    /**
     * Set through setViewClickListener before any row is tapped; each row's onClick calls it
     * directly.
     */
    private OnViewClickListener viewClickListener;

    public ResumeInquireCallAdapter(Context context, List<ResumeCallModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, ResumeCallModel.DataBean.ListBean item, final int position) {
        ImageView selectImage = (ImageView) holder.getView(R.id.itemResumeInquireCall_select_image);
        // Visibility and the selected state are set on every bind, so a recycled row never keeps
        // the previous entry's mark.
        selectImage.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        selectImage.setSelected(item.isSelect());
        TextView nameText = (TextView) holder.getView(R.id.itemResumeInquireCall_name_text);
        nameText.setText(item.getName());
        TextView labelText = (TextView) holder.getView(R.id.itemResumeInquireCall_label_text);
        // The pool's reason shows only for resumes in a pool.
        if (TextUtils.isEmpty(item.getPoolReason())) {
            labelText.setVisibility(View.GONE);
        } else {
            labelText.setVisibility(View.VISIBLE);
        }
        // The text is set even when the label is hidden, so an empty reason also clears a recycled
        // row's old text.
        labelText.setText(item.getPoolReason());
        TextView sexText = (TextView) holder.getView(R.id.itemResumeInquireCall_sex_text);
        sexText.setText(item.getSex());
        TextView ageText = (TextView) holder.getView(R.id.itemResumeInquireCall_age_text);
        // The age is joined with the 岁 suffix as it is, for example 25 shows as "25岁".
        ageText.setText(item.getAge() + "岁");
        TextView educationText = (TextView) holder.getView(R.id.itemResumeInquireCall_education_text);
        educationText.setText(item.getDegree());
        TextView experienceText = (TextView) holder.getView(R.id.itemResumeInquireCall_experience_text);
        experienceText.setText(item.getExperience());
        TextView postText = (TextView) holder.getView(R.id.itemResumeInquireCall_post_text);
        postText.setText("投递职位：" + item.getPostName());
        TextView timeText = (TextView) holder.getView(R.id.itemResumeInquireCall_time_text);
        timeText.setText(item.getDeliverTime());
        TextView belongText = (TextView) holder.getView(R.id.itemResumeInquireCall_belong_text);
        belongText.setText("所属人：" + item.getBelongUserName());
        LinearLayout itemLinear = (LinearLayout) holder.getView(R.id.itemResumeInquireCall_item_linear);
        // A new listener is attached on each bind and captures this bind's position. It replaces
        // whatever listener the recycled row view carried.
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.itemClickListener(position);
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces an earlier one.
     */
    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * The position is the row's position at bind time.
     */
    public interface OnViewClickListener {
        void itemClickListener(int position);
    }
}
