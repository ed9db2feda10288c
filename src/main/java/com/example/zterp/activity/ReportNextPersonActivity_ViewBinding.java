/*
 * Binds ReportNextPersonActivity's title bar, search box and list fields to views found by id
 * under a source view. The one-argument constructor uses the window's decor view as that source.
 * unbind nulls the three fields and may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class ReportNextPersonActivity_ViewBinding implements Unbinder {
  private ReportNextPersonActivity target;

  @UiThread
  public ReportNextPersonActivity_ViewBinding(ReportNextPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportNextPersonActivity_ViewBinding(ReportNextPersonActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail with the quoted field name.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.reportNextPerson_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.reportNextPerson_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.reportNextPerson_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportNextPersonActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mListView = null;
  }
}
