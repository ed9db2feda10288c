/*
 * Binds the salary-detail screen's views to fields of a WaitDetailSalaryActivity and later clears
 * them. The binding constructor looks up each view by resource id under a root view and stores it
 * in the matching activity field. Five views (the show image and the change, transpond, refuse and
 * agreement texts) also get a click listener that forwards to the activity's onViewClicked. Those
 * five views are also kept here, so unbind can detach their listeners. unbind nulls every bound
 * field and listener, and it can succeed only once per binding.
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class WaitDetailSalaryActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private WaitDetailSalaryActivity target;

  /**
   * This view is kept so unbind can remove its click listener without looking the view up again.
   */
  private View mShowImageView;

  private View mChangeTextView;

  private View mTranspondTextView;

  private View mRefuseTextView;

  private View mAgreementTextView;

  @UiThread
  public WaitDetailSalaryActivity_ViewBinding(WaitDetailSalaryActivity target) {
    // The window's decor view is the search root, so a view anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread after the layout is inflated. A required lookup throws, with a
   * message naming the field, if the id is missing under source or the view has another type.
   * After such a failure the activity is left partly bound.
   */
  @UiThread
  public WaitDetailSalaryActivity_ViewBinding(final WaitDetailSalaryActivity target,
      View source) {
    this.target = target;

    // Holds the raw view for each binding that needs both a field and a listener, because castView
    // and setOnClickListener both work on that same view.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_type_text, "field 'mTypeText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_name_text, "field 'mNameText'", TextView.class);
    target.mCardText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_card_text, "field 'mCardText'", TextView.class);
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_post_text, "field 'mPostText'", TextView.class);
    target.mWorkText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_work_text, "field 'mWorkText'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_money_text, "field 'mMoneyText'", TextView.class);
    target.mRecordText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_record_text, "field 'mRecordText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_list_view, "field 'mListView'", ScrollViewWithListView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_hint_text, "field 'mHintText'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.waitDetailSalary_show_image, "field 'mShowImage' and method 'onViewClicked'");
    target.mShowImage = Utils.castView(view, R.id.waitDetailSalary_show_image, "field 'mShowImage'", ImageView.class);
    mShowImageView = view;
    // The debouncing listener ignores further debounced clicks until the main thread runs a posted
    // re-enable. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which gets the clicked view and must tell
        // them apart, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mJCVideo = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_show_video, "field 'mJCVideo'", JCVideoPlayerStandard.class);
    target.mHintLinear = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_hint_linear, "field 'mHintLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.waitDetailSalary_change_text, "field 'mChangeText' and method 'onViewClicked'");
    target.mChangeText = Utils.castView(view, R.id.waitDetailSalary_change_text, "field 'mChangeText'", TextView.class);
    mChangeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitDetailSalary_transpond_text, "field 'mTranspondText' and method 'onViewClicked'");
    target.mTranspondText = Utils.castView(view, R.id.waitDetailSalary_transpond_text, "field 'mTranspondText'", TextView.class);
    mTranspondTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitDetailSalary_refuse_text, "field 'mRefuseText' and method 'onViewClicked'");
    target.mRefuseText = Utils.castView(view, R.id.waitDetailSalary_refuse_text, "field 'mRefuseText'", TextView.class);
    mRefuseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitDetailSalary_agreement_text, "field 'mAgreementText' and method 'onViewClicked'");
    target.mAgreementText = Utils.castView(view, R.id.waitDetailSalary_agreement_text, "field 'mAgreementText'", TextView.class);
    mAgreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mButtonLinear = Utils.findRequiredViewAsType(source, R.id.waitDetailSalary_button_linear, "field 'mButtonLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDetailSalaryActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // After this, any code in the activity that reads these fields gets null, so such reads must
    // not happen once unbind has run.
    target.mTopTitle = null;
    target.mTypeText = null;
    target.mNameText = null;
    target.mCardText = null;
    target.mPostText = null;
    target.mWorkText = null;
    target.mMoneyText = null;
    target.mRecordText = null;
    target.mListView = null;
    target.mHintText = null;
    target.mShowImage = null;
    target.mJCVideo = null;
    target.mHintLinear = null;
    target.mChangeText = null;
    target.mTranspondText = null;
    target.mRefuseText = null;
    target.mAgreementText = null;
    target.mButtonLinear = null;

    // Each anonymous listener holds target. Removing them stops the views from keeping the
    // activity reachable through this binding.
    mShowImageView.setOnClickListener(null);
    mShowImageView = null;
    mChangeTextView.setOnClickListener(null);
    mChangeTextView = null;
    mTranspondTextView.setOnClickListener(null);
    mTranspondTextView = null;
    mRefuseTextView.setOnClickListener(null);
    mRefuseTextView = null;
    mAgreementTextView.setOnClickListener(null);
    mAgreementTextView = null;
  }
}
