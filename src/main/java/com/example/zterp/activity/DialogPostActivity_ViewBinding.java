/*
 * Wires DialogPostActivity's views when constructed and releases them in unbind. Each view is
 * looked up by id in the source view, cast to its field's type and stored on the target. The five
 * clickable views are also kept here, so unbind can remove their listeners later. All five click
 * listeners route to the single onViewClicked, which switches on the view id. The binding throws
 * if the layout lacks any of these ids, or if a view has the wrong type.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

/**
 * Binds DialogPostActivity's views; the pickers, cancel and confirm go to onViewClicked.
 */
public class DialogPostActivity_ViewBinding implements Unbinder {
  private DialogPostActivity target;

  /**
   * These five views are held only so that unbind can detach their click listeners.
   */
  private View view7f085fcf;

  private View view7f08f893;

  private View view7f08d231;

  private View view7f089208;

  private View view7f08120a;

  @UiThread
  public DialogPostActivity_ViewBinding(DialogPostActivity target) {
    // Binding against the window's decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPostActivity_ViewBinding(final DialogPostActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.dialogPost_moneyType_text, "field 'mMoneyTypeText' and method 'onViewClicked'");
    target.mMoneyTypeText = Utils.castView(view, R.id.dialogPost_moneyType_text, "field 'mMoneyTypeText'", TextView.class);
    view7f085fcf = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread. A fast double tap on confirm therefore calls sure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPost_salaryUnit_text, "field 'mSalaryUnitText' and method 'onViewClicked'");
    target.mSalaryUnitText = Utils.castView(view, R.id.dialogPost_salaryUnit_text, "field 'mSalaryUnitText'", TextView.class);
    view7f08f893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPost_backUnit_text, "field 'mBackUnitText' and method 'onViewClicked'");
    target.mBackUnitText = Utils.castView(view, R.id.dialogPost_backUnit_text, "field 'mBackUnitText'", TextView.class);
    view7f08d231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and confirm have no field on the target, so only their listener is set.
    view = Utils.findRequiredView(source, R.id.dialogPost_cancel_text, "method 'onViewClicked'");
    view7f089208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPost_sure_text, "method 'onViewClicked'");
    view7f08120a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks and are found and cast in a single step.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.dialogPost_title_text, "field 'mTitleText'", TextView.class);
    target.mMoneyLinear = Utils.findRequiredViewAsType(source, R.id.dialogPost_money_linear, "field 'mMoneyLinear'", LinearLayout.class);
    target.mSalaryValueEdit = Utils.findRequiredViewAsType(source, R.id.dialogPost_salaryValue_edit, "field 'mSalaryValueEdit'", EditText.class);
    target.mBackValueEdit = Utils.findRequiredViewAsType(source, R.id.dialogPost_backValue_edit, "field 'mBackValueEdit'", EditText.class);
    target.mCountEdit = Utils.findRequiredViewAsType(source, R.id.dialogPost_count_edit, "field 'mCountEdit'", EditText.class);
    target.mPayeeNameEdit = Utils.findRequiredViewAsType(source, R.id.dialogPost_payeeName_edit, "field 'mPayeeNameEdit'", EditText.class);
    target.mPayeeAccountEdit = Utils.findRequiredViewAsType(source, R.id.dialogPost_payeeAccount_edit, "field 'mPayeeAccountEdit'", EditText.class);
    target.mBankNameEdit = Utils.findRequiredViewAsType(source, R.id.dialogPost_bankName_edit, "field 'mBankNameEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPostActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views.
    target.mTitleText = null;
    target.mMoneyTypeText = null;
    target.mMoneyLinear = null;
    target.mSalaryValueEdit = null;
    target.mSalaryUnitText = null;
    target.mBackValueEdit = null;
    target.mBackUnitText = null;
    target.mCountEdit = null;
    target.mPayeeNameEdit = null;
    target.mPayeeAccountEdit = null;
    target.mBankNameEdit = null;

    // Once the listeners are removed, later clicks no longer reach onViewClicked.
    view7f085fcf.setOnClickListener(null);
    view7f085fcf = null;
    view7f08f893.setOnClickListener(null);
    view7f08f893 = null;
    view7f08d231.setOnClickListener(null);
    view7f08d231 = null;
    view7f089208.setOnClickListener(null);
    view7f089208 = null;
    view7f08120a.setOnClickListener(null);
    view7f08120a = null;
  }
}
