/*
 * Binds AuthorizeActivity to its layout for ButterKnife. The constructor looks up the title and
 * account views by id into the activity's fields. It also puts debouncing click listeners on the
 * login and cancel views, and both forward to onViewClicked, which switches on the view id. unbind
 * undoes all of this and may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class AuthorizeActivity_ViewBinding implements Unbinder {
  private AuthorizeActivity target;

  /**
   * Keeps the login view so unbind can remove its listener.
   */
  private View view2131296664;

  /**
   * Keeps the cancel view for the same reason.
   */
  private View view2131296663;

  @UiThread
  public AuthorizeActivity_ViewBinding(AuthorizeActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizeActivity_ViewBinding(final AuthorizeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.authorize_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mAccountText = Utils.findRequiredViewAsType(source, R.id.authorize_account_text, "field 'mAccountText'", TextView.class);
    // The description string names the missing binding if the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.authorize_login_text, "method 'onViewClicked'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorize_cancel_text, "method 'onViewClicked'");
    view2131296663 = view;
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
    AuthorizeActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAccountText = null;

    // Removing the listeners drops their references to the activity along with the field
    // references.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
