/*
 * Binds nine views of HandleInterviewActivity into its fields and routes clicks on three views to
 * its onClick, under ButterKnife's Unbinder contract. The constructor looks up each required view
 * in the source root and casts it where a field is typed. It keeps the three clickable views in
 * its own fields so unbind can detach their listeners. unbind clears the fields and listeners
 * once, and calling it again throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class HandleInterviewActivity_ViewBinding implements Unbinder {
  private HandleInterviewActivity target;

  /**
   * Stored only so unbind can remove the click listener set on it.
   */
  private View view7f090467;

  private View view7f090465;

  private View view7f09046a;

  @UiThread
  public HandleInterviewActivity_ViewBinding(HandleInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleInterviewActivity_ViewBinding(final HandleInterviewActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.handleInterview_top_title, "field 'topTitle'", TopTitleView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.handleInterview_search_edit, "field 'searchEdit'", EditText.class);
    // Found as a plain view first, so the same reference can be cast into the field and also get a
    // listener. DebouncingOnClickListener forwards the click to onClick and filters rapid repeats.
    view = Utils.findRequiredView(source, R.id.handleInterview_manager_text, "field 'managerText' and method 'onClick'");
    target.managerText = Utils.castView(view, R.id.handleInterview_manager_text, "field 'managerText'", TextView.class);
    view7f090467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.handleInterview_list_view, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.handleInterview_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.handleInterview_select_image, "field 'selectImage'", ImageView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.handleInterview_select_text, "field 'selectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.handleInterview_change_text, "field 'changeText' and method 'onClick'");
    target.changeText = Utils.castView(view, R.id.handleInterview_change_text, "field 'changeText'", TextView.class);
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.handleInterview_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    // This view has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.handleInterview_select_linear, "method 'onClick'");
    view7f09046a = view;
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
    HandleInterviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.topTitle = null;
    target.searchEdit = null;
    target.managerText = null;
    target.listView = null;
    target.swipeRefresh = null;
    target.selectImage = null;
    target.selectText = null;
    target.changeText = null;
    target.bottomLinear = null;

    // Listeners are removed from the stored views so they no longer call into the activity, and
    // the references are dropped.
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
  }
}
