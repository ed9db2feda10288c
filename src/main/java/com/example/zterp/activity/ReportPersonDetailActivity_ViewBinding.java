/*
 * Connects ReportPersonDetailActivity's view fields to the views in its layout and sends taps on
 * eleven views to the activity's single onViewClicked method. The two-argument constructor finds
 * each view by id under the source root and stores it in the matching activity field. For every
 * clickable view it also keeps its own reference and attaches a listener. unbind is the only
 * teardown: it nulls the activity fields, detaches those listeners and drops the references. It
 * may run once per binding, so bind and unbind calls must stay paired.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ImageView;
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

public class ReportPersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to refuse a second call.
   */
  private ReportPersonDetailActivity target;

  /**
   * Each view field below holds one clickable view so that unbind can detach its listener. Two of
   * these views have no activity field at all, so these references are the only way to reach them.
   */
  private View view2131296518;

  private View view2131296512;

  private View view2131296509;

  private View view2131296562;

  private View view2131296505;

  private View view2131296506;

  private View view2131296511;

  private View view2131296555;

  private View view2131296527;

  private View view2131296516;

  private View view2131296504;

  @UiThread
  public ReportPersonDetailActivity_ViewBinding(ReportPersonDetailActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  @UiThread
  public ReportPersonDetailActivity_ViewBinding(final ReportPersonDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException if the id is not under source or the
    // view is not of the given class; the quoted text names the field in that message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.reportDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.reportDetail_post_text, "field 'mPostText'", TextView.class);
    target.mTimeRText = Utils.findRequiredViewAsType(source, R.id.reportDetail_timeR_text, "field 'mTimeRText'", TextView.class);
    target.mPhoneRText = Utils.findRequiredViewAsType(source, R.id.reportDetail_phoneR_text, "field 'mPhoneRText'", TextView.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.reportDetail_state_text, "field 'mStateText'", TextView.class);
    target.mTimeIText = Utils.findRequiredViewAsType(source, R.id.reportDetail_timeI_text, "field 'mTimeIText'", TextView.class);
    target.mCauseLinear = Utils.findRequiredViewAsType(source, R.id.reportDetail_cause_linear, "field 'mCauseLinear'", LinearLayout.class);
    target.mCauseText = Utils.findRequiredViewAsType(source, R.id.reportDetail_cause_text, "field 'mCauseText'", TextView.class);
    target.partReportLinear = Utils.findRequiredViewAsType(source, R.id.reportDetail_partReport_linear, "field 'partReportLinear'", LinearLayout.class);
    target.patternLinear = Utils.findRequiredViewAsType(source, R.id.reportDetail_pattern_linear, "field 'patternLinear'", LinearLayout.class);
    // A view that is both a field and a click source is first fetched untyped, so the same View
    // can be cast into the field and also kept for the listener; its description names both the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.reportDetail_pattern_text, "field 'patternText' and method 'onViewClicked'");
    target.patternText = Utils.castView(view, R.id.reportDetail_pattern_text, "field 'patternText'", TextView.class);
    view2131296518 = view;
    // ButterKnife's debouncing listener ignores further taps on any debouncing listener until a
    // re-enable posted to the main thread has run, so a quick double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here with itself as the argument, so onViewClicked must
        // branch on the view's id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.mOperationLinear = Utils.findRequiredViewAsType(source, R.id.reportDetail_operation_linear, "field 'mOperationLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reportDetail_cancelOrange_text, "field 'mCancelOrangeText' and method 'onViewClicked'");
    target.mCancelOrangeText = Utils.castView(view, R.id.reportDetail_cancelOrange_text, "field 'mCancelOrangeText'", TextView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetail_add_text, "field 'mAddText' and method 'onViewClicked'");
    target.mAddText = Utils.castView(view, R.id.reportDetail_add_text, "field 'mAddText'", TextView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetail_wait_text, "field 'mWaitText' and method 'onViewClicked'");
    target.mWaitText = Utils.castView(view, R.id.reportDetail_wait_text, "field 'mWaitText'", TextView.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInterviewLinear = Utils.findRequiredViewAsType(source, R.id.reportDetail_interview_linear, "field 'mInterviewLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reportDetail_interviewNo_text, "field 'mInterviewNoText' and method 'onViewClicked'");
    target.mInterviewNoText = Utils.castView(view, R.id.reportDetail_interviewNo_text, "field 'mInterviewNoText'", TextView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetail_interviewOK_text, "field 'mInterviewOkText' and method 'onViewClicked'");
    target.mInterviewOkText = Utils.castView(view, R.id.reportDetail_interviewOK_text, "field 'mInterviewOkText'", TextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetail_cancelBlue_text, "field 'mCancelBlueText' and method 'onViewClicked'");
    target.mCancelBlueText = Utils.castView(view, R.id.reportDetail_cancelBlue_text, "field 'mCancelBlueText'", TextView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetail_report_text, "field 'mReportText' and method 'onViewClicked'");
    target.mReportText = Utils.castView(view, R.id.reportDetail_report_text, "field 'mReportText'", TextView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks that the list view is the helper ScrollViewWithListView type, not a plain
    // ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.reportDetail_list_view, "field 'mListView'", ScrollViewWithListView.class);
    target.agencyPersonLinear = Utils.findRequiredViewAsType(source, R.id.reportDetail_agencyPerson_linear, "field 'agencyPersonLinear'", LinearLayout.class);
    target.agencyPersonText = Utils.findRequiredViewAsType(source, R.id.reportDetail_agencyPerson_text, "field 'agencyPersonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reportDetail_phoneR_image, "field 'phoneRImage' and method 'onViewClicked'");
    target.phoneRImage = Utils.castView(view, R.id.reportDetail_phoneR_image, "field 'phoneRImage'", ImageView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next one are bound only for clicks. The activity gets no field for them,
    // so the description names only the method.
    view = Utils.findRequiredView(source, R.id.reportDetail_interviewCancel_text, "method 'onViewClicked'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetail_agencyPerson_image, "method 'onViewClicked'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every activity field and then detaches every listener. After this, the activity must not
   * touch its bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportPersonDetailActivity target = this.target;
    // A second unbind, or one after a failed construction left target unset, fails here instead of
    // calling methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard even if a step below throws.
    this.target = null;

    target.mTopTitle = null;
    target.mPostText = null;
    target.mTimeRText = null;
    target.mPhoneRText = null;
    target.mStateText = null;
    target.mTimeIText = null;
    target.mCauseLinear = null;
    target.mCauseText = null;
    target.partReportLinear = null;
    target.patternLinear = null;
    target.patternText = null;
    target.mOperationLinear = null;
    target.mCancelOrangeText = null;
    target.mAddText = null;
    target.mWaitText = null;
    target.mInterviewLinear = null;
    target.mInterviewNoText = null;
    target.mInterviewOkText = null;
    target.mCancelBlueText = null;
    target.mReportText = null;
    target.mListView = null;
    target.agencyPersonLinear = null;
    target.agencyPersonText = null;
    target.phoneRImage = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity does not keep it in memory.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
  }
}
