/*
 * Binds the views of the invalid-resume screen into the fields of an InvalidResumeActivity and
 * clears them again. The two-argument constructor looks up each view under the given root and
 * assigns it. unbind nulls the same fields and may run only once.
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
import com.google.android.material.tabs.TabLayout;

public class InvalidResumeActivity_ViewBinding implements Unbinder {
  private InvalidResumeActivity target;

  @UiThread
  public InvalidResumeActivity_ViewBinding(InvalidResumeActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidResumeActivity_ViewBinding(InvalidResumeActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is absent or the view is of another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.invalidResume_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.invalidResume_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.invalidResume_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.invalidResume_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.invalidResume_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidResumeActivity target = this.target;
    // The target is cleared before the fields, so a second call throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mSearchEdit = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}
