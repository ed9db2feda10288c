/*
 * Binds PostManagerActivity's title, search box, tabs and pager to their layout views and sends
 * clicks on the filter text to onViewClicked; unbind clears all of it.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

public class PostManagerActivity_ViewBinding implements Unbinder {
  private PostManagerActivity target;

  private View view7f090aaa;

  @UiThread
  public PostManagerActivity_ViewBinding(PostManagerActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostManagerActivity_ViewBinding(final PostManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postManager_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.postManager_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.postManager_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.postManager_view_pager, "field 'mViewPager'", ViewPager.class);
    // The filter view gets no field on the activity; it is bound only as a click target.
    view = Utils.findRequiredView(source, R.id.postManager_filtrate_text, "method 'onViewClicked'");
    view7f090aaa = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens the filter dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostManagerActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f090aaa.setOnClickListener(null);
    view7f090aaa = null;
  }
}
