/*
 * Shows post labels as tappable chips whose highlight follows each model's select flag. A tap only
 * reports the chip position, with an empty flag, to the listener from setViewClickListener, so the
 * receiver must change the model and refresh the adapter. It uses the white label view id.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.PostLabelModel;

import java.util.List;

public class PostLabelAdapter extends RecyclerBaseAdapter<PostLabelModel> {
    /**
     * Stays null until it is set, and taps call it without a null check.
     */
    private OnViewItemClickListener itemClickListener;

    public PostLabelAdapter(Context context, List<PostLabelModel> entityList, int layoutId) {
        super(context, entityList, layoutId);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder parentHolder, PostLabelModel entity, int position) {
        ViewHolder holder = (ViewHolder) parentHolder;
        TextView nameText = (TextView) holder.getView(R.id.itemLabelWhite_name_text);
        nameText.setText(entity.getName());
        // The highlight comes only from the model; tapping does not change it.
        nameText.setSelected(entity.isSelect());
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClickListener("", position);
            }
        });
    }

    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U clickCallBack) {
        itemClickListener = clickCallBack;
    }
}
