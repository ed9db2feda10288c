/*
 * Binds team member rows: selection mark, third-party tag, add time, recruiter, name, work status,
 * a days-on-duty tag, education, sex, age, ID card and action controls. Each record's isChange
 * flag chooses between two modes. One mode shows a 到/已到 arrival toggle, and the other shows the
 * phone and add-visit buttons. Every click forwards the row position to the one listener set
 * through setViewClickListener. The arrival callback also receives its TextView so the host can
 * update it in place.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PeopleManagerModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/*
    我的团队 人员管理 适配器
 */

public class PeopleManagerAdapter extends TeachBaseAdapter<PeopleManagerModel.DataBean.ListBean> {

    /**
     * Used to inflate tag label views inside the flow layout adapter.
     */
    private Context context;

    /**
     * Set through setViewClickListener. All four click handlers call it with no null check, so the
     * host must register it before rows can be clicked.
     */
    OnViewClickListener viewClickListener;
    /**
     * Each callback receives the adapter position of the clicked row.
     */
    public interface OnViewClickListener{
        //追踪控件点击回调
        void visitClickListener(int position);
        //电话控件点击回调
        void phoneClickListener(int position);
        //已到点击回调
        void disposeClickListener(int position, TextView disposeText);
        //选择点击回调
        void selectClickListener(int position);
    }
    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    public PeopleManagerAdapter(Context context, List<PeopleManagerModel.DataBean.ListBean> list, int mItemLayoutId) {
        super(context, list, mItemLayoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PeopleManagerModel.DataBean.ListBean data, int position) {
        //点击控件
        LinearLayout selectLinear = (LinearLayout)holder.getView(R.id.itemPeopleManager_item_linear);
        // The whole row reports a select click, whether or not the selection image is currently
        // visible.
        selectLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.selectClickListener(position);
            }
        });
        //选择
        ImageView selectImage = (ImageView)holder.getView(R.id.itemPeopleManager_select_image);
        // isShow decides visibility, while the selected state below is applied from isSelect even
        // when the image is hidden.
        if (data.isShow()){
            selectImage.setVisibility(View.VISIBLE);
        }else {
            selectImage.setVisibility(View.GONE);
        }
        selectImage.setSelected(data.isSelect());

        //第三方类型
        TextView agencyText = (TextView)holder.getView(R.id.itemPeopleManager_agency_text);
        // "0" hides the third-party tag and "1" shows it. Any other value, null included, leaves
        // visibility as set by the view's previous binding.
        if ("0".equals(data.getIsAgency())){
            agencyText.setVisibility(View.GONE);
        }else if ("1".equals(data.getIsAgency())){
            agencyText.setVisibility(View.VISIBLE);
        }
        //添加时间
        TextView timeText = (TextView)holder.getView(R.id.itemPeopleManager_time_text);
        // Both lines prepend a fixed label; a null value shows as "null" after it.
        timeText.setText("添加时间："+data.getAdd_individual_time());
        //招聘人
        TextView managerText = (TextView)holder.getView(R.id.itemPeopleManager_managerName_text);
        managerText.setText("招聘人："+data.getOwner());
        //员工名称
        TextView staffNameText = (TextView)holder.getView(R.id.itemPeopleManager_staffName_text);
        staffNameText.setText(data.getName());
        //状态
        TextView stateText = (TextView)holder.getView(R.id.itemPeopleManager_state_text);
        stateText.setText(data.getWork_status());
        //标签（在职天数）
        TagFlowLayout tagFlowLayout = (TagFlowLayout)holder.getView(R.id.itemPeopleManager_tag_flow);
        // Holds at most one tag, the days-on-duty label.
        List<String> list = new ArrayList<>();
        String onShiftDays = data.getZaizhi_time();
        //是否存在天数
        if ("0".equals(onShiftDays) || TextUtils.isEmpty(onShiftDays)){
            tagFlowLayout.setVisibility(View.GONE);
        }else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            list.add("已在职"+onShiftDays+"天");
        }
        // The tag adapter is replaced only when a tag exists. A hidden flow layout keeps its old
        // adapter but is not shown.
        if (list.size() > 0){
            tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // One label view is inflated per tag, using the flow layout only for layout
                    // params and without attaching it.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label, tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        //学历
        TextView educationText = (TextView)holder.getView(R.id.itemPeopleManager_education_text);
        educationText.setText(data.getDegree());
        //性别
        TextView sexText = (TextView)holder.getView(R.id.itemPeopleManager_sex_text);
        sexText.setText(data.getSex());
        //年龄
        TextView ageText = (TextView)holder.getView(R.id.itemPeopleManager_age_text);
        // The age is followed by the suffix "岁", so 25 shows as "25岁".
        ageText.setText(data.getAge()+"岁");
        //身份证
        TextView cardText = (TextView)holder.getView(R.id.itemPeopleManager_card_text);
        cardText.setText(data.getID_card());

        //添加报备
        ImageView addVisitImage = (ImageView)holder.getView(R.id.itemPeopleManager_addVisit_image);
        addVisitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.visitClickListener(position);
            }
        });
        //电话
        ImageView phoneImage = (ImageView)holder.getView(R.id.itemPeopleManager_phone_image);
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.phoneClickListener(position);
            }
        });
        //已到
        final TextView disposeText = (TextView)holder.getView(R.id.itemPeopleManager_dispose_text);
        disposeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.disposeClickListener(position, disposeText);
            }
        });
        //选择（到）
        if (data.isChange()){
            // In change mode only the arrival toggle shows. Its selected state and text follow
            // isDispose: true gives "已到", false gives "到".
            disposeText.setVisibility(View.VISIBLE);
            phoneImage.setVisibility(View.GONE);
            addVisitImage.setVisibility(View.GONE);
            disposeText.setSelected(data.isDispose());
            if (data.isDispose()){
                disposeText.setText("已到");
            }else {
                disposeText.setText("到");
            }
        }else {
            // Restores the phone and visit buttons and hides the toggle, undoing change mode on a
            // reused row.
            disposeText.setVisibility(View.GONE);
            phoneImage.setVisibility(View.VISIBLE);
            addVisitImage.setVisibility(View.VISIBLE);
        }
    }
}
