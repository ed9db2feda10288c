/*
 * Binds a PostApplyActivity's title bar, search box, list and swipe-refresh view to its fields by
 * looking up each required id under a root view, and clears those fields again on unbind. The
 * one-argument constructor uses the activity window's decor view as that root, so it only works
 * after the layout has been set. Unbind may run once: it nulls the target first, so a second call
 * throws.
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

public class PostApplyActivity_ViewBinding implements Unbinder {
  private PostApplyActivity target;

  @UiThread
  public PostApplyActivity_ViewBinding(PostApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostApplyActivity_ViewBinding(PostApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent under source or the
    // view has a different class.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postApply_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.postApply_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.postApply_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.postApply_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind hit the check above instead
    // of touching the activity again.
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
