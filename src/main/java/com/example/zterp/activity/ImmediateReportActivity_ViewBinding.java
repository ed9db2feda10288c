/*
 * Connects ImmediateReportActivity's annotated fields to views found under a root view, and routes
 * clicks on the select and submit views to its onClick. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the root. Each required lookup throws
 * if the id is missing or the view has the wrong type.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class ImmediateReportActivity_ViewBinding implements Unbinder {
  private ImmediateReportActivity target;

  /**
   * Keeps the select view so unbind can detach its click listener.
   */
  private View view7f090495;

  /**
   * Keeps the submit view for the same purpose.
   */
  private View view7f090496;

  @UiThread
  public ImmediateReportActivity_ViewBinding(ImmediateReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediateReportActivity_ViewBinding(final ImmediateReportActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.immediateReport_top_title, "field 'topTitle'", TopTitleView.class);
    // This view serves as both a field and a click source, so it is found once, cast for the field
    // and stored for unbind.
    view = Utils.findRequiredView(source, R.id.immediateReport_select_text, "field 'selectText' and method 'onClick'");
    target.selectText = Utils.castView(view, R.id.immediateReport_select_text, "field 'selectText'", TextView.class);
    view7f090495 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.immediateReport_input_edit, "field 'inputEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.immediateReport_submit_text, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.immediateReport_submit_text, "field 'submitText'", TextView.class);
    view7f090496 = view;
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
    ImmediateReportActivity target = this.target;
    // unbind can succeed only once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.selectText = null;
    target.inputEdit = null;
    target.submitText = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
  }
}
