/*
 * Looks up the twelve views of the interview record detail screen in a view tree and stores them
 * in the activity's fields, then clears those fields again on unbind. The one-argument constructor
 * uses the activity's window decor view as the tree, while the two-argument one accepts any root
 * view. Construction must come before unbind, and unbind can run only once per binding.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

public class InterviewRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second call to
   * unbind is detected.
   */
  private InterviewRecordDetailActivity target;

  @UiThread
  public InterviewRecordDetailActivity_ViewBinding(InterviewRecordDetailActivity target) {
    // Binds against the whole window content, so the activity's layout must already be set before
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewRecordDetailActivity_ViewBinding(InterviewRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the tree or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // fails here, when binding, rather than later.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_top_title, "field 'topTitle'", TopTitleView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_type_text, "field 'typeText'", TextView.class);
    target.applyPersonText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_applyPerson_text, "field 'applyPersonText'", TextView.class);
    target.disposePersonText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_disposePerson_text, "field 'disposePersonText'", TextView.class);
    target.disposeTimeText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_disposeTime_text, "field 'disposeTimeText'", TextView.class);
    target.reportPostText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_reportPost_text, "field 'reportPostText'", TextView.class);
    target.reportTimeText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_reportTime_text, "field 'reportTimeText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_state_text, "field 'stateText'", TextView.class);
    target.reasonLinear = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_reason_linear, "field 'reasonLinear'", LinearLayout.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_reason_text, "field 'reasonText'", TextView.class);
    target.interviewTimeText = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_interviewTime_text, "field 'interviewTimeText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.interviewRecordDetail_list_view, "field 'listView'", ScrollViewWithListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewRecordDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null, so view work must not run
    // after unbind.
    target.topTitle = null;
    target.typeText = null;
    target.applyPersonText = null;
    target.disposePersonText = null;
    target.disposeTimeText = null;
    target.reportPostText = null;
    target.reportTimeText = null;
    target.stateText = null;
    target.reasonLinear = null;
    target.reasonText = null;
    target.interviewTimeText = null;
    target.listView = null;
  }
}
