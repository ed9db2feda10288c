/*
 * Finds the top title and list view of FileNextActivity's layout by id and assigns them to the
 * activity's fields; unbind sets them back to null. The one-argument constructor searches the
 * window's decor view, so it needs the content view already set.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class FileNextActivity_ViewBinding implements Unbinder {
  private FileNextActivity target;

  @UiThread
  public FileNextActivity_ViewBinding(FileNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileNextActivity_ViewBinding(FileNextActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.fileNext_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fileNext_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileNextActivity target = this.target;
    // Only the first unbind gets past this check; later calls throw because target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListView = null;
  }
}
