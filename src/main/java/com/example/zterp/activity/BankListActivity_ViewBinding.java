/*
 * Binds BankListActivity's title, search box, refresh view and list from its layout into the
 * activity's fields by id. There are no click bindings. unbind nulls the four fields and may run
 * only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, and the
    // description string names the field in the error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.bankList_top_title, "field 'topTitle'", TopTitleView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.bankList_search_edit, "field 'searchEdit'", EditText.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.bankList_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.bankList_list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchEdit = null;
    target.swipeRefresh = null;
    target.listView = null;
  }
}
