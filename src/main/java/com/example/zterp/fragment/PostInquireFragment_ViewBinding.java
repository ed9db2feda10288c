/*
 * Looks up the list and the refresh wrapper of a PostInquireFragment layout on construction, and
 * nulls both fields in unbind.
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

public class PostInquireFragment_ViewBinding implements Unbinder {
  private PostInquireFragment target;

  @UiThread
  public PostInquireFragment_ViewBinding(PostInquireFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so the layout must
    // hold both views.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.postInquireFragment_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.postInquireFragment_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostInquireFragment target = this.target;
    // target is cleared first, so unbind throws when called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
