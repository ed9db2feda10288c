/*
 * Connects IntermediaryIntegralActivity's title, agency text, two date texts and SmartTable to
 * views under a root view. Clicks on the agency text and on both date texts go to onViewClicked.
 * The one-argument constructor uses the window's decor view as that root. unbind clears all five
 * fields, detaches the three listeners and throws if called a second time.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class IntermediaryIntegralActivity_ViewBinding implements Unbinder {
  private IntermediaryIntegralActivity target;

  /**
   * Holds the agency text view, kept so unbind can remove its listener.
   */
  private View view7f0904b0;

  /**
   * Holds the start-date view, kept for the same purpose.
   */
  private View view7f0904b3;

  /**
   * Holds the end-date view, kept for the same purpose.
   */
  private View view7f0904b2;

  @UiThread
  public IntermediaryIntegralActivity_ViewBinding(IntermediaryIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, so a layout
   * lacking any of these views fails at bind time.
   */
  @UiThread
  public IntermediaryIntegralActivity_ViewBinding(final IntermediaryIntegralActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.intermediaryIntegral_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The agency, start and end views each serve as both a field and a click source. Each is found
    // once, cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.intermediaryIntegral_intermediary_text, "field 'mIntermediaryText' and method 'onViewClicked'");
    target.mIntermediaryText = Utils.castView(view, R.id.intermediaryIntegral_intermediary_text, "field 'mIntermediaryText'", TextView.class);
    view7f0904b0 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intermediaryIntegral_timeStart_text, "field 'mTimeStart' and method 'onViewClicked'");
    target.mTimeStart = Utils.castView(view, R.id.intermediaryIntegral_timeStart_text, "field 'mTimeStart'", TextView.class);
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intermediaryIntegral_timeEnd_text, "field 'mTimeEnd' and method 'onViewClicked'");
    target.mTimeEnd = Utils.castView(view, R.id.intermediaryIntegral_timeEnd_text, "field 'mTimeEnd'", TextView.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The table gets a field only, since its clicks are not routed through this binding.
    target.mSmartTable = Utils.findRequiredViewAsType(source, R.id.intermediaryIntegral_smart_table, "field 'mSmartTable'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntermediaryIntegralActivity target = this.target;
    // unbind can succeed only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mIntermediaryText = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mSmartTable = null;

    // Removing the listeners drops the views' references to the activity.
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
  }
}
