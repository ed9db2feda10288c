/*
 * Renders a dynamic approval-request form as a RecyclerView: each InfoBean in the shared list
 * becomes one row, with its labelType string choosing a layout and ViewHolder. getItemViewType
 * maps the label type to a view type 0–8 and also stores that number on the bean through setFlag.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row from the
 * bean. For text input it writes typed text back into the same bean; for choices it flips flags on
 * the bean's nested lists. Taps on dates, plain-text fields and attachments go to the hosting
 * Context, which must implement the click-listener interfaces it is cast to. Taps inside detail
 * tables go to the OnBankClickListener given at construction.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.interfaces.InitiateApplyFileClickListener;
import com.example.zterp.interfaces.InitiateApplyTextClickListener;
import com.example.zterp.interfaces.OnBankClickListener;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.ApprovedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose row model is the caller's own list, so setFlag, setContent and the
 * select flags change the same objects the caller later reads back.
 */
public class InitiateApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument, so the adapter works on the caller's list rather than
     * a private copy; updateData and addData change that same list.
     */
    private List<ApprovedModel.DataBean.ListBean.InfoBean> mDataList = new ArrayList<>();
    /**
     * Used to inflate layouts and load drawables. It is also cast to
     * InitiateApplyTextClickListener and InitiateApplyFileClickListener on click, so a Context
     * without those interfaces throws ClassCastException at tap time.
     */
    private Context mContext;
    /**
     * Receives clicks from the nested detail-table rows, with the outer row position added so the
     * receiver knows which table was tapped.
     */
    private OnBankClickListener bankClickListener;

    /**
     * Stores the list reference as given. A null list would fail later in getItemCount, not here.
     */
    public InitiateApplyAdapter(List<ApprovedModel.DataBean.ListBean.InfoBean> mDataList, Context mContext, OnBankClickListener bankClickListener) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        this.bankClickListener = bankClickListener;
    }


    /**
     * Besides choosing the layout, this records the chosen type on the bean with setFlag, so every
     * bean that has been laid out carries its row kind. Example: "phone" sets flag 2 and returns
     * 2, giving the single-line edit layout.
     */
    @Override
    public int getItemViewType(int position) {

        // A null labelType makes the string switch throw NullPointerException.
        switch (mDataList.get(position).getLabelType()) {
            case "top":
                mDataList.get(position).setFlag(0);
                return 0; //顶部

            case "enterprise":
            case "dddatefield":
                mDataList.get(position).setFlag(1);
                return 1; //可输入（纯文本）

            case "textfield":
            case "numberfield":
            case "phone":
            case "idCard":
                mDataList.get(position).setFlag(2);
                return 2; //可输入（单行编辑）

            case "tablefield":
                mDataList.get(position).setFlag(3);
                return 3; //明细列表

            case "textareafield":
            case "textnote":
                mDataList.get(position).setFlag(4);
                return 4; //可输入（多行编辑）

            case "ddattachment":
                mDataList.get(position).setFlag(5);
                return 5; //附件

            case "paymentFlag":
            case "ddselectfield":
                mDataList.get(position).setFlag(6);
                return 6;  //单选

            case "ddmultiselectfield":
                mDataList.get(position).setFlag(7);
                return 7; //多选


            case "dddaterangefield":
                mDataList.get(position).setFlag(8);
                return 8; //区间日期
        }
        // An unrecognised labelType falls through to 0 and is drawn with the top layout, but its
        // flag is not set.
        return 0;
    }

    /**
     * View types here match the numbers returned by getItemViewType one to one. The null default
     * is reached only for a type outside 0–8, which getItemViewType never returns.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_top, parent, false);
                return new TopViewHolder(view);
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_text, parent, false);
                return new TextViewHolder(view);
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_edit_line, parent, false);
                return new EditLineViewHolder(view);
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_recycler, parent, false);
                return new RecyclerViewHolder(view);
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_edit_more, parent, false);
                return new EditMoreViewHolder(view);
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_file, parent, false);
                return new FileViewHolder(view);
            case 6:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_radio, parent, false);
                return new RadioViewHolder(view);
            case 7:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_initiate_apply_check, parent, false);
                return new CheckViewHolder(view);
            case 8:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_area_date_apply_text, parent, false);
                return new AreaDateViewHolder(view);
            default:
                return null;
        }
    }

    /**
     * Each branch fills one holder kind from the bean at the holder's current adapter position.
     * The position is captured in the click listeners and text watchers, so callbacks report the
     * row they were bound for. Nested lists get a new layout manager and adapter on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The holder's adapter position is used instead of the parameter. The same value is
        // captured by all listeners created below.
        int position = holder.getAdapterPosition();
        ApprovedModel.DataBean.ListBean.InfoBean infoBean = mDataList.get(position);

        if (holder instanceof TopViewHolder) {
            ((TopViewHolder) holder).modelText.setText(infoBean.getContent());
        } else if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Every field row repeats this header pattern: the label text, then a leading
            // required-marker drawable unless requiredFlag is exactly "N". A null flag therefore
            // still shows the marker.
            textViewHolder.titleText.setText(infoBean.getLabelValue());
            // The view's tag holds the row it was last bound to. Listeners compare it with their
            // captured position, so a callback left over from an earlier bind of a recycled view
            // does nothing.
            textViewHolder.titleText.setTag(position);
            if ((int) textViewHolder.titleText.getTag() == position) {
                if ("N".equals(infoBean.getRequiredFlag())) {
                    textViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.need_must);
                    textViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                }
            }

            textViewHolder.contentText.setHint(infoBean.getLabelPlaceholder());
            textViewHolder.contentText.setTag(position);
            if ((int) textViewHolder.contentText.getTag() == position) {
                textViewHolder.contentText.setText(infoBean.getContent());
            }
            // Plain-text rows are not typed into. A tap hands the TextView and row position to the
            // host with the "normal" mode, and the host fills in the value.
            textViewHolder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the view has since been rebound to another row, its tag no longer equals
                    // the captured position and the tap is ignored.
                    if ((int) textViewHolder.contentText.getTag() == position) {
                        ((InitiateApplyTextClickListener) mContext).textClickListener("normal", textViewHolder.contentText, position);
                    }
                }
            });
        } else if (holder instanceof EditLineViewHolder) {
            EditLineViewHolder editLineViewHolder = (EditLineViewHolder) holder;
            editLineViewHolder.titleText.setText(infoBean.getLabelValue());
            editLineViewHolder.titleText.setTag(position);
            if ((int) editLineViewHolder.titleText.getTag() == position) {
                if ("N".equals(infoBean.getRequiredFlag())) {
                    editLineViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.need_must);
                    editLineViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                }
            }
            // 动态设置键盘类型
            String lableType = infoBean.getLabelType(); // 获取输入框类型
            // The keyboard follows the label type: "phone" gets a phone pad, "numberfield" gets
            // digits, and "textfield" and "idCard" fall to plain text.
            switch (lableType) {
                case "phone":
                    editLineViewHolder.contentEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case "numberfield":
                    editLineViewHolder.contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                default:
                    editLineViewHolder.contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
            editLineViewHolder.contentEdit.setHint(infoBean.getLabelPlaceholder());
            editLineViewHolder.contentEdit.setTag(position);
            if ((int) editLineViewHolder.contentEdit.getTag() == position) {
                // setText runs while the previous bind's watcher is still attached, so that
                // watcher fires here. Its captured position differs from the new tag, so it does
                // not copy this row's text into the previous row's bean.
                editLineViewHolder.contentEdit.setText(infoBean.getContent());
            }

            // The watcher from the previous bind is removed before a new one is added, so only
            // one watcher stays attached to the EditText.
            editLineViewHolder.contentEdit.removeTextChangedListener(editLineViewHolder.textWatcher);
            // Each keystroke is stored straight into the bean's content, so the list always holds
            // what is on screen without a separate collect step.
            editLineViewHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Guards against a watcher outliving its row. Example: a holder bound to row
                    // 3, then rebound to row 7, has tag 7, so a row-3 watcher skips the update.
                    if ((int) editLineViewHolder.contentEdit.getTag() == position) {
                        infoBean.setContent(s.toString());
                    }
                }
            };
            // The new watcher is kept on the holder so the next bind can remove it.
            editLineViewHolder.contentEdit.addTextChangedListener(editLineViewHolder.textWatcher);

        } else if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerHolder = (RecyclerViewHolder) holder;

            // A fresh LinearLayoutManager is needed on each bind because a RecyclerView takes only
            // one, and a new adapter is attached right after it.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerHolder.recyclerView.setLayoutManager(layoutManager);

            String requiredFlag = infoBean.getRequiredFlag();
            List<ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler> childRecyclerList = infoBean.getChildRecyclerList();

            // The row's requiredFlag is passed into the detail-table adapter along with the bean's
            // child list.
            InitiateApplyItemAdapter initiateApplyItemAdapter = new InitiateApplyItemAdapter(mContext,
                    childRecyclerList, R.layout.item_initiate_apply_recycler_item,requiredFlag);
            recyclerHolder.recyclerView.setAdapter(initiateApplyItemAdapter);

            // The add-line control is shown only when paymentMoreFlag is exactly "Y". Any other
            // value, including null, hides it.
            if ("Y".equals(infoBean.getPaymentMoreFlag())) {
                recyclerHolder.addText.setVisibility(View.VISIBLE);
            } else {
                recyclerHolder.addText.setVisibility(View.GONE);
            }
            recyclerHolder.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends one new detail line, built from a freshly obtained empty Parcel, to
                    // the bottom of this row's nested adapter.
                    List<ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler> childRecyclerList = new ArrayList<>();
                    childRecyclerList.add(new ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler(Parcel.obtain()));
                    initiateApplyItemAdapter.addDataBottom(childRecyclerList);
                }
            });

            initiateApplyItemAdapter.setViewClickListener(new OnViewItemClickListener() {
                @Override
                public void itemClickListener(String viewTag, int itemPosition) {
                    // Forwards the nested tap with the tag the child adapter supplied, the child
                    // index and this outer row's position.
                    bankClickListener.itemClickListener(viewTag, itemPosition, position);
                }
            });

        } else if (holder instanceof EditMoreViewHolder) {
            // Same flow as the single-line edit row, with a multi-line layout and no input-type
            // switch.
            EditMoreViewHolder editMoreViewHolder = (EditMoreViewHolder) holder;
            editMoreViewHolder.titleText.setText(infoBean.getLabelValue());
            editMoreViewHolder.titleText.setTag(position);
            if ((int) editMoreViewHolder.titleText.getTag() == position) {
                if ("N".equals(infoBean.getRequiredFlag())) {
                    editMoreViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.need_must);
                    editMoreViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                }
            }

            editMoreViewHolder.contentEdit.setHint(infoBean.getLabelPlaceholder());
            editMoreViewHolder.contentEdit.setTag(position);
            if ((int) editMoreViewHolder.contentEdit.getTag() == position) {
                editMoreViewHolder.contentEdit.setText(infoBean.getContent());
            }
            // The old watcher must be removed before adding the new one. Otherwise each rebind
            // would stack another watcher writing into a different bean.
            editMoreViewHolder.contentEdit.removeTextChangedListener(editMoreViewHolder.textWatcher);
            editMoreViewHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same tag check as the single-line row keeps a stale watcher from
                    // overwriting another row's content.
                    if ((int) editMoreViewHolder.contentEdit.getTag() == position) {
                        infoBean.setContent(s.toString());
                    }
                }
            };
            editMoreViewHolder.contentEdit.addTextChangedListener(editMoreViewHolder.textWatcher);


        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileHolder = (FileViewHolder) holder;
            fileHolder.titleText.setText(infoBean.getLabelValue());
            fileHolder.titleText.setTag(position);
            if ((int) fileHolder.titleText.getTag() == position) {
                if ("N".equals(infoBean.getRequiredFlag())) {
                    fileHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.need_must);
                    fileHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                }
            }

            // The attachment list gets its own nested adapter over the bean's FileRecycler list,
            // rebuilt on each bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            fileHolder.recyclerView.setLayoutManager(layoutManager);

            List<ApprovedModel.DataBean.ListBean.InfoBean.FileRecycler> fileRecyclerList = infoBean.getFileRecyclerList();
            final InitiateApplyFileItemAdapter fileItemAdapter = new InitiateApplyFileItemAdapter(mContext
                    , fileRecyclerList, R.layout.item_initiate_apply_file_item);
            fileHolder.recyclerView.setAdapter(fileItemAdapter);

            // Child taps are decoded by their tag string: "1" previews the tapped attachment and
            // "2" removes it; any other tag is ignored. Both go to the host with the nested
            // adapter so it can refresh the list.
            fileItemAdapter.setViewClickListener(new OnViewItemClickListener() {
                @Override
                public void itemClickListener(String viewTag, int itemPosition) {
                    switch (viewTag) {
                        case "1": //预览
                            ((InitiateApplyFileClickListener) mContext).previewClickListener(itemPosition, fileItemAdapter);
                            break;
                        case "2": //删除
                            ((InitiateApplyFileClickListener) mContext).closeClickListener(position, itemPosition, fileItemAdapter);
                            break;
                    }
                }
            });

            // Adding an attachment is left to the host, which gets the row position and the nested
            // adapter to append the result to.
            fileHolder.uploadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加附件
                    ((InitiateApplyFileClickListener) mContext).addClickListener(position, fileItemAdapter);
                }
            });

        } else if (holder instanceof RadioViewHolder) {
            RadioViewHolder radioHolder = (RadioViewHolder) holder;
            radioHolder.titleText.setText(infoBean.getLabelValue());
            radioHolder.titleText.setTag(position);
            if ((int) radioHolder.titleText.getTag() == position) {
                if ("N".equals(infoBean.getRequiredFlag())) {
                    radioHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.need_must);
                    radioHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                }
            }

            // Options come from the bean's SingleSelect list and are shown by a nested adapter
            // rebuilt on each bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            radioHolder.recyclerView.setLayoutManager(layoutManager);

            List<ApprovedModel.DataBean.ListBean.InfoBean.SingleSelect> singleSelectList = infoBean.getSingleSelectList();
            InitiateApplyRadioAdapter initiateApplyRadioAdapter = new InitiateApplyRadioAdapter(mContext, singleSelectList
                    , R.layout.item_initiate_apply_radio_item);
            radioHolder.recyclerView.setAdapter(initiateApplyRadioAdapter);

            // Single choice: the tapped option is set true and every other index false. Example:
            // three options with index 0 selected, tap index 2, giving false, false, true. Tapping
            // the current choice keeps it selected.
            initiateApplyRadioAdapter.setViewClickListener(new OnViewItemClickListener() {
                @Override
                public void itemClickListener(String viewTag, int itemPosition) {
                    singleSelectList.get(itemPosition).setSelect(true);

                    for (int i = 0; i < singleSelectList.size(); i++) {
                        if (i != itemPosition) {
                            singleSelectList.get(i).setSelect(false);
                        }
                    }
                    // Only the nested option list is redrawn. The outer row is not notified.
                    initiateApplyRadioAdapter.notifyDataSetChanged();
                }
            });

        } else if (holder instanceof CheckViewHolder) {
            CheckViewHolder checkHolder = (CheckViewHolder) holder;
            checkHolder.titleText.setText(infoBean.getLabelValue());
            checkHolder.titleText.setTag(position);
            if ((int) checkHolder.titleText.getTag() == position) {
                if ("N".equals(infoBean.getRequiredFlag())) {
                    checkHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.need_must);
                    checkHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            checkHolder.recyclerView.setLayoutManager(layoutManager);

            // Options come from the bean's MoreSelect list, so selections are kept on the model
            // rather than in the views.
            List<ApprovedModel.DataBean.ListBean.InfoBean.MoreSelect> moreSelectList = infoBean.getMoreSelectList();
            InitiateApplyCheckAdapter initiateApplyCheckAdapter = new InitiateApplyCheckAdapter(mContext, moreSelectList
                    , R.layout.item_initiate_apply_check_item);
            checkHolder.recyclerView.setAdapter(initiateApplyCheckAdapter);

            // Multiple choice: each tap flips only the tapped option, so tapping twice returns it
            // to its previous state, and any number may be selected at once.
            initiateApplyCheckAdapter.setViewClickListener(new OnViewItemClickListener() {
                @Override
                public void itemClickListener(String viewTag, int itemPosition) {
                    moreSelectList.get(itemPosition).setSelect(!moreSelectList.get(itemPosition).isSelect());
                    initiateApplyCheckAdapter.notifyDataSetChanged();
                }
            });

        } else if (holder instanceof AreaDateViewHolder) { // 处理开始日期和结束日期
            // Date-range rows show dateStart and dateEnd from the bean. Each side has its own tap
            // handler, so the host can tell which end to change.
            AreaDateViewHolder areaDateViewHolder = (AreaDateViewHolder) holder;
            areaDateViewHolder.titleText.setText(infoBean.getLabelValue());
            areaDateViewHolder.titleText.setTag(position);
            if ((int) areaDateViewHolder.titleText.getTag() == position) {
                if ("N".equals(infoBean.getRequiredFlag())) {
                    areaDateViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                } else {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.need_must);
                    areaDateViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                            null, null, null); // 第一个0表示左，1表示上，2表示右，3表示下
                }
            }

            // Both date views carry the row tag like the other rows. Their click handlers do not
            // check it, and pass the captured position directly.
            areaDateViewHolder.startDateText.setTag(position);
            if ((int) areaDateViewHolder.startDateText.getTag() == position) {
                areaDateViewHolder.startDateText.setText(infoBean.getDateStart());
            }
            areaDateViewHolder.startDateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //开始日期点击
                    ((InitiateApplyTextClickListener) mContext).textClickListener("date_start", areaDateViewHolder.startDateText, position);
                }
            });
            areaDateViewHolder.endDateText.setTag(position);
            if ((int) areaDateViewHolder.endDateText.getTag() == position) {
                areaDateViewHolder.endDateText.setText(infoBean.getDateEnd());
            }
            areaDateViewHolder.endDateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //结束日期点击
                    ((InitiateApplyTextClickListener) mContext).textClickListener("date_end", areaDateViewHolder.endDateText, position);
                }
            });


        }

    }

    /**
     * One row per bean, including the top row, so row positions are indexes into mDataList.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * 更新RecyclerView数据
     */
    public void updateData(List<ApprovedModel.DataBean.ListBean.InfoBean> infoBeanList) {
        // A null argument is ignored. Otherwise the shared list is cleared and refilled, which
        // also changes the list the caller passed to the constructor. Passing that same list
        // object empties it before addAll runs, leaving no rows.
        if (infoBeanList != null) {
            mDataList.clear();
            mDataList.addAll(infoBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * 新增数据
     */
    public void addData(List<ApprovedModel.DataBean.ListBean.InfoBean> infoBeanList) {
        // Appends to the end of the shared list and redraws everything. A null argument only logs
        // a warning and changes nothing.
        if (infoBeanList != null) {
            mDataList.addAll(infoBeanList);
            notifyDataSetChanged();
        } else {
            LogUtil.getInstance().w("新增数据为空");
        }
    }


    /**
     * Header row for type 0, showing the bean's content as a single text.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        TextView modelText;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            modelText = itemView.findViewById(R.id.itemInitiateApply_modelTop_text);
        }
    }

    /**
     * Holder for type 1: a title and a tappable value text whose value is chosen through the host.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, contentText;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemInitiateApply_titleText_text);
            contentText = itemView.findViewById(R.id.itemInitiateApply_contentText_text);
        }
    }

    /**
     * Holder for type 2. The textWatcher field holds the watcher added by the last bind, so the
     * next bind can detach it.
     */
    public class EditLineViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        EditText contentEdit;
        TextWatcher textWatcher;

        public EditLineViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemInitiateApply_titleEditLine_text);
            contentEdit = itemView.findViewById(R.id.itemInitiateApply_contentEditLine_edit);
        }
    }

    /**
     * Holder for type 3: a nested RecyclerView of detail lines plus the add-line control.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView addText;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.itemInitiateApply_recyclerRecycler_recycler);
            addText = itemView.findViewById(R.id.itemInitiateApply_addRecycler_text);
        }
    }

    /**
     * Holder for type 4. Like the single-line holder, it remembers its current watcher so
     * rebinding swaps it rather than adding another.
     */
    public class EditMoreViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        EditText contentEdit;
        TextWatcher textWatcher;

        public EditMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemInitiateApply_titleEditMore_text);
            contentEdit = itemView.findViewById(R.id.itemInitiateApply_contentEditMore_edit);
        }
    }

    /**
     * Holder for type 5: the title, a nested list of attachments and the upload control.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, uploadText;
        RecyclerView recyclerView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemInitiateApply_titleFile_text);
            recyclerView = itemView.findViewById(R.id.itemInitiateApply_recyclerFile_view);
            uploadText = itemView.findViewById(R.id.itemInitiateApply_uploadFile_text);
        }
    }

    /**
     * Holder for type 6: the title and a nested list of single-choice options.
     */
    public class RadioViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView recyclerView;

        public RadioViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemInitiateApply_titleRadio_text);
            recyclerView = itemView.findViewById(R.id.itemInitiateApply_recyclerRadio_view);
        }
    }

    /**
     * Holder for type 7: the title and a nested list of multiple-choice options.
     */
    public class CheckViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView recyclerView;

        public CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemInitiateApply_titleCheck_text);
            recyclerView = itemView.findViewById(R.id.itemInitiateApply_recyclerCheck_view);
        }
    }

    /**
     * Holder for type 8: the title and separate start and end date texts.
     */
    public class AreaDateViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, startDateText, endDateText;

        public AreaDateViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.itemDateAreaApply_titleText_text);
            startDateText = itemView.findViewById(R.id.itemDateAreaApply_startDate_text);
            endDateText = itemView.findViewById(R.id.itemDateAreaApply_endDate_text);
        }
    }

}
