/*
 * Fills one row of a company file list from a FileCompanyModel file item. The row holds two
 * layouts, and fileFlag picks which one shows: 0 shows the paper layout with just the name, and
 * any other value shows the file layout with a type icon, name, a "time  size" line and a download
 * button. A download tap reports only the row position to the listener set through
 * setViewClickListener.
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
import com.example.zterp.model.FileCompanyModel;

import java.util.List;

public class FileCompanyAdapter extends TeachBaseAdapter<FileCompanyModel.DataBean.FilesBean> {

    /**
     * Stored from the constructor; bindData does not read it.
     */
    private Context context;
    private FileCompanyAdapter.OnViewClickListener viewClickListener;

    public FileCompanyAdapter(Context context, List<FileCompanyModel.DataBean.FilesBean> list, int layoutID) {
        super(context, list, layoutID);
        this.context = context;
    }


    /**
     * The item and position are captured per bind, so the download handler refers to the row as it
     * was bound.
     */
    @Override
    protected void bindData(ViewHolder holder, FileCompanyModel.DataBean.FilesBean item, int position) {

        LinearLayout mConstraintPaper = holder.getView(R.id.itemAllFile_paper_linear);

        TextView mNamePaper = holder.getView(R.id.itemAllFile_namePaper_text);
        mNamePaper.setText(item.getFileName());

        TextView mTimePaper = holder.getView(R.id.itemAllFile_timePaper_text);

        LinearLayout mConstraintFile = holder.getView(R.id.itemAllFile_file_linear);

        ImageView mHeaderFile = holder.getView(R.id.itemAllFile_headerFile_image);
        // CommonUtils chooses the icon from the item's type.
        CommonUtils.newInstance().showFileType(item.getType(), mHeaderFile);

        TextView mNameFile = holder.getView(R.id.itemAllFile_nameFile_text);
        mNameFile.setText(item.getFileName());

        TextView mContentFile = holder.getView(R.id.itemAllFile_contentFile_text);
        // Creation time and file size, separated by two spaces.
        mContentFile.setText(item.getCreateTime() + "  " + item.getFileSize());

        ImageView mDownload = holder.getView(R.id.itemAllFile_download_image);
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the bound position; the host resolves it to the item in its own list.
                viewClickListener.downloadClickListener(position);
            }
        });


        // Exactly one of the two layouts is visible: flag 0 shows the paper layout and every other
        // value shows the file layout.
        if (item.getFileFlag() == 0) {
            mConstraintPaper.setVisibility(View.VISIBLE);
            mConstraintFile.setVisibility(View.GONE);
        } else {
            mConstraintPaper.setVisibility(View.GONE);
            mConstraintFile.setVisibility(View.VISIBLE);
        }


    }

    public void setViewClickListener(FileCompanyAdapter.OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Callback the host implements to handle a download for the given adapter position.
     */
    public interface OnViewClickListener {

        void downloadClickListener(int position);

    }

}
