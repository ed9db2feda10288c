/*
 * Shows post labels as chips, like the white label adapter, but binds the blue label view id. The
 * highlight follows each model's select flag. A tap passes an empty flag and the chip position to
 * the listener set through setViewClickListener, which must be set before any tap.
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

public class PostLabelSelectAdapter extends RecyclerBaseAdapter<PostLabelModel> {
    /**
     * Stays null until setViewClickListener is called.
     */
    private OnViewItemClickListener itemClickListener;

    public PostLabelSelectAdapter(Context context, List<PostLabelModel> entityList, int layoutId) {
        super(context, entityList, layoutId);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder parentHolder, PostLabelModel entity, int position) {
        ViewHolder holder = (ViewHolder) parentHolder;
        TextView nameText = (TextView) holder.getView(R.id.itemLabelBlue_name_text);
        nameText.setText(entity.getName());
        // The selection shown is read from the model on each bind, so the receiver changes it by
        // updating the model and rebinding.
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
