/*
 * Shows company options as selectable text rows. Each row mirrors the option's isSelect flag in
 * the view's selected state. When a row is tapped, it reports its position through the listener
 * stored by setViewClickListener. The adapter itself never changes an option's selection.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.CompanySelectModel;

import java.util.List;

public class CompanySelectAdapter extends RecyclerBaseAdapter<CompanySelectModel.DataBean.CompanyOptionsBean> {

    /**
     * Set through setViewClickListener. It must be present before any row is tapped, because the
     * click handler calls it directly.
     */
    OnViewItemClickListener viewClickListener;

    public CompanySelectAdapter(Context context, List<CompanySelectModel.DataBean.CompanyOptionsBean> list, int resId) {
        super(context, list, resId);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, CompanySelectModel.DataBean.CompanyOptionsBean item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView checkText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_nameRadio_text);
        checkText.setText(item.getCustomerName());
        checkText.setSelected(item.isSelect());
        checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is always an empty string; only the row position carries
                // information.
                viewClickListener.itemClickListener("", position);
            }
        });
    }

    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U listener){
        this.viewClickListener = listener;
    }
}
