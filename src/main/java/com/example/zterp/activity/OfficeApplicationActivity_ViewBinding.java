/*
 * Wires OfficeApplicationActivity's four bound view fields to the views with matching ids, and
 * clears them again on unbind.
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

public class OfficeApplicationActivity_ViewBinding implements Unbinder {
  private OfficeApplicationActivity target;

  @UiThread
  public OfficeApplicationActivity_ViewBinding(OfficeApplicationActivity target) {
    // Searches the whole window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficeApplicationActivity_ViewBinding(OfficeApplicationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.officeApplication_top_title, "field 'topTitle'", TopTitleView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.officeApplication_search_edit, "field 'searchEdit'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.officeApplication_list_view, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.officeApplication_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeApplicationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchEdit = null;
    target.listView = null;
    target.swipeRefresh = null;
  }
}
