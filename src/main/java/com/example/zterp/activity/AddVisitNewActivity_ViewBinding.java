/*
 * Binds the two header texts and the fragment container of an AddVisitNewActivity layout to the
 * activity's fields and sends clicks on the back image to onClick. Every lookup is required, so
 * construction fails if an id is missing. unbind clears everything and throws if it is called
 * twice.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class AddVisitNewActivity_ViewBinding implements Unbinder {
  private AddVisitNewActivity target;

  /**
   * Holds the back image, which has no activity field, so unbind can remove its listener.
   */
  private View view2131296604;

  @UiThread
  public AddVisitNewActivity_ViewBinding(AddVisitNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitNewActivity_ViewBinding(final AddVisitNewActivity target, View source) {
    this.target = target;

    View view;
    target.checkText = Utils.findRequiredViewAsType(source, R.id.addVisitNew_check_text, "field 'checkText'", TextView.class);
    target.matchingText = Utils.findRequiredViewAsType(source, R.id.addVisitNew_matching_text, "field 'matchingText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.addVisitNew_frame_layout, "field 'frameLayout'", FrameLayout.class);
    // The back image is a click target only, so it is found untyped and never cast.
    view = Utils.findRequiredView(source, R.id.addVisitNew_back_image, "method 'onClick'");
    view2131296604 = view;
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
    AddVisitNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the check above stops any repeat unbind.
    this.target = null;

    target.checkText = null;
    target.matchingText = null;
    target.frameLayout = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
  }
}
