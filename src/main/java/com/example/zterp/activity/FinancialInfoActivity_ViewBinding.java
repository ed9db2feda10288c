/*
 * Connects the activity's layout views to its fields and routes clicks on five views to its
 * onClick. The constructor looks up each view in source and assigns it; for each clickable view it
 * also keeps a reference in a view field and attaches a DebouncingOnClickListener. unbind reverses
 * this by clearing the target's fields and detaching every listener. It may be called only once,
 * because a second call finds target already null and throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;

public class FinancialInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FinancialInfoActivity target;

    /**
     * These five fields hold the clickable views so unbind can remove their listeners; the back
     * image and submit view have no activity field, so these are their only references here.
     */
    private View view7f0903e5;
    private View view7f0903e4;
    private View view7f0903da;
    private View view7f0903db;
    private View view7f0903e3;

    @UiThread
    public FinancialInfoActivity_ViewBinding(FinancialInfoActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialInfoActivity_ViewBinding(final FinancialInfoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the view is absent or
        // has another type.
        target.rootLinear = Utils.findRequiredViewAsType(source, R.id.financialInfo_linear_layout, "field 'rootLinear'", LinearLayout.class);
        target.companyInfoText = Utils.findRequiredViewAsType(source, R.id.financialInfo_companyInfo_text, "field 'companyInfoText'", TextView.class);
        target.standardEdit = Utils.findRequiredViewAsType(source, R.id.financialInfo_standard_edit, "field 'standardEdit'", EditText.class);
        target.cycleEdit = Utils.findRequiredViewAsType(source, R.id.financialInfo_cycle_edit, "field 'cycleEdit'", EditText.class);
        target.typeEdit = Utils.findRequiredViewAsType(source, R.id.financialInfo_type_edit, "field 'typeEdit'", EditText.class);
        // This view is both a field and a click source, so it is found once, cast for the field
        // and stored for unbind.
        view = Utils.findRequiredView(source, R.id.financialInfo_timeSend_text, "field 'timeSendText' and method 'onClick'");
        target.timeSendText = Utils.castView(view, R.id.financialInfo_timeSend_text, "field 'timeSendText'", TextView.class);
        view7f0903e5 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding; every listener
        // calls the same onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.financialInfo_timeGive_text, "field 'timeGiveText' and method 'onClick'");
        target.timeGiveText = Utils.castView(view, R.id.financialInfo_timeGive_text, "field 'timeGiveText'", TextView.class);
        view7f0903e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.requireEdit = Utils.findRequiredViewAsType(source, R.id.financialInfo_require_edit, "field 'requireEdit'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.financialInfo_list_view, "field 'listView'", ScrollViewWithListView.class);
        target.salaryStandardEdit = Utils.findRequiredViewAsType(source, R.id.financialInfo_salaryStandard_edit, "field 'salaryStandardEdit'", EditText.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.financialInfo_title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.financialInfo_add_linear, "field 'financialInfoAddLinear' and method 'onClick'");
        target.financialInfoAddLinear = Utils.castView(view, R.id.financialInfo_add_linear, "field 'financialInfoAddLinear'", LinearLayout.class);
        view7f0903da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back image is only a click source, so only its listener and its stored reference are
        // set.
        view = Utils.findRequiredView(source, R.id.financialInfo_back_image, "method 'onClick'");
        view7f0903db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.financialInfo_submit_text, "method 'onClick'");
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialInfoActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call fails the check above.
        this.target = null;

        target.rootLinear = null;
        target.companyInfoText = null;
        target.standardEdit = null;
        target.cycleEdit = null;
        target.typeEdit = null;
        target.timeSendText = null;
        target.timeGiveText = null;
        target.requireEdit = null;
        target.listView = null;
        target.salaryStandardEdit = null;
        target.titleText = null;
        target.financialInfoAddLinear = null;

        // Listeners are detached and the references dropped, so the clickable views no longer
        // point back to the activity through their listeners.
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        view7f0903e4.setOnClickListener(null);
        view7f0903e4 = null;
        view7f0903da.setOnClickListener(null);
        view7f0903da = null;
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
    }
}
