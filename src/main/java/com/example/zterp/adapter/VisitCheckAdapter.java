/*
 * Renders a visit questionnaire whose rows are chosen by each item's problemType: "0" a title row,
 * "1" and "3" a grid of options backed by a nested CheckSelectAdapter, "2" a free-text field.
 * Answers are written back into each item's value, with chosen options joined by ";". Option
 * clicks pass through cross-row rules: inFactory needs every other shown required row answered,
 * sex and name are locked for rows whose ruZhi flag is "Y", and outOfContact and normalOfContact
 * cannot both hold values. After an accepted click the listener set through checkSelectListener
 * receives the row position and the option index. Rows with isShow false are collapsed to zero
 * size rather than removed.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.interfaces.OnTwoLayerClickListener;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.SelectOneModel;
import com.example.zterp.model.VisitCheckModel;

import java.util.ArrayList;
import java.util.List;

public class VisitCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Held by reference from the constructor; option clicks and text edits change its items in
     * place.
     */
    private List<VisitCheckModel.DataBean.ListBean> mDataList;

    /**
     * Gets the row position and option index after each option click that passed the lock check.
     */
    private OnTwoLayerClickListener mLayerClickListener;

    public VisitCheckAdapter(Context mContext, List<VisitCheckModel.DataBean.ListBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Any problemType outside "0" to "3" falls through and is shown as a title row.
        int itemType = 0;
        switch (mDataList.get(position).getProblemType()) {
            case "0":
                itemType = 0;
                break;
            case "1":
            case "3":
                itemType = 1;
                break;
            case "2":
                itemType = 2;
                break;
        }
        return itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View layoutView;
        RecyclerView.ViewHolder viewHolder = null;
        // viewType only ever comes from getItemViewType, so it is 0, 1 or 2 and viewHolder is
        // never left null.
        switch (viewType) {
            case 0:
                layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_visit_check_zero, viewGroup, false);
                viewHolder = new TitleViewHolder(layoutView);
                break;
            case 1:
                layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_visit_check_one, viewGroup, false);
                viewHolder = new RecyclerViewHolder(layoutView);
                break;
            case 2:
                layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_visit_check_two, viewGroup, false);
                viewHolder = new EditViewHolder(layoutView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        VisitCheckModel.DataBean.ListBean item = mDataList.get(position);

        // Runs before the type-specific binding, so hidden rows are still bound but take no space.
        setVisibility(item.isShow(), viewHolder.itemView);
        if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).titleText.setText(item.getProblemName());
            // Money is stored in hundredths; 250 is shown as "预计获得2.5元", and zero hides the label.
            if (item.getProblemMoney() != 0) {
                ((TitleViewHolder) viewHolder).moneyText.setVisibility(View.VISIBLE);
                ((TitleViewHolder) viewHolder).moneyText.setText("预计获得" + item.getProblemMoney()/100.0 + "元");
            }else {
                ((TitleViewHolder) viewHolder).moneyText.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) viewHolder).titleText.setText(item.getProblemName());
            // For the name question the title also shows the item's stored name.
            if("name".equals(item.getProblemField())){
                ((RecyclerViewHolder) viewHolder).titleText.setText(item.getProblemName()+item.getName());
            }
            if (item.getProblemMoney() != 0) {
                ((RecyclerViewHolder) viewHolder).moneyText.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder) viewHolder).moneyText.setText("预计获得" + item.getProblemMoney()/100.0 + "元");
            }else {
                ((RecyclerViewHolder) viewHolder).moneyText.setVisibility(View.GONE);
            }
            // The stored value holds chosen labels split by ";", e.g. "A;C" gives ["A", "C"].
            List<String> selectList = new ArrayList<>();
            String selectLabel = item.getValue();
            if (!TextUtils.isEmpty(selectLabel)) {
                String[] ss = selectLabel.split(";");
                for (int i = 0; i < ss.length; i++) {
                    selectList.add(i,ss[i]);
                }
            }
            int spanCount = 2;
            List<SelectOneModel> voucherModelList = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getProblemValue())) {
                String[] temp = item.getProblemValue().split(";");
                for (int i = 0; i < temp.length; i++) {
                    SelectOneModel selectOneModel = new SelectOneModel();
                    selectOneModel.setName(temp[i]);
                    // Every option gets the whole current value string, not just its own label.
                    selectOneModel.setSex(item.getValue());
                    selectOneModel.setProblemField(item.getProblemField());
                    selectOneModel.setRuZhiFlag(item.getRuZhiFlag());
                    // Type "1" sets the option's only flag to true and type "3" sets it to false;
                    // how the flag is used is up to CheckSelectAdapter.
                    if("1".equals(item.getProblemType())){
                        selectOneModel.setOnly(true);
                    }else if("3".equals(item.getProblemType())){
                        selectOneModel.setOnly(false);
                    }
                    // With problemValue "A;B;C" and value "A;C", options A and C start selected
                    // and B does not.
                    for (int j = 0; j < selectList.size(); j++) {
                        if (temp[i].equals(selectList.get(j))) {
                            selectOneModel.setSelect(true);
                            break;
                        }
                    }
                    voucherModelList.add(selectOneModel);
                }
            }
            // Exactly three options fit one row of three; every other count uses two columns.
            if (voucherModelList.size() == 3) {
                spanCount = 3;
            } else {
                spanCount = 2;
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            ((RecyclerViewHolder) viewHolder).recyclerView.setLayoutManager(gridLayoutManager);
            // A new nested adapter and click listener are built on every bind, so selection state
            // lives in the items, not the adapter.
            CheckSelectAdapter checkSelectAdapter = new CheckSelectAdapter(mContext, voucherModelList, R.layout.item_check_select);
            ((RecyclerViewHolder) viewHolder).recyclerView.setAdapter(checkSelectAdapter);
            checkSelectAdapter.setViewClickListener(new OnViewItemClickListener() {
                @Override
                public void itemClickListener(String text, int pos) {
                    //选择入厂前须先填写其余显示的必填问题
                    if("inFactory".equals(item.getProblemField())){
                        boolean selectFlag = true;
                        for (int i = 0; i < mDataList.size(); i++) {
                            if(mDataList.get(i).isShow() && "Y".equals(mDataList.get(i).getProblemFlag()) && !"inFactory".equals(mDataList.get(i).getProblemField())){
                                if(TextUtils.isEmpty(mDataList.get(i).getValue())){
                                    selectFlag = false;
                                    ToastUtil.showShort(mDataList.get(i).getMsg());
                                    break;
                                }
                            }
                        }
                        if(!selectFlag){
                            return;
                        }
                    }

                    //已入职员工的性别和姓名不可修改
                    if(!("Y".equals(item.getRuZhiFlag()) && ("sex".equals(item.getProblemField()) || "name".equals(item.getProblemField())))){
                        checkSelectAdapter.setItemSelect(pos);
                        // Rebuilds the value from every selected option: A and C give ";A;C", and
                        // substring(1) drops the leading separator to leave "A;C"; no selection
                        // stores "".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < voucherModelList.size(); i++) {
                            if (voucherModelList.get(i).isSelect()) {
                                stringBuilder.append(";");
                                stringBuilder.append(voucherModelList.get(i).getName());
                            }
                        }
                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                            item.setValue(stringBuilder.substring(1));
                        } else {
                            item.setValue("");
                        }
                        //失联标签与常规标签只能选一个，内部逻辑处理
                        boolean outFlag = false;
                        boolean normalFlag = false;
                        // This item's value is already updated, so the scan sees the click just
                        // made; if it makes both outOfContact and normalOfContact non-empty, the
                        // option is cleared and this item's whole value is reset.
                        for (int i = 0; i < mDataList.size(); i++) {
                            switch (mDataList.get(i).getProblemField()){
                                case "outOfContact":
                                    if(!TextUtils.isEmpty(mDataList.get(i).getValue())){
                                        outFlag = true;
                                    }
                                    break;
                                case "normalOfContact":
                                    if(!TextUtils.isEmpty(mDataList.get(i).getValue())){
                                        normalFlag = true;
                                    }
                                    break;
                            }
                        }
                        if(outFlag && normalFlag){
                            checkSelectAdapter.clearSelect(pos);
                            item.setValue("");
                            ToastUtil.showShort("失联标签与常规标签只能选一个");
                        }
                        // Runs even when the conflict check above has just reset the value.
                        mLayerClickListener.sendClick(position, pos);
                    }
                }
            });
        } else if (viewHolder instanceof EditViewHolder) {
            ((EditViewHolder) viewHolder).titleText.setText(item.getProblemName());
            if (item.getProblemMoney() != 0) {
                ((EditViewHolder) viewHolder).moneyText.setVisibility(View.VISIBLE);
                ((EditViewHolder) viewHolder).moneyText.setText("预计获得" + item.getProblemMoney()/100.0 + "元");
            }else {
                ((EditViewHolder) viewHolder).moneyText.setVisibility(View.GONE);
            }
            ((EditViewHolder) viewHolder).editText.setHint("请" + item.getProblemName());
            ((EditViewHolder) viewHolder).editText.setTag(position);
            if ((int) ((EditViewHolder) viewHolder).editText.getTag() == position) {
                ((EditViewHolder) viewHolder).editText.setText(item.getValue());
            }
            ((EditViewHolder) viewHolder).editText.removeTextChangedListener(((EditViewHolder) viewHolder).textWatcher);
            ((EditViewHolder) viewHolder).textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A watcher writes only while the EditText's tag still equals the position it
                    // was made for, so text set for a recycled row cannot be stored into an item
                    // it no longer shows.
                    if ((int) ((EditViewHolder) viewHolder).editText.getTag() == position) {
                        item.setValue(editable.toString());
                    }
                }
            };
            ((EditViewHolder) viewHolder).editText.addTextChangedListener(((EditViewHolder) viewHolder).textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void checkSelectListener(OnTwoLayerClickListener onTwoLayerClickListener) {
        mLayerClickListener = onTwoLayerClickListener;
    }

    /**
     * A null list is ignored; otherwise the shared list is emptied and refilled in place, and
     * every row is rebound.
     */
    public void updateData(List<VisitCheckModel.DataBean.ListBean> dataList) {
        if (dataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    //根据条件影藏或则显示
    public void setVisibility(boolean flag, View view) {
        // Fresh params each call: visible rows get full width and wrapped height, hidden rows get
        // 0 by 0 plus GONE so no gap is left.
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        if(flag) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(param);
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        LinearLayout linearLayout;
        TextView moneyText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.visitCheckZero_view_linear);
            titleText = itemView.findViewById(R.id.visitCheckZero_title_text);
            moneyText = itemView.findViewById(R.id.visitCheckZero_money_text);

        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        LinearLayout linearLayout;
        TextView moneyText;
        RecyclerView recyclerView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.visitCheckOne_view_linear);
            titleText = itemView.findViewById(R.id.visitCheckOne_title_text);
            moneyText = itemView.findViewById(R.id.visitCheckOne_money_text);
            recyclerView = itemView.findViewById(R.id.visitCheckOne_recycler_view);
        }
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView titleText;
        TextView moneyText;
        EditText editText;
        /**
         * Keeps the watcher added by the last bind so the next bind can remove it.
         */
        TextWatcher textWatcher;

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.visitCheckTwo_view_linear);
            titleText = itemView.findViewById(R.id.visitCheckTwo_title_text);
            moneyText = itemView.findViewById(R.id.visitCheckTwo_money_text);
            editText = itemView.findViewById(R.id.visitCheckTwo_edit_text);
        }
    }
}
