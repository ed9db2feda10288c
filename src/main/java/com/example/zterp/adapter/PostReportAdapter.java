/*
 * Renders one form field of a report setup list. The model's type decides which input view is
 * visible: a single-line or multi-line text field, a radio or check option list, or a picture
 * grid. Every input writes its result back into the same PostReportModel through setValue, so the
 * model list holds the answers, and option and picture taps are also forwarded to
 * OnViewClickListener. Because rows are reused, each bind tags both text fields with the current
 * position and swaps out the previous text watchers before adding new ones. Typing in a reused
 * field therefore lands only in the bean of the row now shown.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.PostReportModel;

import java.util.List;

/***
 * Description: 职位发布 - 报道资料填写
 */
public class PostReportAdapter extends TeachBaseAdapter<PostReportModel>{

    private OnViewClickListener viewClickListener;
    private Context context;

    public PostReportAdapter(Context context, List<PostReportModel> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PostReportModel listBean, int position) {
        // 视图
        View lineView = holder.getView(R.id.itemPostReport_line_view);

        // 标题
        TextView titleText = holder.getView(R.id.itemPostReport_title_text);
        titleText.setText(listBean.getTitle());

        // 单行输入
        EditText oneLine = holder.getView(R.id.itemPostReport_oneLine_edit);
        // The position tag must be set before the clear-or-restore step below. Any setText there
        // reaches the watcher left from the previous bind, and that watcher writes only when its
        // captured position equals this tag.
        oneLine.setTag(position);

        // 多行输入
        EditText moreLine = holder.getView(R.id.itemPostReport_moreLine_text);
        moreLine.setTag(position);

        // 判断是否清空编辑栏
        switch (listBean.getIsClear()) {
            case "0":
                break;
            case "1":
                oneLine.setText("");
                moreLine.setText("");
                break;
            case "2":
                oneLine.setText(listBean.getValue());
                moreLine.setText(listBean.getValue());
                break;
        }

        // 图片
        RecyclerView recyclerView = holder.getView(R.id.itemPostReport_recycler_view);
        // A new three-column grid and a new picture adapter are built on every bind, so the grid
        // always follows the model's current picture list.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        SelectPictureAdapter pictureAdapter = new SelectPictureAdapter(listBean.getPicture(),
                context, listBean.getPicture().size());
        // Stable ids, together with change animations turned off, let the grid redraw a changed
        // picture in place without the default cross-fade. The cast relies on the RecyclerView
        // still using a DefaultItemAnimator.
        pictureAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int imageIndex) {
                // The picture adapter and this row's model are handed over so the listener can
                // change this row's pictures and refresh its grid. The index here belongs to the
                // picture, not to the row.
                viewClickListener.selectClickListener(imageIndex, pictureAdapter, listBean);
            }

            @Override
            public void closeImage(int imageIndex) {
                viewClickListener.deleteClickListener(imageIndex, pictureAdapter, listBean);
            }
        });

        // 列表
        ScrollViewWithListView list = holder.getView(R.id.itemPostReport_select_list);

        // 设置显示哪一个view
        switch (listBean.getType()) {
            // 1-单行输入, 2-文字框（多行输入）, 3-单选（选择列表）, 4-多选（选择列表）, 5-图片
            case "1":
                oneLine.setVisibility(View.VISIBLE);
                moreLine.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case "2":
                oneLine.setVisibility(View.GONE);
                moreLine.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case "3":
                // 选择器
                oneLine.setVisibility(View.GONE);
                moreLine.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                PostReportRadioAdapter adapterRadio = new PostReportRadioAdapter(context,
                        listBean.getChoose(), R.layout.item_radio_post_report);
                list.setAdapter(adapterRadio);
                adapterRadio.setViewClickListener(new PostReportRadioAdapter.OnViewClickListener() {
                    @Override
                    public void itemClickListener(int chooseIndex) {
                        // 全部不选择 选择具体一个
                        viewClickListener.checkOrRadioClickListener(chooseIndex);
                        // The chosen option's text is stored as the row's value, and then only
                        // that option is marked. With options A, B and C and a tap on C, the value
                        // becomes C and only C is selected.
                        listBean.setValue(listBean.getChoose().get(chooseIndex).getContent());
                        List<PostReportModel.ItemModel> mList = adapterRadio.getAllData();
                        for (int i=0; i<mList.size(); i++) {
                            if (i == chooseIndex) {
                                mList.get(i).setSelect(true);
                            } else {
                                mList.get(i).setSelect(false);
                            }
                        }
                        adapterRadio.notifyDataSetChanged();
                    }
                });
                break;
            case "4":
                // 多选项
                oneLine.setVisibility(View.GONE);
                moreLine.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                PostReportCheckAdapter adapterCheck = new PostReportCheckAdapter(context,
                        listBean.getChoose(), R.layout.item_check_post_report);
                list.setAdapter(adapterCheck);
                adapterCheck.setViewClickListener(new PostReportCheckAdapter.OnViewClickListener() {
                    @Override
                    public void itemClickListener(int chooseIndex) {
                        // The listener is told first, and then the option flips. The value is
                        // rebuilt from all selected options, each prefixed with the separator, and
                        // the leading separator is cut off. With A and C selected, the loop builds
                        // ·A·C, which becomes A·C; with none selected, the value is an empty
                        // string.
                        viewClickListener.checkOrRadioClickListener(chooseIndex);
                        PostReportModel.ItemModel itemModel = adapterCheck.getAllData().get(chooseIndex);
                        itemModel.setSelect(!itemModel.isSelect());
                        adapterCheck.notifyDataSetChanged();
                        List<PostReportModel.ItemModel> mList = adapterCheck.getAllData();
                        String mString = "";
                        for (int i=0; i<mList.size(); i++) {
                            if (mList.get(i).isSelect()) {
                                mString += "·" + mList.get(i).getContent();
                            }
                        }
                        if (!TextUtils.isEmpty(mString)) {
                            mString = mString.substring(1);
                        }
                        listBean.setValue(mString);
                    }
                });
                break;
            case "5":
                oneLine.setVisibility(View.GONE);
                moreLine.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }

        // Only the first row gets the focus listener. Other rows clear it, so a reused first-row
        // field does not keep it.
        if (position == 0) {
            oneLine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        oneLine.setTextIsSelectable(true);
                    } else {
                        // Turning text selection off also turns off focusable,
                        // focusable-in-touch-mode, clickable and long-clickable. These four are
                        // switched back on so the field stays editable after it loses focus.
                        oneLine.setTextIsSelectable(false);
                        oneLine.setFocusableInTouchMode(true);
                        oneLine.setFocusable(true);
                        oneLine.setClickable(true);
                        oneLine.setLongClickable(true);
                    }
                }
            });
        } else {
            oneLine.setOnFocusChangeListener(null);
        }

        // 监听单行改变
        Object oldOneWatcher = oneLine.getTag(R.id.itemPostReport_oneLine_edit);
        if (oldOneWatcher instanceof TextWatcher) {
            oneLine.removeTextChangedListener((TextWatcher) oldOneWatcher);
        }
        TextWatcher oneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A reused EditText is bound again for other rows. This check lets only the
                // watcher from the current bind store text, keeping one row's input out of
                // another row's bean.
                if ((int)oneLine.getTag() == position) {
                    listBean.setValue(editable.toString());
                }
            }
        };
        oneLine.addTextChangedListener(oneWatcher);
        // The watcher is saved under the id key so the next bind can find and remove it, while the
        // plain tag still holds the position.
        oneLine.setTag(R.id.itemPostReport_oneLine_edit, oneWatcher);

        // 监听多行改变
        Object oldMoreWatcher = moreLine.getTag(R.id.itemPostReport_moreLine_text);
        if (oldMoreWatcher instanceof TextWatcher) {
            moreLine.removeTextChangedListener((TextWatcher) oldMoreWatcher);
        }
        TextWatcher moreWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This applies the same position check as the single-line watcher, here for the
                // multi-line field.
                if ((int) moreLine.getTag() == position) {
                    listBean.setValue(editable.toString());
                }
            }
        };
        moreLine.addTextChangedListener(moreWatcher);
        moreLine.setTag(R.id.itemPostReport_moreLine_text, moreWatcher);

    }

    /**
     * checkOrRadioClickListener receives the tapped option's index within the row's choices, not
     * the row position. The picture callbacks likewise receive a picture index.
     */
    public interface OnViewClickListener {
        void checkOrRadioClickListener(int position);
        void selectClickListener(int position, SelectPictureAdapter adapter, PostReportModel listBean);
        void deleteClickListener(int position, SelectPictureAdapter adapter, PostReportModel listBean);
    }

    /**
     * This must be set before any option or picture tap, because the callbacks call it without a
     * check.
     */
    public void setViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }
}
