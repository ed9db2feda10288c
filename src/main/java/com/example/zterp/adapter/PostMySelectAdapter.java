/*
 * Shows a flat list of text choices in a RecyclerView and reports a tap on a row's text through
 * OnSelectListener with that row's index. The data comes from the constructor list and can be
 * replaced through updateData, which redraws the whole list.
 */
package com.example.zterp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.model.PostRecyclerModel;

import java.util.ArrayList;
import java.util.List;

/***
 * 职位选择列表Adapter
 */
public class PostMySelectAdapter extends RecyclerView.Adapter<PostMySelectAdapter.ViewHolder> {

    private List<PostRecyclerModel> mData = new ArrayList<>();
    private OnSelectListener selectListener;

    // 构建函数, 初始化数据源
    public PostMySelectAdapter(List<PostRecyclerModel> mData) {
        // The given list is kept as the same object rather than copied. updateData therefore
        // clears and refills the caller's own list, so that list must be mutable.
        this.mData = mData;
    }

    @NonNull
    @Override
    public PostMySelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_post_recycler, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PostMySelectAdapter.ViewHolder holder, int i) {
        PostRecyclerModel dataPickerModel = mData.get(i);

        holder.textSelect.setText(dataPickerModel.getContent());

        holder.textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap. The index passed is the one
                // captured when this row was bound.
                selectListener.selectListener(i);
            }
        });
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // 自定义的ViewHolder, 持有每个 item 的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // get控件
            textSelect = itemView.findViewById(R.id.postRecycler_text_content);
        }
    }


    /**** 更新数据 *****/
    public void updateData(List<PostRecyclerModel> list) {
        // Clearing and refilling keeps the same list object. notifyDataSetChanged then rebinds
        // every row, because no finer-grained change is reported.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    /**** 选择事件 ******/
    public interface OnSelectListener {
        void selectListener(int position);
    }

    public void setSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }
}
