/*
 * Binds eight view fields of InvoiceDetailActivity to views found by id under a root view, and
 * clears them again in unbind. No click handlers are installed, so unbind only nulls fields.
 * Binding must come first. Calling unbind twice throws, because the first call nulls the stored
 * target.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    private InvoiceDetailActivity target;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class makes the lookup throw, with the quoted field name in
        // the message.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mEmailText = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_email_text, "field 'mEmailText'", TextView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_name_text, "field 'mNameText'", TextView.class);
        target.mNoText = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_no_text, "field 'mNoText'", TextView.class);
        target.mLocationText = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_location_text, "field 'mLocationText'", TextView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_phone_text, "field 'mPhoneText'", TextView.class);
        target.mBankText = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_bank_text, "field 'mBankText'", TextView.class);
        target.mAccountText = Utils.findRequiredViewAsType(source, R.id.invoiceDetail_account_text, "field 'mAccountText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceDetailActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mEmailText = null;
        target.mNameText = null;
        target.mNoText = null;
        target.mLocationText = null;
        target.mPhoneText = null;
        target.mBankText = null;
        target.mAccountText = null;
    }
}
