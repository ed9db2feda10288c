/*
 * Fills one row of a file list from a FileInfoModel file item, using the shared itemAllFile row
 * ids. fileFlag 0 shows a paper layout with only the name; any other value shows a file layout
 * with a type icon, the name, "createTime  fileSize" and a download button. A download tap hands
 * the bound row position to the listener registered through setViewClickListener.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.FileInfoModel;

import java.util.List;

public class FileInfoAdapter extends TeachBaseAdapter<FileInfoModel.DataBean.FilesBean> {


    /**
     * Package-private; set only through setViewClickListener and called from the download handler.
     */
    FileInfoAdapter.OnViewClickListener viewClickListener;

    /**
     * Does not keep the context; bindData has no need for it.
     */
    public FileInfoAdapter(Context context, List<FileInfoModel.DataBean.FilesBean> list, int layoutID) {
        super(context, list, layoutID);
    }

    /**
     * Sets the text on both layouts on every bind, then hides one of them according to fileFlag.
     */
    @Override
    protected void bindData(ViewHolder holder, FileInfoModel.DataBean.FilesBean item, int position) {

        LinearLayout mConstraintPaper = holder.getView(R.id.itemAllFile_paper_linear);

        TextView mNamePaper = holder.getView(R.id.itemAllFile_namePaper_text);
        mNamePaper.setText(item.getFileName());

        TextView mTimePaper = holder.getView(R.id.itemAllFile_timePaper_text);


        LinearLayout mConstraintFile = holder.getView(R.id.itemAllFile_file_linear);

        ImageView mHeaderFile = holder.getView(R.id.itemAllFile_headerFile_image);
        // The file-type icon is chosen by CommonUtils from the item's type.
        CommonUtils.newInstance().showFileType(item.getType(), mHeaderFile);

        TextView mNameFile = holder.getView(R.id.itemAllFile_nameFile_text);
        mNameFile.setText(item.getFileName());

        TextView mContentFile = holder.getView(R.id.itemAllFile_contentFile_text);
        // Time and size are joined with two spaces into one line.
        mContentFile.setText(item.getCreateTime() + "  " + item.getFileSize());

        ImageView mDownload = holder.getView(R.id.itemAllFile_download_image);
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed; the host looks the item up itself.
                viewClickListener.downloadClickListener(position);
            }
        });


        // 0 selects the paper layout; every other value selects the file layout.
        if (item.getFileFlag() == 0) {
            mConstraintPaper.setVisibility(View.VISIBLE);
            mConstraintFile.setVisibility(View.GONE);
        } else {
            mConstraintPaper.setVisibility(View.GONE);
            mConstraintFile.setVisibility(View.VISIBLE);
        }

    }

    public void setViewClickListener(FileInfoAdapter.OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Implemented by the host to start a download for an adapter position.
     */
    public interface OnViewClickListener {

        void downloadClickListener(int position);

    }

}
