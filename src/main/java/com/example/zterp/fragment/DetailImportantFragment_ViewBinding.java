/*
 * Finds DetailImportantFragment's refresh layout and list in the inflated layout and stores them
 * in its fields. unbind sets them back to null and forgets the fragment, which is what the
 * fragment's null checks on mSwipeRefresh rely on after the view is gone.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class DetailImportantFragment_ViewBinding implements Unbinder {
  private DetailImportantFragment target;

  @UiThread
  public DetailImportantFragment_ViewBinding(DetailImportantFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.detailImportant_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.detailImportant_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailImportantFragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mListView = null;
  }
}
