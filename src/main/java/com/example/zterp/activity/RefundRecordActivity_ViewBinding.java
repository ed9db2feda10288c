/*
 * Wires RefundRecordActivity's title bar, list and swipe-refresh container to their layout views,
 * and clears them again on unbind. Either constructor fills the three fields at once, searching
 * the window's decor view when no root is given. unbind then nulls the fields and the stored
 * target, so a second call fails.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class RefundRecordActivity_ViewBinding implements Unbinder {
  private RefundRecordActivity target;

  @UiThread
  public RefundRecordActivity_ViewBinding(RefundRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundRecordActivity_ViewBinding(RefundRecordActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.refundRecord_top_title, "field 'topTitle'", TopTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.refundRecord_list_view, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refundRecord_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundRecordActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeated call finds null here and throws
    // rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listView = null;
    target.swipeRefresh = null;
  }
}
