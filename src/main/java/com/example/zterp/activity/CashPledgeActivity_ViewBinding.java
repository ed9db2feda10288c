/*
 * Connects CashPledgeActivity's annotated fields to views found by id, routes submit clicks to its
 * onClick, and undoes both on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given root. Each Utils lookup throws during
 * construction if its id is missing or the view has the wrong type.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class CashPledgeActivity_ViewBinding implements Unbinder {
  private CashPledgeActivity target;

  /**
   * Kept so unbind can remove the click listener from the submit view.
   */
  private View view7f0901f0;

  @UiThread
  public CashPledgeActivity_ViewBinding(CashPledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPledgeActivity_ViewBinding(final CashPledgeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.cashPledge_top_title, "field 'topTitle'", TopTitleView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.cashPledge_money_edit, "field 'moneyEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cashPledge_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the submitText field and the click binding, and the message
    // names both uses if the view is missing.
    view = Utils.findRequiredView(source, R.id.cashPledge_submit_text, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.cashPledge_submit_text, "field 'submitText'", TextView.class);
    view7f0901f0 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // forwards the view to the activity's onClick.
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
    CashPledgeActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.moneyEdit = null;
    target.recyclerView = null;
    target.submitText = null;

    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
  }
}
