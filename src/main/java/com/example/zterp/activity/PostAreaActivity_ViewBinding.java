/*
 * Binds PostAreaActivity's title and three lists to its fields and routes clicks on the clear and
 * confirm views to the activity's onClick through Butter Knife's debouncing listener. The two
 * clickable views are kept in fields so that unbind can detach their listeners. Unbind may run
 * only once, because it nulls the target before clearing.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class PostAreaActivity_ViewBinding implements Unbinder {
  private PostAreaActivity target;

  private View view7f090a28;

  private View view7f090a2c;

  @UiThread
  public PostAreaActivity_ViewBinding(PostAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostAreaActivity_ViewBinding(final PostAreaActivity target, View source) {
    this.target = target;

    // One local is reused for both clickable views; the fields below keep each view for unbind.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.postArea_top_title, "field 'topTitle'", TopTitleView.class);
    target.listOneView = Utils.findRequiredViewAsType(source, R.id.postArea_listOne_view, "field 'listOneView'", ListView.class);
    target.listTwoView = Utils.findRequiredViewAsType(source, R.id.postArea_listTwo_view, "field 'listTwoView'", ListView.class);
    target.listThreeView = Utils.findRequiredViewAsType(source, R.id.postArea_listThree_view, "field 'listThreeView'", ListView.class);
    // Missing ids throw here, with a message naming onClick as the method that needed the view.
    view = Utils.findRequiredView(source, R.id.postArea_clear_text, "method 'onClick'");
    view7f090a28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.postArea_sure_text, "method 'onClick'");
    view7f090a2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listOneView = null;
    target.listTwoView = null;
    target.listThreeView = null;

    // Removing the listeners stops the views from calling back into the activity after unbind, and
    // dropping the references releases them.
    view7f090a28.setOnClickListener(null);
    view7f090a28 = null;
    view7f090a2c.setOnClickListener(null);
    view7f090a2c = null;
  }
}
