/*
 * Row adapter for MoneyApplyDetailModel entries in a process list. The constructor passes the
 * context, list and layout id straight to TeachBaseAdapter. bindData looks up each row's status
 * container and its name, status and comment text views by their ids.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MoneyApplyDetailModel;

import java.util.List;

public class DetailProgressAdapter extends TeachBaseAdapter<MoneyApplyDetailModel> {

    public DetailProgressAdapter(Context context, List<MoneyApplyDetailModel> list, int resId) {
        super(context, list, resId);
    }

    @Override
    protected void bindData(ViewHolder holder, MoneyApplyDetailModel item, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.itemProcessItem_status_linear);

        TextView nameText = (TextView) holder.getView(R.id.itemProcessItem_name_text);

        TextView stateText = (TextView) holder.getView(R.id.itemProcessItem_status_text);

        TextView commentText = (TextView) holder.getView(R.id.itemProcessItem_comment_text);

    }
}
