/*
 * Binds SelectOneModel entries to a RecyclerView of tappable text labels and keeps their selected
 * flags in the list returned by getAllData. bindData sets each label's text, then picks its look
 * in one of two ways. Rows flagged "Y" for the sex, name or regulationAge fields get fixed colors
 * from a comparison with the model's own sex or age scope. All other rows get a selector
 * background driven by the model's select flag. A tap only reports the position to the listener
 * given to setViewClickListener. setItemSelect and clearSelect change the flags and redraw every
 * row.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.SelectOneModel;

import java.util.List;

/**
 * 标签选择适配器
 */
public class CheckSelectAdapter extends RecyclerBaseAdapter<SelectOneModel> {


    /**
     * Assigned by setViewClickListener; the label click handler calls it directly, so it has to be
     * set before any label is tapped.
     */
    OnViewItemClickListener viewItemClickListener;
    private Context mContext;

    public CheckSelectAdapter(Context context, List<SelectOneModel> data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
    }

    @Override
    protected void bindData(RecyclerView.ViewHolder holder, final SelectOneModel model, final int position) {
        TextView contentText = ((ViewHolder) holder).getView(R.id.checkSelect_content_text);
        // For the regulationAge field the range "0-100" is shown as "不限"; every other age range
        // and every other field shows the model name unchanged.
        if ("regulationAge".equals(model.getProblemField())) {
            if ("0-100".equals(model.getName())) {
                contentText.setText("不限");
            } else {
                contentText.setText(model.getName());
            }
        } else {
            contentText.setText(model.getName());
        }
        // These rows ignore isSelect: they are painted gray with white text when the name equals
        // the model's sex or is "是的", and light blue with black text otherwise.
        if ("Y".equals(model.getRuZhiFlag()) && ("sex".equals(model.getProblemField()) || "name".equals(model.getProblemField()))) {
            if (model.getName().equals(model.getSex()) || "是的".equals(model.getName())) {
                contentText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
                contentText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                contentText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_little));
                contentText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }

        } else if ("Y".equals(model.getRuZhiFlag()) && "regulationAge".equals(model.getProblemField())) {
            // Same fixed coloring for "Y" age rows, except that the match is against the model's
            // age scope, for example name "18-30" against age scope "18-30".
            if (model.getName().equals(model.getAgeScope())) {
                contentText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
                contentText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                contentText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_little));
                contentText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        } else {
            // The selector drawable follows the view's selected state, so setSelected switches the
            // background, while the text color has to be set by hand to match it.
            contentText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_background_blue_and_little));
            contentText.setSelected(model.isSelect());
            if (model.isSelect()) {
                contentText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                contentText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }

        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first argument is always an empty string; only the bind-time position
                // identifies the tapped row.
                viewItemClickListener.itemClickListener("", position);
            }
        });


    }

    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U viewClickListener) {
        viewItemClickListener = viewClickListener;
    }

    /**
     * Checks isOnly on the tapped model only. If it is set, the whole list acts as a single
     * choice: with item 0 selected, tapping item 2 clears item 0 and selects item 2, and tapping
     * item 2 again leaves nothing selected. If it is not set, only the tapped item is toggled.
     */
    public void setItemSelect(int position) {
        SelectOneModel oneModel = getAllData().get(position);
        if (oneModel.isOnly()) {
            for (int i = 0; i < getAllData().size(); i++) {

                if (position == i) {
                    getAllData().get(i).setSelect(!getAllData().get(i).isSelect());
                } else {
                    getAllData().get(i).setSelect(false);
                }
            }
        } else {
            oneModel.setSelect(!oneModel.isSelect());
        }
        // Redraws all rows, because in single-choice mode any row's flag may have changed.
        notifyDataSetChanged();
    }

    /**
     * Deselects one row and leaves the others unchanged; the position must be a valid index into
     * getAllData.
     */
    public void clearSelect(int position) {
        SelectOneModel oneModel = getAllData().get(position);
        oneModel.setSelect(false);
        notifyDataSetChanged();
    }

}
