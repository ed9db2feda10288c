/*
 * Finds the search screen's title bar and search box in the source view and stores them on the
 * activity. unbind nulls both fields. Neither view has a listener set here.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class DynamicNotificationSearchActivity_ViewBinding implements Unbinder {
  private DynamicNotificationSearchActivity target;

  @UiThread
  public DynamicNotificationSearchActivity_ViewBinding(DynamicNotificationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicNotificationSearchActivity_ViewBinding(DynamicNotificationSearchActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.dynamicNotificationSearch_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.dynamicNotificationSearch_search_edit, "field 'mSearchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicNotificationSearchActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
  }
}
