/*
 * Fills NotepadListActivity's title bar, list and swipe-refresh fields from the views under a root
 * view, and empties them again on unbind. The one-argument form uses the window's decor view as
 * that root, so the content view must be set before it runs. Each lookup throws, naming the field,
 * when its id is absent or the view is of another type.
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

/**
 * Binds NotepadListActivity's view fields by id and clears them on unbind.
 */
public class NotepadListActivity_ViewBinding implements Unbinder {
  private NotepadListActivity target;

  @UiThread
  public NotepadListActivity_ViewBinding(NotepadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotepadListActivity_ViewBinding(NotepadListActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.notepadList_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.notepadList_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.notepadList_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotepadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read and nulled before the fields are cleared, so only the first unbind clears
    // them and any later call throws.
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
