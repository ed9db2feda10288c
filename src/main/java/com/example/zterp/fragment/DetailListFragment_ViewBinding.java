/*
 * Wires a DetailListFragment to its inflated layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields. The label, area and filter texts also get a
 * debounced click listener that forwards to the fragment's onViewClicked. Those three views are
 * kept in fields here so unbind can detach their listeners later. The constructor must finish
 * before the fragment reads those fields, and unbind may run only once.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.google.android.material.tabs.TabLayout;

public class DetailListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings are already
   * released.
   */
  private DetailListFragment target;

  private View view7f080186;

  private View view7f080201;

  private View view7f080202;

  @UiThread
  public DetailListFragment_ViewBinding(final DetailListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a lookup failure for
    // this id says what each was for.
    view = Utils.findRequiredView(source, R.id.detailList_label_text, "field 'mLabelText' and method 'onViewClicked'");
    target.mLabelText = Utils.castView(view, R.id.detailList_label_text, "field 'mLabelText'", TextView.class);
    view7f080186 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. All three texts share one onViewClicked, which tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailList_area_text, "field 'mAreaText' and method 'onViewClicked'");
    target.mAreaText = Utils.castView(view, R.id.detailList_area_text, "field 'mAreaText'", TextView.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailList_filter_text, "field 'mFilterText' and method 'onViewClicked'");
    target.mFilterText = Utils.castView(view, R.id.detailList_filter_text, "field 'mFilterText'", TextView.class);
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, so unbind only has to clear their fields.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.detailList_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.detailList_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.detailList_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelText = null;
    target.mAreaText = null;
    target.mFilterText = null;
    target.mTabLayout = null;
    target.mListView = null;
    target.mSwipeRefresh = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views no
    // longer reach the fragment.
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
  }
}
