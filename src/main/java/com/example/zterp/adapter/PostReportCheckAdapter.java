package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostReportModel;

import java.util.List;

/**
 * Several-choice list of an enrolment form field: each row shows a choice and whether it is chosen;
 * a tap reports the row, and the form turns the choice on or off.
 */
public class PostReportCheckAdapter extends TeachBaseAdapter<PostReportModel.ItemModel> {

    private OnViewClickListener viewClickListener;
    private Context context;

    public PostReportCheckAdapter(Context context, List<PostReportModel.ItemModel> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostReportModel.ItemModel itemModel, final int position) {
        TextView contentText = (TextView) holder.getView(R.id.itemCheckPostReport_content_text);
        contentText.setText(itemModel.getContent());
        // The mark is set on every bind, because rows are reused.
        int mark = itemModel.isSelect() ? R.drawable.select_press : R.drawable.select_normal;
        contentText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, mark), null, null, null);

        LinearLayout itemLinear = (LinearLayout) holder.getView(R.id.itemCheckPostReport_item_linear);
        itemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.itemClickListener(position);
            }
        });
    }

    public interface OnViewClickListener {
        void itemClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }
}
