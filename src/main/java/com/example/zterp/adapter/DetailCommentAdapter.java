/*
 * Binds one comment floor per row: the commenter's picture and name, the floor number, the time
 * and the text. The floor's replies are added below it as inflated child rows. A tap on the
 * comment text reports the floor position and that text view. A tap on a reply reports the floor
 * position, the reply index and the reply's row. Both taps are dropped when no listener is set.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.DetailDetailModel;

import java.util.List;

/**
 * The comments of a brochure or a post, one floor a row, with the replies of each floor under it.
 * A tap on a comment or on a reply goes to OnCommentItemListener with the tapped view.
 */
public class DetailCommentAdapter extends TeachBaseAdapter<DetailDetailModel.DataBean.FloorListBean> {

    /**
     * Needed to inflate the reply rows.
     */
    private Context context;
    private OnCommentItemListener commentItemListener;

    public DetailCommentAdapter(Context context, List<DetailDetailModel.DataBean.FloorListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, DetailDetailModel.DataBean.FloorListBean item, int position) {
        ImageView headerImage = (ImageView) holder.getView(R.id.itemDetailComment_header_circle);
        CommonUtils.newInstance().setHeaderPicture(item.getCommentUserImg(), headerImage);

        TextView nameText = (TextView) holder.getView(R.id.itemDetailComment_name_text);
        nameText.setText(item.getCommentUserName());

        TextView floorText = (TextView) holder.getView(R.id.itemDetailComment_floor_text);
        // For example, floor 3 reads "3楼".
        floorText.setText(item.getFloor() + "楼");

        TextView timeText = (TextView) holder.getView(R.id.itemDetailComment_time_text);
        timeText.setText(CommonUtils.newInstance().disposeDateToContentTwo(item.getCreateDate()));

        // Final, so the click listener can pass this view on.
        final TextView contentText = (TextView) holder.getView(R.id.itemDetailComment_content_text);
        contentText.setText(item.getContent());
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemListener != null) {
                    commentItemListener.replyCommentListener(position, contentText);
                }
            }
        });

        // The replies are rebuilt on every bind, so a recycled row never keeps another floor's.
        LinearLayout replyLinear = (LinearLayout) holder.getView(R.id.itemDetailComment_reply_linear);
        replyLinear.removeAllViews();
        List<DetailDetailModel.DataBean.FloorListBean.ChildrenDataBean> children = item.getChildrenData();
        // The early return leaves the reply area hidden and empty for a floor with no replies,
        // whether the list is null or empty.
        if (children == null || children.size() == 0) {
            replyLinear.setVisibility(View.GONE);
            return;
        }
        replyLinear.setVisibility(View.VISIBLE);
        for (int i = 0; i < children.size(); i++) {
            DetailDetailModel.DataBean.FloorListBean.ChildrenDataBean child = children.get(i);
            // Inflated with this parent for its layout params but not attached; addView below
            // attaches it.
            final LinearLayout childLinear = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.item_detail_comment_reply, replyLinear, false);
            TextView replyText = childLinear.findViewById(R.id.itemDetailCommentReply_content_text);
            // With a reply-to name the line reads "X 回复 Y：text"; without one it reads "X：text".
            String replyTo = TextUtils.isEmpty(child.getReplyUserName()) ? "" : " 回复 " + child.getReplyUserName();
            replyText.setText(child.getCommentUserName() + replyTo + "：" + child.getContent());
            // A final copy of the loop index, so each reply's listener reports its own index.
            final int childPosition = i;
            childLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentItemListener != null) {
                        commentItemListener.replyReplyListener(position, childPosition, childLinear);
                    }
                }
            });
            replyLinear.addView(childLinear);
        }
    }

    public void setCommentItemListener(OnCommentItemListener commentItemListener) {
        this.commentItemListener = commentItemListener;
    }

    public interface OnCommentItemListener {
        void replyCommentListener(int position, TextView replyTwo);

        void replyReplyListener(int parentPosition, int childPosition, LinearLayout replyTwo);
    }
}
