/*
 * Binds InitiateApplyActivity's title text, back image, root layout and recycler view. It sends
 * clicks on the back image and on the cancel and true texts to the activity's single onClick
 * method. The cancel and true views get click listeners but no activity fields, so this binding
 * alone keeps references to them. unbind clears the four fields, detaches the three listeners and
 * may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class InitiateApplyActivity_ViewBinding implements Unbinder {
  private InitiateApplyActivity target;

  /**
   * These three stored views are the click sources whose listeners unbind must detach.
   */
  private View view7f0904a7;

  private View view7f0904a8;

  private View view7f0904ac;

  @UiThread
  public InitiateApplyActivity_ViewBinding(InitiateApplyActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateApplyActivity_ViewBinding(final InitiateApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.initiateApply_title_text, "field 'titleText'", TextView.class);
    // The back image is both an activity field and a click source, so it is cast for the field and
    // also stored here.
    view = Utils.findRequiredView(source, R.id.initiateApply_back_image, "field 'backImage' and method 'onClick'");
    target.backImage = Utils.castView(view, R.id.initiateApply_back_image, "field 'backImage'", ImageView.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no click handling.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.initiateApply_root_view, "field 'mRootView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.initiateApply_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The cancel view is bound only for its click method. It is looked up to attach the listener
    // and is never given to the activity.
    view = Utils.findRequiredView(source, R.id.initiateApply_cancel_text, "method 'onClick'");
    view7f0904a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The true view is bound the same way as cancel, for its click alone.
    view = Utils.findRequiredView(source, R.id.initiateApply_true_text, "method 'onClick'");
    view7f0904ac = view;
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
    InitiateApplyActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backImage = null;
    target.mRootView = null;
    target.recyclerView = null;

    // Detaching the listeners drops the view references to the activity.
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
  }
}
