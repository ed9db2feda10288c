/*
 * Binds ReportHistoryActivity's title, search box, list, refresh view, the three status radio
 * buttons and their group to views found by id under a source view. It also sends debounced clicks
 * on the filter image to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the source. unbind nulls every bound field and detaches the click listener, and a
 * second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class ReportHistoryActivity_ViewBinding implements Unbinder {
  private ReportHistoryActivity target;

  /**
   * Held only so unbind can detach the listener installed on the filter image.
   */
  private View filtrateImgView;

  @UiThread
  public ReportHistoryActivity_ViewBinding(ReportHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportHistoryActivity_ViewBinding(final ReportHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view's type and fails with the quoted field name if the id or type
    // does not match the layout.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.reportHistory_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.reportHistory_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.reportHistory_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.reportHistory_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mOkRadio = Utils.findRequiredViewAsType(source, R.id.reportHistory_ok_radio, "field 'mOkRadio'", RadioButton.class);
    target.mNoRadio = Utils.findRequiredViewAsType(source, R.id.reportHistory_no_radio, "field 'mNoRadio'", RadioButton.class);
    target.mCancelRadio = Utils.findRequiredViewAsType(source, R.id.reportHistory_cancel_radio, "field 'mCancelRadio'", RadioButton.class);
    target.mTabRadio = Utils.findRequiredViewAsType(source, R.id.reportHistory_tab_radio, "field 'mTabRadio'", RadioGroup.class);
    // Bound as a plain View because only its click is routed, and no field of the activity
    // receives it.
    view = Utils.findRequiredView(source, R.id.reportHistory_filtrate_img, "method 'onClick'");
    filtrateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHistoryActivity target = this.target;
    // target is nulled on the first call, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mOkRadio = null;
    target.mNoRadio = null;
    target.mCancelRadio = null;
    target.mTabRadio = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    filtrateImgView.setOnClickListener(null);
    filtrateImgView = null;
  }
}
