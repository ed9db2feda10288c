/*
 * Finds MoreNoticeActivity's four bound views by id under a root view and assigns them to its
 * fields, then clears them on unbind. The one-argument form uses the activity window's decor view
 * as the root. Each lookup is required, so a view that is missing or of another type fails during
 * binding instead of leaving a null field. unbind clears target before nulling the fields, so a
 * second call throws IllegalStateException.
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

public class MoreNoticeActivity_ViewBinding implements Unbinder {
  private MoreNoticeActivity target;

  @UiThread
  public MoreNoticeActivity_ViewBinding(MoreNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreNoticeActivity_ViewBinding(MoreNoticeActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.moreNotice_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.moreNotice_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.moreNotice_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.moreNotice_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MoreNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
