/*
 * Fills PeopleListActivity's title bar, search box and indexable list fields from the views under
 * a root view, and nulls them on unbind. The one-argument form uses the window's decor view as
 * that root, so the content view must be set first. Each lookup throws, naming the field, when its
 * id is absent or the view is of another type.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

import me.yokeyword.indexablerv.IndexableLayout;

public class PeopleListActivity_ViewBinding implements Unbinder {
  private PeopleListActivity target;

  @UiThread
  public PeopleListActivity_ViewBinding(PeopleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleListActivity_ViewBinding(PeopleListActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.peopleList_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.peopleList_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.peopleList_index_layout, "field 'mIndexLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means only the first unbind clears the fields; a second call finds it
    // null and throws.
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mIndexLayout = null;
  }
}
