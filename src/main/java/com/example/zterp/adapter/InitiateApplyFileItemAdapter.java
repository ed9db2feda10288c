/*
 * Shows each attached file as a row with its name and size and two actions: preview and remove.
 * The adapter handles neither action. Both report the bound position to the listener from
 * setViewClickListener, with tag "1" for the preview text and "2" for the close icon. Positions
 * are captured at bind time, so after the owner removes an entry the list must be rebound before
 * later taps report the right index.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.ApprovedModel;

import java.util.List;

public class InitiateApplyFileItemAdapter extends RecyclerBaseAdapter<ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler> {
    private OnViewItemClickListener mViewClickListener;
    private Context mContext;

    public InitiateApplyFileItemAdapter(Context context, List<ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    @Override
    protected void bindData(final RecyclerView.ViewHolder holder, ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler item, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView nameText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_nameFile_text);
        nameText.setText(item.getName());
        TextView sizeText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_sizeFile_text);
        sizeText.setText(item.getSize());
        TextView previewText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_previewFile_text);
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" tells the listener that the preview text was tapped for this position.
                mViewClickListener.itemClickListener("1", position);
            }
        });
        ImageView closeImage = (ImageView) viewHolder.getView(R.id.itemInitiateApplyItem_closeFile_image);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "2" marks the close icon. The listener receives the same position as it does
                // for preview and tells the two actions apart only by this tag.
                mViewClickListener.itemClickListener("2", position);
            }
        });
    }

    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U viewClickListener) {
        this.mViewClickListener = viewClickListener;
    }

}
