/*
 * Connects the views of a screen with a search box, a list with swipe refresh and filter and
 * confirm controls to fields of ReportRecordMinisterActivity, and sends clicks from six of those
 * views to its single onViewClicked handler. The two-argument constructor finds each id under a
 * source view, writes fourteen typed fields on the target and keeps its own reference to every
 * clickable view. unbind undoes this once: it nulls the target's fields, then removes the
 * listeners and drops the stored views, and a second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class ReportRecordMinisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null and relies on that to
   * reject a repeat call.
   */
  private ReportRecordMinisterActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and detach its
   * listener after it has nulled mManagerText.
   */
  private View managerTextView;

  private View selectLinearView;

  private View noTextView;

  private View yesTextView;

  /**
   * The cancel and filtrate views get listeners but no field on the activity, so these private
   * references are the only way unbind can find them again.
   */
  private View cancelTextView;

  private View filtrateImgView;

  /**
   * Looks up ids from the window's decor view, so the whole activity hierarchy is searched; the
   * content view must already be set or the required lookups throw.
   */
  @UiThread
  public ReportRecordMinisterActivity_ViewBinding(ReportRecordMinisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRecordMinisterActivity_ViewBinding(final ReportRecordMinisterActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is fetched once as a plain View, cast
    // for the field, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.recordMinister_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.recordMinister_search_edit, "field 'mSearchEdit'", EditText.class);
    // Fetching as a plain View and then calling castView means a class mismatch is reported
    // against this id and the field named in the message.
    view = Utils.findRequiredView(source, R.id.recordMinister_manager_text, "field 'mManagerText' and method 'onViewClicked'");
    target.mManagerText = Utils.castView(view, R.id.recordMinister_manager_text, "field 'mManagerText'", TextView.class);
    managerTextView = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell clicks apart by
    // the view passed in; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.recordMinister_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.recordMinister_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.recordMinister_select_image, "field 'mSelectImage'", ImageView.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.recordMinister_select_text, "field 'mSelectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordMinister_select_linear, "field 'mSelectLinear' and method 'onViewClicked'");
    target.mSelectLinear = Utils.castView(view, R.id.recordMinister_select_linear, "field 'mSelectLinear'", LinearLayout.class);
    selectLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordMinister_no_text, "field 'mNoText' and method 'onViewClicked'");
    target.mNoText = Utils.castView(view, R.id.recordMinister_no_text, "field 'mNoText'", TextView.class);
    noTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordMinister_yes_text, "field 'mYesText' and method 'onViewClicked'");
    target.mYesText = Utils.castView(view, R.id.recordMinister_yes_text, "field 'mYesText'", TextView.class);
    yesTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.recordMinister_bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
    target.mNotRadio = Utils.findRequiredViewAsType(source, R.id.recordMinister_not_radio, "field 'mNotRadio'", RadioButton.class);
    target.mYesRadio = Utils.findRequiredViewAsType(source, R.id.recordMinister_yes_radio, "field 'mYesRadio'", RadioButton.class);
    target.mTabRadio = Utils.findRequiredViewAsType(source, R.id.recordMinister_tab_radio, "field 'mTabRadio'", RadioGroup.class);
    // Only a click handler is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.recordMinister_cancel_text, "method 'onViewClicked'");
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordMinister_filtrate_img, "method 'onViewClicked'");
    filtrateImgView = view;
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
    // Copied to a local before this.target is cleared so the statements below can still reach the
    // activity.
    ReportRecordMinisterActivity target = this.target;
    // Rejects a second unbind, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mManagerText = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mSelectImage = null;
    target.mSelectText = null;
    target.mSelectLinear = null;
    target.mNoText = null;
    target.mYesText = null;
    target.mBottomLinear = null;
    target.mNotRadio = null;
    target.mYesRadio = null;
    target.mTabRadio = null;

    // Each anonymous listener holds the activity, so leaving it on a view would keep the activity
    // reachable through the view tree.
    managerTextView.setOnClickListener(null);
    managerTextView = null;
    selectLinearView.setOnClickListener(null);
    selectLinearView = null;
    noTextView.setOnClickListener(null);
    noTextView = null;
    yesTextView.setOnClickListener(null);
    yesTextView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    filtrateImgView.setOnClickListener(null);
    filtrateImgView = null;
  }
}
