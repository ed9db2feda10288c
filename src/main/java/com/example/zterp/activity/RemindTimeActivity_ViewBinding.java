/*
 * Binds RemindTimeActivity's title, list and time-text fields to views found by id under a source
 * view, and sends clicks on the time row to the activity's onViewClicked through a debouncing
 * listener. The one-argument constructor uses the window's decor view as the source. unbind clears
 * the fields and detaches the listener, and may run only once per binding.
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

public class RemindTimeActivity_ViewBinding implements Unbinder {
  private RemindTimeActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View remindTimeLinearView;

  @UiThread
  public RemindTimeActivity_ViewBinding(RemindTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindTimeActivity_ViewBinding(final RemindTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.remindTime_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.remindTime_list_view, "field 'mListView'", ListView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.remindTime_time_text, "field 'mTimeText'", TextView.class);
    // The quoted description names the target method in the error ButterKnife raises if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.remindTime_time_linear, "method 'onViewClicked'");
    remindTimeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindTimeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mTimeText = null;

    remindTimeLinearView.setOnClickListener(null);
    remindTimeLinearView = null;
  }
}
