/*
 * Connects VisitLabelActivity's title bar and four tag flow layouts to their views by id, then
 * clears all five fields on unbind. When only the activity is given, the lookup root is its
 * window's decor view.
 */
package com.example.zterp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VisitLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; the null check there relies on it to reject a
   * second call.
   */
  private VisitLabelActivity target;

  @UiThread
  public VisitLabelActivity_ViewBinding(VisitLabelActivity target) {
    // The decor view is used as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitLabelActivity_ViewBinding(VisitLabelActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails at once with the
    // field named in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.visitLabel_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCommonFlow = Utils.findRequiredViewAsType(source, R.id.visitLabel_common_flow, "field 'mCommonFlow'", TagFlowLayout.class);
    target.mMissFlow = Utils.findRequiredViewAsType(source, R.id.visitLabel_miss_flow, "field 'mMissFlow'", TagFlowLayout.class);
    target.mLongFlow = Utils.findRequiredViewAsType(source, R.id.visitLabel_long_flow, "field 'mLongFlow'", TagFlowLayout.class);
    target.mSameFlow = Utils.findRequiredViewAsType(source, R.id.visitLabel_same_flow, "field 'mSameFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitLabelActivity target = this.target;
    // Throws on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.mTopTitle = null;
    target.mCommonFlow = null;
    target.mMissFlow = null;
    target.mLongFlow = null;
    target.mSameFlow = null;
  }
}
