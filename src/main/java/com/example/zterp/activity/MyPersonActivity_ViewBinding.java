/*
 * Wires MyPersonActivity's views: fourteen are looked up by id and stored in its fields, and five
 * of them (manager text, filtrate and order rows, change text, select image) also get a debouncing
 * click listener that hands the clicked view to onViewClicked. The five clicked views are also
 * kept in this object's own fields, because unbind() first nulls the activity's fields and then
 * needs those references to detach the listeners. The binding works once: after unbind() its
 * target is null and a second call throws.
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

/**
 * Binds the views of MyPersonActivity to its fields and routes the clicks on them to
 * onViewClicked; unbind() undoes both.
 */
public class MyPersonActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that is how a repeated unbind is detected.
   */
  private MyPersonActivity target;

  /**
   * Held so unbind can remove the listener; set only for views that have one.
   */
  private View viewManagerText;

  private View viewFiltrateLinear;

  private View viewOrderLinear;

  private View viewSelectImage;

  private View viewChangeText;

  @UiThread
  public MyPersonActivity_ViewBinding(MyPersonActivity target) {
    // With no root given the decor view of the activity's window is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersonActivity_ViewBinding(final MyPersonActivity target, View source) {
    this.target = target;

    // Each clickable view is found as a plain View first so the listener can be attached to it,
    // then cast into the typed field.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.myPerson_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.myPerson_search_edit, "field 'mSearchEdit'", EditText.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.myPerson_manager_text, "field 'mManagerText' and method 'onViewClicked'");
    target.mManagerText = Utils.castView(view, R.id.myPerson_manager_text, "field 'mManagerText'", TextView.class);
    viewManagerText = view;
    // All five listeners call the same method with the clicked view, so onViewClicked must tell
    // them apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myPerson_filtrate_linear, "field 'mFiltrateLinear' and method 'onViewClicked'");
    target.mFiltrateLinear = Utils.castView(view, R.id.myPerson_filtrate_linear, "field 'mFiltrateLinear'", LinearLayout.class);
    viewFiltrateLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound in one step with findRequiredViewAsType.
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.myPerson_order_text, "field 'mOrderText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myPerson_order_linear, "field 'mOrderLinear' and method 'onViewClicked'");
    target.mOrderLinear = Utils.castView(view, R.id.myPerson_order_linear, "field 'mOrderLinear'", LinearLayout.class);
    viewOrderLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOperationLinear = Utils.findRequiredViewAsType(source, R.id.myPerson_operation_linear, "field 'mOperationLinear'", LinearLayout.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.myPerson_select_text, "field 'selectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myPerson_change_text, "field 'mChangeText' and method 'onViewClicked'");
    target.mChangeText = Utils.castView(view, R.id.myPerson_change_text, "field 'mChangeText'", TextView.class);
    viewChangeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.myPerson_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.myPerson_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.myPerson_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mSelectLinear = Utils.findRequiredViewAsType(source, R.id.myPerson_select_linear, "field 'mSelectLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myPerson_select_image, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.myPerson_select_image, "field 'selectImage'", ImageView.class);
    viewSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPersonActivity target = this.target;
    // A repeated unbind throws here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mManagerText = null;
    target.mFiltrateLinear = null;
    target.mOrderText = null;
    target.mOrderLinear = null;
    target.mOperationLinear = null;
    target.selectText = null;
    target.mChangeText = null;
    target.bottomLinear = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mSelectLinear = null;
    target.selectImage = null;

    // The listeners are detached through this object's copies because the activity's fields were
    // nulled just above; the order among the five does not matter.
    viewManagerText.setOnClickListener(null);
    viewManagerText = null;
    viewFiltrateLinear.setOnClickListener(null);
    viewFiltrateLinear = null;
    viewOrderLinear.setOnClickListener(null);
    viewOrderLinear = null;
    viewSelectImage.setOnClickListener(null);
    viewSelectImage = null;
    viewChangeText.setOnClickListener(null);
    viewChangeText = null;
  }
}
