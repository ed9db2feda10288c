/*
 * Fills one resume-move row per list entry, writing each field straight from the entry with no
 * checks.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.InvalidResumeDynamicModel;

import java.util.List;

/**
 * Rows of resume moves: the talent, from where to where, the reason, who moved it and when.
 */
public class InvalidResumeDynamicAdapter extends TeachBaseAdapter<InvalidResumeDynamicModel.DataBean.ListBean> {

    public InvalidResumeDynamicAdapter(Context context, List<InvalidResumeDynamicModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * The move reads as the from-name, an arrow and the to-name, e.g. "A → B". The reason and
     * operator get the fixed labels 原因： and 操作人：, so a row with an empty value still shows its
     * label.
     */
    @Override
    protected void bindData(ViewHolder holder, InvalidResumeDynamicModel.DataBean.ListBean entity, int position) {
        ((TextView) holder.getView(R.id.itemInvalidResumeDynamic_name_text)).setText(entity.getName());
        ((TextView) holder.getView(R.id.itemInvalidResumeDynamic_time_text)).setText(entity.getCreateTime());
        ((TextView) holder.getView(R.id.itemInvalidResumeDynamic_change_text)).setText(entity.getFromName() + " → " + entity.getToName());
        ((TextView) holder.getView(R.id.itemInvalidResumeDynamic_reason_text)).setText("原因：" + entity.getReason());
        ((TextView) holder.getView(R.id.itemInvalidResumeDynamic_operator_text)).setText("操作人：" + entity.getOperatorName());
    }
}
