/*
 * Wires AddPeopleActivity's layout into its view fields and takes that wiring down again in
 * unbind(). The constructor looks up each view by id under a root view, checks its type and stores
 * it on the target. Eight of those views also get a debounced click listener that calls
 * target.onViewClicked, and the binding keeps its own reference to each of the eight so unbind()
 * can detach it. The lookups only succeed once the layout is in place, and unbind() may run only
 * once per binding.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds the views of AddPeopleActivity to its fields and routes the clicks on them to
 * onViewClicked; unbind() undoes both.
 */
public class AddPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which treats a null value as proof that the
   * bindings were already cleared.
   */
  private AddPeopleActivity target;

  /**
   * This field and the seven below it each hold a clickable view only so unbind() can remove its
   * listener. The activity's own field for the same view is nulled separately.
   */
  private View viewBaseImage;

  private View viewOtherImage;

  private View viewPeopleTypeText;

  private View viewSkillText;

  private View viewSexText;

  private View viewNativeText;

  private View viewEducationShowText;

  private View viewMarriageShowText;

  @UiThread
  public AddPeopleActivity_ViewBinding(AddPeopleActivity target) {
    // Searches from the window's decor view, so it finds views only after setContentView has
    // installed the layout. Before that, every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * below captures it.
   */
  @UiThread
  public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // under source or the view is not of the given class. A layout edit that drops or retypes a
    // view therefore fails here, at bind time, instead of leaving a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addPeople_top_title, "field 'mTopTitle'", TopTitleView.class);
    // Clickable views take two steps: the untyped find keeps the plain View for the listener and
    // for unbind(), then castView checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.addPeople_peopleType_text, "field 'mPeopleTypeText' and method 'onViewClicked'");
    target.mPeopleTypeText = Utils.castView(view, R.id.addPeople_peopleType_text, "field 'mPeopleTypeText'", TextView.class);
    viewPeopleTypeText = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, and hands the others to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen goes to the same handler, which has to tell them
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Edit fields are only cast and stored; text typed into them causes no callback from this
    // class.
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_name_edit, "field 'mNameEdit'", EditText.class);
    target.mAccountOneEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_accountOne_edit, "field 'mAccountOneEdit'", EditText.class);
    target.mCardEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_card_edit, "field 'mCardEdit'", EditText.class);
    target.mInterviewEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_interview_edit, "field 'mInterviewEdit'", EditText.class);
    target.mReportEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_report_edit, "field 'mReportEdit'", EditText.class);
    target.mOfflineEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_offline_edit, "field 'mOfflineEdit'", EditText.class);
    target.mExperienceWorkEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_experienceWork_edit, "field 'mExperienceWorkEdit'", EditText.class);
    // mSkillShowText is only looked up; the clickable skill view comes right after it.
    target.mSkillShowText = Utils.findRequiredViewAsType(source, R.id.addPeople_skillShow_text, "field 'mSkillShowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addPeople_skill_text, "field 'mSkillText' and method 'onViewClicked'");
    target.mSkillText = Utils.castView(view, R.id.addPeople_skill_text, "field 'mSkillText'", TextView.class);
    viewSkillText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountTwoEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_accountTwo_edit, "field 'mAccountTwoEdit'", EditText.class);
    target.mAgeEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_age_edit, "field 'mAgeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPeople_sex_text, "field 'mSexText' and method 'onViewClicked'");
    target.mSexText = Utils.castView(view, R.id.addPeople_sex_text, "field 'mSexText'", TextView.class);
    viewSexText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPeople_native_text, "field 'mNativeText' and method 'onViewClicked'");
    target.mNativeText = Utils.castView(view, R.id.addPeople_native_text, "field 'mNativeText'", TextView.class);
    viewNativeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_address_edit, "field 'mAddressEdit'", EditText.class);
    target.mQqEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_qq_edit, "field 'mQqEdit'", EditText.class);
    // The description string names the field mEducationShow, and that name is what a lookup
    // failure reports, whatever the id says.
    view = Utils.findRequiredView(source, R.id.addPeople_educationShow_text, "field 'mEducationShow' and method 'onViewClicked'");
    target.mEducationShow = Utils.castView(view, R.id.addPeople_educationShow_text, "field 'mEducationShow'", TextView.class);
    viewEducationShowText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeightEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_height_edit, "field 'mHeightEdit'", EditText.class);
    target.mWeightEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_weight_edit, "field 'mWeightEdit'", EditText.class);
    target.mSchoolEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_school_edit, "field 'mSchoolEdit'", EditText.class);
    target.mMajorEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_major_edit, "field 'mMajorEdit'", EditText.class);
    target.mHomeEdit = Utils.findRequiredViewAsType(source, R.id.addPeople_home_edit, "field 'mHomeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPeople_marriageShow_text, "field 'mMarriageShow' and method 'onViewClicked'");
    target.mMarriageShow = Utils.castView(view, R.id.addPeople_marriageShow_text, "field 'mMarriageShow'", TextView.class);
    viewMarriageShowText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image views must be ImageView or a subclass, or castView throws before the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.addPeople_base_image, "field 'mBaseImage' and method 'onViewClicked'");
    target.mBaseImage = Utils.castView(view, R.id.addPeople_base_image, "field 'mBaseImage'", ImageView.class);
    viewBaseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBaseLinear = Utils.findRequiredViewAsType(source, R.id.addPeople_base_linear, "field 'mBaseLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addPeople_other_image, "field 'mOtherImage' and method 'onViewClicked'");
    target.mOtherImage = Utils.castView(view, R.id.addPeople_other_image, "field 'mOtherImage'", ImageView.class);
    viewOtherImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup of the constructor. If any lookup above throws, the constructor stops part-way,
    // the fields set so far stay on the target, and no binding exists to clear them.
    target.mOtherLinear = Utils.findRequiredViewAsType(source, R.id.addPeople_other_linear, "field 'mOtherLinear'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind() to call this version, so the fields
   * and listeners below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPeopleActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 view fields the constructor set, so the activity no longer holds views of this
    // layout; reading any of them after unbind() gives null.
    target.mTopTitle = null;
    target.mPeopleTypeText = null;
    target.mNameEdit = null;
    target.mAccountOneEdit = null;
    target.mCardEdit = null;
    target.mInterviewEdit = null;
    target.mReportEdit = null;
    target.mOfflineEdit = null;
    target.mExperienceWorkEdit = null;
    target.mSkillShowText = null;
    target.mSkillText = null;
    target.mAccountTwoEdit = null;
    target.mAgeEdit = null;
    target.mSexText = null;
    target.mNativeText = null;
    target.mAddressEdit = null;
    target.mQqEdit = null;
    target.mEducationShow = null;
    target.mHeightEdit = null;
    target.mWeightEdit = null;
    target.mSchoolEdit = null;
    target.mMajorEdit = null;
    target.mHomeEdit = null;
    target.mMarriageShow = null;
    target.mBaseImage = null;
    target.mBaseLinear = null;
    target.mOtherImage = null;
    target.mOtherLinear = null;

    // Each pair removes a listener, which dropped the view's link to the anonymous class that
    // captured target, and then drops the binding's own reference. The order of the eight pairs
    // does not matter.
    viewBaseImage.setOnClickListener(null);
    viewBaseImage = null;
    viewOtherImage.setOnClickListener(null);
    viewOtherImage = null;
    viewPeopleTypeText.setOnClickListener(null);
    viewPeopleTypeText = null;
    viewSkillText.setOnClickListener(null);
    viewSkillText = null;
    viewSexText.setOnClickListener(null);
    viewSexText = null;
    viewNativeText.setOnClickListener(null);
    viewNativeText = null;
    viewEducationShowText.setOnClickListener(null);
    viewEducationShowText = null;
    viewMarriageShowText.setOnClickListener(null);
    viewMarriageShowText = null;
  }
}
