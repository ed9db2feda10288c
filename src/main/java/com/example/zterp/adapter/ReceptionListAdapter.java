/*
 * Binds one receiver row per entry with the name and department, and shows the read time only for
 * receivers that have one.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ReceptionListModel;

import java.util.List;

/**
 * Receivers of a notice: name, department, and when they read it (hidden for those who did not).
 */
public class ReceptionListAdapter extends TeachBaseAdapter<ReceptionListModel.DataBean.ListBean> {

    public ReceptionListAdapter(Context context, List<ReceptionListModel.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, ReceptionListModel.DataBean.ListBean item, int position) {
        TextView nameText = holder.getView(R.id.itemReception_name_text);
        nameText.setText(item.getUserName());
        TextView departmentText = holder.getView(R.id.itemReception_department_text);
        departmentText.setText(item.getDepartmentName());
        TextView timeText = holder.getView(R.id.itemReception_time_text);
        // Both branches set visibility because rows are reused; without the VISIBLE branch, a row
        // once bound to an unread receiver would stay hidden for a later reader. An empty or null
        // read time counts as unread.
        if (TextUtils.isEmpty(item.getReadTime())) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText("阅读时间：" + item.getReadTime());
        }
    }
}
