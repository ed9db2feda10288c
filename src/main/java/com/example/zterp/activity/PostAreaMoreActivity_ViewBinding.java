/*
 * Connects PostAreaMoreActivity's annotated view fields and its onClick method to the views in a
 * layout, and undoes that on unbind. The constructor finds each view by id, assigns it to the
 * matching field, and gives the clear and confirm views click listeners that forward to
 * target.onClick. Those two views are also kept in fields so unbind can detach their listeners.
 * unbind must be called once; a second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class PostAreaMoreActivity_ViewBinding implements Unbinder {
  private PostAreaMoreActivity target;

  private View view7f090a21;

  private View view7f090a26;

  @UiThread
  public PostAreaMoreActivity_ViewBinding(PostAreaMoreActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostAreaMoreActivity_ViewBinding(final PostAreaMoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.postAreaMore_top_title, "field 'topTitle'", TopTitleView.class);
    target.listOneView = Utils.findRequiredViewAsType(source, R.id.postAreaMore_listOne_view, "field 'listOneView'", ListView.class);
    target.listTwoView = Utils.findRequiredViewAsType(source, R.id.postAreaMore_listTwo_view, "field 'listTwoView'", ListView.class);
    target.listThreeView = Utils.findRequiredViewAsType(source, R.id.postAreaMore_listThree_view, "field 'listThreeView'", ListView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.postAreaMore_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.postAreaMore_clear_text, "method 'onClick'");
    view7f090a21 = view;
    // A debouncing listener suppresses rapid repeated taps, so the handler does not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postAreaMore_sure_text, "method 'onClick'");
    view7f090a26 = view;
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
    PostAreaMoreActivity target = this.target;
    // target is nulled below, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listOneView = null;
    target.listTwoView = null;
    target.listThreeView = null;
    target.recyclerView = null;

    // Removing the listeners means the views no longer hold the inner classes that reference the
    // activity.
    view7f090a21.setOnClickListener(null);
    view7f090a21 = null;
    view7f090a26.setOnClickListener(null);
    view7f090a26 = null;
  }
}
