/*
 * Fills the four view fields of NetworkInvalidActivity from a view tree when constructed, and
 * clears them in unbind. The one-argument constructor looks in the window's decor view, which must
 * already hold the content view.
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

public class NetworkInvalidActivity_ViewBinding implements Unbinder {
  private NetworkInvalidActivity target;

  @UiThread
  public NetworkInvalidActivity_ViewBinding(NetworkInvalidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkInvalidActivity_ViewBinding(NetworkInvalidActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field, when the
    // binding is made rather than at first use.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.networkInvalid_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.networkInvalid_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.networkInvalid_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.networkInvalid_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkInvalidActivity target = this.target;
    // A binding can be cleared only once; repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
