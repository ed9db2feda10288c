/*
 * Sets and clears the title, tab and pager fields of CompanyManageActivity for ButterKnife. The
 * one-argument constructor looks the views up in the activity's decor view, and unbind sets the
 * fields back to null. unbind works only once: a second call throws IllegalStateException.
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

public class CompanyManageActivity_ViewBinding implements Unbinder {
  private CompanyManageActivity target;

  @UiThread
  public CompanyManageActivity_ViewBinding(CompanyManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyManageActivity_ViewBinding(CompanyManageActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type, so the
    // layout must keep these ids and types.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyManager_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.companyManager_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.companyManager_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
