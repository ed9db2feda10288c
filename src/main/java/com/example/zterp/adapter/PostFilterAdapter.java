/*
 * Builds the post filter panel, one row per filter group. Each row has a title and a three-column
 * grid of option chips. Tapping a title reports the group position to the hosting context, which
 * must implement OnViewItemClickListener. Tapping a chip is handled inside the row: the 技能要求 group
 * allows several choices, and every other group allows one.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.PostFilterModel;

import java.util.List;

/**
 * 功能描述 : 招聘岗位界面，筛选条件适配器
 */
public class PostFilterAdapter extends TeachBaseAdapter<PostFilterModel> {
    private OnViewItemClickListener viewItemClickListener;
    private Context mContext;


    public PostFilterAdapter(Context mContext, List<PostFilterModel> modelList, int layoutId) {
        super(mContext, modelList, layoutId);
        this.mContext = mContext;
        // The context is cast to the click listener. Passing a context that does not implement
        // OnViewItemClickListener throws ClassCastException here, at construction.
        viewItemClickListener = (OnViewItemClickListener) mContext;
    }

    @Override
    protected void bindData(ViewHolder holder, PostFilterModel entity, int position) {
        TextView titleText = (TextView) holder.getView(R.id.itemPostFilter_title_text);
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewItemClickListener.itemClickListener("", position);
            }
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.itemPostFilter_recycler_view);
        titleText.setText(entity.getTitle());
        // isShow works in reverse for the grid: when it is true the title is marked selected and
        // the options are hidden, and when it is false they are shown.
        titleText.setSelected(entity.isShow());
        if (entity.isShow()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        List<PostFilterModel.FilterModel> filterList = entity.getFilterList();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is turned off so the inner grid does not take scroll gestures meant for
        // the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // A new child adapter is made on every bind. Selection survives only because it is stored
        // on the FilterModel objects themselves.
        PostFilterChildAdapter filterChildAdapter = new PostFilterChildAdapter(mContext, filterList, R.layout.item_gray_little_label_five);
        recyclerView.setAdapter(filterChildAdapter);
        filterChildAdapter.setViewClickListener(new OnViewItemClickListener() {
            @Override
            public void itemClickListener(String flag, int position) {
                // Only the group titled 技能要求 toggles chips independently. Any other title keeps at
                // most one chip selected.
                if ("技能要求".equals(entity.getTitle())) {
                    filterChildAdapter.setAnySelect(position);
                } else {
                    filterChildAdapter.setOnlySelect(position);
                }
            }
        });
    }
}
