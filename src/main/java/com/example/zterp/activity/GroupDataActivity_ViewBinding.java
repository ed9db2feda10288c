/*
 * Looks up the top title, tab bar and view pager of GroupDataActivity's layout by id and assigns
 * them to its fields; unbind sets them back to null. The one-argument constructor searches the
 * window's decor view, so the content view must be set before binding. A missing or mistyped view
 * makes the lookup throw.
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

public class GroupDataActivity_ViewBinding implements Unbinder {
  private GroupDataActivity target;

  @UiThread
  public GroupDataActivity_ViewBinding(GroupDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDataActivity_ViewBinding(GroupDataActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.groupData_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.groupData_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.groupData_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDataActivity target = this.target;
    // target is cleared by the first unbind, so any second call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
