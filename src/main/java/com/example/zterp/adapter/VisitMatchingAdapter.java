/*
 * Renders a visit-review questionnaire as a RecyclerView in which each row's problemType picks one
 * of four layouts: a section title, an option grid, a free-text box, or a drop-down field. Answers
 * are written straight back into the shared ListBean objects through setValue, so the caller reads
 * results from the same list. Option-grid rows split the ';'-separated problemValue into
 * SelectOneModel entries and hand them to a nested CheckSelectAdapter, whose clicks rebuild the
 * row's value. Drop-down rows only forward clicks to an OnSelectClickListener, which must be
 * registered with checkSelectListener before any such row is tapped.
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
import com.example.zterp.interfaces.OnSelectClickListener;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.SelectOneModel;
import com.example.zterp.model.VisitCheckModel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 回访匹配类型
 * */
public class VisitMatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows being shown; updateData refills this same instance, so the list passed to the
     * constructor is changed too.
     */
    private List<VisitCheckModel.DataBean.ListBean> mDataList;
    private Context mContext;
    private OnSelectClickListener mSelectClickListener;

    public VisitMatchingAdapter(Context mContext, List<VisitCheckModel.DataBean.ListBean> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * Maps problemType to a layout key: "0" gives 0, "1" and "3" both give 1, "2" gives 2, "4"
     * gives 4, and any other string falls through to 0 and is drawn as a title.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (mDataList.get(position).getProblemType()) {
            case "0":
                //标题板块
                type = 0;
                break;
            case "1":
                //单选（数据来源于 data）
                type = 1;
                break;
            case "2":
                //文本，可以编辑
                type = 2;
                break;
            // Multi-select shares view type 1 with single-select; the difference is carried later
            // by SelectOneModel.setOnly.
            case "3":
                //多选（数据来源于 data）
                type = 1;
                break;
            case "4":
                //下拉选择
                type = 4;
                break;
        }
        return type;
    }

    /**
     * Inflates one layout per key returned by getItemViewType; the holder class chosen here
     * decides which branch of onBindViewHolder runs.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                //标题板块
                view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_check_zero, parent, false);
                return new TitleViewHolder(view);
            case 1:
                //单选（数据来源于 data）
                view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_check_one, parent, false);
                return new RecyclerViewHolder(view);
            case 2:
                //文本，可以编辑
                view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_check_two, parent, false);
                return new EditViewHolder(view);
            case 4:
                //下拉选择
                view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_check_three, parent, false);
                return new DownViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final VisitCheckModel.DataBean.ListBean item = mDataList.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleText.setText(item.getProblemName());    //设置title内容
            // problemMoney is divided by 100.0 for display, so 2550 shows as "预计获得25.5元"; a value
            // of 0 hides the line.
            if (item.getProblemMoney() != 0) {   //设置预计获得的钱数
                titleViewHolder.moneyText.setVisibility(View.VISIBLE);
                titleViewHolder.moneyText.setText("预计获得" + item.getProblemMoney() / 100.0 + "元");
            } else {
                titleViewHolder.moneyText.setVisibility(View.GONE);
            }
        } else if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            recyclerViewHolder.titleText.setText(item.getProblemName());   //设置title文字内容
            // For the "name" field the person's name is appended right after the question text.
            if ("name".equals(item.getProblemField())) {
                recyclerViewHolder.titleText.setText(item.getProblemName() + item.getName());   //设置姓名
            }
            if (item.getProblemMoney() != 0) {//设置预计获得的钱

                recyclerViewHolder.moneyText.setVisibility(View.VISIBLE);
                recyclerViewHolder.moneyText.setText("预计获得" + item.getProblemMoney() / 100.0 + "元");
            } else {
                recyclerViewHolder.moneyText.setVisibility(View.GONE);
            }
            // The stored answer is a ';'-joined string; "A;C" becomes the list [A, C] here, and an
            // empty value leaves the list empty.
            List<String> value = new ArrayList<>(); //原有值
            String valueStr = item.getValue();
            if (!TextUtils.isEmpty(valueStr)) {
                String[] split = valueStr.split(";");
                for (int i = 0; i < split.length; i++) {
                    value.add(split[i]);
                }
            }
            List<SelectOneModel> data = new ArrayList<>();//所有选项
            if (!TextUtils.isEmpty(item.getProblemValue())) {
                String[] split = item.getProblemValue().split(";");
                for (int i = 0; i < split.length; i++) {
                    SelectOneModel model = new SelectOneModel();
                    model.setName(split[i]);
                    // Every option receives the row's whole current value string, not only its own
                    // name.
                    model.setAgeScope(item.getValue());
                    model.setProblemField(item.getProblemField());
                    model.setRuZhiFlag(item.getRuZhiFlag());
                    if ("1".equals(item.getProblemType())) {
                        model.setOnly(true);//单选多选
                    } else if ("3".equals(item.getProblemType())) {
                        model.setOnly(false);
                    }
                    //判断选项是否是已选中的
                    for (int j = 0; j < value.size(); j++) {
                        if (split[i].equals(value.get(j))) {
                            model.setSelect(true);
                            break;
                        }
                    }
                    data.add(model);
                }
            }
            // Exactly three options give a single row of three columns; any other count uses two
            // columns, so four options form a 2x2 grid and five take three rows.
            int columns = data.size() == 3 ? 3 : 2;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, columns);
            recyclerViewHolder.recyclerView.setLayoutManager(gridLayoutManager);
            // A new child adapter is built on every bind, so its selection state comes only from
            // the isSelect flags computed above.
            final CheckSelectAdapter checkSelectAdapter = new CheckSelectAdapter(mContext, data, R.layout.item_check_select);
            recyclerViewHolder.recyclerView.setAdapter(checkSelectAdapter);

            //得到选中的值，存在value里面，用分号隔开
            checkSelectAdapter.setViewClickListener(new OnViewItemClickListener() {
                @Override
                public void itemClickListener(String positionTag, int position) {
                    //ruZhiFlag 为 Y 时 regulationAge 不可修改
                    if ("Y".equals(item.getRuZhiFlag()) && "regulationAge".equals(item.getProblemField())) {
                        return;
                    }
                    checkSelectAdapter.setItemSelect(position);
                    // Rebuilds the answer from the isSelect flags in data after the child adapter
                    // handles the click; with A and C selected the builder holds ";A;C" and the
                    // stored value becomes "A;C".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelect()) {
                            stringBuilder.append(";").append(data.get(i).getName());
                        }
                    }
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        item.setValue(stringBuilder.substring(1));   //不用前面的分号
                    } else {
                        item.setValue("");
                    }
                    //失联标签与常规标签不能同时选择
                    int outOfContact = 0;
                    int normalOfContact = 0;
                    for (int i = 0; i < mDataList.size(); i++) {
                        switch (mDataList.get(i).getProblemField()){
                            case "outOfContact":
                                if(!TextUtils.isEmpty(mDataList.get(i).getValue())){
                                    outOfContact=1;
                                }
                                break;
                            case "normalOfContact":
                                if(!TextUtils.isEmpty(mDataList.get(i).getValue())){
                                    normalOfContact=1;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // When both kinds are filled, the option just clicked is cleared, this row's
                    // value is emptied and a toast explains that only one kind may be chosen.
                    if(outOfContact!=0&&normalOfContact!=0){
                        checkSelectAdapter.clearSelect(position);
                        item.setValue("");
                        ToastUtil.showShort("失联标签与常规标签只能选一个");
                    }
                }
            });
        } else if (holder instanceof DownViewHolder) {
            DownViewHolder downViewHolder = (DownViewHolder) holder;
            downViewHolder.titleText.setText(item.getProblemName());  //问题类目名

            if (item.getProblemMoney() != 0) {   //预计获得的钱数
                downViewHolder.moneyText.setVisibility(View.VISIBLE);
                downViewHolder.moneyText.setText("预计获得" + item.getProblemMoney() / 100.0 + "元");
            } else {
                downViewHolder.moneyText.setVisibility(View.GONE);
            }

            // The hint is built from the question text, for example "请" followed by the problem
            // name.
            downViewHolder.selectText.setHint("请" + item.getProblemName());  //设置下拉选择框提示
            downViewHolder.selectText.setTag(position);  //设置tag
            if ((Integer) downViewHolder.selectText.getTag() == position) {
                downViewHolder.selectText.setText(item.getValue()); //设置值
            }
            downViewHolder.selectText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the TextView and the row position to the registered listener; nothing
                    // in this adapter writes the picked value back.
                    mSelectClickListener.selectClick(downViewHolder.selectText, position);
                }
            });
        } else if (holder instanceof EditViewHolder) {
            final EditViewHolder editViewHolder = (EditViewHolder) holder;
            editViewHolder.titleText.setText(item.getProblemName());  //问题类目名
            if (item.getProblemMoney() != 0) {       //预计获得的钱数
                editViewHolder.moneyText.setVisibility(View.VISIBLE);
                editViewHolder.moneyText.setText("预计获得" + item.getProblemMoney() / 100.0 + "元");
            } else {
                editViewHolder.moneyText.setVisibility(View.GONE);
            }
            editViewHolder.editText.setHint("请" + item.getProblemName());   //设置编辑框提示
            // The holder may still carry the watcher from an earlier row; removing it first stops
            // the setText below from writing this row's text into that earlier row's item.
            if (editViewHolder.textWatcher != null) {
                editViewHolder.editText.removeTextChangedListener(editViewHolder.textWatcher);
            }
            // The tag records which position the holder is bound to now, so a watcher can check it
            // is still current.
            editViewHolder.editText.setTag(position);  //设置tag
            if ((Integer) editViewHolder.editText.getTag() == position) {
                editViewHolder.editText.setText(item.getValue()); //设置值
            }
            editViewHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes the text into the item only while the holder's tag still equals the
                    // position this watcher was created for.
                    if ((Integer) editViewHolder.editText.getTag() == position) {
                        item.setValue(editable.toString());
                    }

                }
            };
            // The watcher is kept on the holder so the next bind can detach it.
            editViewHolder.editText.addTextChangedListener(editViewHolder.textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Registers the callback used by drop-down rows; it must be set before such a row is clicked.
     */
    public void checkSelectListener(OnSelectClickListener selectClickListener) {
        this.mSelectClickListener = selectClickListener;
    }

    /**
     * A null list is ignored; otherwise the contents are replaced in place and every row is
     * rebound.
     */
    public void updateData(List<VisitCheckModel.DataBean.ListBean> dataList){
        if(dataList!=null){
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }

    }
    /**
     * title板块
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView titleText;
        private TextView moneyText;


        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.visitCheckZero_view_linear);
            titleText = itemView.findViewById(R.id.visitCheckZero_title_text);
            moneyText = itemView.findViewById(R.id.visitCheckZero_money_text);
        }
    }

    /**
     * 单选或多选 ，数据来源于data选择
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView titleText;
        private TextView moneyText;
        private RecyclerView recyclerView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.visitCheckOne_view_linear);
            titleText = itemView.findViewById(R.id.visitCheckOne_title_text);
            moneyText = itemView.findViewById(R.id.visitCheckOne_money_text);
            recyclerView = itemView.findViewById(R.id.visitCheckOne_recycler_view);

        }
    }

    /***
     *
     * 文本，可以编辑
     */
    public class EditViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout;
        private TextView titleText;
        private TextView moneyText;
        private EditText editText;
        private TextWatcher textWatcher;

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.visitCheckTwo_view_linear);
            titleText = itemView.findViewById(R.id.visitCheckTwo_title_text);
            moneyText = itemView.findViewById(R.id.visitCheckTwo_money_text);
            editText = itemView.findViewById(R.id.visitCheckTwo_edit_text);

        }
    }

    /// 下拉选择
    public class DownViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView moneyText;
        private TextView selectText;

        public DownViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.visitCheckThree_title_text);
            moneyText = itemView.findViewById(R.id.visitCheckThree_money_text);
            selectText = itemView.findViewById(R.id.visitCheckThree_select_text);
        }
    }
}
