/*
 * Shows the options of a FiltrateModel list as tappable labels, and each label's selected state
 * mirrors its item's select flag. A tap sends the position and the label to the listener set
 * through setItemClick, and the listener decides how selection changes. Calling setOnlyOne
 * switches binding into single-choice mode for the rest of the adapter's life. It flips the chosen
 * flag, and then clears other items' flags as their rows are bound.
 */
package com.example.zterp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.model.FiltrateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 */

public class FiltrateRecyclerAdapter extends RecyclerView.Adapter<FiltrateRecyclerAdapter.ViewHolder> {

    private List<FiltrateModel.DataBean.ListBean> mJob = new ArrayList<>();
    private OnFiltrateItemListener filtrateItemListener;
    /**
     * -1 means no single choice has been made, and binding only mirrors the flags. After
     * setOnlyOne it keeps the last chosen position.
     */
    private int nowPosition = -1;

    public FiltrateRecyclerAdapter(List<FiltrateModel.DataBean.ListBean> jobModel) {
        // The caller's list is kept as given, so flag changes made here are seen by the code that
        // owns the list.
        mJob = jobModel;
    }

    @NonNull
    @Override
    public FiltrateRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup pViewGroup, int i) {

        View inflate = LayoutInflater.from(pViewGroup.getContext()).inflate(R.layout.item_two_filtrate_layout,pViewGroup,false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder pViewHolder, final int pI) {
        final int position = pI;
        final ViewHolder viewHolder = pViewHolder;

        String name = mJob.get(pI).getDictName();
        pViewHolder.textView.setText(name);

        // After setOnlyOne, the chosen position shows its flipped flag and every other position is
        // cleared, leaving at most one item selected.
        if (nowPosition != -1){
            if (position == nowPosition){
                viewHolder.textView.setSelected(mJob.get(position).isSelect());

            }else {
                viewHolder.textView.setSelected(false);
                // Flags are cleared only as rows are bound, so an item whose row is never bound
                // keeps its old flag in the model.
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
     * For example, with three items where item 1 is false, setOnlyOne(1) sets it true, and
     * rebinding clears items 0 and 2; calling setOnlyOne(1) again turns it false. An out-of-range
     * position is still stored, but no flag is flipped, so the rebind clears every bound row.
     */
    public void setOnlyOne(int pPosition){
        nowPosition = pPosition;
        if (pPosition >= 0 && pPosition < mJob.size()){
            mJob.get(pPosition).setSelect(!mJob.get(pPosition).isSelect());
        }
        notifyDataSetChanged();
    }



}
