/*
 * Fills one row of the personal file library from a FileListModel file item. fileFlag 0 shows a
 * paper layout with the name and creation time; any other value shows a file layout with a type
 * icon, name, "time  size" line and an expand icon. The item's select flag controls the action bar
 * (download, rename, move, delete) and the expand icon's state. The adapter never changes the flag
 * itself: every tap only passes the bound position to the listener set through
 * setViewClickListener, and the host updates the model and rebinds.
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
import com.example.zterp.model.FileListModel;

import java.util.List;

/**
 * 个人文件库
 */
public class FilePersonAdapter extends TeachBaseAdapter<FileListModel.DataBean.FilesBean> {

    /**
     * Stored from the constructor; bindData does not read it.
     */
    private Context context;

    private FilePersonAdapter.OnViewClickListener viewClickListener;


    public FilePersonAdapter(Context context, List<FileListModel.DataBean.FilesBean> list, int layoutID) {
        super(context, list, layoutID);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, FileListModel.DataBean.FilesBean item, int position) {

        LinearLayout mConstraintPaper = holder.getView(R.id.itemFilePerson_paper_linear);

        TextView mNamePaper = holder.getView(R.id.itemFilePerson_namePaper_text);
        mNamePaper.setText(item.getFileName());

        // The paper layout shows only the creation time, without the size.
        TextView mTimPaper = holder.getView(R.id.itemFilePerson_timePaper_text);

        mTimPaper.setText(item.getCreateTime());


        LinearLayout mConstraintFile = holder.getView(R.id.itemFilePerson_file_linear);
        // A tap anywhere on the file layout reports the row as an item click, separate from the
        // expand icon and the action buttons.
        mConstraintFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.itemClickListener(position);
            }
        });

        ImageView mHeaderFile = holder.getView(R.id.itemFilePerson_headerFile_image);
        CommonUtils.newInstance().showFileType(item.getType(), mHeaderFile);

        TextView mNameFile = holder.getView(R.id.itemFilePerson_nameFile_text);
        mNameFile.setText(item.getFileName());

        TextView mContentFile = holder.getView(R.id.itemFilePerson_contentFile_text);
        // Time and size are separated by two spaces.
        mContentFile.setText(item.getCreateTime() + "  " + item.getFileSize());

        ImageView mExplain = holder.getView(R.id.filePerson_explain_image);
        // The view's selected state is the opposite of the item's flag: it is true while the
        // action bar is hidden and false while it is shown.
        mExplain.setSelected(!item.isSelect());
        mExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; the bar opens or closes only after the host flips isSelect
                // and the row is bound again.
                viewClickListener.selectClickListener(position);
            }
        });

        // Action bar whose visibility follows item.isSelect below.
        LinearLayout mFunction = holder.getView(R.id.filePerson_function_linear);
        //下载
        TextView mDownload = holder.getView(R.id.filePerson_download_text);
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every action button forwards just the bound position; the host performs the
                // operation.
                viewClickListener.downloadClickListener(position);
            }
        });
        //重命名
        TextView mRename = holder.getView(R.id.filePerson_rename_text);
        mRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.renameClickListener(position);
            }
        });
        //移动至
        TextView mMove = holder.getView(R.id.filePerson_move_text);
        mMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.moveClickListener(position);
            }
        });
        //删除
        TextView mDelete = holder.getView(R.id.filePerson_delete_text);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.deleteClickListener(position);
            }
        });

        // The bar is shown only for rows whose flag is set, so several rows can have it open at
        // once if the host sets several.
        if (!item.isSelect()) {
            mFunction.setVisibility(View.GONE);
        } else {
            mFunction.setVisibility(View.VISIBLE);
        }

        // Exactly one of the two layouts is visible: 0 shows the paper layout and every other
        // value shows the file layout.
        if (item.getFileFlag() == 0) {
            mConstraintPaper.setVisibility(View.VISIBLE);
            mConstraintFile.setVisibility(View.GONE);
        } else {
            mConstraintPaper.setVisibility(View.GONE);
            mConstraintFile.setVisibility(View.VISIBLE);
        }

    }

    public void setViewClickListener(FilePersonAdapter.OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Callbacks the host implements; each one receives the adapter position of the row that was
     * tapped.
     */
    public interface OnViewClickListener {

        /**
         * Fired by the expand icon; expected to toggle the item's select flag.
         */
        void selectClickListener(int position);

        void downloadClickListener(int position);

        void renameClickListener(int position);

        void moveClickListener(int position);

        void deleteClickListener(int position);

        /**
         * Fired by a tap on the file layout itself.
         */
        void itemClickListener(int position);

    }

}
