/*
 * Wires AdviserApplyActivity's @BindView fields to the views under a root, and sends debounced
 * taps on the submit text to onViewClicked with the tapped view. Every field uses a required
 * lookup, so a layout that lacks any of these ids makes binding throw with that field's name.
 * unbind may run once: it nulls every bound field and removes the submit listener. A second call
 * throws IllegalStateException.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

/**
 * Binds AdviserApplyActivity's views; the submit text goes to onViewClicked.
 */
public class AdviserApplyActivity_ViewBinding implements Unbinder {
  private AdviserApplyActivity target;

  /**
   * Kept only so that unbind can detach the listener from the submit view.
   */
  private View view7f084dc8;

  @UiThread
  public AdviserApplyActivity_ViewBinding(AdviserApplyActivity target) {
    // Binding against the decor view lets the lookups reach any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviserApplyActivity_ViewBinding(final AdviserApplyActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast into mSureText and given the listener, because the same id
    // carries both a field and a click method.
    view = Utils.findRequiredView(source, R.id.adviserApply_sure_text, "field 'mSureText' and method 'onViewClicked'");
    target.mSureText = Utils.castView(view, R.id.adviserApply_sure_text, "field 'mSureText'", TextView.class);
    view7f084dc8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.adviserApply_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.adviserApply_post_text, "field 'mPostText'", TextView.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.adviserApply_company_text, "field 'mCompanyText'", TextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.adviserApply_name_edit, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.adviserApply_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mCardEdit = Utils.findRequiredViewAsType(source, R.id.adviserApply_card_edit, "field 'mCardEdit'", EditText.class);
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.adviserApply_remark_edit, "field 'mRemarkEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviserApplyActivity target = this.target;
    // A binding that was already cleared has no target left, so repeating unbind is refused rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mPostText = null;
    target.mCompanyText = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mCardEdit = null;
    target.mRemarkEdit = null;
    target.mSureText = null;

    view7f084dc8.setOnClickListener(null);
    view7f084dc8 = null;
  }
}
