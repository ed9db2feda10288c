/*
 * Binds one filter row per FiltrateDialogModel item: a title, then one of three controls chosen by
 * the item's type string, either a three-column grid of options, a pair of free-text fields, or a
 * pair of tappable start and end labels. Label taps go out by position to the listener set through
 * setViewClickListener. Typed text is written straight back into the item. Option choices are kept
 * in each option's select flag. The position tag and replaceWatcher together keep recycled fields
 * from writing text into the wrong item.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.TeachBaseAdapter;
import com.example.zterp.model.FiltrateDialogModel;

import java.util.List;

public class FiltrateDialogAdapter extends TeachBaseAdapter<FiltrateDialogModel> {

    /**
     * Receives start and end label taps; set it through setViewClickListener before a label can be
     * tapped, since the click handlers call it directly.
     */
    private OnViewClickListener viewClickListener;
    private Context context;

    public FiltrateDialogAdapter(Context context, List<FiltrateDialogModel> listData, int layoutID) {
        super(context, listData, layoutID);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, FiltrateDialogModel item, int pPosition) {

        TextView titleText = holder.getView(R.id.itemDialog_filtrate_text);
        titleText.setText(item.getTitle());

        LinearLayout textLinear = holder.getView(R.id.itemDialog_text_linear);
        TextView startText = holder.getView(R.id.itemDialog_start_text);
        // The hint shows only while the item's start value is empty, so an unset bound reads as
        // its prompt text.
        startText.setHint(item.getHintStart());
        startText.setText(item.getValueStart());
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pPosition is captured when the row is bound, so the listener gets the position
                // this row had at that bind.
                viewClickListener.startTextClickListener(pPosition);
            }
        });

        TextView endText = holder.getView(R.id.itemDialog_end_text);
        endText.setHint(item.getHintEnd());
        endText.setText(item.getValueEnd());
        endText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClickListener.endTextClickListener(pPosition);
            }
        });


        LinearLayout editLinear = holder.getView(R.id.itemDialog_edit_linear);
        EditText editStart = holder.getView(R.id.itemDialog_start_edit);
        // The tag is set before setText. Watchers left from earlier binds compare the tag with
        // their own position, so they ignore the text written here. Each bind then replaces the
        // watcher added by the previous bind.
        editStart.setTag(pPosition);
        editStart.setText(item.getValueStart());
        replaceWatcher(editStart, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = (int) editStart.getTag();
                if (position == pPosition){
                    // Every keystroke updates the model item, so the typed value is read back from
                    // the item list rather than from the view, and it survives the row being
                    // recycled.
                    item.setValueStart(s.toString());
                }
            }
        });

        EditText editEnd = holder.getView(R.id.itemDialog_end_edit);
        // The same tag-before-setText order as the start field applies, so text restored here is
        // not written into another item.
        editEnd.setTag(pPosition);
        editEnd.setText(item.getValueEnd());
        replaceWatcher(editEnd, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = (int) editEnd.getTag();
                if (position == pPosition){
                    item.setValueEnd(s.toString());
                }
            }
        });


        RecyclerView recyclerView = holder.getView(R.id.itemDialog_filtrate_recycler);
        // A new three-column GridLayoutManager is set on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        List<FiltrateDialogModel.ItemModel> itemList = item.getListData();

        // When the item has no option list, no adapter is set here.
        if (itemList != null){
            FiltrateRecyclerDialogAdapter adapter = new FiltrateRecyclerDialogAdapter(itemList);
            recyclerView.setAdapter(adapter);
            // Nested scrolling is off, so the grid scrolls with the outer list instead of on its
            // own.
            recyclerView.setNestedScrollingEnabled(false);

            adapter.setItemClick(new FiltrateRecyclerDialogAdapter.OnFiltrateItemListener() {
                @Override
                public void setItemListener(int position, TextView textView) {

                    // In single choice, setOnlyOne flips the tapped option and clears the rest.
                    // For example, with A selected, tapping B leaves only B selected, and tapping
                    // B again leaves none.
                    if (item.getRadio() == 0){ // 单选
                        adapter.setOnlyOne(position);
                    }else if (item.getRadio() == 1){ // 多选

                        if (itemList.get(position).isSelect()){
                            textView.setSelected(false);
                            itemList.get(position).setSelect(false);
                        }else {
                            textView.setSelected(true);
                            itemList.get(position).setSelect(true);
                        }

                    }

                }
            });

        }


        // Exactly one of the three controls is made visible. A type string other than these three
        // leaves the visibility unchanged.
        switch (item.getType()){

            case "list":
                recyclerView.setVisibility(View.VISIBLE);
                editLinear.setVisibility(View.GONE);
                textLinear.setVisibility(View.GONE);
                break;

            case "edit":
                recyclerView.setVisibility(View.GONE);
                editLinear.setVisibility(View.VISIBLE);
                textLinear.setVisibility(View.GONE);
                break;

            case "text":
                recyclerView.setVisibility(View.GONE);
                editLinear.setVisibility(View.GONE);
                textLinear.setVisibility(View.VISIBLE);
                break;

        }

    }


    /**
     * The current watcher is stored as a keyed tag under the view's own id, separate from the
     * plain tag that holds the position. Removing the stored watcher first leaves at most one
     * watcher on each field.
     */
    private static void replaceWatcher(EditText edit, TextWatcher watcher) {
        Object old = edit.getTag(edit.getId());
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
        edit.addTextChangedListener(watcher);
        edit.setTag(edit.getId(), watcher);
    }

    /**
     * Reports taps on the start or end label by the position of the row.
     */
    public interface OnViewClickListener{
        void startTextClickListener(int position);
        void endTextClickListener(int position);
    }

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

}
