/*
 * Binds the views of FileCabinetActivity's layout to the activity's fields and sends clicks on the
 * back text to the activity's onClick. unbind undoes both. The one-argument constructor searches
 * the window's decor view, so the activity's content view must already be set. unbind may run only
 * once per binding.
 */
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
import com.google.android.material.tabs.TabLayout;

public class FileCabinetActivity_ViewBinding implements Unbinder {
  private FileCabinetActivity target;

  /**
   * Keeps the back text view after binding so unbind can still detach its click listener once the
   * activity's field has been cleared.
   */
  private View view7f098179;

  @UiThread
  public FileCabinetActivity_ViewBinding(FileCabinetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileCabinetActivity_ViewBinding(final FileCabinetActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.fileCabinet_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fileCabinet_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Looked up once as a plain View because the same view serves both the mBackText field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fileCabinet_back_text, "field 'mBackText' and method 'onClick'");
    target.mBackText = Utils.castView(view, R.id.fileCabinet_back_text, "field 'mBackText'", TextView.class);
    view7f098179 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fileCabinet_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCabinetActivity target = this.target;
    // The first unbind clears target, so a second call finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mBackText = null;
    target.mListView = null;

    view7f098179.setOnClickListener(null);
    view7f098179 = null;
  }
}
