/*
 * Binds each common-data entry of a WorkInfoModel response to a name line and a head count with
 * the 人 suffix; for example, a num of 12 shows as "12人".
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.WorkInfoModel;

import java.util.List;

/**
 * Rows of a work-statistics tab: the company and post, and how many people.
 */
public class WorkInfoAdapter extends TeachBaseAdapter<WorkInfoModel.DataBean.InfoBean.CommonDataBean> {

    public WorkInfoAdapter(Context context, List<WorkInfoModel.DataBean.InfoBean.CommonDataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, WorkInfoModel.DataBean.InfoBean.CommonDataBean entity, int position) {
        ((TextView) holder.getView(R.id.itemWorkInfo_name_text)).setText(entity.getName());
        ((TextView) holder.getView(R.id.itemWorkInfo_num_text)).setText(entity.getNum() + "人");
    }
}
