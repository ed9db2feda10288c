/*
 * Binds AddCommonResumeActivity's annotated fields and click handler to views found under a root
 * view; the one-argument constructor uses the activity window's decor view. The five text fields
 * are looked up as required views of the expected type. The area text serves both as a field and
 * as a click target, and together with the two save texts its clicks pass the clicked view through
 * a debouncing listener to onClick. onClick then tells the buttons apart by view id. unbind clears
 * the fields and listeners once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class AddCommonResumeActivity_ViewBinding implements Unbinder {
  private AddCommonResumeActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listener from the same views it
   * was set on.
   */
  private View view2131296299;

  private View view2131296305;

  private View view2131296304;

  @UiThread
  public AddCommonResumeActivity_ViewBinding(AddCommonResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommonResumeActivity_ViewBinding(final AddCommonResumeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.headerPerson_top_title, "field 'topTitle'", TopTitleView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.addCommonResume_hint_text, "field 'hintText'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.addCommonResume_name_edit, "field 'nameEdit'", EditText.class);
    target.cardEdit = Utils.findRequiredViewAsType(source, R.id.addCommonResume_card_edit, "field 'cardEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.addCommonResume_phone_edit, "field 'phoneEdit'", EditText.class);
    target.standbyEdit = Utils.findRequiredViewAsType(source, R.id.addCommonResume_standby_edit, "field 'standbyEdit'", EditText.class);
    // The area view is found once as a plain view, then cast to TextView for the field, so the
    // same instance also receives the click listener.
    view = Utils.findRequiredView(source, R.id.addCommonResume_area_text, "field 'areaText' and method 'onClick'");
    target.areaText = Utils.castView(view, R.id.addCommonResume_area_text, "field 'areaText'", TextView.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCommonResume_save_text, "method 'onClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCommonResume_saveAgain_text, "method 'onClick'");
    view2131296304 = view;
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
    AddCommonResumeActivity target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.hintText = null;
    target.nameEdit = null;
    target.cardEdit = null;
    target.phoneEdit = null;
    target.standbyEdit = null;
    target.areaText = null;

    // Detaching the listeners stops later clicks from reaching the activity after its fields have
    // been set to null.
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
