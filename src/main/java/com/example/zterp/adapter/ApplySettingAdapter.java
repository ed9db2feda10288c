/*
 * Binds each field of an enrolment form to a row showing its name, its type title when it has one,
 * and a delete button shown only for fields flagged show. A tap on delete passes the row's
 * position to the listener set through setViewClickListener.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ApplySettingModel;

import java.util.List;

/**
 * The fields of an enrolment form: each row shows the field's name and type; the fields the user
 * added (show) have a delete button.
 */
public class ApplySettingAdapter extends TeachBaseAdapter<ApplySettingModel> {

    /**
     * Set by the screen that owns the list. It is read only when a delete button is tapped.
     */
    private OnViewClickListener viewClickListener;

    public ApplySettingAdapter(Context context, List<ApplySettingModel> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, ApplySettingModel model, final int position) {
        TextView projectText = (TextView) holder.getView(R.id.itemApplySetting_project_text);
        projectText.setText(model.getProject());

        // The fixed fields (name, phone, ID card) have no type title.
        TextView titleText = (TextView) holder.getView(R.id.itemApplySetting_title_text);
        if (TextUtils.isEmpty(model.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(model.getTitle());
        }

        TextView deleteText = (TextView) holder.getView(R.id.itemApplySetting_delete_text);
        // The visibility is set on every bind, so a recycled row never keeps the button from
        // another field.
        deleteText.setVisibility(model.isShow() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a tap always reports the position bound last.
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.deleteClickListener(position);
            }
        });
    }

    public interface OnViewClickListener {
        void deleteClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }
}
