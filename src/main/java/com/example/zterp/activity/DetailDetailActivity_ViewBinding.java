/*
 * Connects the views of a DetailDetailActivity layout to the activity's fields, wires their click
 * handling, and undoes both on request. The two-argument constructor looks up each required view
 * under the given root, casts it to the field's type and stores it on the target. Eight of these
 * views also get a DebouncingOnClickListener that forwards to target.onViewClicked, and those
 * views are also kept in this object's own fields. unbind may be called once after construction:
 * it clears the target's fields, detaches every stored listener and drops the references.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;
import com.example.zterp.helper.ObservableScrollView;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

public class DetailDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private DetailDetailActivity target;

  /**
   * Each of these views carries a click listener and is kept so unbind can remove it; each is
   * assigned once in the constructor.
   */
  private View view7f0902d4;

  private View view7f0902d7;

  private View view7f0902e2;

  private View view7f0902dc;

  private View view7f0902dd;

  private View view7f0902d5;

  private View view7f0902e3;

  private View view7f0902e6;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place, or the required lookups throw.
   */
  @UiThread
  public DetailDetailActivity_ViewBinding(DetailDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or view of the wrong type makes the Utils call throw, and fields assigned
   * before that point stay set on the target.
   */
  @UiThread
  public DetailDetailActivity_ViewBinding(final DetailDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped first so the same instance can
    // be cast into a field, stored for unbind and given a listener.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.detailDetail_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mItemRelative = Utils.findRequiredViewAsType(source, R.id.detailDetail_item_relative, "field 'mItemRelative'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.detailDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mHeaderCircle = Utils.findRequiredViewAsType(source, R.id.detailDetail_header_circle, "field 'mHeaderCircle'", CircleImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.detailDetail_name_text, "field 'mNameText'", TextView.class);
    target.mReleaseTimeText = Utils.findRequiredViewAsType(source, R.id.detailDetail_releaseTime_text, "field 'mReleaseTimeText'", TextView.class);
    target.mAreaText = Utils.findRequiredViewAsType(source, R.id.detailDetail_area_text, "field 'mAreaText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detailDetail_chat_text, "field 'mChatText' and method 'onViewClicked'");
    target.mChatText = Utils.castView(view, R.id.detailDetail_chat_text, "field 'mChatText'", TextView.class);
    view7f0902d4 = view;
    // The debouncing listener suppresses repeated clicks in quick succession. Every clickable view
    // shares the single onViewClicked handler, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.detailDetail_content_text, "field 'mContentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailDetail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.detailDetail_list_view, "field 'mListView'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.detailDetail_copy_text, "field 'mCopyText' and method 'onViewClicked'");
    target.mCopyText = Utils.castView(view, R.id.detailDetail_copy_text, "field 'mCopyText'", TextView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailDetail_remark_text, "field 'mRemarkText' and method 'onViewClicked'");
    target.mRemarkText = Utils.castView(view, R.id.detailDetail_remark_text, "field 'mRemarkText'", TextView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemarkEdit = Utils.findRequiredViewAsType(source, R.id.detailDetail_remark_edit, "field 'mRemarkEdit'", EditText.class);
    target.mRemarkLinear = Utils.findRequiredViewAsType(source, R.id.detailDetail_remark_linear, "field 'mRemarkLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detailDetail_post_text, "field 'mPostText' and method 'onViewClicked'");
    target.mPostText = Utils.castView(view, R.id.detailDetail_post_text, "field 'mPostText'", TextView.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailDetail_poster_text, "field 'mPosterText' and method 'onViewClicked'");
    target.mPosterText = Utils.castView(view, R.id.detailDetail_poster_text, "field 'mPosterText'", TextView.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailDetail_collect_text, "field 'mCollectText' and method 'onViewClicked'");
    target.mCollectText = Utils.castView(view, R.id.detailDetail_collect_text, "field 'mCollectText'", TextView.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailDetail_report_text, "field 'mReportText' and method 'onViewClicked'");
    target.mReportText = Utils.castView(view, R.id.detailDetail_report_text, "field 'mReportText'", TextView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send view has no field on the target. It is looked up only to attach the listener, so it
    // is absent from the field-clearing list in unbind.
    view = Utils.findRequiredView(source, R.id.detailDetail_send_text, "method 'onViewClicked'");
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper so that any override still runs this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second call
    // fail at once with IllegalStateException.
    DetailDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its views, and activity code that
    // reads these fields after unbind gets null.
    target.mScrollView = null;
    target.mItemRelative = null;
    target.mTopTitle = null;
    target.mHeaderCircle = null;
    target.mNameText = null;
    target.mReleaseTimeText = null;
    target.mAreaText = null;
    target.mChatText = null;
    target.mContentText = null;
    target.mRecyclerView = null;
    target.mListView = null;
    target.mCopyText = null;
    target.mRemarkText = null;
    target.mRemarkEdit = null;
    target.mRemarkLinear = null;
    target.mPostText = null;
    target.mPosterText = null;
    target.mCollectText = null;
    target.mReportText = null;

    // Each anonymous listener captures the activity, so it is removed here to stop the views from
    // keeping the activity reachable. The send view, which had no target field, is detached here
    // as well.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
  }
}
