/*
 * Connects HandleInterviewDetailActivity's annotated fields to views in its layout, routes taps on
 * four views to its onClick method, and reverses all of this in unbind. The constructor looks up
 * each id under the source view with the required-view helpers, which throw when a view is missing
 * or of the wrong type. The four clickable views are kept in fields so unbind can remove their
 * listeners. The constructor must run after the activity's content view is set, and unbind may be
 * called only once.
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

public class HandleInterviewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private HandleInterviewDetailActivity target;

  /**
   * Holds the intermediary text view so unbind can remove its click listener.
   */
  private View view7f090456;

  /**
   * Holds the cancel view for listener removal in unbind.
   */
  private View view7f090453;

  /**
   * Holds the not-qualified view for listener removal in unbind.
   */
  private View view7f090459;

  /**
   * Holds the qualified view for listener removal in unbind.
   */
  private View view7f09045b;

  @UiThread
  public HandleInterviewDetailActivity_ViewBinding(HandleInterviewDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleInterviewDetailActivity_ViewBinding(final HandleInterviewDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view because it needs a listener attached after lookup.
    View view;
    // The quoted description goes into the exception message if the id is missing or the view has
    // another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_top_title, "field 'topTitle'", TopTitleView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_type_text, "field 'typeText'", TextView.class);
    target.personText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_person_text, "field 'personText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_time_text, "field 'timeText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_list_view, "field 'listView'", ScrollViewWithListView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.reportPostText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_reportPost_text, "field 'reportPostText'", TextView.class);
    target.reportTimeText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_reportTime_text, "field 'reportTimeText'", TextView.class);
    target.intermediaryTitleText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_intermediaryTitle_text, "field 'intermediaryTitleText'", TextView.class);
    target.reportPersonLinear = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_reportPerson_linear, "field 'reportPersonLinear'", LinearLayout.class);
    target.reportPersonText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_reportPerson_text, "field 'reportPersonText'", TextView.class);
    // This view is both a field and a click target, so it is found first and then cast separately.
    view = Utils.findRequiredView(source, R.id.handleInterviewDetail_intermediary_text, "field 'intermediaryText' and method 'onClick'");
    target.intermediaryText = Utils.castView(view, R.id.handleInterviewDetail_intermediary_text, "field 'intermediaryText'", TextView.class);
    view7f090456 = view;
    // Debounces rapid repeat taps before forwarding to target.onClick, which dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.intermediaryLinear = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_intermediary_linear, "field 'intermediaryLinear'", LinearLayout.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_state_text, "field 'stateText'", TextView.class);
    target.interviewTimeText = Utils.findRequiredViewAsType(source, R.id.handleInterviewDetail_interviewTime_text, "field 'interviewTimeText'", TextView.class);
    // The cancel view has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.handleInterviewDetail_cancel_text, "method 'onClick'");
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handleInterviewDetail_noQualified_text, "method 'onClick'");
    view7f090459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handleInterviewDetail_qualified_text, "method 'onClick'");
    view7f09045b = view;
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
    HandleInterviewDetailActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.topTitle = null;
    target.typeText = null;
    target.personText = null;
    target.timeText = null;
    target.listView = null;
    target.bottomLinear = null;
    target.reportPostText = null;
    target.reportTimeText = null;
    target.intermediaryTitleText = null;
    target.reportPersonLinear = null;
    target.reportPersonText = null;
    target.intermediaryText = null;
    target.intermediaryLinear = null;
    target.stateText = null;
    target.interviewTimeText = null;

    // Removing the listeners drops their references to target. Each field is then nulled so the
    // views are released too.
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f090459.setOnClickListener(null);
    view7f090459 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
  }
}
