/*
 * Binds an AddVisitCallActivity layout's views to the activity's fields, routes clicks on five
 * views to the activity's onClick(View), and clears all of it in unbind. The constructor looks up
 * each view by id under a root view and casts it to the field's type. It keeps each clickable view
 * in its own field so unbind can detach that view's listener later. Construct it only after the
 * layout is set, because every lookup is required. Call unbind once; after that the instance holds
 * no views.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddVisitCallActivity_ViewBinding implements Unbinder {
  private AddVisitCallActivity target;

  /**
   * Each of these view fields holds one click target so unbind can remove its listener; unbind
   * nulls the field afterwards.
   */
  private View view2131296600;

  private View view2131296594;

  private View view2131296595;

  private View view2131296596;

  private View view2131296591;

  @UiThread
  public AddVisitCallActivity_ViewBinding(AddVisitCallActivity target) {
    // Searches from the window's decor view, so this constructor works only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitCallActivity_ViewBinding(final AddVisitCallActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and appears in the exception thrown when the id is not found
    // under source.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addVisitCall_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mMissFlow = Utils.findRequiredViewAsType(source, R.id.addVisitCall_miss_flow, "field 'mMissFlow'", TagFlowLayout.class);
    target.mLongFlow = Utils.findRequiredViewAsType(source, R.id.addVisitCall_long_flow, "field 'mLongFlow'", TagFlowLayout.class);
    target.mSameFlow = Utils.findRequiredViewAsType(source, R.id.addVisitCall_same_flow, "field 'mSameFlow'", TagFlowLayout.class);
    // The visit text is both a field and a click target, so it is found once without a type, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.addVisitCall_visit_text, "field 'mVisitText' and method 'onClick'");
    target.mVisitText = Utils.castView(view, R.id.addVisitCall_visit_text, "field 'mVisitText'", TextView.class);
    view2131296600 = view;
    // All five click targets call the same onClick(View), so the activity must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.addVisitCall_content_edit, "field 'mContentEdit'", EditText.class);
    // The long, lose, middle and blacklist texts are click targets only and are not stored in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.addVisitCall_long_text, "method 'onClick'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addVisitCall_lose_text, "method 'onClick'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addVisitCall_middle_text, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addVisitCall_blacklist_text, "method 'onClick'");
    view2131296591 = view;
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
    AddVisitCallActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    target.mTopTitle = null;
    target.mMissFlow = null;
    target.mLongFlow = null;
    target.mSameFlow = null;
    target.mVisitText = null;
    target.mContentEdit = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // activity.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
  }
}
