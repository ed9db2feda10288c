/*
 * Shows the performance ranking list. Each row gets the person's avatar, a rank badge, their name,
 * department and ranking value. Rows are told apart only by their list position: the first three
 * get image badges, and every later row gets its 1-based number on an oval.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PerformanceRankModel;

import java.util.List;

/**
 * 功能描述: 绩效排行适配器
 */
public class PerformanceRankAdapter extends TeachBaseAdapter<PerformanceRankModel.DataBean.InfoBean.ListBean> {
    /**
     * Held so that bindData can load the badge drawables for each row.
     */
    private Context context;

    public PerformanceRankAdapter(Context context, List<PerformanceRankModel.DataBean.InfoBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PerformanceRankModel.DataBean.InfoBean.ListBean entity, int position) {
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.itemPerformanceRank_header_circle);
        CommonUtils.newInstance().setHeaderPicture(entity.getImg_path(), circleImageView);

        TextView titleText = (TextView) holder.getView(R.id.itemPerformanceRank_rank_text);
        // Cleared first because the top three rows only set a background; without this, a number
        // written earlier to the same view could still show beside a badge.
        titleText.setText("");
        // Positions 0, 1 and 2 get the first, second and third badges. Any later position shows
        // position + 1 as text; for example, position 3 shows "4" on the blue oval.
        switch (position) {
            case 0:
                titleText.setBackground(context.getDrawable(R.drawable.rank_one));
                break;
            case 1:
                titleText.setBackground(context.getDrawable(R.drawable.rank_two));
                break;
            case 2:
                titleText.setBackground(context.getDrawable(R.drawable.rank_three));
                break;
            default:
                titleText.setText("" + (position + 1));
                titleText.setBackground(context.getDrawable(R.drawable.shape_blue_rank_oval));
                break;
        }

        TextView nameText = (TextView) holder.getView(R.id.itemPerformanceRank_name_text);
        nameText.setText(entity.getName());

        TextView groupText = (TextView) holder.getView(R.id.itemPerformanceRank_group_text);
        groupText.setText(entity.getDepartmentName());

        TextView text = (TextView) holder.getView(R.id.itemPerformanceRank_grade_text);
        try {
            // A numeric ranking is rounded to two decimals, so "87.456" becomes "87.46". If
            // parsing fails, such as on non-numeric text or null, the raw ranking string is shown
            // instead.
            text.setText(String.format("%.2f", Double.valueOf(entity.getRanking())));
        } catch (Exception e) {
            LogUtil.getInstance().e("数字格式处理出错");
            text.setText(entity.getRanking());
        }
    }
}
