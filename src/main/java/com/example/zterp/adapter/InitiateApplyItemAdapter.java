/*
 * Binds each child row of an application form. The row has three editors (money, receive and
 * account) whose text is copied back into the bound item as the user types, plus a bank field that
 * is chosen outside the adapter. Each editor is tagged with its position, so a watcher writes only
 * while its view still belongs to the row it was bound for. Tapping the bank text makes the three
 * editors non-focusable and asks the listener, with tag "bank", to choose a bank for that
 * position. The constructor flag decides whether the four titles carry a required marker.
 */
package com.example.zterp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zterp.R;
import com.example.zterp.helper.RecyclerBaseAdapter;
import com.example.zterp.interfaces.OnViewItemClickListener;
import com.example.zterp.model.ApprovedModel;

import java.util.List;

public class InitiateApplyItemAdapter extends RecyclerBaseAdapter<ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler> {
    /**
     * Receives only the bank taps. It must be set through setViewClickListener before a bank row
     * is tapped.
     */
    OnViewItemClickListener viewClickListener;
    /**
     * Only the exact value "N" removes the required markers. Any other value, including null,
     * shows them.
     */
    String mRequiredFlag;
    Context mContext;

    public InitiateApplyItemAdapter(Context context, List<ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler> list, int layoutId, String flag) {
        super(context, list, layoutId);
        mRequiredFlag = flag;
        mContext = context;
    }

    @Override
    protected void bindData(final RecyclerView.ViewHolder holder, final ApprovedModel.DataBean.ListBean.InfoBean.ChildRecycler item, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TextView moneyTitleText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_money_text);
        final EditText moneyEdit = (EditText) viewHolder.getView(R.id.itemInitiateApplyItem_money_edit);
        // The tag is set before setText because setText fires every watcher already attached to
        // this recycled editor. Those older watchers compare the new tag with their own positions
        // and skip the write. For example, a view first bound at 2 and now rebound at 5 gets tag
        // 5, so the watcher from position 2 sees 5 != 2 and leaves item 2 unchanged.
        moneyEdit.setTag(position);
        // An empty value clears the text a reused view may still show.
        if(!TextUtils.isEmpty(item.getMoney())){
            moneyEdit.setText(item.getMoney());
        }else {
            moneyEdit.setText("");
        }
        // A watcher is added on every bind and none is removed, so a recycled editor collects
        // watchers. Because this one is added after setText, setting the initial text does not
        // write back through it.
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text is stored in the item only while the editor's tag still equals
                // the position this watcher captured.
                if ((int) moneyEdit.getTag() == position) {
                    item.setMoney(s.toString());
                }
            }
        });

        final TextView receiveTitleText = (TextView) viewHolder.getView(R.id.itemInitiateApplyItem_receive_text);
        final EditText receiveEdit = (EditText) viewHolder.getView(R.id.itemInitiateApplyItem_receive_edit);
        receiveEdit.setTag(position);
        // The receive editor follows the same bind-then-write-back pattern as money, storing into
        // the item's receive value.
        if(!TextUtils.isEmpty(item.getReceive())){
            receiveEdit.setText(item.getReceive());
        }else {
            receiveEdit.setText("");
        }
        receiveEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) receiveEdit.getTag() == position) {
                    item.setReceive(s.toString());
                }
            }
        });
        final TextView accountTitleText = (TextView) viewHolder.getView(R.id.itemInitiateApply_account_text);
        final EditText accountEdit = (EditText) viewHolder.getView(R.id.itemInitiateApply_account_edit);
        accountEdit.setTag(position);
        // The account editor uses the same tag guard, so text typed after the view is recycled
        // lands only in the item it is now bound to.
        if(!TextUtils.isEmpty(item.getAccount())){
            accountEdit.setText(item.getAccount());
        }else {
            accountEdit.setText("");
        }
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int) accountEdit.getTag() == position) {
                    item.setAccount(s.toString());
                }
            }
        });
        final TextView bankTitleText = (TextView) viewHolder.getView(R.id.itemInitiateApply_bankTitle_text);
        final TextView bankText = (TextView) viewHolder.getView(R.id.itemInitiateApply_bank_text);
        // The bank name is display-only here. It changes only when the owner updates the item
        // after the "bank" callback and the row is rebound.
        if(!TextUtils.isEmpty(item.getBankName())){
            bankText.setText(item.getBankName());
        }else {
            bankText.setText("");
        }
        bankText.setTag(position);
        bankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) bankText.getTag() == position) {
                    // The three editors are made non-focusable so they cannot take focus while the
                    // bank is being chosen. This adapter does not restore focusability itself.
                    moneyEdit.setFocusable(false);
                    receiveEdit.setFocusable(false);
                    accountEdit.setFocusable(false);
                    // Tag "bank" lets the owner recognise this request, and the position tells it
                    // which item's bank name to set.
                    viewClickListener.itemClickListener("bank", position);
                }

            }
        });
        if("N".equals(mRequiredFlag)){
            // Passing null for all four sides removes any compound drawable from the title,
            // including one the layout may declare.
            moneyTitleText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            receiveTitleText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            accountTitleText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            bankTitleText.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }else {
            // Each title gets its own drawable from ContextCompat, placed on the left at its
            // intrinsic size.
            moneyTitleText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.need_must),null,null,null);
            receiveTitleText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.need_must),null,null,null);
            accountTitleText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.need_must),null,null,null);
            bankTitleText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,R.drawable.need_must),null,null,null);
        }
    }

    @Override
    public <U extends OnViewItemClickListener> void setViewClickListener(U viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
