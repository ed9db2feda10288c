/*
 * Binds one field of a sign-up person's details (报名人员资料) as a title and value row. It can also
 * show a phone icon and an image grid. For field type "5" the value is read as a
 * semicolon-separated list of image paths and shown through a nested RecyclerPictureAdapter, and
 * the plain value row is hidden. Tapping an image opens BigPictureActivity at that image's index.
 * Tapping the phone icon forwards the row position to the listener set through
 * setViewClickListener.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ReportPersonModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
*报名人员资料
 */
public class ReportPersonAdapter extends TeachBaseAdapter<ReportPersonModel.DataBean.SettingsBean> {

    private Context context;
    /**
     * When this is false, the phone icon's visibility is never touched, so it keeps whatever the
     * layout gives it.
     */
    private boolean isImage;
    public ReportPersonAdapter(Context context, List<ReportPersonModel.DataBean.SettingsBean> data, int layoutId, boolean isImage) {
        super(context, data, layoutId);
        this.isImage = isImage;
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ReportPersonModel.DataBean.SettingsBean item, final int position) {

        TextView titleText = holder.getView(R.id.itemReportDetail_title_text);
        String title = item.getTitle();
        titleText.setText(title);

        LinearLayout otherLinearLayout = holder.getView(R.id.itemReportDetail_other_linear);

        TextView valueText = holder.getView(R.id.itemReportDetail_value_text);
        valueText.setText(item.getOptionValue());

        ImageView phoneImage = holder.getView(R.id.itemReportDetail_phone_image);
        if (isImage){
            if ("手机号".equals(title)){
                phoneImage.setVisibility(View.VISIBLE);
            }else {
                phoneImage.setVisibility(View.GONE);
            }
        }

        // The click handler is attached even when the icon is hidden. setViewClickListener must be
        // called before a visible icon is tapped, because the listener has no null check.
        phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.imageClickListener(position);
            }
        });

        RecyclerView recyclerView = holder.getView(R.id.itemReportDetail_recycler_view);
        List<String> mPicture = new ArrayList<>();
        // An empty or null value gives an empty list. "a.jpg;b.jpg" gives two paths, and Java's
        // split drops trailing empty strings, so "a.jpg;b.jpg;" also gives two. Arrays.asList
        // returns a fixed-size list backed by the split array.
        if (!TextUtils.isEmpty(item.getOptionValue())) {
            mPicture = Arrays.asList(item.getOptionValue().split(";"));
        }
        int mCount;
        //单张图片时用两列，否则三列
        if (mPicture.size() == 1) {
            // One path gives 2 grid columns. RecyclerPictureAdapter then gets a count of 1 and
            // uses its single-image layout and big placeholder.
            mCount = 2;
        } else {
            mCount = 3;
        }

        // The type check at the end of the method sets the final visibility. A type "5" field with
        // an empty value therefore shows an empty grid.
        if (mPicture.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        //设置布局管理器
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, mCount);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so that the inner grid does not scroll on its own inside
        // the outer list.
        recyclerView.setNestedScrollingEnabled(false);

        // A new layout manager and picture adapter are built on every bind, so the grid always
        // matches the current item's paths.
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, context,mPicture.size());
        recyclerView.setAdapter(pictureAdapter);

        // The final copy is needed because mPicture is reassigned above, and the anonymous
        // listener can only capture an effectively final variable.
        final List<String> finalMPicture = mPicture;
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                // Here position is the tapped image's index within the grid, which shadows the row
                // position.
                BigPictureActivity.actionStart(context, position, finalMPicture);
            }
        });
        // Only type "5" shows the image grid. Every other type shows the text row, so the earlier
        // size-based visibility matters only if a later change drops this check.
        if ("5".equals(item.getType())){
            recyclerView.setVisibility(View.VISIBLE);
            otherLinearLayout.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            otherLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    private OnViewClickListener viewClickListener;

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface OnViewClickListener {
        void imageClickListener(int position);
    }
}
