/*
 * Binds four views of the GroupStructureActivity layout into the activity's fields and clears them
 * again under ButterKnife's Unbinder contract. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. unbind may run only once, because
 * it nulls its target first and a second call then throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class GroupStructureActivity_ViewBinding implements Unbinder {
  private GroupStructureActivity target;

  @UiThread
  public GroupStructureActivity_ViewBinding(GroupStructureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupStructureActivity_ViewBinding(GroupStructureActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type makes the call throw, and
    // the quoted string names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.groupStructure_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.groupStructure_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.groupStructure_title_text, "field 'mTitleText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.groupStructure_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupStructureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mTitleText = null;
    target.mListView = null;
  }
}
