/*
 * ButterKnife.bind constructs this class to fill the fragment's four view fields from the inflated
 * layout and to route taps on the filter image to the fragment's onClick; unbind reverses both
 * steps.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

public class CompanyManageFragment_ViewBinding implements Unbinder {
  private CompanyManageFragment target;

  /**
   * Keeps the filter image so unbind can remove its click listener after the target's field has
   * been cleared.
   */
  private View view7f0903ee;

  @UiThread
  public CompanyManageFragment_ViewBinding(final CompanyManageFragment target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragmentCompanyManager_search_edit, "field 'mSearchEdit'", EditText.class);
    // The failure message names both the field and onClick because this one view backs both.
    view = Utils.findRequiredView(source, R.id.fragmentCompanyManager_filtrate_image, "field 'mFiltrateImage' and method 'onClick'");
    target.mFiltrateImage = Utils.castView(view, R.id.fragmentCompanyManager_filtrate_image, "field 'mFiltrateImage'", ImageView.class);
    view7f0903ee = view;
    // Rapid repeat taps are filtered by DebouncingOnClickListener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragmentCompanyManager_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragmentCompanyManager_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManageFragment target = this.target;
    // A second unbind throws, so the Unbinder must be released only once; the fragment calls it
    // once, from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mFiltrateImage = null;
    target.mListView = null;
    target.mSwipeRefresh = null;

    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
  }
}
