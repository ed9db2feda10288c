/*
 * Builds a filter panel in which each row comes from a FiltrateModel entry and appears in one of
 * four modes: a start/end text range, a person picker with removable chips, an intermediary picker
 * with removable chips, or a three-column grid of options. Input is written straight back into the
 * model objects (edit texts, option select flags, chip lists), so the host reads the final filter
 * from the adapter's data list. Picker taps and chip removals are also reported to the listener
 * set through setViewClickListener. setReset clears the grid selections and rebinds every row.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.FiltrateModel;

import java.util.List;

/**
 * 筛选适配器
 */
public class FiltrateAdapter extends TeachBaseAdapter<FiltrateModel.DataBean> {

    /**
     * Used to create layout managers for the nested lists.
     */
    private Context context;

    private OnViewClickListener viewClickListener;

    public FiltrateAdapter(Context context, List<FiltrateModel.DataBean> list, int layoutID) {
        super(context, list, layoutID);
        this.context = context;
    }

    /**
     * Every nested adapter and watcher is built again on each bind, bound to this row's item.
     */
    @Override
    protected void bindData(ViewHolder holder, FiltrateModel.DataBean item, int position) {
        //标题
        TextView mHeadName = holder.getView(R.id.item_one_filtrate_text);
        mHeadName.setText(item.getHeadName());
        //编辑
        LinearLayout mContent = holder.getView(R.id.item_one_content_linear);
        //开始
        EditText mContentStart = holder.getView(R.id.item_one_contentStart_edit);
        // A recycled EditText may still hold the watcher from the item it showed before. That
        // watcher is kept in a tag keyed by the view id and removed before setText; otherwise
        // setText would fire it and write this item's text into the previous item.
        TextWatcher oldStartWatcher = (TextWatcher) mContentStart.getTag(R.id.item_one_contentStart_edit);
        if (oldStartWatcher != null) {
            mContentStart.removeTextChangedListener(oldStartWatcher);
        }
        // The stored value is set before the new watcher is added, so loading it does not call
        // back into the model.
        mContentStart.setText(item.getEditStartContent());
        TextWatcher startWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the item at once, so the typed value survives scrolling
                // and is readable from the data list.
                item.setEditStartContent(s.toString());
            }
        };
        mContentStart.addTextChangedListener(startWatcher);
        // The watcher is saved so the next bind of this view can remove it.
        mContentStart.setTag(R.id.item_one_contentStart_edit, startWatcher);
        //结束
        EditText mContentEnd = holder.getView(R.id.item_one_contentEnd_edit);
        // Same watcher swap as for the start field, kept under the end field's own tag key.
        TextWatcher oldEndWatcher = (TextWatcher) mContentEnd.getTag(R.id.item_one_contentEnd_edit);
        if (oldEndWatcher != null) {
            mContentEnd.removeTextChangedListener(oldEndWatcher);
        }
        mContentEnd.setText(item.getEditEndContent());
        TextWatcher endWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setEditEndContent(s.toString());
            }
        };
        mContentEnd.addTextChangedListener(endWatcher);
        mContentEnd.setTag(R.id.item_one_contentEnd_edit, endWatcher);
        //选择
        TextView mSelectHint = holder.getView(R.id.item_one_selectHint_text);
        mSelectHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two checks are independent; an item marked both as select and as
                // intermediary fires both callbacks.
                if (item.isSelect()) {
                    viewClickListener.selectClickListener();
                }
                if (item.isIntermediary()) {//中介
                    viewClickListener.selectIntermediaryClickListener();
                }
            }
        });

        //添加
        RecyclerView mSelect = holder.getView(R.id.item_one_select_recycler);
        List<String> mSelectList = item.getSelectList();
        // The chip list is built only when the item has a select list.
        if (mSelectList != null) {
            mSelect.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            WorkReportSelectAdapter selectAdapter = new WorkReportSelectAdapter(mSelectList);
            mSelect.setAdapter(selectAdapter);
            selectAdapter.setSelectListener(new WorkReportSelectAdapter.OnSelectListener() {
                @Override
                public void selectListener(int int_position) {
                    // The chip is removed from the item's own list, so the removal stays in the
                    // model, and its index is then reported. Example: ["A","B","C"] with index 1
                    // tapped becomes ["A","C"] and calls deleteClickListener(1).
                    mSelectList.remove(int_position);
                    selectAdapter.notifyDataSetChanged();
                    viewClickListener.deleteClickListener(int_position);
                }
            });
        }

        //添加中介
        RecyclerView mIntermediary = holder.getView(R.id.item_two_select_recycler);
        List<String> mIntermediaryList = item.getIntermediaryList();
        if (mIntermediaryList != null) {
            mIntermediary.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            WorkReportSelectAdapter selectAdapter = new WorkReportSelectAdapter(mIntermediaryList);
            mIntermediary.setAdapter(selectAdapter);
            selectAdapter.setSelectListener(new WorkReportSelectAdapter.OnSelectListener() {
                @Override
                public void selectListener(int int_position) {
                    // Removes from the intermediary list held by the item and reports the removed
                    // index to its own callback.
                    mIntermediaryList.remove(int_position);
                    selectAdapter.notifyDataSetChanged();
                    viewClickListener.deleteIntermediaryClickListener(int_position);
                }
            });
        }


        //选项
        RecyclerView mFiltrate = holder.getView(R.id.item_one_filtrate_recycler);
        // Options are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mFiltrate.setLayoutManager(gridLayoutManager);
        List<FiltrateModel.DataBean.ListBean> list = item.getList();
        if (list != null) {
            FiltrateRecyclerAdapter filtrateAdapter = new FiltrateRecyclerAdapter(list);
            mFiltrate.setAdapter(filtrateAdapter);
            mFiltrate.setNestedScrollingEnabled(false);
            filtrateAdapter.setItemClick(new FiltrateRecyclerAdapter.OnFiltrateItemListener() {
                @Override
                public void setItemListener(int mPosition, TextView txtFiltrate) {
                    // radio 0 is single choice, handled by the grid adapter's setOnlyOne. radio 1
                    // is multiple choice, toggling both the TextView and the model flag so the
                    // choice survives rebinding. Other radio values ignore taps.
                    if (item.getRadio() == 0) {//单选
                        filtrateAdapter.setOnlyOne(mPosition);
                    } else if (item.getRadio() == 1) {//多选
                        if (list.get(mPosition).isSelect()) {
                            txtFiltrate.setSelected(false);
                            list.get(mPosition).setSelect(false);
                        } else {
                            txtFiltrate.setSelected(true);
                            list.get(mPosition).setSelect(true);
                        }
                    }
                }
            });
        }


        // Modes are checked in order: edit, then select, then intermediary, then the option grid.
        // An item marked both select and intermediary therefore shows only the person chips.
        if (item.isEdit()) {//编辑
            mContent.setVisibility(View.VISIBLE);
            mFiltrate.setVisibility(View.GONE);
            mSelectHint.setVisibility(View.GONE);
            mSelect.setVisibility(View.GONE);
            mIntermediary.setVisibility(View.GONE);
        } else if (item.isSelect()) {//选择人员
            mContent.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.GONE);
            mSelectHint.setVisibility(View.VISIBLE);
            mSelect.setVisibility(View.VISIBLE);
            mIntermediary.setVisibility(View.GONE);
        } else if (item.isIntermediary()) {//中介
            mContent.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.GONE);
            mSelectHint.setVisibility(View.VISIBLE);
            mSelect.setVisibility(View.GONE);
            mIntermediary.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.VISIBLE);
            mSelectHint.setVisibility(View.GONE);
            mSelect.setVisibility(View.GONE);
            mIntermediary.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the select flag of every option in every row, then rebinds. Edit texts and chip lists
     * are left as they are.
     */
    public void setReset() {
        List<FiltrateModel.DataBean> filtrateList = getAllData();
        for (int i = 0; i < filtrateList.size(); i++) {
            // Rows whose list is null are skipped.
            List<FiltrateModel.DataBean.ListBean> list = filtrateList.get(i).getList();
            // 编辑类或选择类条目可能没有选项
            if (list == null) {
                continue;
            }
            for (int n = 0; n < list.size(); n++) {
                list.get(n).setSelect(false);
            }
        }
        // Rebinds all rows so the grid views show the cleared state.
        notifyDataSetChanged();
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Host callbacks: the two picker callbacks carry no data, and the two delete callbacks receive
     * the index the chip had before it was removed.
     */
    public interface OnViewClickListener {

        void selectClickListener();

        void selectIntermediaryClickListener();

        void deleteClickListener(int position);

        void deleteIntermediaryClickListener(int position);

    }

}
