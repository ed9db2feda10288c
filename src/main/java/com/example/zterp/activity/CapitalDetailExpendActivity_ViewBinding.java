/*
 * Binds the eight views of the expense detail screen onto the fields of a
 * CapitalDetailExpendActivity and clears them again. The constructor looks up each view by its
 * resource id inside a root view and casts it to the field's type. unbind then detaches the
 * activity and nulls those fields. The binding must be built after the activity's layout is set,
 * because all lookups run at construction time.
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

public class CapitalDetailExpendActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as spent.
   */
  private CapitalDetailExpendActivity target;

  @UiThread
  public CapitalDetailExpendActivity_ViewBinding(CapitalDetailExpendActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalDetailExpendActivity_ViewBinding(CapitalDetailExpendActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a TopTitleView; the quoted field
    // name appears in that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_top_title, "field 'topTitle'", TopTitleView.class);
    target.expendText = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_expend_text, "field 'expendText'", TextView.class);
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_balance_text, "field 'balanceText'", TextView.class);
    target.explainText = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_explain_text, "field 'explainText'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_progress_text, "field 'progressText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_type_text, "field 'typeText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_time_text, "field 'timeText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.capitalDetailExpend_number_text, "field 'numberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalDetailExpendActivity target = this.target;
    // A second call to unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.expendText = null;
    target.balanceText = null;
    target.explainText = null;
    target.progressText = null;
    target.typeText = null;
    target.timeText = null;
    target.numberText = null;
  }
}
