/*
 * Binds the views of an ImportantNotificationFragment layout into the fragment's fields and
 * forwards clicks on the send image to the fragment's onClick. The constructor runs once with the
 * inflated root. unbind then clears the fields and the click listener and may be called only once.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

public class ImportantNotificationFragment_ViewBinding implements Unbinder {
  private ImportantNotificationFragment target;

  /**
   * Holds the send image view so that unbind can remove the click listener set on it.
   */
  private View view7f09049c;

  @UiThread
  public ImportantNotificationFragment_ViewBinding(final ImportantNotificationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.importantNotification_root_view, "field 'mRootView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.importantNotification_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.importantNotification_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.importantNotification_value_edit, "field 'mEditText'", EditText.class);
    // One lookup serves as both the mSendImage field value and the click source, so the field and
    // the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.importantNotification_send_image, "field 'mSendImage' and method 'onClick'");
    target.mSendImage = Utils.castView(view, R.id.importantNotification_send_image, "field 'mSendImage'", ImageView.class);
    view7f09049c = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so rapid taps on send reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantNotificationFragment target = this.target;
    // The first unbind sets target to null, so any second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mEditText = null;
    target.mSendImage = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
  }
}
