/*
 * Connects the activity's annotated view fields to the views in its layout and sends taps on the
 * four action buttons to its onClick. The constructor looks up each view by id, assigns it to the
 * matching field and keeps the four clickable views. unbind later nulls every field and removes
 * those listeners. Binding must happen before the activity reads any view field, and unbind may
 * run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

public class SalaryApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is null after unbind, which is how a
   * second call is detected.
   */
  private SalaryApplyDetailActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View commentClickView;
  private View deliverClickView;
  private View refuseClickView;
  private View sureClickView;

  @UiThread
  public SalaryApplyDetailActivity_ViewBinding(SalaryApplyDetailActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryApplyDetailActivity_ViewBinding(final SalaryApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type, so a layout change shows up at bind time instead of as a later
    // NullPointerException.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_top_title, "field 'topTitle'", TopTitleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_scroll_view, "field 'scrollView'", ScrollView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_status_text, "field 'statusText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_number_text, "field 'numberText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_companyName_text, "field 'companyNameText'", TextView.class);
    target.signNameText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_signName_text, "field 'signNameText'", TextView.class);
    target.tableNameText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_tableName_text, "field 'tableNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_time_text, "field 'timeText'", TextView.class);
    target.peopleText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_people_text, "field 'peopleText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_money_text, "field 'moneyText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_count_text, "field 'countText'", TextView.class);
    target.processListView = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_processList_view, "field 'processListView'", ScrollViewWithListView.class);
    // Bound like the others, but it gets no click listener.
    target.otherStatusText = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_otherStatus_text, "field 'otherStatusText'", TextView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.salaryApplyDetail_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    // Clickable views are found once, cast for the field and also stored for unbind; the
    // description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.salaryApplyDetail_comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.salaryApplyDetail_comment_text, "field 'commentText'", TextView.class);
    commentClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps. Every button forwards to the same
    // onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salaryApplyDetail_deliver_text, "field 'deliverText' and method 'onClick'");
    target.deliverText = Utils.castView(view, R.id.salaryApplyDetail_deliver_text, "field 'deliverText'", TextView.class);
    deliverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salaryApplyDetail_refuse_text, "field 'refuseText' and method 'onClick'");
    target.refuseText = Utils.castView(view, R.id.salaryApplyDetail_refuse_text, "field 'refuseText'", TextView.class);
    refuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salaryApplyDetail_sure_text, "field 'sureText' and method 'onClick'");
    target.sureText = Utils.castView(view, R.id.salaryApplyDetail_sure_text, "field 'sureText'", TextView.class);
    sureClickView = view;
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
    SalaryApplyDetailActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above catches any later call.
    this.target = null;

    target.topTitle = null;
    target.scrollView = null;
    target.statusText = null;
    target.numberText = null;
    target.companyNameText = null;
    target.signNameText = null;
    target.tableNameText = null;
    target.timeText = null;
    target.peopleText = null;
    target.moneyText = null;
    target.countText = null;
    target.processListView = null;
    target.otherStatusText = null;
    target.bottomLinear = null;
    target.commentText = null;
    target.deliverText = null;
    target.refuseText = null;
    target.sureText = null;

    // Removing the listeners drops their references to the activity, which each one holds through
    // target.
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    deliverClickView.setOnClickListener(null);
    deliverClickView = null;
    refuseClickView.setOnClickListener(null);
    refuseClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
