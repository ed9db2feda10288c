/*
 * Points CapitalAccountActivity's three text and title fields at views found by id under a root
 * view, and routes clicks on three clickable rows to CapitalAccountActivity.onClick. Each row view
 * is held in its own field so unbind can detach its listener. The one-argument constructor uses
 * the decor view as root. unbind nulls the view fields, removes all three listeners and throws if
 * called twice.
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
import com.example.zterp.view.TopTitleView;

public class CapitalAccountActivity_ViewBinding implements Unbinder {
  private CapitalAccountActivity target;

  /**
   * Holds the advance row so its listener can be removed in unbind.
   */
  private View view7f0901be;

  /**
   * Holds the detail-list row so its listener can be removed in unbind.
   */
  private View view7f0901c2;

  /**
   * Holds the withdrawal row so its listener can be removed in unbind.
   */
  private View view7f0901c1;

  @UiThread
  public CapitalAccountActivity_ViewBinding(CapitalAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalAccountActivity_ViewBinding(final CapitalAccountActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.capitalAccount_top_title, "field 'topTitle'", TopTitleView.class);
    target.advanceText = Utils.findRequiredViewAsType(source, R.id.capitalAccount_advance_text, "field 'advanceText'", TextView.class);
    target.moneyAllText = Utils.findRequiredViewAsType(source, R.id.capitalAccount_moneyAll_text, "field 'moneyAllText'", TextView.class);
    // Each row's DebouncingOnClickListener forwards to the same onClick, which switches on the
    // view id; rapid repeat taps are dropped, so one tap opens one screen.
    view = Utils.findRequiredView(source, R.id.capitalAccount_advance_linear, "method 'onClick'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring as above for the row that opens the detail list.
    view = Utils.findRequiredView(source, R.id.capitalAccount_moneyShow_linear, "method 'onClick'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for the row that opens CapitalGetActivity.
    view = Utils.findRequiredView(source, R.id.capitalAccount_moneyGet_linear, "method 'onClick'");
    view7f0901c1 = view;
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
    CapitalAccountActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.advanceText = null;
    target.moneyAllText = null;

    // Each row loses its listener before its field is cleared, so no row keeps a reference to the
    // activity.
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
