/*
 * Binds each interview date row and sends taps back to the screen through one listener. A tap on
 * the date text calls editClickListener and a tap on the delete icon calls deleteClickListener,
 * each with the row's position. The screen must call setViewClickListener before any row is
 * tapped, because both click handlers call the listener without a null check.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.InterviewTimeModel;

import java.util.List;

/**
 * The interview dates of a post: each row shows its date, and a tap on the date or on the delete
 * icon goes to the listener with the row's position.
 */
public class InterviewTimeAdapter extends TeachBaseAdapter<InterviewTimeModel> {

    private OnViewClickListener viewClickListener;

    public InterviewTimeAdapter(Context context, List<InterviewTimeModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Both click handlers are set again on each bind, so a reused row reports the position it was
     * last bound to.
     */
    @Override
    protected void bindData(ViewHolder holder, InterviewTimeModel item, final int position) {
        TextView timeText = holder.getView(R.id.itemInterviewTime_time_text);
        timeText.setText(item.getTime());
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.editClickListener(position);
            }
        });
        ImageView deleteImage = holder.getView(R.id.itemInterviewTime_delete_image);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.deleteClickListener(position);
            }
        });
    }

    public interface OnViewClickListener {
        void editClickListener(int position);

        void deleteClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
