/*
 * Connects MoreNotificationPeopleActivity's title, tab and pager fields to views found by id, and
 * nulls them again on unbind. The constructors must run after the activity's layout is set.
 * Otherwise the required lookups fail with an exception. After unbind, the activity must not touch
 * those fields.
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

/**
 * Binds MoreNotificationPeopleActivity's title, tab layout and pager fields; unbind sets them back to null.
 */
public class MoreNotificationPeopleActivity_ViewBinding implements Unbinder {
  private MoreNotificationPeopleActivity target;

  @UiThread
  public MoreNotificationPeopleActivity_ViewBinding(MoreNotificationPeopleActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreNotificationPeopleActivity_ViewBinding(MoreNotificationPeopleActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.moreNotificationPeople_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.moreNotificationPeople_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.moreNotificationPeople_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNotificationPeopleActivity target = this.target;
    // Unbinding runs only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails the check
    // above.
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
