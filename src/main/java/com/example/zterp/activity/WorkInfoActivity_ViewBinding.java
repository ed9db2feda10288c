/*
 * Binds the title bar, tab layout and view pager of a WorkInfoActivity to its fields, and nulls
 * them in unbind. No listeners are installed, so clearing the fields is all unbind does.
 */
package com.example.zterp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

public class WorkInfoActivity_ViewBinding implements Unbinder {
  private WorkInfoActivity target;

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing or its view has another type. A layout change
    // that drops any of these three views fails here.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.workInfo_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.workInfo_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.workInfo_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoActivity target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
