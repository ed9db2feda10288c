/*
 * Binds VisitRecordDetailActivity's title and list fields and routes clicks on the report text to
 * the activity's onClick through a debouncing listener. Unbind clears the fields and removes that
 * click listener.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class VisitRecordDetailActivity_ViewBinding implements Unbinder {
  private VisitRecordDetailActivity target;

  /**
   * Keeps the report text view so unbind can remove the click listener set on it.
   */
  private View view2131299111;

  @UiThread
  public VisitRecordDetailActivity_ViewBinding(VisitRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordDetailActivity_ViewBinding(final VisitRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.recordDetail_top_title, "field 'topTitle'", TopTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recordDetail_list_view, "field 'listView'", ListView.class);
    // The report text is required but not stored in the activity. If it is missing, binding fails
    // with the onClick method named in the message.
    view = Utils.findRequiredView(source, R.id.recordDetail_report_text, "method 'onClick'");
    view2131299111 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordDetailActivity target = this.target;
    // A second unbind throws, which also stops the listener removal from running on an
    // already-cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listView = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    view2131299111.setOnClickListener(null);
    view2131299111 = null;
  }
}
