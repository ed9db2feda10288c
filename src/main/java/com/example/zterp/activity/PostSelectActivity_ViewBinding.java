/*
 * Binds PostSelectActivity's four annotated view fields to views found by id in the given root, or
 * in the decor view when only the activity is passed, and clears them in unbind. There are no
 * click handlers here, so unbinding only nulls the fields.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

import me.yokeyword.indexablerv.IndexableLayout;

public class PostSelectActivity_ViewBinding implements Unbinder {
  private PostSelectActivity target;

  @UiThread
  public PostSelectActivity_ViewBinding(PostSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSelectActivity_ViewBinding(PostSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the quoted text
    // names the field in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postSelect_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mPersonText = Utils.findRequiredViewAsType(source, R.id.postSelect_person_text, "field 'mPersonText'", TextView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.postSelect_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.postSelect_index_layout, "field 'mIndexLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSelectActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mPersonText = null;
    target.mSearchEdit = null;
    target.mIndexLayout = null;
  }
}
