/*
 * Binds resume search results into rows. Each row shows a select icon in multi-select mode and
 * either an add icon or a change text, depending on the mode and on who owns the record. Ownership
 * is compared with the logged-in user's id held in MyApplication.userId. Selection, add and change
 * taps go to the host's OnViewClickListener by position. A tag beside the name marks blacklisted
 * or long-idle records. setChangeSelect stores a position in index and rebinds every row.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ResumeInquireModel;

import java.util.List;

public class ResumeInquireAdapter extends TeachBaseAdapter<ResumeInquireModel.DataBean.ListBean> {
    private OnViewClickListener viewClickListener;
    /**
     * Starts at -1, before any position is stored. Only setChangeSelect writes it.
     */
    private int index = -1;
    private Context context;

    public ResumeInquireAdapter(Context conText, List<ResumeInquireModel.DataBean.ListBean> listData, int layoutId) {
        super(conText, listData, layoutId);
        this.context = conText;
    }

    @Override
    protected void bindData(ViewHolder holder, final ResumeInquireModel.DataBean.ListBean data, final int position) {
        ImageView selectImage = holder.getView(R.id.itemResumeInquire_select_image);
        if(data.isShow()){
            selectImage.setVisibility(View.VISIBLE);
        }else{
            selectImage.setVisibility(View.GONE);
        }
        // The selected state comes from the bean, so the host toggles isSelect and refreshes
        // instead of changing the view directly.
        selectImage.setSelected(data.isSelect());
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.selectClickListener(position);
            }
        });
        ImageView addImage = holder.getView(R.id.itemResumeInquire_add_image);
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.addClickListener(position);
            }
        });
        TextView changeText = holder.getView(R.id.itemResumeInquire_change_text);
        // In change mode, every row shows the change text and hides the add icon, whoever owns the
        // record.
        if(data.isShowChange()){//打开转入模式
            changeText.setVisibility(View.VISIBLE);
            addImage.setVisibility(View.GONE);
        }else{//普通模式
            //黑名单、同行中介、当前人（不显示禁转）
            if(MyApplication.userId.equals(data.getUser_id())
                    || "同行中介".equals(data.getBelongUserName())
                    || "众腾黑名单".equals(data.getBelongUserName())){
                // Records owned by the current user, or whose owner name is one of the two
                // reserved names, show neither action.
                addImage.setVisibility(View.GONE);
                changeText.setVisibility(View.GONE);
            }else{
                // Otherwise, user_id "0" gets the add icon, and any other owner id gets the change
                // text. For example, with a current user id of 12, a record with user_id 0 shows
                // add, and one with user_id 7 shows change.
                if("0".equals(data.getUser_id())){
                    addImage.setVisibility(View.VISIBLE);
                    changeText.setVisibility(View.GONE);
                }else{
                    addImage.setVisibility(View.GONE);
                    changeText.setVisibility(View.VISIBLE);
                }
            }
        }
        changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.changeClickListener(position);
            }
        });
        // An isAgency value other than "0" or "1" leaves the marker's visibility from the previous
        // bind.
        ImageView agency_image = holder.getView(R.id.itemResumeInquire_agency_image);
//        0：（不是）  1：（是）
        if("0".equals(data.getIsAgency())){
            agency_image.setVisibility(View.GONE);
        }else if("1".equals(data.getIsAgency())){
            agency_image.setVisibility(View.VISIBLE);
        }
        TextView nameText = holder.getView(R.id.itemResumeInquire_name_text);
        nameText.setText(data.getName());
        TextView stateText = holder.getView(R.id.itemResumeInquire_state_text);
        stateText.setText(data.getWork_status());
        TextView typeText = holder.getView(R.id.itemResumeInquire_type_text);
        // The blacklist owner name is checked first and shows that name in red. The long-idle
        // owner name shows outDay in orange. All other rows hide the tag. Each branch sets
        // visibility, so reused rows are reset.
        if ("众腾黑名单".equals(data.getBelongUserName())) {
            typeText.setVisibility(View.VISIBLE);
            typeText.setText(data.getBelongUserName());
            typeText.setTextColor(context.getResources().getColor(R.color.red_deep));
            typeText.setBackground(context.getResources().getDrawable(R.drawable.shape_red_wide_twenty));
        } else {
            if ("长期不找工作".equals(data.getBelongUserName())) {
                typeText.setVisibility(View.VISIBLE);
                typeText.setText(data.getOutDay());
                typeText.setTextColor(context.getResources().getColor(R.color.orange_normal));
                typeText.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_wide_twenty));
            } else {
                typeText.setVisibility(View.GONE);
            }
        }
        TextView explainText = holder.getView(R.id.itemResumeInquire_explain_text);
        // The whole joined string, count and type names together, is passed through replaceValue,
        // not each part.
        explainText.setText(CommonUtils.newInstance().replaceValue("入职"+data.getInPostNum()+"次；"+data.getTypeNames()));
        TextView educationText = holder.getView(R.id.itemResumeInquire_education_text);
        educationText.setText(data.getDegree());
        TextView sexText = holder.getView(R.id.itemResumeInquire_sex_text);
        sexText.setText(data.getSex());
        TextView ageText = holder.getView(R.id.itemResumeInquire_age_text);
        ageText.setText(data.getAge()+"岁");
        TextView cardText = holder.getView(R.id.itemResumeInquire_card_text);
        cardText.setText(data.getID_card());
        TextView belongText = holder.getView(R.id.itemResumeInquire_belong_text);
        belongText.setText("所属企业："+data.getCustomer_post());
        TextView principalText = holder.getView(R.id.itemResumeInquire_principal_text);
        principalText.setText("所属人："+data.getBelongUserName());
    }

    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    public interface OnViewClickListener{
        public void selectClickListener(int position);
        public void addClickListener(int position);
        void changeClickListener(int position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the given position.
     */
    public void setChangeSelect(int position) {
        this.index = position;
        notifyDataSetChanged();
    }
}
