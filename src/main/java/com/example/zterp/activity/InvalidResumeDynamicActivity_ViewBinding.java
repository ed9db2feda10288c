/*
 * Binds the top title, list and refresh view of an InvalidResumeDynamicActivity by id, with no
 * click handlers, and clears the same three fields on unbind.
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

public class InvalidResumeDynamicActivity_ViewBinding implements Unbinder {
  private InvalidResumeDynamicActivity target;

  @UiThread
  public InvalidResumeDynamicActivity_ViewBinding(InvalidResumeDynamicActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidResumeDynamicActivity_ViewBinding(InvalidResumeDynamicActivity target,
      View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.invalidResumeDynamic_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.invalidResumeDynamic_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.invalidResumeDynamic_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidResumeDynamicActivity target = this.target;
    // Throws on a second call; target is nulled first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
