/*
 * Binds the list screen's six views to CapitalDetailListActivity and routes clicks on the type and
 * date labels to its onClick. For the two clickable labels the constructor keeps the found View in
 * a field, because unbind must later remove the listener it set there. The other views are only
 * looked up and cast. unbind nulls the activity's fields, then clears both listeners.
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
import com.example.zterp.view.TopTitleView;

public class CapitalDetailListActivity_ViewBinding implements Unbinder {
  private CapitalDetailListActivity target;

  /**
   * Kept apart from the target's fields because those are nulled first in unbind, while the
   * listeners still have to be removed from these views.
   */
  private View typeTextView;
  private View dateTextView;

  @UiThread
  public CapitalDetailListActivity_ViewBinding(CapitalDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalDetailListActivity_ViewBinding(final CapitalDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.capitalDetailList_top_title, "field 'topTitle'", TopTitleView.class);
    // Looks the view up without a type, so the same view serves both the field cast and the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.capitalDetailList_type_text, "field 'typeText' and method 'onClick'");
    target.typeText = Utils.castView(view, R.id.capitalDetailList_type_text, "field 'typeText'", TextView.class);
    typeTextView = view;
    // The debouncing listener drops further taps until the main thread re-enables clicks, so a
    // burst of taps handled in the same main-thread pass runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.capitalDetailList_date_text, "field 'dateText' and method 'onClick'");
    target.dateText = Utils.castView(view, R.id.capitalDetailList_date_text, "field 'dateText'", TextView.class);
    dateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.incomeText = Utils.findRequiredViewAsType(source, R.id.capitalDetailList_income_text, "field 'incomeText'", TextView.class);
    target.expendText = Utils.findRequiredViewAsType(source, R.id.capitalDetailList_expend_text, "field 'expendText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.capitalDetailList_list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.typeText = null;
    target.dateText = null;
    target.incomeText = null;
    target.expendText = null;
    target.listView = null;

    // Removing the listeners also drops the anonymous classes' references to the activity, along
    // with the click routing.
    typeTextView.setOnClickListener(null);
    typeTextView = null;
    dateTextView.setOnClickListener(null);
    dateTextView = null;
  }
}
