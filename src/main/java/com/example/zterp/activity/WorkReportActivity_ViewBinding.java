/*
 * Binds WorkReportActivity's ten view fields to their layout views by id and later sets them back
 * to null. The one-argument constructor searches the activity's decor view, so setContentView must
 * already have run. unbind may be called only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

/**
 * Binds WorkReportActivity's view fields by id and clears them on unbind.
 */
public class WorkReportActivity_ViewBinding implements Unbinder {
  private WorkReportActivity target;

  @UiThread
  public WorkReportActivity_ViewBinding(WorkReportActivity target) {
    // Uses the whole window's view tree as the root for the searches below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkReportActivity_ViewBinding(WorkReportActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has the wrong type. The quoted
    // field name is used in that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.workReport_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mDateLinear = Utils.findRequiredViewAsType(source, R.id.workReport_date_linear, "field 'mDateLinear'", LinearLayout.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.workReport_date_text, "field 'mDateText'", TextView.class);
    target.mInterviewLinear = Utils.findRequiredViewAsType(source, R.id.workReport_interview_linear, "field 'mInterviewLinear'", LinearLayout.class);
    target.mInterviewText = Utils.findRequiredViewAsType(source, R.id.workReport_interview_text, "field 'mInterviewText'", TextView.class);
    target.mEntryLinear = Utils.findRequiredViewAsType(source, R.id.workReport_entry_linear, "field 'mEntryLinear'", LinearLayout.class);
    target.mEntryText = Utils.findRequiredViewAsType(source, R.id.workReport_entry_text, "field 'mEntryText'", TextView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.workReport_content_edit, "field 'mContentEdit'", EditText.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.workReport_time_text, "field 'mTimeText'", TextView.class);
    target.mSubmitText = Utils.findRequiredViewAsType(source, R.id.workReport_submit_text, "field 'mSubmitText'", TextView.class);
  }

  /**
   * Clearing the fields lets the activity drop its references to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkReportActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mDateLinear = null;
    target.mDateText = null;
    target.mInterviewLinear = null;
    target.mInterviewText = null;
    target.mEntryLinear = null;
    target.mEntryText = null;
    target.mContentEdit = null;
    target.mTimeText = null;
    target.mSubmitText = null;
  }
}
