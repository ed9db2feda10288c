/*
 * Shows a list of deposit amount strings in a RecyclerView with the yuan sign appended to each,
 * and reports a tap on an item with its position.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;

import java.util.List;

public class CashPledgeAdapter extends RecyclerBaseAdapter<String> {

    /**
     * Set only through setViewClickListener, and it must be set before any tap because the click
     * handler calls it without a null check.
     */
    private OnViewItemClickListener viewItemClickListener;

    public CashPledgeAdapter(Context context, List<String> dataList, int itemLayoutID) {
        super(context, dataList, itemLayoutID);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder viewHolder, String itemData, final int position) {

        // The base holder type is cast to the adapter's own ViewHolder to reach getView; an item
        // of 500 shows as 500元.
        View view = ((ViewHolder)viewHolder).getView(R.id.itemBlueRecycler_name_text);
        TextView nameText = (TextView) view;
        nameText.setText(itemData + "元");

        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewItemClickListener.itemClickListener("", position);
            }
        });
    }

    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U listener) {
        this.viewItemClickListener = listener;
    }
}
