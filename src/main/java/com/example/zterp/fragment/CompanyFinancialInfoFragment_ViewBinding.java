/*
 * Binds CompanyFinancialInfoFragment's annotated fields and click handler to views in a given
 * layout root. The constructor finds each id, checks its type and assigns it to the matching
 * fragment field. The add, reason and edit views also get listeners that forward clicks to the
 * fragment's onClick. unbind undoes this once: it clears the fragment fields, removes the three
 * listeners and drops its own references. A second call throws.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;

public class CompanyFinancialInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CompanyFinancialInfoFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment fields, so unbind can still
   * reach them to remove their listeners after clearing the fragment's references.
   */
  private View addTextView;
  private View reasonTextView;
  private View editTextView;

  @UiThread
  public CompanyFinancialInfoFragment_ViewBinding(CompanyFinancialInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in the description
    // string when the layout has no view with this id. castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.fragmentFinancialInfo_add_text, "field 'addText' and method 'onClick'");
    target.addText = Utils.castView(view, R.id.fragmentFinancialInfo_add_text, "field 'addText'", TextView.class);
    addTextView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment, so a
    // double tap does not open FinancialInfoActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and no reference
    // is kept in this class.
    target.showScroll = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_show_scroll, "field 'showScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.fragmentFinancialInfo_reason_text, "field 'reasonText' and method 'onClick'");
    target.reasonText = Utils.castView(view, R.id.fragmentFinancialInfo_reason_text, "field 'reasonText'", TextView.class);
    reasonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_status_text, "field 'statusText'", TextView.class);
    target.standardText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_standard_text, "field 'standardText'", TextView.class);
    target.cycleText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_cycle_text, "field 'cycleText'", TextView.class);
    target.wayText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_way_text, "field 'wayText'", TextView.class);
    target.timeSendText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_timeSend_text, "field 'timeSendText'", TextView.class);
    target.timeGiveText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_timeGive_text, "field 'timeGiveText'", TextView.class);
    target.requireText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_require_text, "field 'requireText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_list_view, "field 'listView'", ScrollViewWithListView.class);
    target.salaryStandardText = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialInfo_salaryStandard_text, "field 'salaryStandardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragmentFinancialInfo_edit_text, "field 'mEditText' and method 'onClick'");
    target.mEditText = Utils.castView(view, R.id.fragmentFinancialInfo_edit_text, "field 'mEditText'", TextView.class);
    editTextView = view;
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
    CompanyFinancialInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.addText = null;
    target.showScroll = null;
    target.reasonText = null;
    target.statusText = null;
    target.standardText = null;
    target.cycleText = null;
    target.wayText = null;
    target.timeSendText = null;
    target.timeGiveText = null;
    target.requireText = null;
    target.listView = null;
    target.salaryStandardText = null;
    target.mEditText = null;

    // Removing the listeners drops the forwarding closures that capture the target, so the views
    // no longer hold the fragment.
    addTextView.setOnClickListener(null);
    addTextView = null;
    reasonTextView.setOnClickListener(null);
    reasonTextView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
  }
}
