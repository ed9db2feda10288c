/*
 * Connects VisitCheckFragment to its layout. It assigns the recycler view and the save text to the
 * fragment's fields and forwards debounced clicks on the save text to onClick. unbind nulls those
 * fields and removes the listener, and the object can be unbound only once.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class VisitCheckFragment_ViewBinding implements Unbinder {
  private VisitCheckFragment target;

  /**
   * Keeps the save view so unbind can remove its click listener.
   */
  private View view7f090d06;

  @UiThread
  public VisitCheckFragment_ViewBinding(final VisitCheckFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.visitCheck_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.visitCheck_save_text, "field 'saveText' and method 'onClick'");
    target.saveText = Utils.castView(view, R.id.visitCheck_save_text, "field 'saveText'", TextView.class);
    view7f090d06 = view;
    // The debouncing listener filters rapid repeat taps before forwarding a click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCheckFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.saveText = null;

    view7f090d06.setOnClickListener(null);
    view7f090d06 = null;
  }
}
