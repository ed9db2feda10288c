/*
 * Binds each posting to a feed row. The row shows the author's avatar, name, relative release time
 * and department, a status icon, and content text with its labels drawn inline as images. It also
 * has a copy button, a comment count, an image grid, and poster, collect, report and post buttons.
 * Taps that need the owner are sent to OnViewClickListener with the row position. Avatar taps open
 * PeopleDetailActivity directly, and copying is handled in place. Each bind creates a new grid
 * layout manager and RecyclerPictureAdapter for the row's images.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.PeopleDetailActivity;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.DetailListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DetailListAdapter extends TeachBaseAdapter<DetailListModel.DataBean.ListBean> {

    private Context context;

    public DetailListAdapter(Context context, List<DetailListModel.DataBean.ListBean> list, int resId) {
        super(context, list, resId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, DetailListModel.DataBean.ListBean item, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.itemDetailList_item_linear);

        CircleImageView headerImage = (CircleImageView) holder.getView(R.id.itemDetailList_header_circle);
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile using the creator id, without going through the
                // listener.
                PeopleDetailActivity.actionStart(context, item.getCreateUserId());
            }
        });
        CommonUtils.newInstance().setHeaderPicture(item.getImg_path(), headerImage);

        TextView nameText = (TextView) holder.getView(R.id.itemDetailList_name_text);
        nameText.setText(item.getName());

        TextView releaseText = (TextView) holder.getView(R.id.itemDetailList_releaseTime_text);
        String releaseTime = "发布于" + CommonUtils.newInstance().disposeDateToContentTwo(item.getUpdate_date());
        releaseText.setText(releaseTime);

        TextView areaText = (TextView) holder.getView(R.id.itemDetailList_area_text);
        String area = "来自" + item.getDepartmentName();
        areaText.setText(area);

        ImageView stateImage = (ImageView) holder.getView(R.id.itemDetailList_state_image);
        // Only three state names map to icons; an empty or unmatched state sets no image here.
        if (!TextUtils.isEmpty(item.getPost_state())) {
            switch (item.getPost_state()) {
                case "今日在招":
                    CommonUtils.newInstance().setHeaderPicture(R.drawable.detail_start, stateImage);
                    break;
                case "在招中":
                    CommonUtils.newInstance().setHeaderPicture(R.drawable.detail_start_middle, stateImage);
                    break;
                case "停招中":
                    CommonUtils.newInstance().setHeaderPicture(R.drawable.detail_stop, stateImage);
                    break;
            }
        }

        TextView contentText = (TextView) holder.getView(R.id.itemDetailList_content_text);
        if (!TextUtils.isEmpty(item.getLabel())) {
            // label parts are drawn as image spans over the leading spaces of the content
            String contentItem = "    " + item.getContent();
            SpannableString spanString = new SpannableString(contentItem);
            // The label is split on "·". The first part becomes a blue image over character 0, and
            // every later part becomes an orange image over characters 2–3. With "A·B", the row
            // therefore reads as the A image, a space, the B image, a space, then the content.
            // Three or more parts put several spans on the same 2–3 range.
            String[] split = item.getLabel().split("·");
            for (int i = 0; i < split.length; i++) {
                int endSpan = 0;
                if (i == 0){
                    endSpan = 1;
                    spanString.setSpan(new ImageSpan(context, CommonUtils.newInstance().drawTextToBitmap(context, R.drawable.detail_blue, split[i])),
                            0, endSpan, ImageSpan.ALIGN_BASELINE);
                }else {
                    endSpan = 3;
                    spanString.setSpan(new ImageSpan(context, CommonUtils.newInstance().drawTextToBitmap(context, R.drawable.detail_orange, split[i])),
                            2, endSpan, ImageSpan.ALIGN_BASELINE);
                }
            }
            contentText.setText(spanString);
        } else {
            contentText.setText(item.getContent());
        }
        // Visibility is judged from the raw content, so a row that has labels but no content is
        // still hidden.
        if (TextUtils.isEmpty(item.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
        }

        TextView copyText = (TextView) holder.getView(R.id.itemDetailList_copy_text);
        // A flag of "1" marks the text as not copyable, and both the button label and its click
        // check this. Any other value, null included, allows copying.
        if ("1".equals(item.getFlag())) {
            copyText.setText("不可复制");
        } else {
            copyText.setText("一键复制");
        }
        copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(item.getFlag())) {
                    ToastUtil.showShort("此简章不可复制");
                } else {
                    CommonUtils.newInstance().copyContent(item.getContent());
                }
            }
        });

        TextView remarkText = (TextView) holder.getView(R.id.itemDetailList_remark_text);
        remarkText.setText("评论（" + item.getCommentCount() + "）");

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.itemDetailList_recycler_view);
        List<String> assetList = new ArrayList<>();
        // Image paths arrive as one ";"-separated string. An empty or null field leaves the list
        // empty, which hides the grid. For example, "a.jpg;b.jpg" gives two paths shown in three
        // columns.
        if (!TextUtils.isEmpty(item.getImg())){
            assetList = Arrays.asList(item.getImg().split(";"));
        }
        int spanCount = 3;
        // A single image uses two columns instead of three.
        if(assetList.size() == 1) spanCount = 2;
        if (assetList.size() == 0){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The number of paths is passed as the adapter's third argument.
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(assetList, context, assetList.size());
        recyclerView.setAdapter(pictureAdapter);
        // The anonymous listener can only capture a variable that is never reassigned, and
        // assetList is reassigned above, so it is copied here first.
        List<String> finalAssetList = assetList;
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                viewClickListener.pictureClickListener(position, finalAssetList);
            }
        });

        TextView posterText = (TextView) holder.getView(R.id.itemDetailList_poster_text);
        // Rows in the "临时工" category get no poster button.
        if ("临时工".equals(item.getJob_category())){
            posterText.setVisibility(View.GONE);
        }else {
            posterText.setVisibility(View.VISIBLE);
        }
        posterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.posterClickListener(position);
            }
        });

        TextView collectText = (TextView) holder.getView(R.id.itemDetailList_collect_text);
        // Only "0" shows the item as not collected; any other value, including null, shows it as
        // collected.
        if ("0".equals(item.getCollect())){
            collectText.setSelected(false);
        }else {
            collectText.setSelected(true);
        }
        collectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView itself is passed so the owner can update its selected state after
                // handling the request.
                viewClickListener.collectClickListener(collectText, position);
            }
        });

        TextView reportText = (TextView) holder.getView(R.id.itemDetailList_report_text);
        reportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.reportClickListener(position);
            }
        });

        TextView postText = (TextView) holder.getView(R.id.itemDetailList_post_text);
        postText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.postClickListener(position);
            }
        });
        // The view is hidden when there is no customer post; its text is set in both cases.
        if (TextUtils.isEmpty(item.getCustomerPost())){
            postText.setVisibility(View.GONE);
        }else {
            postText.setVisibility(View.VISIBLE);
        }
        postText.setText(item.getCustomerPost());
    }

    /**
     * The click handlers call this without a check, so it must be set before any row is tapped.
     */
    OnViewClickListener viewClickListener;

    /**
     * In every callback the int is the row position, except in pictureClickListener, where it is
     * the image index within that row.
     */
    public interface OnViewClickListener{
        void posterClickListener(int position);
        void collectClickListener(TextView collectText, int position);
        void pictureClickListener(int position, List<String> assetList);
        void reportClickListener(int position);
        void postClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

}
