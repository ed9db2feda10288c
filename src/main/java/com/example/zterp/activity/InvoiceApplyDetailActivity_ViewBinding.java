/*
 * Connects InvoiceApplyDetailActivity's view fields to the views in its layout and sends taps on
 * six of them to the activity's single onClick method. The constructor looks up each view by id
 * under a root view and assigns it to the matching activity field. For the six clickable views, it
 * also keeps the view in a private field and installs a DebouncingOnClickListener on it. unbind
 * must run after binding, and only once: it nulls the activity's fields, then removes the
 * listeners through the kept views. A second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

public class InvoiceApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private InvoiceApplyDetailActivity target;

    /**
     * Clickable views are held here so that unbind can still reach them to remove their listeners
     * after the activity's own fields have been nulled.
     */
    private View view7f09053a;
    private View view7f09053d;
    private View view7f090542;
    private View view7f090537;
    private View view7f090546;
    private View view7f090541;

    @UiThread
    public InvoiceApplyDetailActivity_ViewBinding(InvoiceApplyDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceApplyDetailActivity_ViewBinding(final InvoiceApplyDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is not found under source or the view
        // is not of the given class. The quoted text names the field in that error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_top_title, "field 'topTitle'", TopTitleView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_scroll_view, "field 'scrollView'", ScrollView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_status_text, "field 'statusText'", TextView.class);
        target.numberText = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_number_text, "field 'numberText'", TextView.class);
        target.signNameText = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_signName_text, "field 'signNameText'", TextView.class);
        target.tableNameText = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_tableName_text, "field 'tableNameText'", TextView.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_company_text, "field 'companyText'", TextView.class);
        target.invoiceListView = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_invoiceList_view, "field 'invoiceListView'", ScrollViewWithListView.class);
        target.allMoneyText = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_allMoney_text, "field 'allMoneyText'", TextView.class);
        target.countText = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_count_text, "field 'countText'", TextView.class);
        target.processListView = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_processList_view, "field 'processListView'", ScrollViewWithListView.class);
        target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.invoiceApplyDetail_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
        // For clickable views, the lookup and the cast are separate steps so that the same view
        // object can be stored for unbind and given a listener. A missing view is reported against
        // both the field and onClick.
        view = Utils.findRequiredView(source, R.id.invoiceApplyDetail_comment_text, "field 'commentText' and method 'onClick'");
        target.commentText = Utils.castView(view, R.id.invoiceApplyDetail_comment_text, "field 'commentText'", TextView.class);
        view7f09053a = view;
        // The debouncing listener drops rapid repeat taps. All six listeners forward to the same
        // onClick, which must tell the buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoiceApplyDetail_deliver_text, "field 'deliverText' and method 'onClick'");
        target.deliverText = Utils.castView(view, R.id.invoiceApplyDetail_deliver_text, "field 'deliverText'", TextView.class);
        view7f09053d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoiceApplyDetail_refuse_text, "field 'refuseText' and method 'onClick'");
        target.refuseText = Utils.castView(view, R.id.invoiceApplyDetail_refuse_text, "field 'refuseText'", TextView.class);
        view7f090542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoiceApplyDetail_agreement_text, "field 'agreementText' and method 'onClick'");
        target.agreementText = Utils.castView(view, R.id.invoiceApplyDetail_agreement_text, "field 'agreementText'", TextView.class);
        view7f090537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoiceApplyDetail_sure_text, "field 'sureText' and method 'onClick'");
        target.sureText = Utils.castView(view, R.id.invoiceApplyDetail_sure_text, "field 'sureText'", TextView.class);
        view7f090546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoiceApplyDetail_recall_text, "field 'recallText' and method 'onClick'");
        target.recallText = Utils.castView(view, R.id.invoiceApplyDetail_recall_text, "field 'recallText'", TextView.class);
        view7f090541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceApplyDetailActivity target = this.target;
        // A null target means bindings were already cleared, so repeated calls fail loudly instead
        // of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer holds the activity after this
        // call.
        this.target = null;

        target.topTitle = null;
        target.scrollView = null;
        target.statusText = null;
        target.numberText = null;
        target.signNameText = null;
        target.tableNameText = null;
        target.companyText = null;
        target.invoiceListView = null;
        target.allMoneyText = null;
        target.countText = null;
        target.processListView = null;
        target.bottomLinear = null;
        target.commentText = null;
        target.deliverText = null;
        target.refuseText = null;
        target.agreementText = null;
        target.sureText = null;
        target.recallText = null;

        // Listeners are removed through the stored views because the activity fields were nulled
        // above. This also drops the anonymous listeners' hold on the activity.
        view7f09053a.setOnClickListener(null);
        view7f09053a = null;
        view7f09053d.setOnClickListener(null);
        view7f09053d = null;
        view7f090542.setOnClickListener(null);
        view7f090542 = null;
        view7f090537.setOnClickListener(null);
        view7f090537 = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f090541.setOnClickListener(null);
        view7f090541 = null;
    }
}
