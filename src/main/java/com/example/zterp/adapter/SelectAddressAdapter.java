/*
 * Lists address candidates. Tapping an address opens SelectAddressActivity with that address, its
 * latitude and longitude, and the mode string "show". The list reference is kept here so the
 * divider under the last row can be hidden.
 */
package com.example.zterp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.activity.SelectAddressActivity;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.SelectAddressModel;

import java.util.List;

public class SelectAddressAdapter extends TeachBaseAdapter<SelectAddressModel> {
    /**
     * The list passed to the constructor, also handed to the base adapter. Only its size is read,
     * to find the last row.
     */
    private List<SelectAddressModel> data;
    /**
     * Cast to Activity when an address is tapped, so the adapter is built with an Activity
     * context. Any other context throws a ClassCastException on the first tap.
     */
    private Context mContext;
    public SelectAddressAdapter(Context conText, List<SelectAddressModel> listData, int layoutId) {
        super(conText, listData, layoutId);
        this.data = listData;
        this.mContext = conText;
    }
    @Override
    protected void bindData(ViewHolder holder, final SelectAddressModel item, final int position) {
        TextView addressText = holder.getView(R.id.itemSelectAddress_address_text);
        addressText.setText(item.getAddress());
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads from the item captured at this bind, so a reused view opens the address it
                // currently shows.
                String address = item.getAddress();
                String lat = item.getLat();
                String lng = item.getLng();
                SelectAddressActivity.actionStart((Activity) mContext,address,lat,lng,"show");
            }
        });
        View lineView = holder.getView(R.id.itemSelectAddress_line_view);
        // 最后一项不显示分隔线
        if(data.size() == position+1){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
