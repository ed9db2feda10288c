/*
 * Binds PostMeritActivity's title view and TagFlowLayout to their layout views; with no click
 * bindings, unbind only clears the two fields.
 */
package com.example.zterp.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PostMeritActivity_ViewBinding implements Unbinder {
  private PostMeritActivity target;

  @UiThread
  public PostMeritActivity_ViewBinding(PostMeritActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMeritActivity_ViewBinding(PostMeritActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postMerit_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.postMerit_tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMeritActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTagFlow = null;
  }
}
