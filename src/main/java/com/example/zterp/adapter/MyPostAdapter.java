/*
 * Binds one post record per row: avatar, name, optional title, publish time, optional content,
 * comment and like counts, a delete action and a nested grid of images. bindData overrides the
 * base adapter's hook and gets the record plus its position. A delete click forwards that position
 * to the listener registered through setViewClickListener. The post's image field is a
 * semicolon-separated string that is split into a list. That list feeds a RecyclerPictureAdapter,
 * and tapping a picture opens BigPictureActivity with the same list and the tapped index.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.BigPictureActivity;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ZTListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
    我的帖子 适配器
 */

public class MyPostAdapter extends TeachBaseAdapter<ZTListModel.DataBean.ListBean> {

    /**
     * Kept so click handlers can load drawables and start activities; the base adapter receives
     * the same context in the constructor.
     */
    private Context context;
    /**
     * Set through setViewClickListener. The delete handler calls it with no null check, so the
     * host must register it before any delete button is clicked.
     */
    OnViewClickListener viewClickListener;
    public interface OnViewClickListener{
        //删除控件点击回调
        void deleteClickListener(int position);
    }
    public void setViewClickListener(OnViewClickListener viewClickListener){
        this.viewClickListener = viewClickListener;
    }

    public MyPostAdapter(Context context, List<ZTListModel.DataBean.ListBean> list, int mItemLayoutId) {
        super(context, list, mItemLayoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ZTListModel.DataBean.ListBean data, int position) {

        //头像
        CircleImageView headerCircle = (CircleImageView)holder.getView(R.id.itemZTPost_header_circle);
        //加载头像
        CommonUtils.newInstance().setHeaderPicture(data.getImg_path(),headerCircle);
        //名称
        TextView nameText = (TextView)holder.getView(R.id.itemZTPost_name_text);
        nameText.setText(data.getName());
        //标题
        TextView titleText = (TextView)holder.getView(R.id.itemZTPost_title_text);
        // A null or empty title hides the view. The text is still set on every bind, so a reused
        // row never keeps another post's title.
        if (TextUtils.isEmpty(data.getTitle())){
            titleText.setVisibility(View.GONE);
        }else {
            titleText.setVisibility(View.VISIBLE);
        }
        titleText.setText(data.getTitle());
        //发布时间
        TextView releaseTimeText = (TextView)holder.getView(R.id.itemZTPost_releaseTime_text);
        releaseTimeText.setText("发布于"+CommonUtils.newInstance().disposeDateToContentTwo(data.getCreateTime()));
        //内容
        TextView contentText = (TextView)holder.getView(R.id.itemZTPost_content_text);
        // Content text is written only when non-empty. When it is hidden, any older text stays in
        // the view but is not shown.
        if (TextUtils.isEmpty(data.getContent())){
            contentText.setVisibility(View.GONE);
        }else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(data.getContent());
        }
        //评论数
        TextView commentText = (TextView)holder.getView(R.id.itemZTPost_comment_text);
        commentText.setText("评论（"+data.getNum()+"）");
        //点赞数
        TextView goodText = (TextView)holder.getView(R.id.itemZTPost_good_text);
        //默认
        Drawable d = context.getResources().getDrawable(R.drawable.zt_good_normal);
        goodText.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null);
        goodText.setText("点赞（"+data.getLike()+"）");

        //删除分割线
        View deleteLine = holder.getView(R.id.itemZTPost_delete_line);
        // In this list the delete divider and delete button are always visible.
        deleteLine.setVisibility(View.VISIBLE);
        //删除
        TextView deleteText = (TextView)holder.getView(R.id.itemZTPost_delete_text);
        deleteText.setVisibility(View.VISIBLE);
        // A new listener is attached on each bind and captures this row's position, replacing the
        // one from the view's previous binding.
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.deleteClickListener(position);
            }
        });
        //图片
        RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.itemZTPost_recycler_view);
        // Stays an empty list when img is null or empty. Otherwise "a.jpg;b.jpg" becomes two
        // entries, and split drops trailing empty pieces, so "a;b;" also gives two. Arrays.asList
        // returns a fixed-size list backed by the array.
        List<String> mPicture = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getImg())){
            String str[] = data.getImg().split(";");
            mPicture = Arrays.asList(str);
        }
        //一行列数
        int column = 3;
        //当数据只有一个时，每行展示两个
        if (mPicture.size() == 1){
            column = 2;
        }
        //数据为空时，隐藏
        if (mPicture.size() == 0){
            // Hidden when there are no images, but the layout manager and an empty adapter are
            // still installed below.
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        //网格布局，纵向排列
        GridLayoutManager manager = new GridLayoutManager(context, column);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        // A fresh GridLayoutManager is created per bind so the column count matches this row's
        // image count.
        recyclerView.setLayoutManager(manager);
        //禁止滑动
        recyclerView.setNestedScrollingEnabled(false);

        // Final copy for the anonymous click listener, since mPicture itself is reassigned above
        // and is not effectively final.
        final List<String> finalMPicture = mPicture;
        // The third argument passes the image count alongside the list.
        RecyclerPictureAdapter adapter = new RecyclerPictureAdapter(mPicture,context, mPicture.size());
        recyclerView.setAdapter(adapter);
        adapter.setImageClick(new RecyclerPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClickListener(int postion) {
                //跳转图片查看
                BigPictureActivity.actionStart(context, postion, finalMPicture);
            }
        });
    }
}
