/*
 * Shows each approval-list entry as a single text row holding its model name, looked up through
 * the base adapter's ViewHolder.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ApprovedModel;

import java.util.List;

public class ApprovedAdapter extends TeachBaseAdapter<ApprovedModel.DataBean.ListBean> {

    public ApprovedAdapter(Context context, List<ApprovedModel.DataBean.ListBean> dataList, int itemLayoutID) {
        super(context, dataList, itemLayoutID);
    }

    /**
     * The model name is written on every bind, so a recycled row always shows the current entry's
     * name.
     */
    @Override
    protected void bindData(ViewHolder viewHolder, ApprovedModel.DataBean.ListBean listBean, int Position) {
        ((TextView)viewHolder.getView(R.id.itemSimple_show_text)).setText(listBean.getModelName());
    }
}
