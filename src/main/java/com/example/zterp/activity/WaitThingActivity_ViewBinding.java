/*
 * Binds the pending-items list screen's views to fields of a WaitThingActivity and clears them
 * again on unbind. The constructor finds each view by id under a root view and assigns it to the
 * matching field. Seven of those views (the manager, cancel, noQualified, qualified, refuse and
 * agree texts plus the select container) also get a click listener that forwards to the activity's
 * onClick. Those seven views are kept in private fields so unbind can detach the listeners. unbind
 * nulls all bound fields, removes the listeners, and throws if called again.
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

public class WaitThingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private WaitThingActivity target;

  /**
   * Kept so unbind can clear this view's click listener.
   */
  private View mManagerTextView;

  private View mSelectLinearView;

  private View mCancelTextView;

  private View mNoQualifiedTextView;

  private View mQualifiedTextView;

  private View mRefuseTextView;

  private View mAgreeTextView;

  @UiThread
  public WaitThingActivity_ViewBinding(WaitThingActivity target) {
    // Searches the activity's whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread with the layout already set. Each lookup throws, naming the field,
   * if the id is absent or the view's type differs, so a layout change that drops or retypes a
   * view fails here.
   */
  @UiThread
  public WaitThingActivity_ViewBinding(final WaitThingActivity target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener; castView needs the found view
    // before it is stored and wired.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.waitThing_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.waitThing_list_view, "field 'mListView'", ListView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.waitThing_refresh_view, "field 'mRefreshView'", SwipeRefreshView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.waitThing_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.waitThing_close_image, "field 'mCloseImage'", ImageView.class);
    // The description text names the field and the onClick method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.waitThing_manager_text, "field 'managerText' and method 'onClick'");
    target.managerText = Utils.castView(view, R.id.waitThing_manager_text, "field 'managerText'", TextView.class);
    mManagerTextView = view;
    // Debounced so a second tap arriving before the main thread re-enables clicks is dropped, not
    // delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views route to the same onClick, which must tell them apart from the
        // view it receives.
        target.onClick(p0);
      }
    });
    // selectImage and selectText get only fields, no listeners. Taps on the select area are
    // handled by the selectLinear container bound next.
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.waitThing_select_image, "field 'selectImage'", ImageView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.waitThing_select_text, "field 'selectText'", TextView.class);
    // A LinearLayout is wired as a click target here, so the whole select area responds, not just
    // its image or text.
    view = Utils.findRequiredView(source, R.id.waitThing_select_linear, "field 'selectLinear' and method 'onClick'");
    target.selectLinear = Utils.castView(view, R.id.waitThing_select_linear, "field 'selectLinear'", LinearLayout.class);
    mSelectLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitThing_cancel_text, "field 'cancelText' and method 'onClick'");
    target.cancelText = Utils.castView(view, R.id.waitThing_cancel_text, "field 'cancelText'", TextView.class);
    mCancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitThing_noQualified_text, "field 'noQualifiedText' and method 'onClick'");
    target.noQualifiedText = Utils.castView(view, R.id.waitThing_noQualified_text, "field 'noQualifiedText'", TextView.class);
    mNoQualifiedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitThing_qualified_text, "field 'qualifiedText' and method 'onClick'");
    target.qualifiedText = Utils.castView(view, R.id.waitThing_qualified_text, "field 'qualifiedText'", TextView.class);
    mQualifiedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitThing_refuse_text, "field 'refuseText' and method 'onClick'");
    target.refuseText = Utils.castView(view, R.id.waitThing_refuse_text, "field 'refuseText'", TextView.class);
    mRefuseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitThing_agree_text, "field 'agreeText' and method 'onClick'");
    target.agreeText = Utils.castView(view, R.id.waitThing_agree_text, "field 'agreeText'", TextView.class);
    mAgreeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomLinear is bound as a plain field, with no listener of its own.
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.waitThing_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitThingActivity target = this.target;
    // A repeated unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding no longer references the activity.
    this.target = null;

    // The activity's fields become null here, so they must not be read after unbind.
    target.mTopTitle = null;
    target.mListView = null;
    target.mRefreshView = null;
    target.mSearchEdit = null;
    target.mCloseImage = null;
    target.managerText = null;
    target.selectImage = null;
    target.selectText = null;
    target.selectLinear = null;
    target.cancelText = null;
    target.noQualifiedText = null;
    target.qualifiedText = null;
    target.refuseText = null;
    target.agreeText = null;
    target.bottomLinear = null;

    // Each listener captures target. Removing them stops the views from holding the activity
    // through this binding.
    mManagerTextView.setOnClickListener(null);
    mManagerTextView = null;
    mSelectLinearView.setOnClickListener(null);
    mSelectLinearView = null;
    mCancelTextView.setOnClickListener(null);
    mCancelTextView = null;
    mNoQualifiedTextView.setOnClickListener(null);
    mNoQualifiedTextView = null;
    mQualifiedTextView.setOnClickListener(null);
    mQualifiedTextView = null;
    mRefuseTextView.setOnClickListener(null);
    mRefuseTextView = null;
    mAgreeTextView.setOnClickListener(null);
    mAgreeTextView = null;
  }
}
