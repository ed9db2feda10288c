/*
 * Connects ReportRecordPartFragment's annotated fields and click handler to the views of a given
 * layout. The constructor finds each required view by id and assigns it to the target, and it
 * routes clicks on the filter image to the target's onClick through a debouncing listener. unbind
 * reverses this once, clearing the fields and the listener.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

public class ReportRecordPartFragment_ViewBinding implements Unbinder {
  private ReportRecordPartFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the filter image.
   */
  private View view7f090b39;

  @UiThread
  public ReportRecordPartFragment_ViewBinding(final ReportRecordPartFragment target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.recordPart_search_edit, "field 'searchEdit'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recordPart_list_view, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.recordPart_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
    view = Utils.findRequiredView(source, R.id.recordPart_filtrate_img, "method 'onClick'");
    view7f090b39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRecordPartFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.listView = null;
    target.swipeRefresh = null;

    view7f090b39.setOnClickListener(null);
    view7f090b39 = null;
  }
}
