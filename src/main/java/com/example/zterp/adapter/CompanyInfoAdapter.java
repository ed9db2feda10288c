/*
 * Shows one row per entry of a company's folder and file list. A fileType of 0 is drawn as a
 * folder with only its creation time. Any other value is drawn as a file, with an icon chosen by
 * getType, its time and size, and a download button. A tap on that button sends the row position
 * to the listener.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.CompanyInfoModel;

import java.util.List;

/**
 * Rows of a company's file tree: a folder shows the folder icon, a file its type's icon with its
 * time and size and a download button.
 */
public class CompanyInfoAdapter extends TeachBaseAdapter<CompanyInfoModel.DataBean.FolderListBean> {

    private OnViewClickListener viewClickListener;

    public CompanyInfoAdapter(Context context, List<CompanyInfoModel.DataBean.FolderListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, CompanyInfoModel.DataBean.FolderListBean model, final int position) {
        ImageView headerImage = holder.getView(R.id.itemCompanyInfo_header_image);
        TextView nameText = holder.getView(R.id.itemCompanyInfo_name_text);
        nameText.setText(model.getCustomerFileName());
        TextView contentText = holder.getView(R.id.itemCompanyInfo_content_text);
        ImageView downloadImage = holder.getView(R.id.itemCompanyInfo_download_image);
        // Every non-zero fileType takes the file branch.
        if (model.getFileType() == 0) {
            headerImage.setImageResource(R.drawable.file_folder);
            // Folders show only their creation time, with no size.
            contentText.setText(CommonUtils.newInstance().replaceValue(model.getCreateTime()));
            downloadImage.setVisibility(View.GONE);
        } else {
            CommonUtils.newInstance().showFileType(model.getType(), headerImage);
            // The two values are joined with two spaces, for example a time, then "  ", then a
            // size.
            contentText.setText(CommonUtils.newInstance().replaceValue(model.getCreateTime()) + "  "
                    + CommonUtils.newInstance().replaceValue(model.getCustomerFileSize()));
            // The folder branch hides this button, so a listener left over from a recycled file
            // row can't be tapped.
            downloadImage.setVisibility(View.VISIBLE);
            downloadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewClickListener.downloadClickListener(position);
                }
            });
        }
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface OnViewClickListener {
        void downloadClickListener(int position);
    }
}
