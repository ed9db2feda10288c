package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.NetworkDataModel;

import java.util.List;

/**
 * Rows of the network resumes (people who applied online): name, mobile and owner (or, for an
 * invalid one, why it is invalid).
 */
public class NetworkDataAdapter extends TeachBaseAdapter<NetworkDataModel.DataBean.ListBean> {

    public NetworkDataAdapter(Context context, List<NetworkDataModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, NetworkDataModel.DataBean.ListBean entity, int position) {
        ((TextView) holder.getView(R.id.itemNetworkData_name_text)).setText(entity.getName());
        ((TextView) holder.getView(R.id.itemNetworkData_phone_text)).setText(entity.getMobile());
        ((TextView) holder.getView(R.id.itemNetworkData_belong_text)).setText(entity.getBelongUserName());
    }
}
