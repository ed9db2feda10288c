/*
 * Sets and clears the title, search box and list fields of CompanySelectActivity for ButterKnife.
 * The one-argument constructor looks the views up in the activity's decor view, and unbind sets
 * the fields back to null. unbind works only once: a second call throws IllegalStateException.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class CompanySelectActivity_ViewBinding implements Unbinder {
  private CompanySelectActivity target;

  @UiThread
  public CompanySelectActivity_ViewBinding(CompanySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySelectActivity_ViewBinding(CompanySelectActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type, so the
    // layout must keep these ids and types.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.companySelect_top_title, "field 'topTitle'", TopTitleView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.companySelect_search_edit, "field 'searchEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.companySelect_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.searchEdit = null;
    target.recyclerView = null;
  }
}
