/*
 * Shows a FiltrateDialogModel option list as a grid of tappable labels, each mirroring its
 * option's select flag. A tap sends the position and the label to the listener set through
 * setItemClick. In the single-choice mode of FiltrateDialogAdapter, that listener calls
 * setOnlyOne. In the multiple-choice mode, it toggles the flags itself and never calls setOnlyOne.
 * setOnlyOne clears the model flags right away rather than during binding, so the list holds at
 * most one selection before any row is redrawn.
 */
package com.example.zterp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.model.FiltrateDialogModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 */

public class FiltrateRecyclerDialogAdapter extends RecyclerView.Adapter<FiltrateRecyclerDialogAdapter.ViewHolder> {

    private List<FiltrateDialogModel.ItemModel> mJob = new ArrayList<>();
    private OnFiltrateItemListener filtrateItemListener;
    /**
     * Stays -1 until setOnlyOne is first called. In multiple choice it therefore stays -1, and
     * binding only mirrors the flags the caller toggles.
     */
    private int nowPosition = -1;

    public FiltrateRecyclerDialogAdapter(List<FiltrateDialogModel.ItemModel> jobModel) {
        // The list is kept by reference, so flag changes here update the options held by the outer
        // model item.
        mJob = jobModel;
    }

    @NonNull
    @Override
    public FiltrateRecyclerDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup pViewGroup, int i) {

        View inflate = LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.item_two_filtrate_layout,pViewGroup,false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder pViewHolder, final int pI) {
        final int position = pI;
        final ViewHolder viewHolder = pViewHolder;

        // The label text is the option's value string.
        String name = mJob.get(pI).getValue();
        pViewHolder.textView.setText(name);

        // setOnlyOne flips the chosen position's flag and clears every other position, leaving at
        // most one item selected; binding shows that state.
        if (nowPosition != -1){
            if (position == nowPosition){
                viewHolder.textView.setSelected(mJob.get(position).isSelect());

            }else {
                viewHolder.textView.setSelected(false);
                // Clearing again during binding also resets a flag that was set on another option
                // after setOnlyOne, once that option's row is bound.
                mJob.get(position).setSelect(false);
            }
        }else {
            if (mJob.get(position).isSelect()){
                viewHolder.textView.setSelected(true);
            }else {
                viewHolder.textView.setSelected(false);
            }
        }


        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {

                // The listener must be set through setItemClick before a tap; it receives the
                // position captured at bind time.
                filtrateItemListener.setItemListener(position,viewHolder.textView);

            }
        });


    }


    @Override
    public int getItemCount() {
        return mJob.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public ViewHolder(@NonNull View pItemView) {
            super(pItemView);
            textView = pItemView.findViewById(R.id.item_two_text);
        }

    }


    public interface OnFiltrateItemListener {
        void setItemListener(int pPosition, TextView pView);
    }
    public void setItemClick(OnFiltrateItemListener pForegroundItemClick) {
        filtrateItemListener = pForegroundItemClick;
    }

    /**
     * Flips the chosen position, clears every other position, then rebinds every row.
     */
    public void setOnlyOne(int pPosition){
        nowPosition = pPosition;
        // For example, with four options whose flags are [T,F,F,F], setOnlyOne(2) gives [F,F,T,F],
        // and calling it again gives all false. An out-of-range position clears every flag.
        for (int i = 0; i < mJob.size(); i++) {
            mJob.get(i).setSelect(i == pPosition && !mJob.get(i).isSelect());
        }
        notifyDataSetChanged();
    }



}
