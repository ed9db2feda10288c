/*
 * Feeds an indexed contact list built on the indexablerv library. Title rows show an index string.
 * Content rows show avatar, name, department, a chat button, a call button and an optional
 * selection mark. The type string given at construction decides whether the selection mark
 * appears, and each entity's isSelect flag picks its drawable. The chat button opens ChatActivity
 * with the entity's message id and app key, and the call button passes the phone number to
 * CommonUtils.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.activity.ChatActivity;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.model.PeopleListModel;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 人员列表
 */

public class PeopleListAdapter extends IndexableAdapter<PeopleListModel> {

    /**
     * Created once from the constructor's context and reused for every holder that gets inflated.
     */
    private LayoutInflater mInflater;
    //类型，决定是否显示选择控件
    private String type;
    private Context context;

    /**
     * The type is compared only against five literal strings in onBindContentViewHolder. Null or
     * any other value hides the selection mark.
     */
    public PeopleListAdapter(Context context, String type) {
        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false; the parent only supplies layout params, and the list
        // attaches the view itself.
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_content_contact, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexViewHolder indexHolder = (IndexViewHolder) holder;
        // Writes the index string supplied by the library for this group header.
        indexHolder.tvIndex.setText(indexTitle);
    }

    /**
     * The holder comes from onCreateContentViewHolder, so the cast matches. The entity is final so
     * both click handlers below read this row's entity when clicked.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final PeopleListModel entity) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        //头像
        CommonUtils.newInstance().setHeaderPicture(entity.getImgPath(),contentHolder.headerCircle);
        //名称
        contentHolder.nameText.setText(entity.getName());
        //部门名称
        contentHolder.groupText.setText(entity.getDepartmentName());
        //短信
        contentHolder.smsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转聊天界面
                ChatActivity.actionStart(context,entity.getJMessageId(),entity.getAppKey());
            }
        });
        //电话
        contentHolder.phoneImage.setOnClickListener(new View.OnClickListener() {
            // Passes the entity's phone string unchanged to the dialing helper.
            @Override
            public void onClick(View v) {
                //拨打电话
                CommonUtils.newInstance().playPhone(entity.getPhone());
            }
        });
        //选择（仅以下类型显示）
        if ("manager".equals(type) || "whose".equals(type) || "person_manager".equals(type) || "people_copy".equals(type)
                || "people_approve".equals(type)){
            // Shown only for the modes manager, whose, person_manager, people_copy and
            // people_approve.
            contentHolder.selectImage.setVisibility(View.VISIBLE);
            //是否选择
            if (entity.isSelect()){
                // The drawable follows isSelect on every bind, so a reused row reflects the
                // current entity's state.
                contentHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.select_press));
            }else {
                contentHolder.selectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.select_normal));
            }
        }else {
            contentHolder.selectImage.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the single index text view for header rows.
     */
    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.addressList_tv_index);
        }
    }

    /**
     * Looks up each content view once when the holder is created, so binding only sets values and
     * listeners.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView selectImage;
        CircleImageView headerCircle;
        TextView nameText, groupText;
        ImageView smsImage,phoneImage;


        public ContentViewHolder(View itemView) {
            super(itemView);
            selectImage = (ImageView)itemView.findViewById(R.id.peopleList_select_image);
            headerCircle = (CircleImageView) itemView.findViewById(R.id.peopleList_header_circle);
            nameText = (TextView) itemView.findViewById(R.id.peopleList_name_text);
            groupText = (TextView) itemView.findViewById(R.id.peopleList_group_text);
            smsImage = (ImageView) itemView.findViewById(R.id.peopleList_sms_image);
            phoneImage = (ImageView) itemView.findViewById(R.id.peopleList_phone_text);
        }
    }

    private OnViewClickListener viewClickListener;

    public interface OnViewClickListener {
        //聊天点击控件回调
        void chatClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
