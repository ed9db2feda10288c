/*
 * Fills CashRecordActivity's three annotated view fields from a root view and clears them on
 * unbind. No click bindings are made here; the activity wires its own listeners in setListener.
 * The one-argument constructor uses the window's decor view as the root, and each lookup throws if
 * its id is missing or the view has the wrong type.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.cashRecord_top_title, "field 'topTitle'", TopTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.cashRecord_list_view, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.cashRecord_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    // Unbinding twice throws because target is set to null the first time; the fields are then
    // cleared so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listView = null;
    target.swipeRefresh = null;
  }
}
