/*
 * Fills MyDynamicSearchActivity's title, search box, tab layout and pager fields by id from its
 * layout. Unbind sets those four fields back to null. The binding holds the activity until unbind,
 * and unbind may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

public class MyDynamicSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here is how a repeated unbind is caught.
   */
  private MyDynamicSearchActivity target;

  @UiThread
  public MyDynamicSearchActivity_ViewBinding(MyDynamicSearchActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicSearchActivity_ViewBinding(MyDynamicSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has a
    // different type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.myDynamicSearch_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.myDynamicSearch_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.myDynamicSearch_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myDynamicSearch_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicSearchActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
