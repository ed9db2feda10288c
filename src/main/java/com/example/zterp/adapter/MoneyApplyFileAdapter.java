/*
 * Lists a field's attachments by name and forwards taps on each row's preview text to a listener
 * the owner registers through setViewClickListener. The adapter reports only the position and
 * leaves what a preview does to the caller.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.MoneyApplyDetailModel;

import java.util.List;

public class MoneyApplyFileAdapter extends TeachBaseAdapter<MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean.FileInfo> {
    /**
     * Set by the owner after construction; MoneyApplyAdapter registers it right after attaching
     * this adapter.
     */
    private OnViewClickListener viewClickListener;

    public MoneyApplyFileAdapter(Context context, List<MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean.FileInfo> data, int itemResID) {
        super(context, data, itemResID);
    }

    @Override
    protected void bindData(ViewHolder holder, MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean.FileInfo o, int position) {
        TextView nameText = holder.getView(R.id.itemMoneyApplyItem_nameFile_text);
        nameText.setText(o.getName());

        TextView previewText = holder.getView(R.id.itemMoneyApplyItem_previewFile_text);
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, which the listener uses to index its
                // own copy of the data list.
                viewClickListener.previewClickListener(position);
            }
        });
    }

    /**
     * 接口
     */
    public interface OnViewClickListener {
        void previewClickListener(int pos);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
