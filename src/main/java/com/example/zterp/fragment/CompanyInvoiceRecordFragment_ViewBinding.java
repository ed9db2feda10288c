/*
 * Binds the fragment's list, refresh view and search box: the constructor finds each view in the
 * inflated layout by id and assigns it to the matching target field, failing when one is missing
 * or of the wrong type. unbind sets those fields back to null and drops the target.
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

public class CompanyInvoiceRecordFragment_ViewBinding implements Unbinder {
  private CompanyInvoiceRecordFragment target;

  @UiThread
  public CompanyInvoiceRecordFragment_ViewBinding(CompanyInvoiceRecordFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.companySalaryRecord_list_view, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.companySalaryRecord_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.companySalaryRecord_search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInvoiceRecordFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
    target.searchEdit = null;
  }
}
