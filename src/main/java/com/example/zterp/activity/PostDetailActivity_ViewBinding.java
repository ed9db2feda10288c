/*
 * Connects PostDetailActivity's six view fields to views in a layout, and later clears them. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any root the caller passes. Each findRequiredViewAsType call throws with the field name
 * in its message if the id is missing or the view has another type. unbind may be called once; a
 * second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // The decor view holds the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    target.mItemLinear = Utils.findRequiredViewAsType(source, R.id.postDetail_item_linear, "field 'mItemLinear'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.postDetail_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.postDetail_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMatchingText = Utils.findRequiredViewAsType(source, R.id.postDetail_matching_text, "field 'mMatchingText'", TextView.class);
    target.mMatchingLinear = Utils.findRequiredViewAsType(source, R.id.postDetail_matching_linear, "field 'mMatchingLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // A null target means unbind already ran; the reference is cleared first so any later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views.
    target.mItemLinear = null;
    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMatchingText = null;
    target.mMatchingLinear = null;
  }
}
