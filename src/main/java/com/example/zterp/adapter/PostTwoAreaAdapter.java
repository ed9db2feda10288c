/*
 * Binds the second-level list entries of the post area model as name rows and manages their
 * selection flags. bindData copies each entry's select flag into the text view's selected state,
 * with no extra drawable. setOnlySelect and clearAllSelect change the flags in place on the
 * adapter's list and redraw all rows.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostAreaModel;

import java.util.List;

/*
*第二层岗位
 */
public class PostTwoAreaAdapter extends TeachBaseAdapter<PostAreaModel.DataBean.ListBean.ListBean2> {

    private Context mContext;

    public PostTwoAreaAdapter(Context context, List<PostAreaModel.DataBean.ListBean.ListBean2> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
        
    }

    @Override
    protected void bindData(ViewHolder holder, PostAreaModel.DataBean.ListBean.ListBean2 item, int position) {

        TextView nameText = holder.getView(R.id.itemAreaTwo_name_text);
        // Only the view's selected state changes, so how a selected row looks depends on the row
        // layout's resources.
        nameText.setSelected(item.isSelect());
        nameText.setText(item.getName());
    }

    /**
     * With four entries and position 2, the flags become false, false, true, false. A negative or
     * too-large position clears them all.
     */
    public void setOnlySelect(int position){
        List<PostAreaModel.DataBean.ListBean.ListBean2> list = getAllData();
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
        List<PostAreaModel.DataBean.ListBean.ListBean2> list = getAllData();
        for(int i = 0; i < list.size(); i ++){
            list.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

}
