/*
 * Connects AdvanceMoneyActivity's annotated fields to the views of its layout and sends debounced
 * taps on the month text to the activity's onClick. The one-argument constructor searches the
 * activity's window decor view, and the two-argument constructor does the binding against any root
 * view. unbind reverses the binding: it nulls the activity's view fields and detaches the click
 * listener, and a second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

/**
 * Binds AdvanceMoneyActivity's views and sends taps on the month text to onClick.
 */
public class AdvanceMoneyActivity_ViewBinding implements Unbinder {
  private AdvanceMoneyActivity target;

  /**
   * Held only so that unbind can remove the click listener set on the month text.
   */
  private View viewAdvanceMoneyMonthText;

  @UiThread
  public AdvanceMoneyActivity_ViewBinding(AdvanceMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceMoneyActivity_ViewBinding(final AdvanceMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.advanceMoney_top_title, "field 'topTitle'", TopTitleView.class);
    // findRequiredView throws an IllegalStateException naming this field and method when the
    // layout has no such id. A layout id that no longer matches therefore fails here, at bind
    // time.
    view = Utils.findRequiredView(source, R.id.advanceMoney_month_text, "field 'monthText' and method 'onClick'");
    target.monthText = Utils.castView(view, R.id.advanceMoney_month_text, "field 'monthText'", TextView.class);
    viewAdvanceMoneyMonthText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.advanceText = Utils.findRequiredViewAsType(source, R.id.advanceMoney_advance_text, "field 'advanceText'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.advanceMoney_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.advanceMoney_list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceMoneyActivity target = this.target;
    // Clearing target first makes a second unbind call fail at once, instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.monthText = null;
    target.advanceText = null;
    target.swipeRefresh = null;
    target.listView = null;

    viewAdvanceMoneyMonthText.setOnClickListener(null);
    viewAdvanceMoneyMonthText = null;
  }
}
