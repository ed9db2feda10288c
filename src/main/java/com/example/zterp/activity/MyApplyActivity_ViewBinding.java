/*
 * Fills MyApplyActivity's four @BindView fields by id from source, failing at once if any view is
 * missing or of another type. Unbind nulls the same four fields and refuses to run a second time.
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

/**
 * Binds the four views of MyApplyActivity's list screen. No click bindings, so unbind only clears
 * fields.
 */
public class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target) {
    // Looks in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.myApply_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.myApply_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.myApply_refresh_view, "field 'mRefreshView'", SwipeRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.myApply_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyActivity target = this.target;
    // Checking target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mRefreshView = null;
    target.mListView = null;
  }
}
