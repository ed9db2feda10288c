/*
 * Connects the interview time screen's four views to the activity's fields and sends clicks on the
 * type text and the time row to the activity's onViewClicked, which tells them apart by view id.
 * The two clickable views are also kept here so that unbind can remove their listeners after
 * clearing the activity's fields. Binding must happen before unbind, and unbind may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

public class InterviewTimeActivity_ViewBinding implements Unbinder {
  private InterviewTimeActivity target;

  /**
   * Held only so unbind can detach the click listener from the type text. The next field does the
   * same for the time row.
   */
  private View view7f0904d8;

  private View view7f0904d6;

  @UiThread
  public InterviewTimeActivity_ViewBinding(InterviewTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewTimeActivity_ViewBinding(final InterviewTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.interviewTime_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The failure message names both the field and the method, since a missing view here breaks
    // the field and the click handler alike.
    view = Utils.findRequiredView(source, R.id.interviewTime_type_text, "field 'mTypeText' and method 'onViewClicked'");
    target.mTypeText = Utils.castView(view, R.id.interviewTime_type_text, "field 'mTypeText'", TextView.class);
    view7f0904d8 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a quick double tap opens one dialog or picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.interviewTime_list_view, "field 'mListView'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.interviewTime_time_linear, "field 'mTimeLinear' and method 'onViewClicked'");
    target.mTimeLinear = Utils.castView(view, R.id.interviewTime_time_linear, "field 'mTimeLinear'", LinearLayout.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTypeText = null;
    target.mListView = null;
    target.mTimeLinear = null;

    // The listeners capture the activity. Removing them stops these views from calling
    // onViewClicked on it after unbind.
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
  }
}
