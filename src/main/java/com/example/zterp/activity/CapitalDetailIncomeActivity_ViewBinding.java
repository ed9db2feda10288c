/*
 * Binds the seven views of the income detail screen onto the fields of CapitalDetailIncomeActivity
 * and releases them. Each lookup runs once in the constructor against a root view and checks both
 * that the id exists and that the view has the field's type. unbind nulls the same fields and the
 * stored activity.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class CapitalDetailIncomeActivity_ViewBinding implements Unbinder {
  private CapitalDetailIncomeActivity target;

  @UiThread
  public CapitalDetailIncomeActivity_ViewBinding(CapitalDetailIncomeActivity target) {
    // Roots the lookups at the decor view, so any id in the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalDetailIncomeActivity_ViewBinding(CapitalDetailIncomeActivity target,
      View source) {
    this.target = target;

    // The type check happens here: a view of a different class under this id throws, and the
    // message names 'topTitle'.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.capitalDetailIncome_top_title, "field 'topTitle'", TopTitleView.class);
    target.incomeText = Utils.findRequiredViewAsType(source, R.id.capitalDetailIncome_income_text, "field 'incomeText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.capitalDetailIncome_balance_text, "field 'balanceText'", TextView.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.capitalDetailIncome_reason_text, "field 'reasonText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.capitalDetailIncome_time_text, "field 'timeText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.capitalDetailIncome_type_text, "field 'typeText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.capitalDetailIncome_number_text, "field 'numberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDetailIncomeActivity target = this.target;
    // Guards against unbinding twice; the first call clears the stored target, so any repeat call
    // stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.incomeText = null;
    target.balanceText = null;
    target.reasonText = null;
    target.timeText = null;
    target.typeText = null;
    target.numberText = null;
  }
}
