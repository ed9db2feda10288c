/*
 * Connects PostListFragment to its layout. The constructor looks up the swipe-refresh wrapper and
 * the list by id in the given root view and stores them in the fragment's fields. unbind sets both
 * fields back to null. Each instance binds one fragment and can be unbound only once.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

/**
 * Binds PostListFragment's list and its refresh wrapper.
 */
public class PostListFragment_ViewBinding implements Unbinder {
  private PostListFragment target;

  @UiThread
  public PostListFragment_ViewBinding(PostListFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.postList_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.postList_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mListView = null;
  }
}
