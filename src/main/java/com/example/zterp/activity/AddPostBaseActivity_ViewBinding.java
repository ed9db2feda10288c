/*
 * Binds AddPostBaseActivity's views to its fields by id and sends clicks on the post-type text and
 * the next button to onViewClicked. unbind() nulls those fields and detaches both listeners; it
 * may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class AddPostBaseActivity_ViewBinding implements Unbinder {
  private AddPostBaseActivity target;

  /**
   * This field and the next one are kept only so unbind() can detach their listeners.
   */
  private View viewAddPostBasePostTypeText;

  private View viewAddPostBaseNextText;

  @UiThread
  public AddPostBaseActivity_ViewBinding(AddPostBaseActivity target) {
    // The decor view is the search root, so binding must happen after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPostBaseActivity_ViewBinding(final AddPostBaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addPostBase_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.addPostBase_company_text, "field 'mCompanyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addPostBase_postType_text, "field 'mPostTypeText' and method 'onViewClicked'");
    target.mPostTypeText = Utils.castView(view, R.id.addPostBase_postType_text, "field 'mPostTypeText'", TextView.class);
    viewAddPostBasePostTypeText = view;
    // Debounced: clicks that arrive before the listener's posted re-enable has run are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCoefficientEdit = Utils.findRequiredViewAsType(source, R.id.addPostBase_coefficient_edit, "field 'mCoefficientEdit'", EditText.class);
    target.mGuaranteeDayEdit = Utils.findRequiredViewAsType(source, R.id.addPostBase_guaranteeDay_edit, "field 'mGuaranteeDayEdit'", EditText.class);
    target.mMoneyStopDayEdit = Utils.findRequiredViewAsType(source, R.id.addPostBase_moneyStopDay_edit, "field 'mMoneyStopDayEdit'", EditText.class);
    target.mContinueDayEdit = Utils.findRequiredViewAsType(source, R.id.addPostBase_continueDay_edit, "field 'mContinueDayEdit'", EditText.class);
    target.mOfflineGroup = Utils.findRequiredViewAsType(source, R.id.addPostBase_offline_group, "field 'mOfflineGroup'", RadioGroup.class);
    target.mOfflineYesRadio = Utils.findRequiredViewAsType(source, R.id.addPostBase_offlineYes_radio, "field 'mOfflineYesRadio'", RadioButton.class);
    target.mOfflineNoRadio = Utils.findRequiredViewAsType(source, R.id.addPostBase_offlineNo_radio, "field 'mOfflineNoRadio'", RadioButton.class);
    // The next button has no field on the activity. It is found only to attach its listener, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.addPostBase_next_text, "method 'onViewClicked'");
    viewAddPostBaseNextText = view;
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
    AddPostBaseActivity target = this.target;
    // A second call throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCompanyText = null;
    target.mPostTypeText = null;
    target.mCoefficientEdit = null;
    target.mGuaranteeDayEdit = null;
    target.mMoneyStopDayEdit = null;
    target.mContinueDayEdit = null;
    target.mOfflineGroup = null;
    target.mOfflineYesRadio = null;
    target.mOfflineNoRadio = null;

    // Only the two clickable views had listeners from this class, so only they are detached here.
    // The radio group's listener, which the activity set, is left in place.
    viewAddPostBasePostTypeText.setOnClickListener(null);
    viewAddPostBasePostTypeText = null;
    viewAddPostBaseNextText.setOnClickListener(null);
    viewAddPostBaseNextText = null;
  }
}
