/*
 * Looks up the fragment's list, pull-to-refresh and search views in the inflated layout and
 * assigns them to its fields, then clears them again in unbind. findRequiredViewAsType throws if
 * an id is missing or the view has another type. unbind may run only once; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

public class CompanyAdvanceRecordFragment_ViewBinding implements Unbinder {
  private CompanyAdvanceRecordFragment target;

  @UiThread
  public CompanyAdvanceRecordFragment_ViewBinding(CompanyAdvanceRecordFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.companySalaryRecord_list_view, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.companySalaryRecord_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.companySalaryRecord_search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdvanceRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
    target.searchEdit = null;
  }
}
