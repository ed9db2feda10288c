/*
 * Binds interview records as rows showing the talent's name, status note, time, sex, age, ID card
 * number and customer post. The select image shows only when the item's show flag is set, and its
 * selected state mirrors the item's select flag. Taps on the row, the select image and the handle
 * label go out by position to the listener set through setViewClickListener. The adapter never
 * changes selection itself, so the listener must update the item and refresh the list. The status
 * note gets a blue or gray badge chosen by the status code.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ReportRecordAdviserModel;

import java.util.List;

public class HandleInterviewAdapter extends TeachBaseAdapter<ReportRecordAdviserModel.DataBean.ListBean> {

    /**
     * Must be set through setViewClickListener before any tap, since all three click handlers call
     * it directly.
     */
    private OnViewClickListener viewClickListener;
    private Context context;

    public HandleInterviewAdapter(Context context, List<ReportRecordAdviserModel.DataBean.ListBean> listData, int layoutID) {
        super(context, listData, layoutID);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ReportRecordAdviserModel.DataBean.ListBean item, int pPosition) {


        LinearLayout itemLinear = holder.getView(R.id.itemHandleInterview_item_linear);
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap anywhere on the row reports its bind-time position.
                viewClickListener.itemClickListener(pPosition);

            }
        });


        ImageView selectImage = holder.getView(R.id.itemHandleInterview_select_image);

        // Both branches set visibility, so a recycled row never keeps the select image state of
        // its previous item.
        if (item.isShow()){
            selectImage.setVisibility(View.VISIBLE);
        }else {
            selectImage.setVisibility(View.GONE);
        }

        // The selected state comes only from the model. Tapping just reports the position, so the
        // image changes only after the listener updates the item and the row is rebound.
        selectImage.setSelected(item.isSelect());
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewClickListener.selectClickListener(pPosition);

            }
        });


        TextView nameText = holder.getView(R.id.itemHandleInterview_name_text);
        nameText.setText(item.getTalentName());

        TextView stateText = holder.getView(R.id.itemHandleInterview_state_text);
        stateText.setText(item.getStatusNote());

        TextView timeText = holder.getView(R.id.itemHandleInterview_time_text);
        timeText.setText(item.getCreateTime());

        TextView sexText = holder.getView(R.id.itemHandleInterview_sex_text);
        sexText.setText(item.getSex());

        TextView ageText = holder.getView(R.id.itemHandleInterview_age_text);
        // The age value is joined with the 岁 suffix, so an age of 25 is shown as "25岁".
        ageText.setText(item.getAge() + "岁");

        TextView idText = holder.getView(R.id.itemHandleInterview_card_text);
        idText.setText(item.getTalentIdcard());

        TextView handleText = holder.getView(R.id.itemHandleInterview_handle_text);
        handleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The handle label reports its bind-time position separately from the row tap.
                viewClickListener.handleClickListener(pPosition);

            }
        });

        TextView companyText = holder.getView(R.id.itemHandleInterview_company_text);
        companyText.setText(item.getCustomerPost());


        // status badge colour
        switch (item.getStatus()){

            // Codes "0", "1", "3" and "5" get the blue badge, and "2" and "4" get the gray badge,
            // all with white text. Any other code leaves the colour and background unchanged.
            case "0":

                stateText.setTextColor(context.getResources().getColor(R.color.white));
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_round_twenty));

                break;

            case "1":

                stateText.setTextColor(context.getResources().getColor(R.color.white));
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_round_twenty));

                break;

            case "2":

                stateText.setTextColor(context.getResources().getColor(R.color.white));
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_round_twenty));

                break;

            case "3":

                stateText.setTextColor(context.getResources().getColor(R.color.white));
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_round_twenty));

                break;

            case "4":

                stateText.setTextColor(context.getResources().getColor(R.color.white));
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_round_twenty));

                break;

            case "5":

                stateText.setTextColor(context.getResources().getColor(R.color.white));
                stateText.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_round_twenty));

                break;

        }


    }

    /**
     * Separate callbacks for the row, the select image and the handle label, each given the row
     * position.
     */
    public interface OnViewClickListener{
        void itemClickListener(int position);
        void selectClickListener(int position);
        void handleClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

}
