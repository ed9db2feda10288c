/*
 * Fills the four view fields of GroupPersonActivity from a view tree and sets them back to null on
 * unbind. The one-argument constructor looks the views up in the window's decor view, so the
 * activity's layout must already be set. A required id that is missing, or that holds a view of
 * another type, makes the lookup throw in the constructor.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class GroupPersonActivity_ViewBinding implements Unbinder {
  private GroupPersonActivity target;

  @UiThread
  public GroupPersonActivity_ViewBinding(GroupPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPersonActivity_ViewBinding(GroupPersonActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.groupPerson_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.groupPerson_title_text, "field 'mTitleText'", TextView.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.groupPerson_select_text, "field 'mSelectText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.groupPerson_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPersonActivity target = this.target;
    // A second unbind on the same object throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTitleText = null;
    target.mSelectText = null;
    target.mListView = null;
  }
}
