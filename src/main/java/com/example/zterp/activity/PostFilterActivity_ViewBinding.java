/*
 * Connects PostFilterActivity's four view fields to the layout and routes clicks on the clear and
 * confirm texts to its onClick. Both click listeners are DebouncingOnClickListener instances,
 * which ignore repeat clicks in quick succession. The two clickable views are kept in fields so
 * unbind can detach their listeners. A missing id or wrong view type throws with the field name in
 * the message.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class PostFilterActivity_ViewBinding implements Unbinder {
  private PostFilterActivity target;

  private View view2131298961;

  private View view2131298963;

  @UiThread
  public PostFilterActivity_ViewBinding(PostFilterActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostFilterActivity_ViewBinding(final PostFilterActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.postFilter_top_title, "field 'topTitle'", TopTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.postFilter_list_view, "field 'listView'", ListView.class);
    // The view is both a field and a click source, so it is found untyped once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.postFilter_clear_text, "field 'clearText' and method 'onClick'");
    target.clearText = Utils.castView(view, R.id.postFilter_clear_text, "field 'clearText'", TextView.class);
    // Kept so unbind can remove this listener.
    view2131298961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both texts call the same onClick, which tells them apart by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.postFilter_sure_text, "field 'sureText' and method 'onClick'");
    target.sureText = Utils.castView(view, R.id.postFilter_sure_text, "field 'sureText'", TextView.class);
    view2131298963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostFilterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listView = null;
    target.clearText = null;
    target.sureText = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view2131298961.setOnClickListener(null);
    view2131298961 = null;
    view2131298963.setOnClickListener(null);
    view2131298963 = null;
  }
}
