/*
 * Connects an InvalidResumeCallActivity to its layout. The constructor looks up eleven views by
 * id, assigns them to the activity's fields and sends clicks on three of them to the activity's
 * onClick. unbind undoes all of this and may run only once, after which those fields are null.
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

public class InvalidResumeCallActivity_ViewBinding implements Unbinder {
  private InvalidResumeCallActivity target;

  /**
   * The three click-wired views are kept here, apart from the activity's fields, so unbind can
   * still reach them to remove their listeners.
   */
  private View view7f0904e8;

  private View view7f0904ec;

  private View view7f0904e7;

  @UiThread
  public InvalidResumeCallActivity_ViewBinding(InvalidResumeCallActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's content before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidResumeCallActivity_ViewBinding(final InvalidResumeCallActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type. A layout change therefore fails at bind time rather than as a later null.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_search_edit, "field 'mSearchEdit'", EditText.class);
    // Fetched as a plain View first because the same object is both cast into the field and kept
    // for its click listener.
    view = Utils.findRequiredView(source, R.id.invalidResumeCall_dispose_text, "field 'mDisposeText' and method 'onClick'");
    target.mDisposeText = Utils.castView(view, R.id.invalidResumeCall_dispose_text, "field 'mDisposeText'", TextView.class);
    view7f0904e8 = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to the activity's shared onClick, which must tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_select_image, "field 'mSelectImage'", ImageView.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_select_text, "field 'mSelectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invalidResumeCall_select_linear, "field 'mSelectLinear' and method 'onClick'");
    target.mSelectLinear = Utils.castView(view, R.id.invalidResumeCall_select_linear, "field 'mSelectLinear'", LinearLayout.class);
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invalidResumeCall_change_text, "field 'mChangeText' and method 'onClick'");
    target.mChangeText = Utils.castView(view, R.id.invalidResumeCall_change_text, "field 'mChangeText'", TextView.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.invalidResumeCall_bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidResumeCallActivity target = this.target;
    // A second call throws instead of passing silently; target is cleared before the fields, so
    // any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mSearchEdit = null;
    target.mDisposeText = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mSelectImage = null;
    target.mSelectText = null;
    target.mSelectLinear = null;
    target.mChangeText = null;
    target.mBottomLinear = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer keep it reachable.
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
  }
}
