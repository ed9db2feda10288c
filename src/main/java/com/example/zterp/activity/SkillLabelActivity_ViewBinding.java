/*
 * Attaches SkillLabelActivity's three views by id and forwards taps on the confirm text to its
 * onClick. unbind clears those fields and detaches the listener, and may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class SkillLabelActivity_ViewBinding implements Unbinder {
  private SkillLabelActivity target;

  private View view7f0d0001;

  @UiThread
  public SkillLabelActivity_ViewBinding(SkillLabelActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillLabelActivity_ViewBinding(final SkillLabelActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.skillLabel_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.skillLabel_company_text, "field 'mCompanyText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.skillLabel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.skillLabel_sure_text, "method 'onClick'");
    // The confirm view has no field in the activity, so it is kept here only so that unbind can
    // remove its listener.
    view7f0d0001 = view;
    // The debouncing listener makes a fast double tap call onClick once.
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
    SkillLabelActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCompanyText = null;
    target.mRecyclerView = null;

    view7f0d0001.setOnClickListener(null);
    view7f0d0001 = null;
  }
}
