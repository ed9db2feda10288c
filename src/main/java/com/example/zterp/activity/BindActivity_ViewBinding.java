/*
 * Points BindActivity's six view fields at views found by id under a root view, and routes clicks
 * on the bind button to BindActivity.onClick. The button is kept in view7f0901ac so unbind can
 * detach its listener. The one-argument constructor uses the decor view as root, so the content
 * view must already be set. unbind nulls the fields, removes the listener and refuses a second
 * call.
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

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View view7f0901ac;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.bind_top_title, "field 'topTitle'", TopTitleView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.bind_real_name, "field 'realName'", EditText.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.bind_account_name, "field 'accountName'", TextView.class);
    target.weixinNick = Utils.findRequiredViewAsType(source, R.id.bind_weixin_nick, "field 'weixinNick'", TextView.class);
    target.aliAccount = Utils.findRequiredViewAsType(source, R.id.bind_ali_account, "field 'aliAccount'", EditText.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.bind_text_hint, "field 'textHint'", TextView.class);
    // The bind button is looked up as a plain View because it is only needed for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.bind_text_bind, "method 'onClick'");
    view7f0901ac = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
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
    BindActivity target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.realName = null;
    target.accountName = null;
    target.weixinNick = null;
    target.aliAccount = null;
    target.textHint = null;

    // Removing the listener stops the button holding a reference back to the activity through the
    // anonymous class.
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
  }
}
