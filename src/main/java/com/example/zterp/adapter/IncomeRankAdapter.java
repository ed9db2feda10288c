/*
 * Builds each ranked row of the income list. Positions 0 to 2 get their own badge, and later rows
 * get a round background with their 1-based rank. Each row also shows the person's picture, name,
 * department, and income with a "¥" prefix.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.IncomeRankModel;

import java.util.List;

/**
 * 收入排行适配器: rank badge, picture, name, department and income of each person.
 */
public class IncomeRankAdapter extends TeachBaseAdapter<IncomeRankModel.DataBean.ListBean> {
    /**
     * Used only to load the rank backgrounds.
     */
    private Context context;

    public IncomeRankAdapter(Context context, List<IncomeRankModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, IncomeRankModel.DataBean.ListBean entity, int position) {
        TextView rankText = (TextView) holder.getView(R.id.itemIncomeRank_rank_text);
        // The text is cleared first, so a recycled row that showed a number doesn't keep it under
        // a badge.
        rankText.setText("");
        // The first three show a badge, the others their 1-based rank.
        switch (position) {
            case 0:
                rankText.setBackground(context.getDrawable(R.drawable.rank_one));
                break;
            case 1:
                rankText.setBackground(context.getDrawable(R.drawable.rank_two));
                break;
            case 2:
                rankText.setBackground(context.getDrawable(R.drawable.rank_three));
                break;
            default:
                // Position 3 shows "4", position 9 shows "10".
                rankText.setText("" + (position + 1));
                rankText.setBackground(context.getDrawable(R.drawable.shape_blue_rank_oval));
                break;
        }
        CircleImageView headerCircle = (CircleImageView) holder.getView(R.id.itemIncomeRank_header_circle);
        CommonUtils.newInstance().setHeaderPicture(entity.getImgPath(), headerCircle);
        holder.setText(R.id.itemIncomeRank_name_text, entity.getUserName());
        holder.setText(R.id.itemIncomeRank_department_text, entity.getDepartmentName());
        // The income is shown as given after the sign, for example "1200" becomes "¥1200".
        holder.setText(R.id.itemIncomeRank_income_text, "¥" + entity.getIncome());
    }
}
