package com.example.zterp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

/**
 * Binds the title, list and add-row fields of ApplySettingActivity, and routes clicks on the add
 * row and the confirm text to onViewClicked.
 */
public class ApplySettingActivity_ViewBinding implements Unbinder {
  private ApplySettingActivity target;

  private View applyLinearView;

  private View sureTextView;

  @UiThread
  public ApplySettingActivity_ViewBinding(ApplySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySettingActivity_ViewBinding(final ApplySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.applySetting_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.applySetting_list_view, "field 'mListView'", ScrollViewWithListView.class);
    // The add row is both a field and a click target, so one lookup serves both. castView fails if
    // the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.applySetting_apply_linear, "field 'mApplyLinear' and method 'onViewClicked'");
    target.mApplyLinear = Utils.castView(view, R.id.applySetting_apply_linear, "field 'mApplyLinear'", LinearLayout.class);
    applyLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applySetting_sure_text, "method 'onViewClicked'");
    sureTextView = view;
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
    ApplySettingActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mApplyLinear = null;

    // Only the two clickable views hold a listener to clear. The title and list have none set
    // here.
    applyLinearView.setOnClickListener(null);
    applyLinearView = null;
    sureTextView.setOnClickListener(null);
    sureTextView = null;
  }
}
