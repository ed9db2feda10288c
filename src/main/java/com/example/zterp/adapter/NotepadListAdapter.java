/*
 * Binds one note row per entry, taking the title from the note itself or, when it has none, from
 * its text.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.NotepadListModel;

import java.util.List;

/**
 * Rows of the notepad: a note's title (its text when it has none), its text and when it was last
 * changed.
 */
public class NotepadListAdapter extends TeachBaseAdapter<NotepadListModel.DataBean.ListBean> {

    public NotepadListAdapter(Context context, List<NotepadListModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, NotepadListModel.DataBean.ListBean entity, int position) {
        // With an empty title and text "Buy paper", both the title and text views show "Buy
        // paper". A non-empty title is shown as it is.
        String title = TextUtils.isEmpty(entity.getTitle()) ? entity.getContent() : entity.getTitle();
        ((TextView) holder.getView(R.id.itemNotepadList_title_text)).setText(title);
        ((TextView) holder.getView(R.id.itemNotepadList_content_text)).setText(entity.getContent());
        ((TextView) holder.getView(R.id.itemNotepadList_time_text)).setText(entity.getUpdateTime());
    }
}
