/*
 * Attaches the views of CommonResumeActivity's layout to its fields and routes clicks on eight
 * views to the single onViewClicked method, which has to tell them apart by view id. Views that
 * are both a field and a click target are looked up once with findRequiredView and then cast with
 * castView, so the field and the listener share one view; the city-more image and the select row
 * are click targets only and get no field. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind clears all nineteen view fields, then the eight
 * listeners, and throws if called twice.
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
import com.google.android.material.tabs.TabLayout;

public class CommonResumeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CommonResumeActivity target;

  /**
   * The eight fields below hold the clickable views in this order: dispose text, change text,
   * order row, filtrate row, filtrate image, type text, city-more image, select row; each is read
   * only by unbind.
   */
  private View view7f09022a;

  private View view7f090228;

  private View view7f09022f;

  private View view7f09022c;

  private View view7f09022b;

  private View view7f09023b;

  private View view7f090229;

  private View view7f090234;

  @UiThread
  public CommonResumeActivity_ViewBinding(CommonResumeActivity target) {
    // Uses the window's decor view as the root, so every required id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonResumeActivity_ViewBinding(final CommonResumeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.commonResume_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLinear = Utils.findRequiredViewAsType(source, R.id.commonResume_tab_linear, "field 'mTabLinear'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.commonResume_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.commonResume_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.commonResume_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.commonResume_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.commonResume_dispose_text, "field 'mDisposeText' and method 'onViewClicked'");
    // castView checks the already found view against TextView and fails if the type differs,
    // without a second lookup.
    target.mDisposeText = Utils.castView(view, R.id.commonResume_dispose_text, "field 'mDisposeText'", TextView.class);
    view7f09022a = view;
    // Debounced so repeated quick taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.commonResume_select_image, "field 'mSelectImage'", ImageView.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.commonResume_select_text, "field 'mSelectText'", TextView.class);
    target.mResumeInfoText = Utils.findRequiredViewAsType(source, R.id.commonResume_resumeInfo_text, "field 'mResumeInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commonResume_change_text, "field 'mChangeText' and method 'onViewClicked'");
    target.mChangeText = Utils.castView(view, R.id.commonResume_change_text, "field 'mChangeText'", TextView.class);
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.commonResume_bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.commonResume_order_text, "field 'mOrderText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commonResume_order_linear, "field 'mOrderLinear' and method 'onViewClicked'");
    target.mOrderLinear = Utils.castView(view, R.id.commonResume_order_linear, "field 'mOrderLinear'", LinearLayout.class);
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonResume_filtrate_linear, "field 'mFiltrateLinear' and method 'onViewClicked'");
    target.mFiltrateLinear = Utils.castView(view, R.id.commonResume_filtrate_linear, "field 'mFiltrateLinear'", LinearLayout.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOperationLinear = Utils.findRequiredViewAsType(source, R.id.commonResume_operation_linear, "field 'mOperationLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commonResume_filtrate_image, "field 'mFiltrateImage' and method 'onViewClicked'");
    target.mFiltrateImage = Utils.castView(view, R.id.commonResume_filtrate_image, "field 'mFiltrateImage'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeLinear = Utils.findRequiredViewAsType(source, R.id.commonResume_type_linear, "field 'mTypeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commonResume_type_text, "field 'mTypeText' and method 'onViewClicked'");
    target.mTypeText = Utils.castView(view, R.id.commonResume_type_text, "field 'mTypeText'", TextView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field for this image; it is wired for clicks only, so the activity holds no reference to
    // it.
    view = Utils.findRequiredView(source, R.id.commonResume_cityMore_image, "method 'onViewClicked'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commonResume_select_linear, "method 'onViewClicked'");
    view7f090234 = view;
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
    CommonResumeActivity target = this.target;
    // Fails on a second call instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLinear = null;
    target.mTabLayout = null;
    target.mSearchEdit = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mDisposeText = null;
    target.mSelectImage = null;
    target.mSelectText = null;
    target.mResumeInfoText = null;
    target.mChangeText = null;
    target.mBottomLinear = null;
    target.mOrderText = null;
    target.mOrderLinear = null;
    target.mFiltrateLinear = null;
    target.mOperationLinear = null;
    target.mFiltrateImage = null;
    target.mTypeLinear = null;
    target.mTypeText = null;

    // The held views still exist here because this object keeps them, so their listeners can be
    // removed after the activity's fields are nulled.
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
  }
}
