/*
 * Binds one downloaded file per row: an icon picked by CommonUtils from the file's type, then the
 * file's name, size and creation time, shown as the model's strings without formatting.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MyDownloadModel;

import java.util.List;

public class MyDownloadAdapter extends TeachBaseAdapter<MyDownloadModel.DataBean.FilesBean> {
    public MyDownloadAdapter(Context context, List<MyDownloadModel.DataBean.FilesBean> data, int itemResID) {
        super(context, data, itemResID);
    }

    @Override
    protected void bindData(ViewHolder holder, MyDownloadModel.DataBean.FilesBean o, int position) {
        ImageView headerImage = holder.getView(R.id.itemFileList_header_image);
        // The type string is passed unchanged; CommonUtils decides which icon it maps to.
        CommonUtils.newInstance().showFileType(o.getType(), headerImage);

        TextView titleText = holder.getView(R.id.itemFileList_name_text);
        titleText.setText(o.getFileName());

        TextView contentText = holder.getView(R.id.itemFileList_content_text);
        contentText.setText(o.getFileSize());

        TextView timeText = holder.getView(R.id.itemFileList_time_text);
        timeText.setText(o.getCreateTime());
    }
}
