/*
 * Binds the third-level list entries of the post area model into rows and tracks which entry is
 * selected. bindData turns each entry's select flag into the text view's selected state and a
 * trailing select_mark drawable. setOnlySelect and clearAllSelect rewrite those flags in place on
 * the adapter's own list and then redraw every row through notifyDataSetChanged.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostAreaModel;

import java.util.List;

/*
*第三层岗位
 */
public class PostThreeAreaAdapter extends TeachBaseAdapter<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> {

    private Context mContext;

    public PostThreeAreaAdapter(Context context, List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostAreaModel.DataBean.ListBean.ListBean2.ListBean1 item, int position) {
        TextView nameText = holder.getView(R.id.itemAreaThree_name_text);
        nameText.setSelected(item.isSelect());
        nameText.setText(item.getName());
        if(item.isSelect()){
            // The drawable goes on the right side only, because the four arguments are left, top,
            // right and bottom.
            nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.select_mark), null);
        }else{
            // The drawable is cleared explicitly so that a row view bound earlier as selected does
            // not keep its mark when it shows an unselected entry.
            nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Flags are changed on the list objects returned by getAllData. With three entries and
     * position 1, the flags become false, true, false. A position outside 0 to size-1 leaves every
     * entry unselected.
     */
    public void setOnlySelect(int position){
        List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> list = getAllData();
        for(int i = 0; i < list.size(); i ++){
            if(i == position){
                list.get(i).setSelect(true);
            }else{
                list.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void clearAllSelect(){
        List<PostAreaModel.DataBean.ListBean.ListBean2.ListBean1> list = getAllData();
        for(int i = 0; i < list.size(); i ++){
            list.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }
}
