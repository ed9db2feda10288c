/*
 * Shows a list of picture URLs, loading each with Glide and drawing a close button only on rows
 * whose URL is non-empty; an empty entry shows the photo_select placeholder instead. Taps on a
 * picture or its close button go to the OnImageClickListener with the row position bound at that
 * time. The adapter works on the caller's list object itself, so removeItem and getAllData see the
 * same entries the caller holds.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zterp.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter<SelectPictureAdapter.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, so the adapter and caller share one list.
     */
    private List<String> mPicture = new ArrayList<>();
    private Context context;
    private OnImageClickListener imageClickListener;

    public SelectPictureAdapter(List<String> mPicture, Context context, int flag) {
        this.mPicture = mPicture;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_show_picture, viewGroup, false);
        return new ViewHolder(view);
    }

    //适配器赋值
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // This position is captured by both click listeners below, so it stays valid only until
        // the next rebind.
        final int position = viewHolder.getAdapterPosition();
        String url = mPicture.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // An empty URL marks the add-picture slot: no close button and the photo_select
        // placeholder.
        if (TextUtils.isEmpty(url)) {
            viewHolder.closePicture.setVisibility(View.GONE);
            requestOptions.placeholder(R.drawable.photo_select);
        } else {
            viewHolder.closePicture.setVisibility(View.VISIBLE);
            requestOptions.placeholder(R.drawable.dynamic_big_placeholder);
        }
        // The tag records which URL this ImageView last loaded, so rebinding a row with the same
        // URL skips a fresh Glide request and avoids flicker; a recycled view carrying another
        // URL's tag is reloaded.
        if(!mPicture.get(position).equals(viewHolder.headerPicture.getTag(R.id.itemCircle_image_show))){
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(viewHolder.headerPicture);
            viewHolder.headerPicture.setTag(R.id.itemCircle_image_show, mPicture.get(position));
        }
        viewHolder.headerPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageClickListener.imageClick(position);
            }
        });
        viewHolder.closePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageClickListener.closeImage(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicture.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the row index, so ids shift when an item is removed.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView headerPicture;
        ImageView closePicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerPicture = itemView.findViewById(R.id.itemCircle_image_show);
            closePicture = itemView.findViewById(R.id.item_show_picture_close);
        }
    }

    public interface OnImageClickListener{
        void imageClick(int position);
        void closeImage(int position);
    }

    /**
     * 对外暴露方法
     */
    public void removeItem(int position) {
        mPicture.remove(position);
        // A full refresh rebinds every row, which also refreshes the positions the click listeners
        // captured after the removal shifts later items up.
        notifyDataSetChanged();
    }

    public List<String> getAllData(){
        return mPicture;
    }

    public String getItem(int position){
        return mPicture.get(position);
    }

    public void setImageClickListener(OnImageClickListener imageClickListener){
        this.imageClickListener = imageClickListener;
    }
}
