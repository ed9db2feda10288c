/*
 * Binds AddCommonNextActivity's annotated fields and save handler to views found under a root
 * view. The one-argument constructor uses the activity window's decor view. The title bar and the
 * list are looked up as required views of the expected type. Clicks on the save text go through a
 * debouncing listener to the activity's onClick.
 */
package com.example.zterp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class AddCommonNextActivity_ViewBinding implements Unbinder {
  private AddCommonNextActivity target;

  /**
   * Kept so unbind can detach the click listener from the same save view it was set on.
   */
  private View view2131296297;

  @UiThread
  public AddCommonNextActivity_ViewBinding(AddCommonNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommonNextActivity_ViewBinding(final AddCommonNextActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.addCommonNext_top_title, "field 'topTitle'", TopTitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.addCommonNext_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addCommonNext_save_text, "method 'onClick'");
    view2131296297 = view;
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
    AddCommonNextActivity target = this.target;
    // Unbinding works once; a second call finds target already cleared and throws
    // IllegalStateException instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyclerView = null;

    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
