/*
 * Connects SmartDetailActivity's title bar and table fields to their views in the layout, and
 * clears both fields on unbind.
 */
package com.example.zterp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class SmartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which makes a second unbind throw.
   */
  private SmartDetailActivity target;

  @UiThread
  public SmartDetailActivity_ViewBinding(SmartDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartDetailActivity_ViewBinding(SmartDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and names the
    // field in its message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.smartDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSmartTable = Utils.findRequiredViewAsType(source, R.id.smartDetail_smart_table, "field 'mSmartTable'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to the finished
    // layout.
    target.mTopTitle = null;
    target.mSmartTable = null;
  }
}
