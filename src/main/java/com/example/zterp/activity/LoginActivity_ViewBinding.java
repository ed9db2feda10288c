/*
 * Binds LoginActivity's views found under the given root into its fields and routes clicks on four
 * ids to its single onViewClicked handler. unbind undoes both steps.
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
 * Looks up LoginActivity's fields and routes its four clickable ids to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These click views are kept only so unbind can detach their listeners. The same holds for the
   * three fields below.
   */
  private View codeTextClickView;

  private View typeTextClickView;

  private View loginTextClickView;

  private View registerTextClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.login_account_edit, "field 'mAccountEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mCodeLinear = Utils.findRequiredViewAsType(source, R.id.login_code_linear, "field 'mCodeLinear'", LinearLayout.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_code_edit, "field 'mCodeEdit'", EditText.class);
    // The view is looked up once and then cast, because the same view is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.login_code_text, "field 'mCodeText' and method 'onViewClicked'");
    target.mCodeText = Utils.castView(view, R.id.login_code_text, "field 'mCodeText'", TextView.class);
    codeTextClickView = view;
    // The clicked view is passed on, so one handler can tell all four ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type_text, "field 'mTypeText' and method 'onViewClicked'");
    target.mTypeText = Utils.castView(view, R.id.login_type_text, "field 'mTypeText'", TextView.class);
    typeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Login and register have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.login_login_text, "method 'onViewClicked'");
    loginTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_text, "method 'onViewClicked'");
    registerTextClickView = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind fails at the check above.
    this.target = null;

    target.mAccountEdit = null;
    target.mPasswordEdit = null;
    target.mCodeLinear = null;
    target.mCodeEdit = null;
    target.mCodeText = null;
    target.mTypeText = null;

    // Dropping each listener stops these views from holding the anonymous listeners, which in turn
    // hold the activity.
    codeTextClickView.setOnClickListener(null);
    codeTextClickView = null;
    typeTextClickView.setOnClickListener(null);
    typeTextClickView = null;
    loginTextClickView.setOnClickListener(null);
    loginTextClickView = null;
    registerTextClickView.setOnClickListener(null);
    registerTextClickView = null;
  }
}
