/*
 * Binds pending-task rows in a list built on TeachBaseAdapter. Each row can show a selection
 * image, whose visibility follows isShow and whose selected state follows isSelect, and a tap on
 * it reports the row position through OnViewClickListener. The item's flag picks the colored badge
 * and its label, and for project-status changes project_flag picks further between check-in and
 * resignation. The flag also decides what the two detail lines show, while status, content, sender
 * and start time are copied straight from the item.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.WaitThingModel;

import java.util.List;

/**
 * 待办事宜的 适配器
 */
public class WaitThingAdapter extends TeachBaseAdapter<WaitThingModel.DataBean.ListBean> {

    /**
     * Receives taps on the selection image; it must be set through setViewClickListener before any
     * tap.
     */
    private OnViewClickListener viewClickListener;
    private String type;
    private Context context;

    public WaitThingAdapter(Context context,
                            List<WaitThingModel.DataBean.ListBean> data,
                            int layoutId,
                            String type) {
        super(context, data, layoutId);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void bindData(ViewHolder holder, WaitThingModel.DataBean.ListBean item, final int position) {
        ImageView selectImage = holder.getView(R.id.itemWaitThing_select_image);
        // The selection image only appears while the item's show flag is set.
        if (item.isShow()) {
            selectImage.setVisibility(View.VISIBLE);
        } else {
            selectImage.setVisibility(View.GONE);
        }

        // The selected state is reapplied on every bind, so the caller changes it by updating
        // isSelect and refreshing.
        selectImage.setSelected(item.isSelect());
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported; the caller is expected to flip the item's select
                // flag itself.
                viewClickListener.selectClickListener(position);
            }
        });

        TextView resultText = holder.getView(R.id.itemWaitThing_result_text);//审批结果
        resultText.setText(item.getMessage_status());

        TextView typeText = holder.getView(R.id.itemWaitThing_type_text);    //标签的类型
        TextView contentText = holder.getView(R.id.itemWaitThing_content_text);    //内容
        // Each known flag sets its own background and label; for an unknown flag, or an unknown
        // project_flag, the badge is left unchanged.
        switch (item.getFlag()) {
            case "change_money_info":
                typeText.setBackgroundResource(R.drawable.shape_twenty_ground_purple);
                typeText.setText("修改返费申请");
                break;
            case "apply_interview":
                typeText.setBackgroundResource(R.drawable.shape_twenty_ground_blue_and_green);
                typeText.setText("处理面试申请");
                break;
            case "change_project_status":
                // Project-status changes are split further: "baodao" shows the check-in badge and
                // "lizhi" shows the resignation badge.
                switch (item.getProject_flag()) {
                    case "baodao":
                        typeText.setBackgroundResource(R.drawable.shape_twenty_ground_green);
                        typeText.setText("报到申请");
                        break;
                    case "lizhi":
                        typeText.setBackgroundResource(R.drawable.shape_twenty_ground_orange);
                        typeText.setText("离职申请");
                        break;
                    default:
                        break;
                }
                break;

            case "advanceSalary":
                typeText.setBackgroundResource(R.drawable.shape_twenty_ground_red);
                typeText.setText("工资预支申请");
                break;
            case "change_suoshuren":
                typeText.setBackgroundResource(R.drawable.shape_twenty_ground_blue);
                typeText.setText("更改所属人");
                break;
            default:
                break;
        }
        contentText.setText(item.getContent());

        TextView managerNameText = holder.getView(R.id.itemWaitThing_managerName_text);   //来源人的名字

        // The sender line is hidden when from_name is empty, but its text is still set below.
        if (!TextUtils.isEmpty(item.getFrom_name())) {
            managerNameText.setVisibility(View.VISIBLE);
        } else {
            managerNameText.setVisibility(View.GONE);
        }
        managerNameText.setText("来自：" + item.getFrom_name());


        TextView dateText = holder.getView(R.id.itemWaitThing_date_text);
        dateText.setText(item.getStart_time());//日期

        TextView jobNameText = holder.getView(R.id.itemWaitThing_jobName_text);
        TextView jobCardText = holder.getView(R.id.itemWaitThing_jobCard_text);

        // Salary-advance rows show the ID card and the employer; every other flag shows the
        // person's name and ID card.
        switch (item.getFlag()) {
            case "advanceSalary":
                jobNameText.setText("身份证：" + item.getTalent_ID_card());
                jobCardText.setText("所在企业：" + item.getCustomer_post());
                break;
            default:
                jobNameText.setText("姓名：" + item.getTalent_name());
                jobCardText.setText("身份证：" + item.getTalent_ID_card());
                break;

        }


    }


    public interface OnViewClickListener {
        void selectClickListener(int position);
    }

    /**
     * Registers the callback for selection-image taps.
     */
    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
