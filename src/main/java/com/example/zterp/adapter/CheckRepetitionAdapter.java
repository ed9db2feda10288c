/*
 * Puts the text of each earlier search into the single text view of its row.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CheckRepetitionModel;

import java.util.List;

/**
 * Rows of the roster check's search history: the text searched for.
 */
public class CheckRepetitionAdapter extends TeachBaseAdapter<CheckRepetitionModel> {

    /**
     * The list and row layout go to TeachBaseAdapter, which calls bindData for each row.
     */
    public CheckRepetitionAdapter(Context context, List<CheckRepetitionModel> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, CheckRepetitionModel entity, int position) {
        ((TextView) holder.getView(R.id.itemCheckRepetition_content_text)).setText(entity.getContent());
    }
}
