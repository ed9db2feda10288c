/*
 * Binds AddPostRecruitActivity's layout to its view fields and sends clicks on eighteen views to
 * its onClick; unbind() reverses both. The constructor walks the layout in a fixed order: it looks
 * up each id under the root, type-checks it and stores it on the target. It also gives each
 * clickable view a debounced listener and keeps a private reference to it here. Sixteen of the
 * clickable views are also fields of the activity; the other two, addressAdd_text and
 * requirePartClick_linear, are held only by this binding. unbind() nulls the activity's fields
 * first, then detaches all eighteen listeners.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddPostRecruitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the binding as already
   * cleared.
   */
  private AddPostRecruitActivity target;

  /**
   * This field and the seventeen below it each hold one clickable view, only so unbind() can
   * remove its listener.
   */
  private View viewAddPostRecruitAddressAddText;

  private View viewAddPostRecruitSalaryUnitText;

  private View viewAddPostRecruitWorkTimeStartText;

  private View viewAddPostRecruitWorkTimeEndText;

  private View viewAddPostRecruitSalaryArithmeticText;

  private View viewAddPostRecruitSalaryDateText;

  private View viewAddPostRecruitSalaryBalanceText;

  private View viewAddPostRecruitSalarySynthesizeText;

  private View viewAddPostRecruitWorkShiftText;

  private View viewAddPostRecruitWorkRestText;

  private View viewAddPostRecruitCustomerWelfareText;

  private View viewAddPostRecruitPayMoneyOneText;

  private View viewAddPostRecruitPayMoneyTwoText;

  private View viewAddPostRecruitPayMoneyThreeText;

  private View viewAddPostRecruitPayMoneySixText;

  private View viewAddPostRecruitPayMoneyTwelveText;

  private View viewAddPostRecruitPayMoneyNoText;

  /**
   * This view has no field on the activity, so this reference is the only handle to it.
   */
  private View viewAddPostRecruitRequirePartClickLinear;

  @UiThread
  public AddPostRecruitActivity_ViewBinding(AddPostRecruitActivity target) {
    // Searches from the decor view, so the activity's layout must already be set or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPostRecruitActivity_ViewBinding(final AddPostRecruitActivity target, View source) {
    // target is final so the anonymous listeners below can capture it.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source or the view has another type. A layout edit that drops one of these views
    // therefore stops binding here.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The root and scroll containers are stored as plain fields with no callback from this class.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_root_view, "field 'mRootView'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mPostNameEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_postName_edit, "field 'mPostNameEdit'", EditText.class);
    target.mPostContentEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_postContent_edit, "field 'mPostContentEdit'", EditText.class);
    // Each choice binds its RadioGroup and every RadioButton separately. None gets a listener
    // here, so reacting to checks is left to the activity.
    target.mPhoneJudgeLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_phoneJudge_linear, "field 'mPhoneJudgeLinear'", LinearLayout.class);
    target.mPhoneJudgeGroup = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_phoneJudge_group, "field 'mPhoneJudgeGroup'", RadioGroup.class);
    target.mPhoneYesRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_phoneYes_radio, "field 'mPhoneYesRadio'", RadioButton.class);
    target.mPhoneNoRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_phoneNo_radio, "field 'mPhoneNoRadio'", RadioButton.class);
    target.mWorkStateJudgeLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_workStateJudge_linear, "field 'mWorkStateJudgeLinear'", LinearLayout.class);
    target.mWorkStateJudgeGroup = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_workStateJudge_group, "field 'mWorkStateJudgeGroup'", RadioGroup.class);
    // The work-state group has three buttons, each bound to its own field.
    target.mWorkStateAllRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_workStateAll_radio, "field 'mWorkStateAllRadio'", RadioButton.class);
    target.mWorkStateStandRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_workStateStand_radio, "field 'mWorkStateStandRadio'", RadioButton.class);
    target.mWorkStateSitRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_workStateSit_radio, "field 'mWorkStateSitRadio'", RadioButton.class);
    // The start and end work-time texts both call onClick, which has to branch on p0's id to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.addPostRecruit_workTimeStart_text, "field 'mWorkTimeStartText' and method 'onClick'");
    target.mWorkTimeStartText = Utils.castView(view, R.id.addPostRecruit_workTimeStart_text, "field 'mWorkTimeStartText'", TextView.class);
    viewAddPostRecruitWorkTimeStartText = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_workTimeEnd_text, "field 'mWorkTimeEndText' and method 'onClick'");
    target.mWorkTimeEndText = Utils.castView(view, R.id.addPostRecruit_workTimeEnd_text, "field 'mWorkTimeEndText'", TextView.class);
    viewAddPostRecruitWorkTimeEndText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain edit with no listener. The salary texts that follow are all clickable.
    target.mSalaryStandardEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_salaryStandard_edit, "field 'mSalaryStandardEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPostRecruit_salaryUnit_text, "field 'mSalaryUnitText' and method 'onClick'");
    target.mSalaryUnitText = Utils.castView(view, R.id.addPostRecruit_salaryUnit_text, "field 'mSalaryUnitText'", TextView.class);
    viewAddPostRecruitSalaryUnitText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run top to bottom, so when several views are missing, the first one reached is the
    // one the exception reports.
    view = Utils.findRequiredView(source, R.id.addPostRecruit_salaryBalance_text, "field 'mSalaryBalanceText' and method 'onClick'");
    target.mSalaryBalanceText = Utils.castView(view, R.id.addPostRecruit_salaryBalance_text, "field 'mSalaryBalanceText'", TextView.class);
    viewAddPostRecruitSalaryBalanceText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_salaryArithmetic_text, "field 'mSalaryArithmeticText' and method 'onClick'");
    target.mSalaryArithmeticText = Utils.castView(view, R.id.addPostRecruit_salaryArithmetic_text, "field 'mSalaryArithmeticText'", TextView.class);
    viewAddPostRecruitSalaryArithmeticText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_salaryDate_text, "field 'mSalaryDateText' and method 'onClick'");
    target.mSalaryDateText = Utils.castView(view, R.id.addPostRecruit_salaryDate_text, "field 'mSalaryDateText'", TextView.class);
    viewAddPostRecruitSalaryDateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_salarySynthesize_text, "field 'mSalarySynthesizeText' and method 'onClick'");
    target.mSalarySynthesizeText = Utils.castView(view, R.id.addPostRecruit_salarySynthesize_text, "field 'mSalarySynthesizeText'", TextView.class);
    viewAddPostRecruitSalarySynthesizeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the require-part texts, views are stored without listeners: containers, the sex
    // group with three buttons, and start/end age edits for each sex.
    target.mContractorLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_contractor_linear, "field 'mContractorLinear'", LinearLayout.class);
    target.mRequireAllLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_requireAll_linear, "field 'mRequireAllLinear'", LinearLayout.class);
    target.mSexQuireGroup = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_sexQuire_group, "field 'mSexQuireGroup'", RadioGroup.class);
    target.mSexAllRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_sexAll_radio, "field 'mSexAllRadio'", RadioButton.class);
    target.mSexManRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_sexMan_radio, "field 'mSexManRadio'", RadioButton.class);
    target.mSexWomanRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_sexWoman_radio, "field 'mSexWomanRadio'", RadioButton.class);
    target.mManAgeLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_manAge_linear, "field 'mManAgeLinear'", LinearLayout.class);
    target.mManAgeStartEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_manAgeStart_edit, "field 'mManAgeStartEdit'", EditText.class);
    target.mManAgeEndEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_manAgeEnd_edit, "field 'mManAgeEndEdit'", EditText.class);
    target.mWomanAgeLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_womanAge_linear, "field 'mWomanAgeLinear'", LinearLayout.class);
    target.mWomanAgeStartEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_womanAgeStart_edit, "field 'mWomanAgeStartEdit'", EditText.class);
    target.mWomanAgeEndEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_womanAgeEnd_edit, "field 'mWomanAgeEndEdit'", EditText.class);
    target.mOtherLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_other_linear, "field 'mOtherLinear'", LinearLayout.class);
    target.mOtherRequireEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_otherRequire_edit, "field 'mOtherRequireEdit'", EditText.class);
    // The four texts of this row are fields. The row that takes the click,
    // requirePartClick_linear, is bound last and has no field.
    target.mRequirePartLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_requirePart_linear, "field 'mRequirePartLinear'", LinearLayout.class);
    target.mPartAgeText = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_requirePartAge_text, "field 'mPartAgeText'", TextView.class);
    target.mPartSexText = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_requirePartSex_text, "field 'mPartSexText'", TextView.class);
    target.mPartHeightText = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_requirePartHeight_text, "field 'mPartHeightText'", TextView.class);
    target.mPartEducationText = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_requirePartEducation_text, "field 'mPartEducationText'", TextView.class);
    // The work-shift and work-rest texts are clickable; the work-length edit between them is not.
    view = Utils.findRequiredView(source, R.id.addPostRecruit_workShift_text, "field 'mWorkShiftText' and method 'onClick'");
    target.mWorkShiftText = Utils.castView(view, R.id.addPostRecruit_workShift_text, "field 'mWorkShiftText'", TextView.class);
    viewAddPostRecruitWorkShiftText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWorkLengthEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_workLength_edit, "field 'mWorkLengthEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPostRecruit_workRest_text, "field 'mWorkRestText' and method 'onClick'");
    target.mWorkRestText = Utils.castView(view, R.id.addPostRecruit_workRest_text, "field 'mWorkRestText'", TextView.class);
    viewAddPostRecruitWorkRestText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The physical group has three buttons. The money container and edit after it are stored
    // without listeners.
    target.mEatHomeEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_eatHome_edit, "field 'mEatHomeEdit'", EditText.class);
    target.mPhysicalJudgeGroup = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_physicalJudge_group, "field 'mPhysicalJudgeGroup'", RadioGroup.class);
    target.mPhysicalYesYesRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_physicalYesYes_radio, "field 'mPhysicalYesYesRadio'", RadioButton.class);
    target.mPhysicalYesNoRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_physicalYesNo_radio, "field 'mPhysicalYesNoRadio'", RadioButton.class);
    target.mPhysicalNoRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_physicalNo_radio, "field 'mPhysicalNoRadio'", RadioButton.class);
    target.mPhysicalMoneyLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_physicalMoney_linear, "field 'mPhysicalMoneyLinear'", LinearLayout.class);
    target.mPhysicalMoneyEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_physicalMoney_edit, "field 'mPhysicalMoneyEdit'", EditText.class);
    target.mPayMoneyJudgeLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_payMoneyJudge_linear, "field 'mPayMoneyJudgeLinear'", LinearLayout.class);
    // The pay-money texts are bound in the order No, One, Two, Three, Six, Twelve, and all six
    // share onClick.
    view = Utils.findRequiredView(source, R.id.addPostRecruit_payMoneyNo_text, "field 'mPayMoneyNoText' and method 'onClick'");
    target.mPayMoneyNoText = Utils.castView(view, R.id.addPostRecruit_payMoneyNo_text, "field 'mPayMoneyNoText'", TextView.class);
    viewAddPostRecruitPayMoneyNoText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_payMoneyOne_text, "field 'mPayMoneyOneText' and method 'onClick'");
    target.mPayMoneyOneText = Utils.castView(view, R.id.addPostRecruit_payMoneyOne_text, "field 'mPayMoneyOneText'", TextView.class);
    viewAddPostRecruitPayMoneyOneText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_payMoneyTwo_text, "field 'mPayMoneyTwoText' and method 'onClick'");
    target.mPayMoneyTwoText = Utils.castView(view, R.id.addPostRecruit_payMoneyTwo_text, "field 'mPayMoneyTwoText'", TextView.class);
    viewAddPostRecruitPayMoneyTwoText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_payMoneyThree_text, "field 'mPayMoneyThreeText' and method 'onClick'");
    target.mPayMoneyThreeText = Utils.castView(view, R.id.addPostRecruit_payMoneyThree_text, "field 'mPayMoneyThreeText'", TextView.class);
    viewAddPostRecruitPayMoneyThreeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_payMoneySix_text, "field 'mPayMoneySixText' and method 'onClick'");
    target.mPayMoneySixText = Utils.castView(view, R.id.addPostRecruit_payMoneySix_text, "field 'mPayMoneySixText'", TextView.class);
    viewAddPostRecruitPayMoneySixText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPostRecruit_payMoneyTwelve_text, "field 'mPayMoneyTwelveText' and method 'onClick'");
    target.mPayMoneyTwelveText = Utils.castView(view, R.id.addPostRecruit_payMoneyTwelve_text, "field 'mPayMoneyTwelveText'", TextView.class);
    viewAddPostRecruitPayMoneyTwelveText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Advance-salary choice: a group with two buttons, then a condition container and edit, none
    // with a listener.
    target.mAdvanceSalaryJudgeGroup = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_advanceSalaryJudge_group, "field 'mAdvanceSalaryJudgeGroup'", RadioGroup.class);
    target.mAdvanceSalaryYesRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_advanceSalaryYes_radio, "field 'mAdvanceSalaryYesRadio'", RadioButton.class);
    target.mAdvanceSalaryNoRadio = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_advanceSalaryNo_radio, "field 'mAdvanceSalaryNoRadio'", RadioButton.class);
    target.mAdvanceSalaryConditionLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_advanceSalaryCondition_linear, "field 'mAdvanceSalaryConditionLinear'", LinearLayout.class);
    target.mAdvanceSalaryConditionEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_advanceSalaryCondition_edit, "field 'mAdvanceSalaryConditionEdit'", EditText.class);
    // This id uses the releaseDetail_ prefix, unlike the others. It still has to be found under
    // source, or binding throws here.
    target.mOtherWelfareLinear = Utils.findRequiredViewAsType(source, R.id.releaseDetail_otherWelfare_linear, "field 'mOtherWelfareLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addPostRecruit_customerWelfare_text, "field 'mCustomerWelfareText' and method 'onClick'");
    target.mCustomerWelfareText = Utils.castView(view, R.id.addPostRecruit_customerWelfare_text, "field 'mCustomerWelfareText'", TextView.class);
    viewAddPostRecruitCustomerWelfareText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type check needs a TagFlowLayout, or a subclass of it, under this id.
    target.mTagWelfareFlow = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_tagWelfare_flow, "field 'mTagWelfareFlow'", TagFlowLayout.class);
    target.mWelfareListText = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_welfareList_text, "field 'mWelfareListText'", TextView.class);
    target.mWelfareDetailText = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_welfareDetail_text, "field 'mWelfareDetailText'", TextView.class);
    target.mOtherWelfareEdit = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_otherWelfare_edit, "field 'mOtherWelfareEdit'", EditText.class);
    // Another releaseDetail_ id; the view must be a RecyclerView.
    target.mRecyclerPictureView = Utils.findRequiredViewAsType(source, R.id.releaseDetail_recyclerPicture_view, "field 'mRecyclerPictureView'", RecyclerView.class);
    // The view must be ScrollViewWithListView or a subclass for the cast to pass.
    target.mAddressList = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_addressList_view, "field 'mAddressList'", ScrollViewWithListView.class);
    // Cast to plain View, so any widget under this id passes the type check.
    target.mSalaryStateView = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_salaryState_view, "field 'mSalaryStateView'", View.class);
    target.mSalaryStateLinear = Utils.findRequiredViewAsType(source, R.id.addPostRecruit_salaryState_Linear, "field 'mSalaryStateLinear'", LinearLayout.class);
    // No field on the activity: the description names only the method, and it is the text a
    // missing id would report.
    view = Utils.findRequiredView(source, R.id.addPostRecruit_addressAdd_text, "method 'onClick'");
    viewAddPostRecruitAddressAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If anything above threw, this listener and all later ones were never attached,
    // and no binding exists to unbind.
    view = Utils.findRequiredView(source, R.id.addPostRecruit_requirePartClick_linear, "method 'onClick'");
    viewAddPostRecruitRequirePartClickLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper makes an overriding subclass still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPostRecruitActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 73 view fields the constructor set. Reading any of them after unbind() gives null.
    target.mTopTitle = null;
    target.mRootView = null;
    target.mScrollView = null;
    target.mPostNameEdit = null;
    target.mPostContentEdit = null;
    target.mPhoneJudgeLinear = null;
    target.mPhoneJudgeGroup = null;
    target.mPhoneYesRadio = null;
    target.mPhoneNoRadio = null;
    target.mWorkStateJudgeLinear = null;
    target.mWorkStateJudgeGroup = null;
    target.mWorkStateAllRadio = null;
    target.mWorkStateStandRadio = null;
    target.mWorkStateSitRadio = null;
    target.mWorkTimeStartText = null;
    target.mWorkTimeEndText = null;
    target.mSalaryStandardEdit = null;
    target.mSalaryUnitText = null;
    target.mSalaryBalanceText = null;
    target.mSalaryArithmeticText = null;
    target.mSalaryDateText = null;
    target.mSalarySynthesizeText = null;
    target.mContractorLinear = null;
    target.mRequireAllLinear = null;
    target.mSexQuireGroup = null;
    target.mSexAllRadio = null;
    target.mSexManRadio = null;
    target.mSexWomanRadio = null;
    target.mManAgeLinear = null;
    target.mManAgeStartEdit = null;
    target.mManAgeEndEdit = null;
    target.mWomanAgeLinear = null;
    target.mWomanAgeStartEdit = null;
    target.mWomanAgeEndEdit = null;
    target.mOtherLinear = null;
    target.mOtherRequireEdit = null;
    target.mRequirePartLinear = null;
    target.mPartAgeText = null;
    target.mPartSexText = null;
    target.mPartHeightText = null;
    target.mPartEducationText = null;
    target.mWorkShiftText = null;
    target.mWorkLengthEdit = null;
    target.mWorkRestText = null;
    target.mEatHomeEdit = null;
    target.mPhysicalJudgeGroup = null;
    target.mPhysicalYesYesRadio = null;
    target.mPhysicalYesNoRadio = null;
    target.mPhysicalNoRadio = null;
    target.mPhysicalMoneyLinear = null;
    target.mPhysicalMoneyEdit = null;
    target.mPayMoneyJudgeLinear = null;
    target.mPayMoneyNoText = null;
    target.mPayMoneyOneText = null;
    target.mPayMoneyTwoText = null;
    target.mPayMoneyThreeText = null;
    target.mPayMoneySixText = null;
    target.mPayMoneyTwelveText = null;
    target.mAdvanceSalaryJudgeGroup = null;
    target.mAdvanceSalaryYesRadio = null;
    target.mAdvanceSalaryNoRadio = null;
    target.mAdvanceSalaryConditionLinear = null;
    target.mAdvanceSalaryConditionEdit = null;
    target.mOtherWelfareLinear = null;
    target.mCustomerWelfareText = null;
    target.mTagWelfareFlow = null;
    target.mWelfareListText = null;
    target.mWelfareDetailText = null;
    target.mOtherWelfareEdit = null;
    target.mRecyclerPictureView = null;
    target.mAddressList = null;
    target.mSalaryStateView = null;
    target.mSalaryStateLinear = null;

    // Each pair removes a listener that captured target, then drops this binding's reference. The
    // order differs from the binding order and does not matter.
    viewAddPostRecruitAddressAddText.setOnClickListener(null);
    viewAddPostRecruitAddressAddText = null;
    viewAddPostRecruitSalaryUnitText.setOnClickListener(null);
    viewAddPostRecruitSalaryUnitText = null;
    viewAddPostRecruitWorkTimeStartText.setOnClickListener(null);
    viewAddPostRecruitWorkTimeStartText = null;
    viewAddPostRecruitWorkTimeEndText.setOnClickListener(null);
    viewAddPostRecruitWorkTimeEndText = null;
    viewAddPostRecruitSalaryArithmeticText.setOnClickListener(null);
    viewAddPostRecruitSalaryArithmeticText = null;
    viewAddPostRecruitSalaryDateText.setOnClickListener(null);
    viewAddPostRecruitSalaryDateText = null;
    viewAddPostRecruitSalaryBalanceText.setOnClickListener(null);
    viewAddPostRecruitSalaryBalanceText = null;
    viewAddPostRecruitSalarySynthesizeText.setOnClickListener(null);
    viewAddPostRecruitSalarySynthesizeText = null;
    viewAddPostRecruitWorkShiftText.setOnClickListener(null);
    viewAddPostRecruitWorkShiftText = null;
    viewAddPostRecruitWorkRestText.setOnClickListener(null);
    viewAddPostRecruitWorkRestText = null;
    viewAddPostRecruitCustomerWelfareText.setOnClickListener(null);
    viewAddPostRecruitCustomerWelfareText = null;
    viewAddPostRecruitPayMoneyOneText.setOnClickListener(null);
    viewAddPostRecruitPayMoneyOneText = null;
    viewAddPostRecruitPayMoneyTwoText.setOnClickListener(null);
    viewAddPostRecruitPayMoneyTwoText = null;
    viewAddPostRecruitPayMoneyThreeText.setOnClickListener(null);
    viewAddPostRecruitPayMoneyThreeText = null;
    viewAddPostRecruitPayMoneySixText.setOnClickListener(null);
    viewAddPostRecruitPayMoneySixText = null;
    viewAddPostRecruitPayMoneyTwelveText.setOnClickListener(null);
    viewAddPostRecruitPayMoneyTwelveText = null;
    // The pay-money No text is bound first in the constructor but detached last of the six here,
    // which shows that these pairs are independent.
    viewAddPostRecruitPayMoneyNoText.setOnClickListener(null);
    viewAddPostRecruitPayMoneyNoText = null;
    // The require-part row is the last listener to be detached; afterwards nothing in this binding
    // refers to the activity or its views.
    viewAddPostRecruitRequirePartClickLinear.setOnClickListener(null);
    viewAddPostRecruitRequirePartClickLinear = null;
  }
}
