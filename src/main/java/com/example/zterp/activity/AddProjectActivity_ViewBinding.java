/*
 * Binds AddProjectActivity's views and clicks. The constructor looks up the four views by id,
 * stores them in the activity's fields, and routes clicks on the add-choice and confirm buttons to
 * onViewClicked. unbind clears those fields and listeners and may run only once. It works on the
 * view tree already set, so binding must follow setContentView, as onCreate does.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View viewAddProjectOptionAddText;

  private View viewAddProjectSureText;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the window's decor view as the root to search, so every view set by setContentView can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addProject_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mProjectEdit = Utils.findRequiredViewAsType(source, R.id.addProject_project_edit, "field 'mProjectEdit'", EditText.class);
    target.mSelectLinear = Utils.findRequiredViewAsType(source, R.id.addProject_select_linear, "field 'mSelectLinear'", LinearLayout.class);
    target.mOptionLinear = Utils.findRequiredViewAsType(source, R.id.addProject_option_linear, "field 'mOptionLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addProject_optionAdd_text, "method 'onViewClicked'");
    viewAddProjectOptionAddText = view;
    // A debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addProject_sure_text, "method 'onViewClicked'");
    viewAddProjectSureText = view;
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
    AddProjectActivity target = this.target;
    // A second unbind fails here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an unbind that fails partway still counts as done.
    this.target = null;

    target.mTopTitle = null;
    target.mProjectEdit = null;
    target.mSelectLinear = null;
    target.mOptionLinear = null;

    // Drops the listener, which holds the activity, so the view no longer refers to it.
    viewAddProjectOptionAddText.setOnClickListener(null);
    viewAddProjectOptionAddText = null;
    viewAddProjectSureText.setOnClickListener(null);
    viewAddProjectSureText = null;
  }
}
