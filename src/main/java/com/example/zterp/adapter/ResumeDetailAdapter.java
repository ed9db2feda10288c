/*
 * Binds each ResumeDetailModel row to a title, a content line and an optional note line beneath
 * them. The note joins the phone address and the phone state. It shows only when the model's show
 * flag is set and the joined text is not blank.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.ResumeDetailModel;

import java.util.List;

/**
 * Rows of a detail section: title and content; a phone row also shows its note and check state
 * under the number.
 */
public class ResumeDetailAdapter extends TeachBaseAdapter<ResumeDetailModel> {
    public ResumeDetailAdapter(Context conText, List<ResumeDetailModel> listData, int layoutId) {
        super(conText, listData, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final ResumeDetailModel data, final int position) {
        TextView titleText = holder.getView(R.id.itemResumeDetail_title_text);
        titleText.setText(data.getTitle());
        TextView contentText = holder.getView(R.id.itemResumeDetail_content_text);
        contentText.setText(CommonUtils.newInstance().replaceValue(data.getContent()));
        TextView phoneText = holder.getView(R.id.itemResumeDetail_phone_text);
        // Each part passes through replaceValue before the parts are joined with a space. trim
        // removes that space when one part is empty, and when both are empty it leaves an empty
        // string, so the note line is hidden.
        String note = (CommonUtils.newInstance().replaceValue(data.getPhoneAddress()) + " "
                + CommonUtils.newInstance().replaceValue(data.getPhoneState())).trim();
        if (data.isShow() && !TextUtils.isEmpty(note)) {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(note);
        } else {
            // Visibility is set in both branches, so a recycled row never keeps the note state of
            // the entry it showed before.
            phoneText.setVisibility(View.GONE);
        }
    }
}
