/*
 * Connects a PostDetailFragment to the views of an inflated layout and later releases them. The
 * constructor finds each view by resource ID inside the given root view and stores it in a field
 * of the fragment. For eight of those views it also installs a click listener that forwards to the
 * fragment's single onViewClicked method, and keeps its own reference to each of them. Because of
 * that reference, unbind can later remove the listeners and then null every fragment field it
 * filled. The constructor must run before the fragment touches its view fields, and unbind may be
 * called only once, after which those fields are null.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the only link between the fragment and the click listeners it receives. Dropping this
 * object without calling unbind leaves the listeners attached to the views.
 */
public class PostDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, so a null value means the bindings were already
   * released; a second unbind call then throws.
   */
  private PostDetailFragment target;

  /**
   * This field and the seven below hold clickable views only so that unbind can detach their
   * listeners. Five of these views also sit in fragment fields; the last three do not.
   */
  private View companyNameView;

  private View companyStaffView;

  private View companyTypeView;

  private View reportPostView;

  private View remarkView;

  /**
   * No fragment field refers to this view, so this reference is the only handle unbind has on its
   * listener.
   */
  private View companyLinearView;

  private View sectionLinearView;

  private View sectionSecondLinearView;

  /**
   * Runs on the UI thread. source is the root view whose subtree is searched for every ID. If any
   * ID is absent or the view has the wrong class, the library call throws and the binding is not
   * completed. The quoted description strings are only used to name the field or method in that
   * error message.
   */
  @UiThread
  public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs a field, a listener and a retained reference, so one
    // lookup serves all three.
    View view;
    // Each plain lookup finds the view and checks its class in one call. These lookups are
    // independent of each other, so their order does not matter.
    target.mPostNameText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_postName_text, "field 'mPostNameText'", TextView.class);
    target.mPostSalaryText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_postSalary_text, "field 'mPostSalaryText'", TextView.class);
    target.mPostTypeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_postType_text, "field 'mPostTypeText'", TextView.class);
    target.mPostCoefficientText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_postCoefficient_text, "field 'mPostCoefficientText'", TextView.class);
    target.mPostTimeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_postTime_text, "field 'mPostTimeText'", TextView.class);
    target.mWorkContentText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_workContent_text, "field 'mWorkContentText'", TextView.class);
    target.mPhoneJudgeLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_phoneJudge_linear, "field 'mPhoneJudgeLinear'", LinearLayout.class);
    target.mPhoneJudgeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_phoneJudge_text, "field 'mPhoneJudgeText'", TextView.class);
    target.mSitStandLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_sitStand_linear, "field 'mSitStandLinear'", LinearLayout.class);
    target.mSitStandText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_sitStand_text, "field 'mSitStandText'", TextView.class);
    target.mSalaryLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_salary_linar, "field 'mSalaryLinear'", LinearLayout.class);
    target.mSalaryDayText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_salaryDay_text, "field 'mSalaryDayText'", TextView.class);
    target.mOtherLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_other_linear, "field 'mOtherLinear'", LinearLayout.class);
    target.mShortLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_short_linear, "field 'mShortLinear'", LinearLayout.class);
    target.mWorkTimeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_workTime_text, "field 'mWorkTimeText'", TextView.class);
    target.mSalaryStandardText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_salaryStandard_text, "field 'mSalaryStandardText'", TextView.class);
    // The field name and the resource ID are spelled differently, so renaming one of them does not
    // rename the other.
    target.mSalaryBalanseText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_salaryBalance_text, "field 'mSalaryBalanseText'", TextView.class);
    target.mSexRequireText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_sexRequire_text, "field 'mSexRequireText'", TextView.class);
    target.mOtherRequireText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_otherRequire_text, "field 'mOtherRequireText'", TextView.class);
    target.mWorkShiftText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_workShift_text, "field 'mWorkShiftText'", TextView.class);
    target.mWorkLengthText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_workLength_text, "field 'mWorkLengthText'", TextView.class);
    target.mWorkRestText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_workRest_text, "field 'mWorkRestText'", TextView.class);
    target.mEatHomeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_eatHome_text, "field 'mEatHomeText'", TextView.class);
    target.mPhysicalJudgeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_physicalJudge_text, "field 'mPhysicalJudgeText'", TextView.class);
    target.mPhysicalMoneyText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_physicalMoney_text, "field 'mPhysicalMoneyText'", TextView.class);
    target.mPayMoneyJudgeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_payMoneyJudge_text, "field 'mPayMoneyJudgeText'", TextView.class);
    target.mPhysicalDetailLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_physicalDetail_linear, "field 'mPhysicalDetailLinear'", LinearLayout.class);
    target.mAdvanceSalaryConditionLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_advanceSalaryCondition_linear, "field 'mAdvanceSalaryConditionLinear'", LinearLayout.class);
    target.mAdvanceSalaryJudgeText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_advanceSalaryJudge_text, "field 'mAdvanceSalaryJudgeText'", TextView.class);
    target.mAdvanceSalaryConditionText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_advanceSalaryCondition_text, "field 'mAdvanceSalaryConditionText'", TextView.class);
    // The class check is against the project's own ScrollViewWithListView type. A layout that
    // declares a plain list view under this ID would fail the cast here.
    target.mAddressList = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_addressList_view, "field 'mAddressList'", ScrollViewWithListView.class);
    target.mCompanyHeaderImage = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_header_image, "field 'mCompanyHeaderImage'", ImageView.class);
    // Finds the view untyped first, because the untyped reference is stored for unbind and given
    // the listener, while castView produces the typed value for the fragment field. The
    // description names both the field and the method, so a failure here points at both.
    view = Utils.findRequiredView(source, R.id.postDetailFragment_company_text, "field 'mCompanyNameText' and method 'onViewClicked'");
    target.mCompanyNameText = Utils.castView(view, R.id.postDetailFragment_company_text, "field 'mCompanyNameText'", TextView.class);
    companyNameView = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs. Every bound click
    // therefore reaches onViewClicked at most once per accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked must branch on that view's ID. It is
        // the same handler for all eight clickable views.
        target.onViewClicked(p0);
      }
    });
    // Same three steps as the company name view: untyped lookup, typed cast into the fragment
    // field, then retaining the view and attaching the forwarding listener.
    view = Utils.findRequiredView(source, R.id.postDetailFragment_staff_text, "field 'mCompanyStaffText' and method 'onViewClicked'");
    target.mCompanyStaffText = Utils.castView(view, R.id.postDetailFragment_staff_text, "field 'mCompanyStaffText'", TextView.class);
    companyStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postDetailFragment_typeCompany_text, "field 'mCompanyTypeText' and method 'onViewClicked'");
    target.mCompanyTypeText = Utils.castView(view, R.id.postDetailFragment_typeCompany_text, "field 'mCompanyTypeText'", TextView.class);
    companyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only views from here to the report row get fields but no listeners, so unbind
    // only nulls them.
    target.mCompanyContentText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_contentCompany_text, "field 'mCompanyContentText'", TextView.class);
    target.mSectionText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_section_text, "field 'mSectionText'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_phone_text, "field 'mPhoneText'", TextView.class);
    target.mSectionSecondText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_sectionSecond_text, "field 'mSectionSecondText'", TextView.class);
    target.mPhoneSecondText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_phoneSecond_text, "field 'mPhoneSecondText'", TextView.class);
    // This row is a LinearLayout rather than a TextView, but it follows the same
    // field-plus-listener pattern. Its clicks therefore also arrive in onViewClicked.
    view = Utils.findRequiredView(source, R.id.postDetailFragment_report_linear, "field 'mReportPostLinear' and method 'onViewClicked'");
    target.mReportPostLinear = Utils.castView(view, R.id.postDetailFragment_report_linear, "field 'mReportPostLinear'", LinearLayout.class);
    reportPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReportOrPostText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_reportOrPost_text, "field 'mReportOrPostText'", TextView.class);
    // Another clickable row. The text view inside it is bound separately just below, so the
    // fragment can change that text without touching the click target.
    view = Utils.findRequiredView(source, R.id.postDetailFragment_remark_linear, "field 'mRemarkLinear' and method 'onViewClicked'");
    target.mRemarkLinear = Utils.castView(view, R.id.postDetailFragment_remark_linear, "field 'mRemarkLinear'", LinearLayout.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the resource ID differ in spelling, so both must be kept consistent with
    // the layout independently.
    target.mRenarkText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_remark_text, "field 'mRenarkText'", TextView.class);
    target.shortText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_nameShort_text, "field 'shortText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_address_text, "field 'addressText'", TextView.class);
    target.businessText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_business_text, "field 'businessText'", TextView.class);
    target.titleWelfareText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_titleWelfare_text, "field 'titleWelfareText'", TextView.class);
    // The TagFlowLayout class check ties this ID to the flow layout library's view type.
    target.tagWelfareFlow = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_tagWelfare_flow, "field 'tagWelfareFlow'", TagFlowLayout.class);
    target.salaryArithmeticText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_salaryArithmetic_text, "field 'salaryArithmeticText'", TextView.class);
    target.salaryAllText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_salaryAll_text, "field 'salaryAllText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.invitePartLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_invitePart_linear, "field 'invitePartLinear'", LinearLayout.class);
    target.agePartText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_agePart_text, "field 'agePartText'", TextView.class);
    target.sexPartText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_sexPart_text, "field 'sexPartText'", TextView.class);
    target.educationPartText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_educationPart_text, "field 'educationPartText'", TextView.class);
    target.heightPartText = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_heightPart_text, "field 'heightPartText'", TextView.class);
    target.sexAllLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_sexAll_linear, "field 'sexAllLinear'", LinearLayout.class);
    target.otherAllLinear = Utils.findRequiredViewAsType(source, R.id.postDetailFragment_otherAll_linear, "field 'otherAllLinear'", LinearLayout.class);
    // A click-only binding: the description mentions just the method, and no fragment field is
    // set. The retained reference is the only one this object keeps.
    view = Utils.findRequiredView(source, R.id.postDetailFragment_company_linear, "method 'onViewClicked'");
    companyLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource ID uses a capital L. It must match the layout exactly, as must the ID of the
    // second section row below.
    view = Utils.findRequiredView(source, R.id.postDetailFragment_section_Linear, "method 'onViewClicked'");
    sectionLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postDetailFragment_sectionSecond_Linear, "method 'onViewClicked'");
    sectionSecondLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, otherwise the fragment fields and listeners set in
   * the constructor stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first, so the field can be cleared at once while the fragment is
    // still reachable for nulling its view fields.
    PostDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step means a repeated call always hits the exception above,
    // even if a later step here throws.
    this.target = null;

    // Nulling every field the constructor set lets the fragment outlive its views without keeping
    // the old view tree reachable. Fragment code that reads these fields after unbind gets null.
    target.mPostNameText = null;
    target.mPostSalaryText = null;
    target.mPostTypeText = null;
    target.mPostCoefficientText = null;
    target.mPostTimeText = null;
    target.mWorkContentText = null;
    target.mPhoneJudgeLinear = null;
    target.mPhoneJudgeText = null;
    target.mSitStandLinear = null;
    target.mSitStandText = null;
    target.mSalaryLinear = null;
    target.mSalaryDayText = null;
    target.mOtherLinear = null;
    target.mShortLinear = null;
    target.mWorkTimeText = null;
    target.mSalaryStandardText = null;
    target.mSalaryBalanseText = null;
    target.mSexRequireText = null;
    target.mOtherRequireText = null;
    target.mWorkShiftText = null;
    target.mWorkLengthText = null;
    target.mWorkRestText = null;
    target.mEatHomeText = null;
    target.mPhysicalJudgeText = null;
    target.mPhysicalMoneyText = null;
    target.mPayMoneyJudgeText = null;
    target.mPhysicalDetailLinear = null;
    target.mAdvanceSalaryConditionLinear = null;
    target.mAdvanceSalaryJudgeText = null;
    target.mAdvanceSalaryConditionText = null;
    target.mAddressList = null;
    target.mCompanyHeaderImage = null;
    target.mCompanyNameText = null;
    target.mCompanyStaffText = null;
    target.mCompanyTypeText = null;
    target.mCompanyContentText = null;
    target.mSectionText = null;
    target.mPhoneText = null;
    target.mSectionSecondText = null;
    target.mPhoneSecondText = null;
    target.mReportPostLinear = null;
    target.mReportOrPostText = null;
    target.mRemarkLinear = null;
    target.mRenarkText = null;
    target.shortText = null;
    target.addressText = null;
    target.businessText = null;
    target.titleWelfareText = null;
    target.tagWelfareFlow = null;
    target.salaryArithmeticText = null;
    target.salaryAllText = null;
    target.recyclerView = null;
    target.invitePartLinear = null;
    target.agePartText = null;
    target.sexPartText = null;
    target.educationPartText = null;
    target.heightPartText = null;
    target.sexAllLinear = null;
    target.otherAllLinear = null;

    // Each of the eight retained views is non-null here, because the constructor either assigned
    // all of them or threw. Removing the listener matters because each anonymous listener captures
    // the fragment, so a surviving view would otherwise keep the fragment reachable. Each
    // reference is dropped right after its listener is removed.
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    companyStaffView.setOnClickListener(null);
    companyStaffView = null;
    companyTypeView.setOnClickListener(null);
    companyTypeView = null;
    reportPostView.setOnClickListener(null);
    reportPostView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    companyLinearView.setOnClickListener(null);
    companyLinearView = null;
    sectionLinearView.setOnClickListener(null);
    sectionLinearView = null;
    sectionSecondLinearView.setOnClickListener(null);
    sectionSecondLinearView = null;
  }
}
