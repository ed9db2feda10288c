/*
 * Binds the recycler view and the swipe-refresh view of an ImportantNotificationSearchFragment
 * layout into its fields. unbind sets both fields to null, and a second unbind call throws.
 */
package com.example.zterp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

public class ImportantNotificationSearchFragment_ViewBinding implements Unbinder {
  private ImportantNotificationSearchFragment target;

  @UiThread
  public ImportantNotificationSearchFragment_ViewBinding(
      ImportantNotificationSearchFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or its view is not of the requested class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.importantNotificationSearch_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.importantNotificationSearch_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantNotificationSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
