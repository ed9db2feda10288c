/*
 * Looks up the add-company screen's views under a root view, stores them in the activity's fields,
 * and routes clicks on ten of them to the activity's onViewClicked; unbind undoes all of it. The
 * constructor does every lookup and listener hookup at once, so the layout must already be in
 * place when it runs. Any missing id, or a view of the wrong type, makes the lookup throw and
 * stops the binding there. The ten view fields keep the clickable views so unbind can detach their
 * listeners, including the four views that have no activity field. unbind may run only once.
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

public class AddCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private AddCompanyActivity target;

  /**
   * Each of these clickable views is kept only so unbind can remove its listener; each is set once
   * in the constructor and cleared in unbind.
   */
  private View view7f090035;

  private View view7f090034;

  private View view7f090049;

  private View view7f09003a;

  private View view7f09003d;

  private View view7f090038;

  private View view7f090042;

  private View view7f090044;

  private View view7f09003c;

  private View view7f090040;

  @UiThread
  public AddCompanyActivity_ViewBinding(AddCompanyActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompanyActivity_ViewBinding(final AddCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // not a TopTitleView; the quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addCompany_top_title, "field 'mTopTitle'", TopTitleView.class);
    // Views that are both stored and clickable are found as a plain View first and then cast, so
    // the same reference can be written to the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.addCompany_company_image, "field 'mCompanyImage' and method 'onViewClicked'");
    target.mCompanyImage = Utils.castView(view, R.id.addCompany_company_image, "field 'mCompanyImage'", ImageView.class);
    // Kept apart from target.mCompanyImage because unbind nulls the activity's field before it
    // detaches this listener.
    view7f090035 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler and passes itself, so onViewClicked has to
        // tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompany_allName_text, "field 'mAllNameText' and method 'onViewClicked'");
    target.mAllNameText = Utils.castView(view, R.id.addCompany_allName_text, "field 'mAllNameText'", TextView.class);
    view7f090034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShortNameEdit = Utils.findRequiredViewAsType(source, R.id.addCompany_shortName_edit, "field 'mShortNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addCompany_typeShow_text, "field 'mTypeShow' and method 'onViewClicked'");
    target.mTypeShow = Utils.castView(view, R.id.addCompany_typeShow_text, "field 'mTypeShow'", TextView.class);
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompany_levelShow_text, "field 'mLevelShow' and method 'onViewClicked'");
    target.mLevelShow = Utils.castView(view, R.id.addCompany_levelShow_text, "field 'mLevelShow'", TextView.class);
    view7f09003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTimeShowText = Utils.findRequiredViewAsType(source, R.id.addCompany_timeShow_text, "field 'mTimeShowText'", TextView.class);
    target.mStaffEdit = Utils.findRequiredViewAsType(source, R.id.addCompany_staff_edit, "field 'mStaffEdit'", EditText.class);
    target.mAddressEdit = Utils.findRequiredViewAsType(source, R.id.addCompany_address_edit, "field 'mAddressEdit'", EditText.class);
    target.mIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.addCompany_introduce_edit, "field 'mIntroduceEdit'", EditText.class);
    target.mCompanyLinear = Utils.findRequiredViewAsType(source, R.id.addCompany_company_linear, "field 'mCompanyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addCompany_other_image, "field 'mOtherImage' and method 'onViewClicked'");
    target.mOtherImage = Utils.castView(view, R.id.addCompany_other_image, "field 'mOtherImage'", ImageView.class);
    view7f09003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSectionShow = Utils.findRequiredViewAsType(source, R.id.addCompany_sectionShow_text, "field 'mSectionShow'", TextView.class);
    target.mSalaryShow = Utils.findRequiredViewAsType(source, R.id.addCompany_salaryShow_text, "field 'mSalaryShow'", TextView.class);
    target.mSectionSecondShow = Utils.findRequiredViewAsType(source, R.id.addCompany_sectionSecondShow_text, "field 'mSectionSecondShow'", TextView.class);
    target.mManagerShow = Utils.findRequiredViewAsType(source, R.id.addCompany_managerShow_text, "field 'mManagerShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addCompany_contract_text, "field 'mContractText' and method 'onViewClicked'");
    target.mContractText = Utils.castView(view, R.id.addCompany_contract_text, "field 'mContractText'", TextView.class);
    view7f090038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContractShowText = Utils.findRequiredViewAsType(source, R.id.addCompany_contractShow_text, "field 'mContractShowText'", TextView.class);
    target.mOtherLinear = Utils.findRequiredViewAsType(source, R.id.addCompany_other_linear, "field 'mOtherLinear'", LinearLayout.class);
    // This view and the next three take clicks but have no activity field, so the matching view
    // fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.addCompany_sectionSecond_text, "method 'onViewClicked'");
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompany_section_text, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompany_manager_text, "method 'onViewClicked'");
    view7f09003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompany_salary_text, "method 'onViewClicked'");
    view7f090040 = view;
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
    AddCompanyActivity target = this.target;
    // A second call throws rather than doing nothing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so a later unbind fails at the check above even if a step
    // further down throws.
    this.target = null;

    // Nulling the activity's fields stops the views from staying reachable through them after
    // unbinding.
    target.mTopTitle = null;
    target.mCompanyImage = null;
    target.mAllNameText = null;
    target.mShortNameEdit = null;
    target.mTypeShow = null;
    target.mLevelShow = null;
    target.mTimeShowText = null;
    target.mStaffEdit = null;
    target.mAddressEdit = null;
    target.mIntroduceEdit = null;
    target.mCompanyLinear = null;
    target.mOtherImage = null;
    target.mSectionShow = null;
    target.mSalaryShow = null;
    target.mSectionSecondShow = null;
    target.mManagerShow = null;
    target.mContractText = null;
    target.mContractShowText = null;
    target.mOtherLinear = null;

    // Every listener captures the activity, so removing it drops that reference; for the four
    // views bound only for clicks, this is the only cleanup they get.
    view7f090035.setOnClickListener(null);
    view7f090035 = null;
    view7f090034.setOnClickListener(null);
    view7f090034 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f09003a.setOnClickListener(null);
    view7f09003a = null;
    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
    view7f090038.setOnClickListener(null);
    view7f090038 = null;
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f09003c.setOnClickListener(null);
    view7f09003c = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
  }
}
