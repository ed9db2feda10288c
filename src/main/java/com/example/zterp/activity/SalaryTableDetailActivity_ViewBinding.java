/*
 * Connects SalaryTableDetailActivity's view fields to the views of its layout and wires up its two
 * click targets. Each field is looked up by id under a root view, which defaults to the window's
 * decor view, and checked against its declared type. The deliver and comment views are kept in
 * fields so that unbind can detach their listeners after it nulls every view field on the
 * activity.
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

public class SalaryTableDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private SalaryTableDetailActivity target;

  /**
   * Holds the deliver view so that unbind can remove its listener.
   */
  private View view2131299334;

  /**
   * Holds the comment view, for the same reason.
   */
  private View view2131299337;

  @UiThread
  public SalaryTableDetailActivity_ViewBinding(SalaryTableDetailActivity target) {
    // Uses the whole window as the search root, so the ids are found anywhere in the content set
    // by setContentView, which must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryTableDetailActivity_ViewBinding(final SalaryTableDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, with
    // the field name in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_top_title, "field 'topTitle'", TopTitleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_scroll_view, "field 'scrollView'", ScrollView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_status_text, "field 'statusText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_companyName_text, "field 'companyNameText'", TextView.class);
    target.signNameText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_signName_text, "field 'signNameText'", TextView.class);
    target.tableNameText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_tableName_text, "field 'tableNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_time_text, "field 'timeText'", TextView.class);
    target.peopleText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_people_text, "field 'peopleText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_money_text, "field 'moneyText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_count_text, "field 'countText'", TextView.class);
    target.processListView = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_processList_view, "field 'processListView'", ScrollViewWithListView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.salaryTableDetail_hint_text, "field 'hintText'", TextView.class);
    // Looked up once as a plain View, then cast for the field and given a listener, since the same
    // view serves both the field and onClick.
    view = Utils.findRequiredView(source, R.id.salaryTableDetail_deliver_text, "field 'deliverText' and method 'onClick'");
    target.deliverText = Utils.castView(view, R.id.salaryTableDetail_deliver_text, "field 'deliverText'", TextView.class);
    view2131299334 = view;
    // The debouncing listener ignores further clicks until the main thread has finished the
    // current one, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment view gets the same steps and shares the onClick handler.
    view = Utils.findRequiredView(source, R.id.salaryTableDetail_comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.salaryTableDetail_comment_text, "field 'commentText'", TextView.class);
    view2131299337 = view;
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
    SalaryTableDetailActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.topTitle = null;
    target.scrollView = null;
    target.statusText = null;
    target.companyNameText = null;
    target.signNameText = null;
    target.tableNameText = null;
    target.timeText = null;
    target.peopleText = null;
    target.moneyText = null;
    target.countText = null;
    target.processListView = null;
    target.bottomLinear = null;
    target.hintText = null;
    target.deliverText = null;
    target.commentText = null;

    // The listeners are removed along with the references, so the views no longer call into the
    // activity.
    view2131299334.setOnClickListener(null);
    view2131299334 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
  }
}
