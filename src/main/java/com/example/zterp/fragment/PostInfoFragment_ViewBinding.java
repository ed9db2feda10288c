/*
 * Fills three PostInfoFragment fields from its inflated layout on construction, which must happen
 * on the UI thread. unbind sets them back to null and works only once.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

/**
 * Binds PostInfoFragment's list, its refresh wrapper and the empty hint.
 */
public class PostInfoFragment_ViewBinding implements Unbinder {
  private PostInfoFragment target;

  @UiThread
  public PostInfoFragment_ViewBinding(PostInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.postInfo_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.postInfo_list_view, "field 'mListView'", ListView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.postInfo_hint_text, "field 'mHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostInfoFragment target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mListView = null;
    target.mHintText = null;
  }
}
