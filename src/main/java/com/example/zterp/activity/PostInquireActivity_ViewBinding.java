/*
 * Connects PostInquireActivity's annotated fields and its filter click handler to views of the
 * inflated layout, and undoes that in unbind. The one-argument constructor searches the window's
 * decor view. The two-argument one looks up each view by id, stores it in the activity and wires
 * the filter text to onViewClicked.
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

public class PostInquireActivity_ViewBinding implements Unbinder {
  private PostInquireActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View viewPostInquireFiltrateText;

  @UiThread
  public PostInquireActivity_ViewBinding(PostInquireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostInquireActivity_ViewBinding(final PostInquireActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the view is absent or has a
    // different type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postInquire_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.postInquire_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.postInquire_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.postInquire_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.postInquire_filtrate_text, "method 'onViewClicked'");
    viewPostInquireFiltrateText = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens the filter dialog once.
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
    PostInquireActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewPostInquireFiltrateText.setOnClickListener(null);
    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    viewPostInquireFiltrateText = null;
  }
}
