/*
 * Finds the title bar, tab strip and pager under a root view and stores each one in
 * ReportRecordAdviserActivity's field. unbind nulls those fields and may run only once; no click
 * listeners are involved.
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

public class ReportRecordAdviserActivity_ViewBinding implements Unbinder {
  private ReportRecordAdviserActivity target;

  @UiThread
  public ReportRecordAdviserActivity_ViewBinding(ReportRecordAdviserActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRecordAdviserActivity_ViewBinding(ReportRecordAdviserActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the quoted field if the id is missing or the view has
    // another class.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.recordAdviser_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.recordAdviser_tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.recordAdviser_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordAdviserActivity target = this.target;
    // target doubles as a once-only flag: a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
