/*
 * Fills the four view fields of NoopsychePostActivity from a view tree when constructed, and
 * clears them in unbind. The one-argument constructor uses the window's decor view, so
 * setContentView must run first.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class NoopsychePostActivity_ViewBinding implements Unbinder {
  private NoopsychePostActivity target;

  @UiThread
  public NoopsychePostActivity_ViewBinding(NoopsychePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoopsychePostActivity_ViewBinding(NoopsychePostActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.noopsychePost_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.noopsychePost_name_text, "field 'mNameText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.noopsychePost_info_text, "field 'mInfoText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.noopsychePost_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoopsychePostActivity target = this.target;
    // Unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNameText = null;
    target.mInfoText = null;
    target.mListView = null;
  }
}
