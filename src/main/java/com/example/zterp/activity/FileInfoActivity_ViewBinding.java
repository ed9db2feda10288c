/*
 * Looks up the top title, search box and list view of FileInfoActivity's layout by id and stores
 * them in the activity's fields; unbind sets them back to null. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. A required view that is
 * missing, or is of another type, makes the lookup throw.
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

public class FileInfoActivity_ViewBinding implements Unbinder {
  private FileInfoActivity target;

  @UiThread
  public FileInfoActivity_ViewBinding(FileInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileInfoActivity_ViewBinding(FileInfoActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.fileInfo_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.fileInfo_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fileInfo_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileInfoActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSearchEdit = null;
    target.mListView = null;
  }
}
