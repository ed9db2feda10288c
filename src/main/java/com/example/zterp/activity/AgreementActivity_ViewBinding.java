package com.example.zterp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

/**
 * Connects AgreementActivity's title field and its three click handlers to the views, and undoes
 * this in unbind.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View agreementTextView;

  private View privacyTextView;

  private View communityTextView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // The whole window is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.agreement_top_title, "field 'mTopTitle'", TopTitleView.class);
    view = Utils.findRequiredView(source, R.id.agreement_agreement_text, "method 'onViewClicked'");
    agreementTextView = view;
    // A debouncing listener drops a second click that arrives before the first is processed, so a
    // double tap opens one web page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_privacy_text, "method 'onViewClicked'");
    privacyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_community_text, "method 'onViewClicked'");
    communityTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;

    // Listeners are cleared before the references are dropped, so the views stop calling into the
    // released activity.
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    privacyTextView.setOnClickListener(null);
    privacyTextView = null;
    communityTextView.setOnClickListener(null);
    communityTextView = null;
  }
}
