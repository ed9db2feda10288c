/*
 * Binds job recommendation rows: post type with a level icon, work content, city, score, manager
 * names and a match string. The number at the start of the match string picks its text color. The
 * stored context supplies the drawables and colors. Every value is read from the row's model, and
 * there is no other shared state.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.NoopsychePostModel;

import java.util.List;

/*
    岗位推荐 适配器
 */
public class NoopsychePostAdapter extends TeachBaseAdapter<NoopsychePostModel.DataBean.ListBean> {

    /**
     * Used to resolve level drawables and match colors during binding.
     */
    private Context context;
    
    public NoopsychePostAdapter(Context context, List<NoopsychePostModel.DataBean.ListBean> list, int mItemLayoutId) {
        super(context, list, mItemLayoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, NoopsychePostModel.DataBean.ListBean data, int position) {
        //岗位类型
        TextView typeText = (TextView)holder.getView(R.id.itemNoopsycheRecommend_type_text);
        typeText.setText(data.getCustomerPost());
        //岗位类型图标（一般，VIP等级，战略重点，区域重点）
        if (TextUtils.isEmpty(data.getLEVEL())){
            typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }else {
            // The isEmpty check above keeps null out of the string switch, since switching on null
            // would throw. Only the four exact level strings set an icon; any other non-empty
            // value changes no drawable.
            switch (data.getLEVEL()){
                case "一般":
                    Drawable d1 = context.getDrawable(R.drawable.level_normal);
                    typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(d1, null, null, null);
                    break;
                case "VIP":
                    Drawable d2 = context.getDrawable(R.drawable.level_vip);
                    typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(d2, null, null, null);
                    break;
                case "战略重点":
                    Drawable d3 = context.getDrawable(R.drawable.level_strategy_important);
                    typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(d3, null, null, null);
                    break;
                case "区域重点":
                    Drawable d4 = context.getDrawable(R.drawable.level_area_important);
                    typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(d4, null, null, null);
                    break;
            }
        }

        //岗位内容
        TextView contentText = (TextView)holder.getView(R.id.itemNoopsycheRecommend_content_text);
        contentText.setText(data.getWork_content());

        //申请地点
        TextView locationText = (TextView)holder.getView(R.id.itemNoopsycheRecommend_postLocation_text);
        locationText.setText(data.getCity());

        //评分
        TextView gradeText = (TextView)holder.getView(R.id.itemNoopsycheRecommend_grade_text);
        // The score is followed by the fixed unit suffix "分", so 8 shows as "8分".
        gradeText.setText(data.getScore()+"分");

        //负责人
        TextView principalText = (TextView)holder.getView(R.id.itemNoopsycheRecommend_principal_text);
        principalText.setText(data.getManager_names());

        //匹配度
        TextView matchingText = (TextView)holder.getView(R.id.itemNoopsycheRecommend_matching_text);
        // The match string is displayed as received, for example "85%".
        String str = data.getPostLevel();
        matchingText.setText(str);

        if (!TextUtils.isEmpty(str)){
            try {
                // Drops the last character and parses the rest, so "85%" becomes 85. A value that
                // cannot be parsed throws inside the try, and the text color is then left
                // unchanged.
                Integer progress = Integer.valueOf(str.substring(0,str.length()-1));
                // At 70 or more the text is red, at 50 to 69 yellow, and below 50 green. For
                // example "85%" is red, "60%" yellow and "30%" green.
                if (progress >= 70){
                    matchingText.setTextColor(context.getResources().getColor(R.color.red_deep));
                }else if (progress >= 50){
                    matchingText.setTextColor(context.getResources().getColor(R.color.yellow_progress));
                }else {
                    matchingText.setTextColor(context.getResources().getColor(R.color.green_normal));
                }
            }catch (Exception e){

            }
        }
    }
}
