/*
 * Binds one post row per entry: the post name with a level icon before it, the salary, the
 * company, up to three tags, the update date and an enrol button. Each tag hides itself through
 * setTag when its value is empty. Taps on the button go to the listener with the row's position.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostInquireModel;

import java.util.List;

/**
 * Posts found by a post inquiry: name with the company's level icon, salary, company, city, post
 * type and company type, last update, and a button to enrol a talent.
 */
public class PostInquireAdapter extends TeachBaseAdapter<PostInquireModel.DataBean.ListBean> {

    /**
     * Must be set with setViewClickListener before the enrol button is tapped, because the click
     * handler calls it without a null check.
     */
    private OnViewClickListener viewClickListener;
    /**
     * Kept for loading the level drawable.
     */
    private Context context;

    public PostInquireAdapter(Context context, List<PostInquireModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostInquireModel.DataBean.ListBean listBean, final int position) {
        TextView nameText = (TextView) holder.getView(R.id.itemPostInquire_name_text);
        nameText.setText(listBean.getCustomerPost());
        // The icon is set on every bind, because rows are reused; no level clears it.
        int level = 0;
        // The empty check also keeps a null level out of the switch, since switching on a null
        // string throws NullPointerException.
        if (!TextUtils.isEmpty(listBean.getCustomerLevel())) {
            switch (listBean.getCustomerLevel()) {
                case "一般":
                    level = R.drawable.level_normal;
                    break;
                case "VIP":
                    level = R.drawable.level_vip;
                    break;
                case "战略重点":
                    level = R.drawable.level_strategy_important;
                    break;
                case "区域重点":
                    level = R.drawable.level_area_important;
                    break;
            }
        }
        // Level 0 stands for no icon. A level text matching none of the four cases falls through
        // the switch, keeps 0 and clears any icon the reused row had. The icon goes on the start
        // side, so it sits left of the name in left-to-right layouts.
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(level == 0 ? null : context.getDrawable(level),
                null, null, null);

        holder.setText(R.id.itemPostInquire_salary_text, listBean.getSalary());
        holder.setText(R.id.itemPostInquire_company_text, listBean.getCustomerName());
        setTag((TextView) holder.getView(R.id.itemPostInquire_location_text), listBean.getCity());
        setTag((TextView) holder.getView(R.id.itemPostInquire_type_text), listBean.getJob_category());
        setTag((TextView) holder.getView(R.id.itemPostInquire_industry_text), listBean.getPost_type());
        // The update date is followed by a space and 发布.
        holder.setText(R.id.itemPostInquire_release_text, listBean.getUpdate_date() + " 发布");

        holder.setTextViewListener(R.id.itemPostInquire_report_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.reportClickListener(position);
            }
        });
    }

    /**
     * Shows the tag with its text, or hides it when there is none.
     */
    private void setTag(TextView tagText, String value) {
        // Visibility is set both ways, so a reused row that was hidden for an empty value shows
        // again when the next value has text.
        tagText.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        tagText.setText(value);
    }

    public interface OnViewClickListener {
        void reportClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }
}
