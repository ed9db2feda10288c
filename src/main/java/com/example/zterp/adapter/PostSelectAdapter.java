/*
 * Feeds an indexed list built on the indexablerv IndexableAdapter with PostSelectModel entries.
 * The library asks for two kinds of rows: title rows that show an index string and content rows
 * that show one entity, and this adapter inflates and fills each kind. Content rows show the
 * entity's display name and, when the entity asks for it, a selection mark.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.model.PostSelectModel;

import me.yokeyword.indexablerv.IndexableAdapter;

public class PostSelectAdapter extends IndexableAdapter<PostSelectModel> {

    private LayoutInflater mInflater;
    private Context context;

    public PostSelectAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_content_post, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * The cast relies on title holders always coming from onCreateTitleViewHolder, just as the
     * content cast below relies on onCreateContentViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexViewHolder) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PostSelectModel entity) {
        ((ContentViewHolder) holder).nameText.setText(entity.getShowName());
        // isShowSelect decides whether the mark appears at all; only when it does, isAlreadySelect
        // chooses the pressed or normal icon. Each branch sets either the image or the visibility,
        // so a reused row keeps nothing from the last entity it showed.
        if (entity.isShowSelect()) {
            ((ContentViewHolder) holder).selectImage.setVisibility(View.VISIBLE);
            if (entity.isAlreadySelect()) {
                ((ContentViewHolder) holder).selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.select_press));
            } else {
                ((ContentViewHolder) holder).selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.select_normal));
            }
        } else {
            ((ContentViewHolder) holder).selectImage.setVisibility(View.GONE);
        }
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.addressList_tv_index);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView selectImage;

        public ContentViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.itemContentPost_name_text);
            selectImage = (ImageView)itemView.findViewById(R.id.itemContentPost_select_image);
        }
    }
}
