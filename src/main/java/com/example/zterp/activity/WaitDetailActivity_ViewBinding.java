/*
 * The constructor looks up every view by id and stores each in the activity's field. It fails with
 * the quoted field description when a view is missing or has the wrong type. The refuse and agree
 * views are both fields and click targets. Each is found once, cast for its field, and given a
 * listener that passes the tapped view to the activity's single onClick, which tells them apart by
 * id. unbind reverses this exactly once: it nulls every field and then detaches both listeners.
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
import com.example.zterp.view.TopTitleView;

/**
 * Binds the to-do detail screen into WaitDetailActivity and wires its refuse and agree buttons
 * to onClick.
 */
public class WaitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private WaitDetailActivity target;

  /**
   * The two button views are kept here only so that unbind can remove their listeners.
   */
  private View mRefuseTextView;

  private View mAgreeTextView;

  @UiThread
  public WaitDetailActivity_ViewBinding(WaitDetailActivity target) {
    // Binds against the window's decor view, so setContentView must have run before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitDetailActivity_ViewBinding(final WaitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing from the layout or the
    // view has another type, so a layout change shows up at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.waitDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.waitDetail_type_text, "field 'mTypeText'", TextView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.waitDetail_result_text, "field 'mResultText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.waitDetail_content_text, "field 'mContentText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.waitDetail_name_text, "field 'mNameText'", TextView.class);
    target.mCardText = Utils.findRequiredViewAsType(source, R.id.waitDetail_card_text, "field 'mCardText'", TextView.class);
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.waitDetail_post_text, "field 'mPostText'", TextView.class);
    target.mFromText = Utils.findRequiredViewAsType(source, R.id.waitDetail_from_text, "field 'mFromText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.waitDetail_time_text, "field 'mTimeText'", TextView.class);
    target.mHandleLinear = Utils.findRequiredViewAsType(source, R.id.waitDetail_handle_linear, "field 'mHandleLinear'", LinearLayout.class);
    target.mHandlerText = Utils.findRequiredViewAsType(source, R.id.waitDetail_handler_text, "field 'mHandlerText'", TextView.class);
    target.mEndTimeText = Utils.findRequiredViewAsType(source, R.id.waitDetail_endTime_text, "field 'mEndTimeText'", TextView.class);
    target.mReasonLinear = Utils.findRequiredViewAsType(source, R.id.waitDetail_reason_linear, "field 'mReasonLinear'", LinearLayout.class);
    target.mReasonText = Utils.findRequiredViewAsType(source, R.id.waitDetail_reason_text, "field 'mReasonText'", TextView.class);
    target.mButtonLinear = Utils.findRequiredViewAsType(source, R.id.waitDetail_button_linear, "field 'mButtonLinear'", LinearLayout.class);
    // The same view serves both the field and the click: it is found once here, then cast for
    // mRefuseText.
    view = Utils.findRequiredView(source, R.id.waitDetail_refuse_text, "field 'mRefuseText' and method 'onClick'");
    target.mRefuseText = Utils.castView(view, R.id.waitDetail_refuse_text, "field 'mRefuseText'", TextView.class);
    mRefuseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onClick can switch on its id. The debouncing
        // listener keeps a fast double tap from reaching it twice.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitDetail_agree_text, "field 'mAgreeText' and method 'onClick'");
    target.mAgreeText = Utils.castView(view, R.id.waitDetail_agree_text, "field 'mAgreeText'", TextView.class);
    mAgreeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This goes to the same onClick as the refuse button; the view's id decides the branch.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDetailActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTypeText = null;
    target.mResultText = null;
    target.mContentText = null;
    target.mNameText = null;
    target.mCardText = null;
    target.mPostText = null;
    target.mFromText = null;
    target.mTimeText = null;
    target.mHandleLinear = null;
    target.mHandlerText = null;
    target.mEndTimeText = null;
    target.mReasonLinear = null;
    target.mReasonText = null;
    target.mButtonLinear = null;
    target.mRefuseText = null;
    target.mAgreeText = null;

    // The anonymous listeners hold the activity, so removing them leaves the buttons with no
    // reference to it.
    mRefuseTextView.setOnClickListener(null);
    mRefuseTextView = null;
    mAgreeTextView.setOnClickListener(null);
    mAgreeTextView = null;
  }
}
