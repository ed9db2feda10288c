/*
 * Binds CompanySettingActivity to its layout. Six views are looked up by id into the activity's
 * fields. The submit button gets a click listener that calls the activity's onClick. The button is
 * also kept here, so unbind can remove that listener as well as null the six fields.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class CompanySettingActivity_ViewBinding implements Unbinder {
  private CompanySettingActivity target;

  private View view7f091618;

  @UiThread
  public CompanySettingActivity_ViewBinding(CompanySettingActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySettingActivity_ViewBinding(final CompanySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companySetting_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mDayQuotaEdit = Utils.findRequiredViewAsType(source, R.id.companySetting_dayQuota_edit, "field 'mDayQuotaEdit'", EditText.class);
    target.mMonthQuotaEdit = Utils.findRequiredViewAsType(source, R.id.companySetting_monthQuota_edit, "field 'mMonthQuotaEdit'", EditText.class);
    target.mWeekAdvanceEdit = Utils.findRequiredViewAsType(source, R.id.companySetting_weekAdvance_edit, "field 'mWeekAdvanceEdit'", EditText.class);
    target.mMonthAdvanceEdit = Utils.findRequiredViewAsType(source, R.id.companySetting_monthAdvance_edit, "field 'mMonthAdvanceEdit'", EditText.class);
    target.mImportDayEdit = Utils.findRequiredViewAsType(source, R.id.companySetting_importDay_edit, "field 'mImportDayEdit'", EditText.class);
    // The submit button has no field in the activity, so it is only found, not cast. The
    // description names the method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.companySetting_submit_text, "method 'onClick'");
    view7f091618 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap on submit calls onClick once.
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
    CompanySettingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mDayQuotaEdit = null;
    target.mMonthQuotaEdit = null;
    target.mWeekAdvanceEdit = null;
    target.mMonthAdvanceEdit = null;
    target.mImportDayEdit = null;

    // The anonymous listener holds the activity, so taking it off the button drops that reference
    // along with the view.
    view7f091618.setOnClickListener(null);
    view7f091618 = null;
  }
}
