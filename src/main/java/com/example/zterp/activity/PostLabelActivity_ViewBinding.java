/*
 * Binds PostLabelActivity's annotated view fields to views in its layout and sends clicks on the
 * confirm text to its onClick; unbind reverses every binding so the activity can be released.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class PostLabelActivity_ViewBinding implements Unbinder {
  private PostLabelActivity target;

  private View view7f090aa5;

  @UiThread
  public PostLabelActivity_ViewBinding(PostLabelActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostLabelActivity_ViewBinding(final PostLabelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time, not later as a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.postLabel_top_title, "field 'topTitle'", TopTitleView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.postLabel_search_edit, "field 'searchEdit'", EditText.class);
    target.recyclerLabelView = Utils.findRequiredViewAsType(source, R.id.postLabel_recyclerLabel_view, "field 'recyclerLabelView'", RecyclerView.class);
    target.recyclerSelectView = Utils.findRequiredViewAsType(source, R.id.postLabel_recyclerSelect_view, "field 'recyclerSelectView'", RecyclerView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.postLabel_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.postLabel_sure_text, "field 'sureText' and method 'onClick'");
    target.sureText = Utils.castView(view, R.id.postLabel_sure_text, "field 'sureText'", TextView.class);
    // The confirm view is kept here so unbind can detach its listener.
    view7f090aa5 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot finish the screen
    // twice.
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
    PostLabelActivity target = this.target;
    // A second unbind call throws; target is cleared first so the binding counts as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchEdit = null;
    target.recyclerLabelView = null;
    target.recyclerSelectView = null;
    target.bottomLinear = null;
    target.sureText = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f090aa5.setOnClickListener(null);
    view7f090aa5 = null;
  }
}
