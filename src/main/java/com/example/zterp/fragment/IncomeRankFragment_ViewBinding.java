/*
 * Binds IncomeRankFragment's refresh view, list and three text views from the inflated layout.
 * Clicks on the start time, end time and department texts are all routed to the fragment's single
 * onClick, which receives the tapped view. The clickable views are also kept here, so that unbind
 * can remove their listeners after nulling the fragment's fields.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

public class IncomeRankFragment_ViewBinding implements Unbinder {
  private IncomeRankFragment target;

  /**
   * Held only so unbind can detach the click listener; the same holds for the next two fields.
   */
  private View viewIncomeRankTimeStartText;

  private View viewIncomeRankTimeEndText;

  private View viewIncomeRankDepartmentText;

  @UiThread
  public IncomeRankFragment_ViewBinding(final IncomeRankFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.incomeRank_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.incomeRank_list_view, "field 'listView'", ListView.class);
    // findRequiredView and castView split the lookup, so the same view can both fill the field and
    // get a listener. The quoted text names the field and method in the error thrown when the id
    // is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.incomeRank_timeStart_text, "field 'timeStartText' and method 'onClick'");
    target.timeStartText = Utils.castView(view, R.id.incomeRank_timeStart_text, "field 'timeStartText'", TextView.class);
    viewIncomeRankTimeStartText = view;
    // DebouncingOnClickListener drops a further click posted in the same frame, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeRank_timeEnd_text, "field 'timeEndText' and method 'onClick'");
    target.timeEndText = Utils.castView(view, R.id.incomeRank_timeEnd_text, "field 'timeEndText'", TextView.class);
    viewIncomeRankTimeEndText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeRank_department_text, "field 'departmentText' and method 'onClick'");
    target.departmentText = Utils.castView(view, R.id.incomeRank_department_text, "field 'departmentText'", TextView.class);
    viewIncomeRankDepartmentText = view;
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
    IncomeRankFragment target = this.target;
    // A second unbind throws here, before the view fields below, which would already be null, are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.listView = null;
    target.timeStartText = null;
    target.timeEndText = null;
    target.departmentText = null;

    // Removing the listeners drops the anonymous listeners and the references to target they hold.
    viewIncomeRankTimeStartText.setOnClickListener(null);
    viewIncomeRankTimeStartText = null;
    viewIncomeRankTimeEndText.setOnClickListener(null);
    viewIncomeRankTimeEndText = null;
    viewIncomeRankDepartmentText.setOnClickListener(null);
    viewIncomeRankDepartmentText = null;
  }
}
