/*
 * Binds the views of the ResumeDetailCallActivity layout to the activity's fields, and sends
 * clicks on nine of them to the activity's single onClick method. The two-argument constructor
 * looks up each view under the given root and stores it in the target's field. For each clickable
 * view it also keeps a private reference and attaches a listener. unbind reverses all of this by
 * nulling the target's fields, detaching every listener and dropping the kept references. It may
 * run only once per binding, and a second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

public class ResumeDetailCallActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; unbind sets it to null, which marks the binding
   * as cleared.
   */
  private ResumeDetailCallActivity target;

  /**
   * This and the eight View fields below keep the clickable views, because unbind needs them to
   * remove listeners after the activity's own fields are already null.
   */
  private View view7f090b9b;

  private View view7f090baa;

  private View view7f090ba8;

  private View view7f090b99;

  private View view7f090ba2;

  private View view7f090ba3;

  private View view7f090ba4;

  private View view7f090b9d;

  private View view7f090b9a;

  @UiThread
  public ResumeDetailCallActivity_ViewBinding(ResumeDetailCallActivity target) {
    // Searches the window's decor view, so setContentView must already have run; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailCallActivity_ViewBinding(final ResumeDetailCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_post_text, "field 'mPostText'", TextView.class);
    target.mDeliverTimeText = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_deliverTime_text, "field 'mDeliverTimeText'", TextView.class);
    target.mInfoLinear = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_info_linear, "field 'mInfoLinear'", LinearLayout.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_name_text, "field 'mNameText'", TextView.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_sex_text, "field 'mSexText'", TextView.class);
    target.mAgeText = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_age_text, "field 'mAgeText'", TextView.class);
    target.mEducationText = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_education_text, "field 'mEducationText'", TextView.class);
    target.mExperienceText = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_experience_text, "field 'mExperienceText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_view_pager, "field 'mViewPager'", ViewPager.class);
    // For clickable views the lookup and the cast are separate steps, so the same view object can
    // go into both the field and the listener; the description names both the field and the method
    // for the error text.
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_addVisit_text, "field 'mAddVisitText' and method 'onClick'");
    target.mAddVisitText = Utils.castView(view, R.id.resumeDetailCall_addVisit_text, "field 'mAddVisitText'", TextView.class);
    view7f090b9b = view;
    // The Butter Knife debouncing listener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the nine listeners forwards to the same target.onClick, which must tell the
        // views apart by the View it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_report_image, "field 'mProjectImage' and method 'onClick'");
    target.mProjectImage = Utils.castView(view, R.id.resumeDetailCall_report_image, "field 'mProjectImage'", ImageView.class);
    view7f090baa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_phone_image, "field 'mPhoneImage' and method 'onClick'");
    target.mPhoneImage = Utils.castView(view, R.id.resumeDetailCall_phone_image, "field 'mPhoneImage'", ImageView.class);
    view7f090ba8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_addMore_image, "field 'mAddMoreImage' and method 'onClick'");
    target.mAddMoreImage = Utils.castView(view, R.id.resumeDetailCall_addMore_image, "field 'mAddMoreImage'", ImageView.class);
    view7f090b99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers with no click handling go straight into their typed field, and this class
    // keeps no reference to them.
    target.mOperationOneLinear = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_operationOne_linear, "field 'mOperationOneLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_longPerson_text, "field 'mLongPersonText' and method 'onClick'");
    target.mLongPersonText = Utils.castView(view, R.id.resumeDetailCall_longPerson_text, "field 'mLongPersonText'", TextView.class);
    view7f090ba2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_losePerson_text, "field 'mLosePersonText' and method 'onClick'");
    target.mLosePersonText = Utils.castView(view, R.id.resumeDetailCall_losePerson_text, "field 'mLosePersonText'", TextView.class);
    view7f090ba3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_middlePerson_text, "field 'mMiddlePersonText' and method 'onClick'");
    target.mMiddlePersonText = Utils.castView(view, R.id.resumeDetailCall_middlePerson_text, "field 'mMiddlePersonText'", TextView.class);
    view7f090ba4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_blackList_title, "field 'mBlackListTitle' and method 'onClick'");
    target.mBlackListTitle = Utils.castView(view, R.id.resumeDetailCall_blackList_title, "field 'mBlackListTitle'", TextView.class);
    view7f090b9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the first operation container, this one is only bound to a field and gets no listener
    // here.
    target.mOperationTwoLinear = Utils.findRequiredViewAsType(source, R.id.resumeDetailCall_operationTwo_linear, "field 'mOperationTwoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resumeDetailCall_addPerson_text, "field 'mAddPersonText' and method 'onClick'");
    target.mAddPersonText = Utils.castView(view, R.id.resumeDetailCall_addPerson_text, "field 'mAddPersonText'", TextView.class);
    view7f090b9a = view;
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
    ResumeDetailCallActivity target = this.target;
    // Copying target to a local and nulling the field first means a second unbind fails at once
    // with this exception instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any code in the activity that reads these fields gets null, so it must not
    // touch them once unbind has run.
    target.mTopTitle = null;
    target.mPostText = null;
    target.mDeliverTimeText = null;
    target.mInfoLinear = null;
    target.mNameText = null;
    target.mSexText = null;
    target.mAgeText = null;
    target.mEducationText = null;
    target.mExperienceText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAddVisitText = null;
    target.mProjectImage = null;
    target.mPhoneImage = null;
    target.mAddMoreImage = null;
    target.mOperationOneLinear = null;
    target.mLongPersonText = null;
    target.mLosePersonText = null;
    target.mMiddlePersonText = null;
    target.mBlackListTitle = null;
    target.mOperationTwoLinear = null;
    target.mAddPersonText = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds the
    // anonymous listener, which captures the activity.
    view7f090b9b.setOnClickListener(null);
    view7f090b9b = null;
    view7f090baa.setOnClickListener(null);
    view7f090baa = null;
    view7f090ba8.setOnClickListener(null);
    view7f090ba8 = null;
    view7f090b99.setOnClickListener(null);
    view7f090b99 = null;
    view7f090ba2.setOnClickListener(null);
    view7f090ba2 = null;
    view7f090ba3.setOnClickListener(null);
    view7f090ba3 = null;
    view7f090ba4.setOnClickListener(null);
    view7f090ba4 = null;
    view7f090b9d.setOnClickListener(null);
    view7f090b9d = null;
    view7f090b9a.setOnClickListener(null);
    view7f090b9a = null;
  }
}
