/*
 * Connects the views of a detail screen, with text fields, a tab layout paired with a view pager
 * and a set of action views, to fields of ResumeDetailActivity, and sends clicks from eleven views
 * to its onViewClicked. The two-argument constructor resolves each id under the source view,
 * writes twelve typed fields on the target and stores every clickable view privately. unbind later
 * nulls those fields, removes each listener and clears the stored views. The binding is meant to
 * be used once: construct, then unbind, and a second unbind throws IllegalStateException.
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

public class ResumeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private ResumeDetailActivity target;

  /**
   * Eleven private references match the eleven listeners set in the constructor; nine of those
   * views have no field on the activity, so unbind could not detach their listeners otherwise.
   */
  private View explainImageView;

  private View changeTextView;

  private View addTextView;

  private View blackListTitleView;

  private View projectImageView;

  private View longPersonTextView;

  private View phoneImageView;

  private View editTextView;

  private View losePersonTextView;

  private View middlePersonTextView;

  private View addPostTextView;

  /**
   * Binds against the window's decor view, so it has to run after the activity's content view is
   * in place.
   */
  @UiThread
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
    // Stored before any lookup; if a later required lookup throws, construction stops and the
    // activity keeps only the fields assigned up to that point.
    this.target = target;

    View view;
    target.mlNameText = Utils.findRequiredViewAsType(source, R.id.resumeDetail_name_text, "field 'mlNameText'", TextView.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.resumeDetail_sex_text, "field 'mSexText'", TextView.class);
    target.mCardText = Utils.findRequiredViewAsType(source, R.id.resumeDetail_card_text, "field 'mCardText'", TextView.class);
    // Both views must match these classes exactly as declared in the layout, or the lookup throws
    // instead of returning a wrongly typed view.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.resumeDetail_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.resumeDetail_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resumeDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The id says addMore_image while the field and the error text say mExplainImage, so renaming
    // either side means updating this lookup and the castView below together.
    view = Utils.findRequiredView(source, R.id.resumeDetail_addMore_image, "field 'mExplainImage' and method 'onViewClicked'");
    target.mExplainImage = Utils.castView(view, R.id.resumeDetail_addMore_image, "field 'mExplainImage'", ImageView.class);
    explainImageView = view;
    // Shares the single onViewClicked entry point with the ten other clickable views here; the
    // debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Named without the m prefix, but it is bound and cleared the same way as the other fields.
    target.agencyText = Utils.findRequiredViewAsType(source, R.id.resumeDetail_agency_text, "field 'agencyText'", TextView.class);
    target.mOperationLinear = Utils.findRequiredViewAsType(source, R.id.resumeDetail_operation_linear, "field 'mOperationLinear'", LinearLayout.class);
    target.mOperationShowLinear = Utils.findRequiredViewAsType(source, R.id.resumeDetail_operationShow_linear, "field 'mOperationShowLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resumeDetail_change_text, "field 'mChangeText' and method 'onViewClicked'");
    target.mChangeText = Utils.castView(view, R.id.resumeDetail_change_text, "field 'mChangeText'", TextView.class);
    changeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExplainText = Utils.findRequiredViewAsType(source, R.id.resumeDetail_explain_text, "field 'mExplainText'", TextView.class);
    // Only a click handler is attached; onViewClicked has to recognise this view by the view
    // argument it receives, since no field points at it.
    view = Utils.findRequiredView(source, R.id.resumeDetail_add_text, "method 'onViewClicked'");
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_blackList_title, "method 'onViewClicked'");
    blackListTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_project_image, "method 'onViewClicked'");
    projectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_longPerson_text, "method 'onViewClicked'");
    longPersonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_phone_image, "method 'onViewClicked'");
    phoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_edit_text, "method 'onViewClicked'");
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_losePerson_text, "method 'onViewClicked'");
    losePersonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_middlePerson_text, "method 'onViewClicked'");
    middlePersonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A new clickable view needs a private field like these, a listener here and a matching detach
    // in unbind, or its listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.resumeDetail_addPost_text, "method 'onViewClicked'");
    addPostTextView = view;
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
    // Local copy so the field assignments below still reach the activity after this.target is
    // cleared.
    ResumeDetailActivity target = this.target;
    // Guards against a second call: the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the activity's hold on the views; clicks are still wired until the
    // listener removals below run.
    target.mlNameText = null;
    target.mSexText = null;
    target.mCardText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTopTitle = null;
    target.mExplainImage = null;
    target.agencyText = null;
    target.mOperationLinear = null;
    target.mOperationShowLinear = null;
    target.mChangeText = null;
    target.mExplainText = null;

    // Each anonymous listener captures the activity, so detaching it stops the view tree from
    // keeping the activity reachable.
    explainImageView.setOnClickListener(null);
    explainImageView = null;
    changeTextView.setOnClickListener(null);
    changeTextView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    blackListTitleView.setOnClickListener(null);
    blackListTitleView = null;
    projectImageView.setOnClickListener(null);
    projectImageView = null;
    longPersonTextView.setOnClickListener(null);
    longPersonTextView = null;
    phoneImageView.setOnClickListener(null);
    phoneImageView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    losePersonTextView.setOnClickListener(null);
    losePersonTextView = null;
    middlePersonTextView.setOnClickListener(null);
    middlePersonTextView = null;
    // After the last detach the binding holds neither views nor the activity and cannot be reused.
    addPostTextView.setOnClickListener(null);
    addPostTextView = null;
  }
}
