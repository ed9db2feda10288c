/*
 * Shows selectable area names and keeps at most one of them marked through setOnlySelect. The mark
 * is stored on each model's select flag, which bindData turns into the text view's selected state.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostAreaModel;

import java.util.List;

/***
 * 职位发布 - 选择区域
 */
public class PostOneAreaAdapter extends TeachBaseAdapter<PostAreaModel.DataBean.ListBean> {

    private Context mContext;

    public PostOneAreaAdapter(Context context, List<PostAreaModel.DataBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostAreaModel.DataBean.ListBean bean, int position) {
        TextView nameText = holder.getView(R.id.itemAreaOne_name_text);
        nameText.setSelected(bean.isSelect());
        nameText.setText(bean.getName());
    }

    // 设置只有一个选中状态
    public void setOnlySelect(int position) {
        // Only the given index is marked. For four areas and position 2, items 0, 1 and 3 become
        // false and item 2 becomes true. A position outside the list clears all of them, and the
        // full redraw then applies the flags.
        List<PostAreaModel.DataBean.ListBean> mDatas = getAllData();
        for (int i=0; i<mDatas.size(); i++) {
            if (i == position) {
                mDatas.get(i).setSelect(true);
            } else {
                mDatas.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
