/*
 * Binds one step of an approval flow: the avatar, the step name, the time, the people involved
 * followed by a status note in orange, an optional comment and the copied users. Which names
 * appear depends on the step status, and the coloured span starts where those names end.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ProgressDetailModel;

import java.util.List;

public class MoneyApplyProcessAdapter extends TeachBaseAdapter<ProgressDetailModel.DataBean.InfoBean.FlowListBean> {
    /**
     * Needed to resolve the colour resource for the status note.
     */
    private Context mContext;

    public MoneyApplyProcessAdapter(Context context, List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> data, int itemResID) {
        super(context, data, itemResID);
        this.mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, ProgressDetailModel.DataBean.InfoBean.FlowListBean o, int position) {
        ImageView headerImage = holder.getView(R.id.itemApplyDetailProcess_header_image);
        //加载头像
        CommonUtils.newInstance().setHeaderPicture(o.getApproveImg(), headerImage);
        //审批名称
        TextView titleText = holder.getView(R.id.itemApplyDetailProcess_title_text);
        titleText.setText(o.getDetailName());

        //设置时间文本
        TextView timeText = holder.getView(R.id.itemApplyDetailProcess_time_text);
        timeText.setText(o.getShowTime());

        //设置审批人文本
        TextView nameText = holder.getView(R.id.itemApplyDetailProcess_name_text);

        //审批人列表
        List<ProgressDetailModel.DataBean.InfoBean.FlowListBean.DealUserListBean> dealUserListBean = o.getDealUserList();
        // Handler names are joined with a full-width comma and the trailing comma is removed, so
        // handlers A and B give "A，B".
        StringBuilder dealUserBuilder = new StringBuilder();
        for (int i = 0; i < dealUserListBean.size(); i++) {
            dealUserBuilder.append(dealUserListBean.get(i).getName() + "，");
        }
        if (dealUserBuilder.length() > 0) {
            dealUserBuilder.deleteCharAt(dealUserBuilder.length() - 1);
        }

        String statusNote = "";
        if (!TextUtils.isEmpty(o.getStatusNote())) {
            // Wrapped in full-width parentheses so it reads as a suffix; an empty note adds
            // nothing.
            statusNote = "（" + o.getStatusNote() + "）";
        }
        String allText = "";
        int index = 0;
        // Status "0" lists the pending handlers, while "1" and "2" show the single approver; any
        // other status leaves the text empty.
        switch (o.getStatus()) {
            case "0":
                allText = dealUserBuilder.toString() + statusNote;
                // index marks where the status note begins: handlers "A，B" with note X give
                // "A，B（X）" and index 3, so only "（X）" is coloured.
                index = dealUserBuilder.toString().length();
                break;
            case "1":
            case "2":
                allText = o.getApproveName() + statusNote;
                index = o.getApproveName().length();
                break;
            default:
                break;
        }
        SpannableStringBuilder split = new SpannableStringBuilder(allText);

        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.orange_normal_deep));

        // When the note is empty or the status is unmatched, the span covers zero characters and
        // nothing is coloured.
        split.setSpan(colorSpan, index, allText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameText.setText(split);

        //评论内容
        TextView commentText = holder.getView(R.id.itemApplyDetailProcess_comment_text);
        // A comment made only of whitespace counts as empty and hides the view; the text is set
        // either way.
        if (o.getContent() == null || TextUtils.isEmpty(o.getContent().trim())) {
            commentText.setVisibility(View.GONE);
        } else {
            commentText.setVisibility(View.VISIBLE);
        }
        commentText.setText(o.getContent());

        //抄送人
        TextView copyText = holder.getView(R.id.itemApplyDetailProcess_copy_text);
        StringBuilder copyUserBuilder = new StringBuilder();
        List<ProgressDetailModel.DataBean.InfoBean.FlowListBean.CopyUserListBean> copyUserListBean = o.getCopyUserList();
        // The copy line is hidden when no users are copied, but its text is still built, with only
        // the prefix.
        if (copyUserListBean.size() == 0) {
            copyText.setVisibility(View.GONE);
        } else {
            copyText.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < copyUserListBean.size(); i++) {
            copyUserBuilder.append(copyUserListBean.get(i).getName() + "，");
        }
        if (copyUserBuilder.length() > 0) {
            copyUserBuilder.deleteCharAt(copyUserBuilder.length() - 1);
        }
        copyText.setText("抄送人：" + copyUserBuilder);

    }
}
