/*
 * Fills one row of a dynamics list whose layout holds four alternative sections: detail, reply,
 * people and performance. Every section is filled on each bind, and the index given to the
 * constructor decides at the end of bindData which section stays visible. Most taps are passed,
 * with the row position, to the OnViewClickListener stored by setViewClickListener. The header,
 * picture and copy taps are handled here instead: they open PeopleDetailActivity, open
 * BigPictureActivity, or copy the content. Click handlers call the listener directly, so
 * setViewClickListener has to run before the user can tap a row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.activity.PeopleDetailActivity;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MyDynamicModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyDynamicAdapter extends TeachBaseAdapter<MyDynamicModel.DataBean.ListBean> {

    private OnViewClickListener viewClickListener;
    /**
     * Picks the visible section: 0 is detail, 1 and 2 are reply, 3 is people and 4 is performance.
     * It also picks the reply prefix when commentFlag is not 0.
     */
    private int index;
    /**
     * Kept for starting activities, drawing label bitmaps and building the picture grid's layout
     * manager.
     */
    private Context context;

    public MyDynamicAdapter(Context context, List<MyDynamicModel.DataBean.ListBean> mList, int item_layout_id, int index) {
        super(context, mList, item_layout_id);
        this.index = index;
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, MyDynamicModel.DataBean.ListBean listBean, int position) {

        LinearLayout detailLinear = (LinearLayout) holder.getView(R.id.itemMyDynamic_detail_linear_detail);
        detailLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, and the listener receives it
                // when the tap happens.
                viewClickListener.detailItemClickListener(position);
            }
        });

        ImageView headerImage = (ImageView) holder.getView(R.id.itemMyDynamic_header_circle_detail);
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeopleDetailActivity.actionStart(context, listBean.getCreateUserId());
            }
        });
        CommonUtils.newInstance().setHeaderPicture(listBean.getImg_path(), headerImage);

        TextView nameText = (TextView) holder.getView(R.id.itemMyDynamic_name_text_detail);
        nameText.setText(listBean.getName());

        TextView releaseTimeText = (TextView) holder.getView(R.id.itemMyDynamic_releaseTime_text_detail);
        releaseTimeText.setText("发布于" + CommonUtils.newInstance().disposeDateToContentTwo(listBean.getUpdate_date()));

        TextView areaText = (TextView) holder.getView(R.id.itemMyDynamic_area_text_detail);
        areaText.setText("来自" + listBean.getDepartmentName());

        TextView validDayText = (TextView) holder.getView(R.id.itemMyDynamic_validDay_text);
        // Only the exact string "0" shows the remaining days. Any other flag, including null,
        // shows the expired text, because "0".equals(null) is false.
        if ("0".equals(listBean.getRegulationDelFlag())){
            validDayText.setText("有效期剩余：" + listBean.getSurplus());
        }else {
            validDayText.setText("有效期剩余：" + "已到期");
        }

        TextView validEditText = (TextView) holder.getView(R.id.itemMyDynamic_validEdit_text);
        validEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.validEditClickListener(position);
            }
        });

        // Rows are recycled, so the icon is reset first. Otherwise an earlier row's state icon
        // would stay on a row whose state matches no case.
        ImageView stateImage = (ImageView) holder.getView(R.id.itemMyDynamic_state_image);
        // An empty state or any state other than the three listed leaves the image cleared.
        stateImage.setImageDrawable(null);
        if (!TextUtils.isEmpty(listBean.getPost_state())) {
            switch (listBean.getPost_state()) {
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

        TextView contentText = (TextView) holder.getView(R.id.itemMyDynamic_content_text_detail);
        // Visibility depends only on the content. A row with labels but empty content therefore
        // hides the labels as well.
        if (TextUtils.isEmpty(listBean.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(listBean.getLabel())) {
            // The four leading spaces reserve character slots that the label ImageSpans replace,
            // so the content text starts after the badges.
            String cc_val = "    " + listBean.getContent();
            SpannableString spannableString = new SpannableString(cc_val);

            // Labels are joined by a middle dot. For example, "A·B·C" gives three tags: "A" is
            // drawn on the blue background, and "B" and "C" each add an orange span over the same
            // character at offset 2.
            String[] tagArr = listBean.getLabel().split("·");

            // the first label replaces the first leading space, later ones the third
            for (int i = 0; i < tagArr.length; i++) {
                if (i == 0) {
                    Bitmap blueBitmap = CommonUtils.newInstance().drawTextToBitmap(context, R.drawable.detail_blue, tagArr[i]);
                    spannableString.setSpan(new ImageSpan(context, blueBitmap), 0, 1, 1);
                } else {
                    Bitmap orangeBitmap = CommonUtils.newInstance().drawTextToBitmap(context, R.drawable.detail_orange, tagArr[i]);
                    spannableString.setSpan(new ImageSpan(context, orangeBitmap), 2, 3, 1);
                }
            }

            contentText.setText(spannableString);

        } else {
            contentText.setText(listBean.getContent());
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.itemMyDynamic_recycler_view_detail);

        // An empty img string leaves the list empty. Otherwise the paths are split on ";", so
        // "a.jpg;b.jpg" gives two entries. Arrays.asList returns a fixed-size list.
        List mPicture = new ArrayList<>();
        if (!TextUtils.isEmpty(listBean.getImg())) {
            mPicture = Arrays.asList(listBean.getImg().split(";"));
        }

        // Column count for the grid: a single picture gets 2 columns, and any other count gets 3.
        // For example, five pictures fill two rows of three.
        int pictureNum = 3;
        if (mPicture.size() == 1) {
            pictureNum = 2;
        }

        if (mPicture.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        GridLayoutManager manager = new GridLayoutManager(context, pictureNum);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        // A new picture adapter and layout manager are built on every bind, so a recycled row
        // never keeps the previous item's pictures.
        RecyclerPictureAdapter pictureAadpter = new RecyclerPictureAdapter(mPicture, context, mPicture.size());
        recyclerView.setAdapter(pictureAadpter);

        // An anonymous class can only capture effectively final locals, and mPicture is reassigned
        // above, so it is copied here.
        List finalMPicture = mPicture;

        pictureAadpter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int position) {
                // This position is the index of the tapped picture within this row's list, not the
                // row position. It shadows the outer parameter.
                BigPictureActivity.actionStart(context, position, finalMPicture);
            }
        });

        TextView postText = (TextView) holder.getView(R.id.itemMyDynamic_post_text);
        postText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.postClickListener(position);
            }
        });

        if (TextUtils.isEmpty(listBean.getCustomerPost())) {
            postText.setVisibility(View.GONE);
        } else {
            postText.setVisibility(View.VISIBLE);
        }
        // Text is set even when the view is hidden, so an empty value also clears the text a
        // recycled view held.
        postText.setText(listBean.getCustomerPost());

        TextView refreshText = (TextView) holder.getView(R.id.itemMyDynamic_refresh_text_detail);
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.refreshClickListener(position);
            }
        });

        TextView editText = (TextView) holder.getView(R.id.itemMyDynamic_edit_text_detail);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.editClickListener(position);
            }
        });

        TextView copyText = (TextView) holder.getView(R.id.itemMyDynamic_copy_text_detail);
        copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the raw content directly, without going through the listener.
                CommonUtils.newInstance().copyContent(listBean.getContent());
            }
        });

        TextView remarkText = (TextView) holder.getView(R.id.itemMyDynamic_remark_text_detail);
        remarkText.setText("评论（" + listBean.getCommentCount() + "）");

        TextView deleteText = (TextView) holder.getView(R.id.itemMyDynamic_delete_text_detail);
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.deleteClickListener(position);
            }
        });

        LinearLayout replyLinear = (LinearLayout) holder.getView(R.id.itemMyDynamic_reply_linear_reply);

        ImageView replyHeader = (ImageView) holder.getView(R.id.itemMyDynamic_header_circle_reply);
        CommonUtils.newInstance().setHeaderPicture(listBean.getUserImg(), replyHeader);

        TextView resumeNameText = (TextView) holder.getView(R.id.itemMyDynamic_name_text_reply);
        resumeNameText.setText(listBean.getUserName());

        TextView resumeTime = (TextView) holder.getView(R.id.itemMyDynamic_time_text_reply);
        resumeTime.setText(listBean.getCreateTime() + " " + "来自" + listBean.getDepartmentName());

        ImageView chatImage = (ImageView) holder.getView(R.id.itemMyDynamic_sms_image_reply);
        chatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.chatClickListener(position);
            }
        });

        TextView positionText = (TextView) holder.getView(R.id.itemMyDynamic_content_text_reply);
        TextView replyText = (TextView) holder.getView(R.id.itemMyDynamic_reply_text_reply);
        // When commentFlag is 0, the reply prefix is the same for every index. Otherwise index 1
        // and index 2 choose different prefixes, and any other index leaves replyText unset here.
        if (listBean.getCommentFlag() == 0) {
            positionText.setText(listBean.getContent());
            replyText.setText("回复我的简章：" + listBean.getReplyContent());
        } else {
            positionText.setText(listBean.getContent());
            if (index == 1) {
                replyText.setText("回复我的内容：" + listBean.getReplyContent());
            } else if (index == 2) {
                replyText.setText("我回复的内容：" + listBean.getReplyContent());
            }
        }

        LinearLayout peopleLinear = (LinearLayout) holder.getView(R.id.itemMyDynamic_people_linear_people);

        TextView timeText = (TextView) holder.getView(R.id.itemMyDynamic_time_text_people);
        timeText.setText(listBean.getTime());

        TextView talentNameText = (TextView) holder.getView(R.id.itemMyDynamic_name_text_people);
        talentNameText.setText("我的人才" + listBean.getTalentName());

        TextView principalNameText = (TextView) holder.getView(R.id.itemMyDynamic_principal_text_people);
        // Combines the user name and the new work status into one sentence about the talent's
        // status change.
        principalNameText.setText("已被（" + listBean.getUserName() + "）" + "更改为" + listBean.getWork_status() + "状态");

        LinearLayout performanceLinear = (LinearLayout) holder.getView(R.id.itemMyDynamic_performance_linear);
        performanceLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClickListener.performanceItemClickListener(position);
            }
        });
        TextView performanceText = (TextView) holder.getView(R.id.itemMyDynamic_performance_text);
        performanceText.setText(listBean.getTitle());


        // Only one of the four sections is shown for each index. An index outside 0 to 4 changes
        // no visibility here.
        switch (index) {
            case 0:
                detailLinear.setVisibility(View.VISIBLE);
                replyLinear.setVisibility(View.GONE);
                peopleLinear.setVisibility(View.GONE);
                performanceLinear.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                detailLinear.setVisibility(View.GONE);
                replyLinear.setVisibility(View.VISIBLE);
                peopleLinear.setVisibility(View.GONE);
                performanceLinear.setVisibility(View.GONE);
                break;
            case 3:
                detailLinear.setVisibility(View.GONE);
                replyLinear.setVisibility(View.GONE);
                peopleLinear.setVisibility(View.VISIBLE);
                performanceLinear.setVisibility(View.GONE);
                break;
            case 4:
                detailLinear.setVisibility(View.GONE);
                replyLinear.setVisibility(View.GONE);
                peopleLinear.setVisibility(View.GONE);
                performanceLinear.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Must be called before rows can be tapped, because every forwarding click handler calls this
     * listener.
     */
    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * View点击事件
     */
    public interface OnViewClickListener {
        /**
         * Each method receives the adapter position of the bound row. The detail and performance
         * callbacks fire from their section roots, and the others fire from the matching text or
         * image.
         */
        void detailItemClickListener(int position);

        void performanceItemClickListener(int position);

        void validEditClickListener(int position);

        void postClickListener(int position);

        void refreshClickListener(int position);

        void editClickListener(int position);

        void deleteClickListener(int position);

        void chatClickListener(int position);
    }

    /**
     * An ImageSpan that centres its drawable on the text line's ascent–descent midpoint instead of
     * aligning it to the baseline.
     */
    public class CenterAlignImageSpan extends ImageSpan {
        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // y is the baseline. Adding ascent (negative) and descent and halving gives the line's
            // vertical centre, and half the drawable height is then subtracted. For example, with
            // y=100, ascent=-40, descent=10 and a drawable 30 high: (110+60)/2=85, and 85-15=70,
            // so the drawable covers 70 to 100, centred on 85.
            int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
            // Saving and restoring the canvas keeps the translation from shifting whatever is
            // drawn after this span.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

}
