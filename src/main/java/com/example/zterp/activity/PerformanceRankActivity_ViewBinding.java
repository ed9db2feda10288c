/*
 * Fills PerformanceRankActivity's title bar, title text and list fields from the views under a
 * root view, and nulls them on unbind. The one-argument form uses the window's decor view as that
 * root, so the content view must be set first. Each lookup throws, naming the field, when its id
 * is absent or the view is of another type.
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

public class PerformanceRankActivity_ViewBinding implements Unbinder {
  private PerformanceRankActivity target;

  @UiThread
  public PerformanceRankActivity_ViewBinding(PerformanceRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceRankActivity_ViewBinding(PerformanceRankActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.performanceRank_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.performanceRank_title_text, "field 'mTitleText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.performanceRank_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means only the first unbind clears the fields; a second call finds it
    // null and throws.
    this.target = null;

    target.mTopTitle = null;
    target.mTitleText = null;
    target.mListView = null;
  }
}
