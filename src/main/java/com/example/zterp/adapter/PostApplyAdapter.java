/*
 * Binds one row per post application entry. It shows the post info, today's count, today's
 * interview count, yesterday's count and the total count. Every tappable area reports only the row
 * position to the single OnViewClickListener held by the adapter. The whole row, the four count
 * blocks and the manage text all go to managerClickListener. The stop, delete and edit texts each
 * go to their own callback. setViewClickListener must be called before any tap, because the
 * handlers call the listener without a null check.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostApplyModel;

import java.util.List;

public class PostApplyAdapter extends TeachBaseAdapter<PostApplyModel.DataBean.ListBean> {
    /**
     * One listener is shared by all rows. It is read when a tap happens, not when the row is
     * bound, so replacing it later also affects rows already on screen.
     */
    private OnViewClickListener viewClickListener;
    private Context context;

    public PostApplyAdapter(Context context, List<PostApplyModel.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostApplyModel.DataBean.ListBean entity, int position) {
        // A tap on the row body is treated the same as the manage text and opens the manager
        // callback for this position.
        RelativeLayout itemRelative = (RelativeLayout) holder.getView(R.id.itemPostApply_item_relative);
        itemRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.managerClickListener(position);
            }
        });

        TextView titleText = (TextView) holder.getView(R.id.itemPostApply_name_text);
        titleText.setText(entity.getPostInfo());

        LinearLayout todayLinear = (LinearLayout) holder.getView(R.id.itemPostApply_today_linear);
        todayLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.managerClickListener(position);
            }
        });

        TextView todayText = (TextView) holder.getView(R.id.itemPostApply_today_text);
        // Concatenating with an empty string hands setText text rather than a number. A bare int
        // would be read as a string resource id.
        todayText.setText("" + entity.getNowDayNum());

        // The interview count is set through the holder helper, and its container's listener
        // routes to managerClickListener like the other count blocks.
        holder.setText(R.id.itemPostApply_todayInterview_text, entity.getNowDayInterviewNum());
        holder.setLinearLayoutListener(R.id.itemPostApply_todayInterview_linear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.managerClickListener(position);
            }
        });

        LinearLayout yesterdayLinear = (LinearLayout) holder.getView(R.id.itemPostApply_yesterday_linear);
        yesterdayLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.managerClickListener(position);
            }
        });
        TextView yesterdayText = (TextView) holder.getView(R.id.itemPostApply_yesterday_text);
        yesterdayText.setText("" + entity.getYesterdayNum());

        LinearLayout allLinear = (LinearLayout) holder.getView(R.id.itemPostApply_all_linear);
        allLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.managerClickListener(position);
            }
        });
        TextView allText = (TextView) holder.getView(R.id.itemPostApply_all_text);
        allText.setText("" + entity.getTotalNum());

        // Stop, delete and edit are the only taps that go to callbacks other than
        // managerClickListener.
        TextView stopText = (TextView) holder.getView(R.id.itemPostApply_stop_text);
        stopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.stopClickListener(position);
            }
        });

        TextView deleteText = (TextView) holder.getView(R.id.itemPostApply_delete_text);
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.deleteClickListener(position);
            }
        });

        TextView editText = (TextView) holder.getView(R.id.itemPostApply_edit_text);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.editClickListener(position);
            }
        });

        TextView managerText = (TextView) holder.getView(R.id.itemPostApply_manager_text);
        managerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.managerClickListener(position);
            }
        });
    }

    /**
     * Replaces the listener used by every row's click handlers. It takes effect for later taps
     * without rebinding.
     */
    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Each callback receives the adapter position of the tapped row, so the host looks up the
     * entry in its own copy of the list.
     */
    public interface OnViewClickListener {
        void editClickListener(int position);
        void stopClickListener(int position);
        void deleteClickListener(int position);
        void managerClickListener(int position);
        void titleClickListener(int position);
    }
}
