/*
 * Binds each sign-up record bean into a reused list row and sends taps on the row, the select
 * icon, the phone icon, the state icon and the recruiter name back to a host through
 * OnViewClickListener, identified only by position. The adapter keeps no selection state of its
 * own. It reads isShow and isSelect from each bean, so the host changes the beans and then
 * refreshes the list. The work type given at construction decides, for every row, whether the
 * state icon or the unit-price line is hidden. The isAgency flag decides whether the name slot
 * shows the recruiter or the agency, and in which colour.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ReportRecordMinisterModel;

import java.util.List;

public class ReportRecordMinisterAdapter extends TeachBaseAdapter<ReportRecordMinisterModel.DataBean.ListBean> {
    /**
     * Set by setViewClickListener. Most click handlers below call it without a null check, so the
     * host sets it before the rows can be tapped.
     */
    private OnViewClickListener viewClickListener;
    /**
     * Compared against one fixed work-type string in bindData. It is set once in the constructor,
     * so every row takes the same branch.
     */
    private String mWorkType;
    Context context;

    public ReportRecordMinisterAdapter(Context conText, List<ReportRecordMinisterModel.DataBean.ListBean> listData, int layoutId, String mWorkType) {
        super(conText, listData, layoutId);
        this.context = conText;
        this.mWorkType = mWorkType;
    }

    /**
     * Every view is set on each bind, including listeners, visibility and selection, because the
     * holder's views may have shown a different record before.
     */
    @Override
    protected void bindData(ViewHolder holder, final ReportRecordMinisterModel.DataBean.ListBean data, final int position) {
        holder.getView(R.id.itemRecordMinister_item_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.itemClickListener(position);
            }
        });
        ImageView selectImage = holder.getView(R.id.itemRecordMinister_select_image);
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.selectClickListener(position);
            }
        });
        // isShow turns the select icon on for every row in multi-select mode. isSelect then drives
        // its selected state, which a state-based drawable can render.
        if(data.isShow()){
            selectImage.setVisibility(View.VISIBLE);
        }else{
            selectImage.setVisibility(View.GONE);
        }
        selectImage.setSelected(data.isSelect());
        TextView timeRText = holder.getView(R.id.itemRecordMinister_timeR_text);
        timeRText.setText("报名时间:"+data.getCreateTime());
        TextView nameRText = holder.getView(R.id.itemRecordMinister_nameR_text);
        // On the first bind of this view, the layout's original text colours are stored in a tag
        // keyed by the view's own id. The tag stays with the reused view, so the non-agency branch
        // can restore that colour after an agency row has painted it black.
        if(nameRText.getTag(R.id.itemRecordMinister_nameR_text) == null){
            nameRText.setTag(R.id.itemRecordMinister_nameR_text, nameRText.getTextColors());
        }
        nameRText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-agency records forward a tap on the name. Agency rows ignore it, and a
                // null listener is skipped here.
                if("0".equals(data.getIsAgency())){
                    if(viewClickListener != null){
                        viewClickListener.phoneRClickListener(position);
                    }
                }
            }
        });
        TextView nameIText = holder.getView(R.id.itemRecordMinister_nameI_text);
        nameIText.setText(data.getTalentName());
        TextView agency_text = holder.getView(R.id.itemRecordMinister_agency_text);
        // "0" shows the recruiter name in the cached original colour and hides the agency label.
        // "1" shows the agency name in black and reveals the label. Any other value leaves the
        // text, colour and label from the previous bind on the reused view.
        if("0".equals(data.getIsAgency())){
            agency_text.setVisibility(View.GONE);
            nameRText.setText(data.getBelongUserName());
            nameRText.setTextColor((ColorStateList) nameRText.getTag(R.id.itemRecordMinister_nameR_text));
        }else if("1".equals(data.getIsAgency())){//机构推荐
            agency_text.setVisibility(View.VISIBLE);
            nameRText.setText(data.getAgency());
            nameRText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        }
        TextView timeIText = holder.getView(R.id.itemRecordMinister_timeI_text);
        timeIText.setText("面试时间:"+data.getInterviewDate());
        TextView sexText = holder.getView(R.id.itemRecordMinister_sex_text);
        sexText.setText(data.getSex());
        TextView ageText = holder.getView(R.id.itemRecordMinister_age_text);
        ageText.setText(data.getAge()+"岁");
        TextView cardText = holder.getView(R.id.itemRecordMinister_card_text);
        cardText.setText(data.getTalentIdcard());
        ImageView phoneImage = holder.getView(R.id.itemRecordMinister_phone_image);
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.phoneClickListener(position);
            }
        });
        ImageView stateImage = holder.getView(R.id.itemRecordMinister_state_image);
        // Only signStatus "0" selects the state icon. Because equals is called on the literal, a
        // null status simply deselects it.
        if("0".equals(data.getSignStatus())){
            stateImage.setSelected(true);
        }else{
            stateImage.setSelected(false);
        }
        stateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.stateClickListener(position);
            }
        });
        TextView salaryText = holder.getView(R.id.itemRecordMinister_salary_text);
        salaryText.setText("工资单价："+data.getUnitPrice());
        // Exactly one of the two views is hidden: the state icon for the matching work type, the
        // salary line otherwise. mWorkType is fixed for the adapter, so the same view is hidden on
        // every row.
        if("临时工".equals(mWorkType)){
            stateImage.setVisibility(View.GONE);
        }else{
            salaryText.setVisibility(View.GONE);
        }
    }

    /**
     * Every callback receives the adapter position, not the bean. The host looks up the record in
     * its own list.
     */
    public interface OnViewClickListener{
        void itemClickListener(int position);
        public void selectClickListener(int position);
        public void phoneClickListener(int position);
        public void stateClickListener(int position);
        public void phoneRClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }
}
