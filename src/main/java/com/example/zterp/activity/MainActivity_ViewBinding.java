/*
 * Binds MainActivity's tab bar, its two buttons and the work tab's badge from the given root into
 * its fields, and clears them again in unbind.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;

/**
 * Looks up MainActivity's tab bar and the badge of the work tab.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mWorkButton = Utils.findRequiredViewAsType(source, R.id.main_work_button, "field 'mWorkButton'", RadioButton.class);
    target.mDynamicButton = Utils.findRequiredViewAsType(source, R.id.main_dynamic_button, "field 'mDynamicButton'", RadioButton.class);
    target.mWaitCountText = Utils.findRequiredViewAsType(source, R.id.main_waitCount_text, "field 'mWaitCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    // These views have no listeners, so clearing the fields is all unbind has to do.
    target.mRadioGroup = null;
    target.mWorkButton = null;
    target.mDynamicButton = null;
    target.mWaitCountText = null;
  }
}
