/*
 * Lists area choices as tappable names in a RecyclerView. Each tap is forwarded to the
 * OnViewItemClickListener set through setViewClickListener, with an empty flag and the row
 * position. The host must set that listener before any tap, because the handler calls it without a
 * null check.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.PostAreaSelectModel;

import java.util.List;

public class PostAreaSelectAdapter extends RecyclerBaseAdapter<PostAreaSelectModel> {
    /**
     * Stays null until setViewClickListener is called.
     */
    OnViewItemClickListener viewItemClickListener;

    public PostAreaSelectAdapter(Context context, List<PostAreaSelectModel> entityList, int layoutId) {
        super(context, entityList, layoutId);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder parentHolder, PostAreaSelectModel entity, int position) {
        ViewHolder holder = (ViewHolder) parentHolder;
        TextView nameText = (TextView) holder.getView(R.id.itemAreaSelect_name_text);
        nameText.setText(entity.getWidgetName());

        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is always empty here, so receivers can tell rows apart only by
                // position.
                viewItemClickListener.itemClickListener("", position);
            }
        });
    }

    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U clickCallBack) {
        viewItemClickListener = clickCallBack;
    }
}
