/*
 * Binds each multi-select option to a tappable text row whose selected state follows the item's
 * select flag. The adapter does not change the flag itself. Every tap goes to the listener stored
 * by setViewClickListener, with an empty tag and the row position, so that listener must be set
 * before any row can be tapped.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.ApprovedModel;

import java.util.List;

public class InitiateApplyCheckAdapter extends RecyclerBaseAdapter<ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect> {
    private OnViewItemClickListener viewClickListener;

    public InitiateApplyCheckAdapter(Context context, List<ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(final RecyclerView.ViewHolder holder, final ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect item, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView nameText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_nameCheck_text);
        nameText.setText(item.getContent());
        // The selected state is reapplied on every bind so that a recycled row does not keep the
        // previous item's highlight.
        nameText.setSelected(item.isSelect());
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time identifies the option. The empty tag carries
                // no meaning because each row has only one clickable view.
                viewClickListener.itemClickListener("", position);
            }
        });
    }
    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
