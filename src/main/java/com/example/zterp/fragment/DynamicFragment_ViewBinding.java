/*
 * Binds DynamicFragment's views. The constructor stores eight required views in the fragment's
 * fields and attaches a debounced click listener to the more, search and contact-list images, each
 * forwarding to onViewClicked. The contact-list image has no field in the fragment, so only its
 * listener is bound. Each clicked view is also kept here so unbind can detach its listener after
 * clearing the fragment's fields. unbind may run once; the fragment calls it from onDestroyView.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call finds it null and throws.
   */
  private DynamicFragment target;

  private View view7f0801c3;

  private View view7f0801ce;

  private View view7f080190;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // The radio buttons, radio group, red-dot image and frame are plain typed lookups with no
    // listener.
    target.mDetailButton = Utils.findRequiredViewAsType(source, R.id.dynamic_detail_button, "field 'mDetailButton'", RadioButton.class);
    target.mNotificationButton = Utils.findRequiredViewAsType(source, R.id.dynamic_notification_button, "field 'mNotificationButton'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.dynamic_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRedHintImage = Utils.findRequiredViewAsType(source, R.id.dynamic_redHint_image, "field 'mRedHintImage'", ImageView.class);
    target.mLayoutFrame = Utils.findRequiredViewAsType(source, R.id.dynamic_layout_frame, "field 'mLayoutFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dynamic_more_image, "field 'mMoreImage' and method 'onViewClicked'");
    target.mMoreImage = Utils.castView(view, R.id.dynamic_more_image, "field 'mMoreImage'", ImageView.class);
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_search_image, "field 'mSearchImage' and method 'onViewClicked'");
    target.mSearchImage = Utils.castView(view, R.id.dynamic_search_image, "field 'mSearchImage'", ImageView.class);
    view7f0801c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The popup anchor only needs to be a View, so it is stored without a cast.
    target.mDependView = Utils.findRequiredView(source, R.id.dynamic_depend_view, "field 'mDependView'");
    // Only the method appears in the error text, because no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.dynamic_linkMen_image, "method 'onViewClicked'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailButton = null;
    target.mNotificationButton = null;
    target.mRadioGroup = null;
    target.mRedHintImage = null;
    target.mLayoutFrame = null;
    target.mMoreImage = null;
    target.mSearchImage = null;
    target.mDependView = null;

    // Removing the listeners ends the references from these views back to target.
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0801c3.setOnClickListener(null);
    view7f0801c3 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
