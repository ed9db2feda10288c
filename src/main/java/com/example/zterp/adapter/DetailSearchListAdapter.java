/*
 * Fills one post row in a search-result list from a DetailListModel list item: author avatar and
 * name, publish time, department, a hiring-state badge, content with label images, a copy button,
 * comment count, a picture grid and links to the post. Each tap is handled inside bindData itself,
 * either by starting an activity (profile, big picture viewer, adviser apply, post detail) or by
 * copying text through CommonUtils. The context kept from the constructor is used both for those
 * launches and for building the label bitmaps. A nested ImageSpan subclass draws its image centred
 * on the text line rather than sitting on the baseline.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.AdviserApplyActivity;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.activity.PeopleDetailActivity;
import com.example.zterp.activity.PostDetailActivity;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.model.DetailListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态搜索后的列表
 */
public class DetailSearchListAdapter extends TeachBaseAdapter<DetailListModel.DataBean.ListBean> {

    /**
     * Kept so bindData and its click handlers can start activities and create ImageSpans.
     */
    private Context context;

    /**
     * Package-private; assigned only through setViewClickListener.
     */
    OnViewClickListener viewClickListener;

    public DetailSearchListAdapter(Context context, List<DetailListModel.DataBean.ListBean> list, int layoutID) {
        super(context, list, layoutID);
        this.context = context;
    }

    /**
     * Runs each time a row is bound; every handler set here captures this row's item, and
     * setOnClickListener replaces the handler left by an earlier bind of the same view.
     */
    @Override
    protected void bindData(ViewHolder holder, DetailListModel.DataBean.ListBean item, int position) {
        //头像
        CircleImageView mHeader = holder.getView(R.id.itemDetailList_header_circle);
        // Opens the profile of the user who created the post, not of the current user.
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeopleDetailActivity.actionStart(context, item.getCreateUserId());
            }
        });
        // Loads the avatar from img_path into the circular view via CommonUtils.
        CommonUtils.newInstance().setHeaderPicture(item.getImg_path(), mHeader);
        //姓名
        TextView mName = holder.getView(R.id.itemDetailList_name_text);
        mName.setText(item.getName());
        //时间
        TextView mReleaseTime = holder.getView(R.id.itemDetailList_releaseTime_text);
        // Prefixes "published at" to the date text produced by
        // CommonUtils.disposeDateToContentTwo.
        mReleaseTime.setText("发布于" + CommonUtils.newInstance().disposeDateToContentTwo(item.getUpdate_date()));
        //部门名称
        TextView mArea = holder.getView(R.id.itemDetailList_area_text);
        // Shows "from" followed by the department name.
        mArea.setText("来自" + item.getDepartmentName());
        //在招状态
        ImageView mState = holder.getView(R.id.itemDetailList_state_image);
        // Only the three listed state strings set a badge image; an empty state, or any other
        // value, sets nothing here.
        if (!TextUtils.isEmpty(item.getPost_state())) {
            switch (item.getPost_state()) {
                case "在招中":
                    CommonUtils.newInstance().setHeaderPicture(R.drawable.detail_start_middle, mState);
                    break;
                case "今日在招":
                    CommonUtils.newInstance().setHeaderPicture(R.drawable.detail_start, mState);
                    break;
                case "停招中":
                    CommonUtils.newInstance().setHeaderPicture(R.drawable.detail_stop, mState);
                    break;
            }
        }
        //内容
        TextView mContent = holder.getView(R.id.itemDetailList_content_text);
        if (!TextUtils.isEmpty(item.getLabel())) {
            // Four leading spaces reserve character slots that label images replace, so the post
            // text starts after them.
            String content = "    " + item.getContent();
            SpannableString spannableString = new SpannableString(content);
            // Labels are separated by "·". For example, "A·B" gives ["A","B"]: A is drawn on the
            // blue background over character 0, and B on the orange background over character 2.
            // Every label after the first is set on that same range 2..3.
            String[] split = item.getLabel().split("·");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    // 用标签图片替换内容前的空格
                    spannableString.setSpan(new ImageSpan(context, CommonUtils.newInstance().drawTextToBitmap(context, R.drawable.detail_blue, split[i])), 0, 1, 1);
                } else {
                    spannableString.setSpan(new ImageSpan(context, CommonUtils.newInstance().drawTextToBitmap(context, R.drawable.detail_orange, split[i])), 2, 3, 1);
                }
            }
            mContent.setText(spannableString);
        } else {
            // Without labels the content is shown as plain text, with no padding spaces.
            mContent.setText(item.getContent());
        }
        // Visibility is decided by the raw content, so a post with labels but empty content still
        // hides the text view.
        if (TextUtils.isEmpty(item.getContent())) {
            mContent.setVisibility(View.GONE);
        } else {
            mContent.setVisibility(View.VISIBLE);
        }
        //一键复制简章
        TextView mCopy = holder.getView(R.id.itemDetailList_copy_text);
        // A flag of "1" marks the text as not copyable; both the button label and the click
        // handler test it.
        if ("1".equals(item.getFlag())) {
            mCopy.setText("不可复制");
        } else {
            mCopy.setText("一键复制");
        }
        mCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at click time from the captured item.
                if ("1".equals(item.getFlag())) {
                    ToastUtil.showShort("此简章不可复制");
                } else {
                    CommonUtils.newInstance().copyContent(item.getContent());
                }
            }
        });
        //评论数量
        TextView mRemark = holder.getView(R.id.itemDetailList_remark_text);
        // Shows the comment count inside full-width parentheses, e.g. "评论（3）".
        mRemark.setText("评论（" + item.getCommentCount() + "）");
        //图片
        RecyclerView recyclerView = holder.getView(R.id.itemDetailList_recycler_view);
        // Starts as an empty list so the size checks below work when img is empty.
        List<String> mPicture = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImg())) {
            // img holds entries separated by ";". For example, "a.jpg;b.jpg" gives 2 pictures.
            // Arrays.asList returns a fixed-size list backed by the split array.
            mPicture = Arrays.asList(item.getImg().split(";"));
        }

        // With 3 columns, 2 pictures fill two cells of one row. A single picture uses 2 columns,
        // so it takes half the width instead of a third.
        int spanCount = 3;//设置每行显示的列数
        if (mPicture.size() == 1) {
            spanCount = 2;
        }
        // An empty picture list hides the grid, but a layout manager and an adapter are still
        // attached below.
        if (mPicture.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new layout manager and picture adapter are created on every bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off so the grid moves with the outer list instead of scrolling on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        // An effectively final copy is needed because mPicture is reassigned above and the
        // anonymous listener cannot capture it.
        List<String> finalMPicture = mPicture;
        RecyclerPictureAdapter pictureAdapter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                // Passes the tapped index and the whole picture list, so the viewer can open at
                // that picture.
                BigPictureActivity.actionStart(context, position, finalMPicture);
            }
        });
        //咨询专员
        TextView mReport = holder.getView(R.id.itemDetailList_report_text);
        mReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns postId into a String by concatenating it with "".
                String postId = item.getPostId()+"";
                AdviserApplyActivity.actionStart(context, postId, null);
            }
        });
        //职位
        TextView mPost = holder.getView(R.id.itemDetailList_post_text);
        mPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed mode string "正常", the postId, an empty string and null; their
                // meaning is defined by PostDetailActivity.
                PostDetailActivity.actionStart(context, "正常", item.getPostId(), "", null);
            }
        });
        // The post link is hidden when customerPost is empty; its text is still set afterwards.
        if (TextUtils.isEmpty(item.getCustomerPost())) {
            mPost.setVisibility(View.GONE);
        } else {
            mPost.setVisibility(View.VISIBLE);
        }
        mPost.setText(item.getCustomerPost());
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface OnViewClickListener {
        void pictureClickListener(int position, List<String> data);

        void postClickListener(int position);
    }


    /**
     * ImageSpan that centres its drawable on the midpoint between the font's ascent and descent,
     * instead of resting it on the baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable d) {
            super(d);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The line's middle is (y+descent + y+ascent)/2, and half the drawable height is taken
            // off it. Example: y=100, ascent=-40, descent=10 gives 85; a drawable with bottom 30
            // gives transY=70, so it spans 70..100 and is centred at 85.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save/restore keeps the translation from shifting whatever the canvas draws next.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

}
