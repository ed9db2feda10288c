/*
 * Connects CapitalGetActivity's annotated fields to views found under a root view and sends clicks
 * on seven views to the activity's onClick, then undoes both in unbind. The constructor looks up
 * each field by id, checking its type, and keeps a reference to each clickable view. unbind clears
 * the target, the fields and the listeners, so the views stop reaching the activity.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class CapitalGetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a second unbind call finds it null and throws.
   */
  private CapitalGetActivity target;

  /**
   * Holds one of the seven views registered for onClick, kept so that unbind can remove its
   * listener.
   */
  private View view7f0901d9;

  private View view7f0901da;

  private View view7f0901e7;

  private View view7f0901e5;

  private View view7f0901ed;

  private View view7f0901eb;

  private View view7f0901e0;

  /**
   * Uses the activity's decor view as the root under which views are searched.
   */
  @UiThread
  public CapitalGetActivity_ViewBinding(CapitalGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalGetActivity_ViewBinding(final CapitalGetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is absent under the root or the
    // view has another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.capitalGet_top_title, "field 'topTitle'", TopTitleView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.capitalGet_hint_text, "field 'hintText'", TextView.class);
    target.hintLinear = Utils.findRequiredViewAsType(source, R.id.capitalGet_hint_linear, "field 'hintLinear'", LinearLayout.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.capitalGet_money_edit, "field 'moneyEdit'", EditText.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.capitalGet_money_text, "field 'moneyText'", TextView.class);
    target.wxTitleText = Utils.findRequiredViewAsType(source, R.id.capitalGet_wxTitle_text, "field 'wxTitleText'", TextView.class);
    target.wxInfoText = Utils.findRequiredViewAsType(source, R.id.capitalGet_wxInfo_text, "field 'wxInfoText'", TextView.class);
    target.wxInfoLinear = Utils.findRequiredViewAsType(source, R.id.capitalGet_wxInfo_linear, "field 'wxInfoLinear'", LinearLayout.class);
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.capitalGet_wx_image, "field 'wxImage'", ImageView.class);
    target.zfbTitleText = Utils.findRequiredViewAsType(source, R.id.capitalGet_zfbTitle_text, "field 'zfbTitleText'", TextView.class);
    target.zfbInfoText = Utils.findRequiredViewAsType(source, R.id.capitalGet_zfbInfo_text, "field 'zfbInfoText'", TextView.class);
    target.zfbInfoLinear = Utils.findRequiredViewAsType(source, R.id.capitalGet_zfbInfo_linear, "field 'zfbInfoLinear'", LinearLayout.class);
    target.zfbImage = Utils.findRequiredViewAsType(source, R.id.capitalGet_zfb_image, "field 'zfbImage'", ImageView.class);
    target.lowText = Utils.findRequiredViewAsType(source, R.id.capitalGet_low_text, "field 'lowText'", TextView.class);
    // Views used only for clicks are looked up without a type check, because only
    // setOnClickListener is called on them.
    view = Utils.findRequiredView(source, R.id.capitalGet_close_image, "method 'onClick'");
    view7f0901d9 = view;
    // Every listener forwards to the same target.onClick, which switches on the view id; the
    // debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capitalGet_get_text, "method 'onClick'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capitalGet_wx_linear, "method 'onClick'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capitalGet_wxUnbundling_text, "method 'onClick'");
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capitalGet_zfb_linear, "method 'onClick'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capitalGet_zfbUnbundling_text, "method 'onClick'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capitalGet_sure_text, "method 'onClick'");
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; it may be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CapitalGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    // Nulling the view fields drops the activity's references to its views.
    target.topTitle = null;
    target.hintText = null;
    target.hintLinear = null;
    target.moneyEdit = null;
    target.moneyText = null;
    target.wxTitleText = null;
    target.wxInfoText = null;
    target.wxInfoLinear = null;
    target.wxImage = null;
    target.zfbTitleText = null;
    target.zfbInfoText = null;
    target.zfbInfoLinear = null;
    target.zfbImage = null;
    target.lowText = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
  }
}
