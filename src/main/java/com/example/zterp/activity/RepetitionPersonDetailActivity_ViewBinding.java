/*
 * Binds RepetitionPersonDetailActivity's title bar, name text, tab layout and view pager fields to
 * views found by id under a source view. The one-argument constructor uses the window's decor view
 * as that source. unbind nulls the four fields, and may be called only once per binding.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

public class RepetitionPersonDetailActivity_ViewBinding implements Unbinder {
  private RepetitionPersonDetailActivity target;

  @UiThread
  public RepetitionPersonDetailActivity_ViewBinding(RepetitionPersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepetitionPersonDetailActivity_ViewBinding(RepetitionPersonDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's type and fails with the quoted field name if the id or type
    // does not match the layout.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.repetitionDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.repetitionDetail_name_text, "field 'mNameText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.repetitionDetail_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.repetitionDetail_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepetitionPersonDetailActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNameText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
