/*
 * Binds each single-choice option as a text row whose selected state follows the item's select
 * flag. Every tap is forwarded to the listener from setViewClickListener, with an empty tag and
 * the row position. Keeping exactly one option selected is the owner's job; this adapter only
 * reflects the flags it is given.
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

public class InitiateApplyRadioAdapter extends RecyclerBaseAdapter<ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect> {
    private OnViewItemClickListener viewClickListener;

    public InitiateApplyRadioAdapter(Context context, List<ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(final RecyclerView.ViewHolder holder, final ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect item, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView nameText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_nameRadio_text);
        nameText.setText(item.getContent());
        nameText.setSelected(item.isSelect());
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter never changes a select flag, so the highlight moves only after the
                // owner edits the items and the rows are rebound.
                viewClickListener.itemClickListener("", position);
            }
        });
    }
    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
