/*
 * Wires MoneyApplyDialogActivity's bound fields and click handler to views in its layout, and
 * undoes that wiring on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each required view by id, assigns companyText and
 * hintText, and routes clicks on the company text, the close image and the confirm text to
 * target.onClick through debouncing listeners. The clicked views are kept in fields so unbind can
 * remove their listeners. unbind clears target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class MoneyApplyDialogActivity_ViewBinding implements Unbinder {
  private MoneyApplyDialogActivity target;

  private View view7f090330;

  private View view7f09032f;

  private View view7f090332;

  @UiThread
  public MoneyApplyDialogActivity_ViewBinding(MoneyApplyDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyApplyDialogActivity_ViewBinding(final MoneyApplyDialogActivity target, View source) {
    this.target = target;

    View view;
    // The company text is both a bound field and a click source, so one lookup feeds both, and the
    // error text names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.dialogMoneyApply_company_text, "field 'companyText' and method 'onClick'");
    target.companyText = Utils.castView(view, R.id.dialogMoneyApply_company_text, "field 'companyText'", TextView.class);
    view7f090330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dialogMoneyApply_hint_text, "field 'hintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialogMoneyApply_close_image, "method 'onClick'");
    view7f09032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogMoneyApply_sure_text, "method 'onClick'");
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MoneyApplyDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyText = null;
    target.hintText = null;

    // Removing the listeners drops their references to the activity, whose onClick they call.
    view7f090330.setOnClickListener(null);
    view7f090330 = null;
    view7f09032f.setOnClickListener(null);
    view7f09032f = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
  }
}
