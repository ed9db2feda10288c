/*
 * Shows the option chips of one filter group and keeps their selection state on the FilterModel
 * items. A chip tap only reports the chip position to the listener. The listener decides whether
 * setOnlySelect or setAnySelect applies, and both methods change the items and then refresh the
 * whole grid.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.PostFilterModel;

import java.util.List;

public class PostFilterChildAdapter extends RecyclerBaseAdapter<PostFilterModel.FilterModel> {
    /**
     * Must be set before any chip is tapped, because the click handler calls it without a null
     * check.
     */
    private OnViewItemClickListener itemClickListener;

    public PostFilterChildAdapter(Context context, List<PostFilterModel.FilterModel> entityList, int layoutId) {
        super(context, entityList, layoutId);
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder parentHolder, PostFilterModel.FilterModel entity, int position) {
        ViewHolder holder = (ViewHolder) parentHolder;
        TextView nameText = (TextView) holder.getView(R.id.itemLabelWhite_name_text);
        nameText.setText(entity.getName());
        // The selected state comes only from the model, so the highlight changes only after the
        // model changes and the grid is rebound.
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

    /**
     * 只能选中单独中的一个
     */
    public void setOnlySelect(int position){
        // For chips [A on, B off, C off], tapping B gives [A off, B on, C off]. Tapping B again
        // gives all off, so this mode also lets the user clear the group.
        List<PostFilterModel.FilterModel> allData = getAllData();
        if(!allData.get(position).isSelect()){
            for (int i = 0; i < allData.size(); i++) {
                if(position == i){
                    allData.get(i).setSelect(true);
                }else {
                    allData.get(i).setSelect(false);
                }
            }
        }else {
            allData.get(position).setSelect(false);
        }
        // Rebinds every chip so that all the highlights, including the ones just cleared, match
        // the models.
        notifyDataSetChanged();
    }

    /**
     * 按需选中
     */
    public void setAnySelect(int position){
        // Flips only the tapped chip and leaves the others as they are. For example, [A on, B off]
        // with B tapped becomes [A on, B on].
        getAllData().get(position).setSelect(!getAllData().get(position).isSelect());
        notifyDataSetChanged();
    }
}
