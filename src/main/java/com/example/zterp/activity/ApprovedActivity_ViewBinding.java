package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

/**
 * Connects ApprovedActivity's title, list and two badge text fields, and sends clicks on the four
 * entry rows to onClick.
 */
public class ApprovedActivity_ViewBinding implements Unbinder {
  private ApprovedActivity target;

  private View waitDisposeLinearView;

  private View copyToMeLinearView;

  private View myDisposeLinearView;

  private View myApplyLinearView;

  @UiThread
  public ApprovedActivity_ViewBinding(ApprovedActivity target) {
    // Searches the whole window, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovedActivity_ViewBinding(final ApprovedActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.approved_top_title, "field 'topTitle'", TopTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.approved_list_view, "field 'listView'", ListView.class);
    // Badge fields are required, so a layout without these ids throws here rather than later when
    // the counts arrive.
    target.waitDisposeText = Utils.findRequiredViewAsType(source, R.id.approved_waitDispose_text, "field 'waitDisposeText'", TextView.class);
    target.copyToMeText = Utils.findRequiredViewAsType(source, R.id.approved_copyToMe_text, "field 'copyToMeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.approved_waitDispose_linear, "method 'onClick'");
    waitDisposeLinearView = view;
    // Debounced: a repeat click before the first is handled is dropped, so one tap opens one list
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approved_copyToMe_linear, "method 'onClick'");
    copyToMeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approved_myDispose_linear, "method 'onClick'");
    myDisposeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approved_myApply_linear, "method 'onClick'");
    myApplyLinearView = view;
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
    ApprovedActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listView = null;
    target.waitDisposeText = null;
    target.copyToMeText = null;

    // Clearing each listener stops the rows from calling onClick on the released activity.
    waitDisposeLinearView.setOnClickListener(null);
    waitDisposeLinearView = null;
    copyToMeLinearView.setOnClickListener(null);
    copyToMeLinearView = null;
    myDisposeLinearView.setOnClickListener(null);
    myDisposeLinearView = null;
    myApplyLinearView.setOnClickListener(null);
    myApplyLinearView = null;
  }
}
