/*
 * Attaches the title bar, the number text and the list view of CheckRepetitionDetailActivity's
 * layout to its fields, looking them up under the given root view or the window's decor view. No
 * click handlers are wired, so unbind only has to null those three fields.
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

public class CheckRepetitionDetailActivity_ViewBinding implements Unbinder {
  private CheckRepetitionDetailActivity target;

  @UiThread
  public CheckRepetitionDetailActivity_ViewBinding(CheckRepetitionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRepetitionDetailActivity_ViewBinding(CheckRepetitionDetailActivity target,
      View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.checkRepetitionDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.checkRepetitionDetail_number_text, "field 'mNumberText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.checkRepetitionDetail_list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRepetitionDetailActivity target = this.target;
    // target is null only after an earlier unbind, so this check makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNumberText = null;
    target.mListView = null;
  }
}
