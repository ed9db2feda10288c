/*
 * Binds one notice row per entry, copying the title, publisher name and creation time into their
 * text views with no formatting.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MoreNoticeModel;

import java.util.List;

/**
 * Rows of the notice list: title, publisher and time.
 */
public class MoreNoticeAdapter extends TeachBaseAdapter<MoreNoticeModel.DataBean.NotificationListBean> {

    public MoreNoticeAdapter(Context context, List<MoreNoticeModel.DataBean.NotificationListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * This adapter sets no click listeners on the row.
     */
    @Override
    protected void bindData(ViewHolder holder, MoreNoticeModel.DataBean.NotificationListBean entity, int position) {
        ((TextView) holder.getView(R.id.itemMoreNotice_title_text)).setText(entity.getTitles());
        ((TextView) holder.getView(R.id.itemMoreNotice_name_text)).setText(entity.getCreateName());
        ((TextView) holder.getView(R.id.itemMoreNotice_time_text)).setText(entity.getCreateTime());
    }
}
