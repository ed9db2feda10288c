/*
 * Shows a list of image paths in a RecyclerView. A count fixed at construction chooses between a
 * single-image layout with a large placeholder and a small grid layout with a small placeholder.
 * Each image is loaded through CommonUtils. A tap on an image reports its index to the listener
 * registered through setImageClick.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPictureAdapter extends RecyclerView.Adapter<RecyclerPictureAdapter.ViewHolder> {
    private List<String> mPicture = new ArrayList<>();
    private Context context;
    /**
     * The caller passes this count; ReportPersonAdapter passes the number of paths. Only the value
     * 1 selects the single-image resources. Every other value, including 0, uses the grid ones.
     */
    private int count;

    public RecyclerPictureAdapter(List<String> mPicture, Context context,int mCount) {
        this.mPicture = mPicture;
        this.context = context;
        this.count = mCount;
    }

    //创建viewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends only on count, not viewType, so every row in one adapter uses the
        // same layout.
        int layout = 0;
        if (count==1){
            layout = R.layout.item_picture_one;
        }else {
            layout = R.layout.item_picture;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        // The holder's position is read at bind time. The click handler below reuses that captured
        // index.
        String path = mPicture.get(adapterPosition);
        int placeholder = 0;
        if (count==1){
            // A count of 1 pairs item_picture_one with dynamic_big_placeholder. Any other count
            // pairs item_picture with dynamic_small_placeholder.
            placeholder = R.drawable.dynamic_big_placeholder;
        }else {
            placeholder = R.drawable.dynamic_small_placeholder;
        }
        // The placeholder resource shows while the path loads, through CommonUtils setPicture.
        CommonUtils.newInstance().setPicture(path,placeholder,holder.headerPicture);

        holder.headerPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setImageClick must be called before an image is tapped, because the listener is
                // called without a null check.
                imageClickListener.imageClickListener(adapterPosition);
            }
        });
    }

    //总条目数
    @Override
    public int getItemCount() {
        return mPicture.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headerPicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerPicture = itemView.findViewById(R.id.item_picture_show_image);
        }
    }

    private OnImageClickListener imageClickListener;

    public void setImageClick(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface OnImageClickListener {
        void imageClickListener(int position);
    }
}
