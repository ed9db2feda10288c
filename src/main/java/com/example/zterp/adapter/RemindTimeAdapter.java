package com.example.zterp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;

import java.util.List;

/**
 * The weekdays a reminder can repeat on, each marked when chosen; the chosen days are the
 * comma-separated day numbers (1 = Monday) set with setDays.
 */
public class RemindTimeAdapter extends TeachBaseAdapter<String> {

    private String days = "";

    public RemindTimeAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, String entity, int position) {
        ((TextView) holder.getView(R.id.itemRemindTime_name_text)).setText(entity);
        ImageView selectImage = holder.getView(R.id.itemRemindTime_select_image);
        selectImage.setImageResource(RemindSettingAdapter.hasDay(days, position + 1)
                ? R.drawable.select_press : R.drawable.select_normal);
    }

    public void setDays(String days) {
        this.days = days == null ? "" : days;
        notifyDataSetChanged();
    }
}
