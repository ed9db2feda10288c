/*
 * Binds the title, visit text and content edit of an AddVisitMyActivity layout to the activity's
 * fields and sends clicks on the visit text to onViewClicked. unbind detaches the listener and
 * nulls the fields. A second unbind throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class AddVisitMyActivity_ViewBinding implements Unbinder {
  private AddVisitMyActivity target;

  /**
   * Keeps the visit text as the one click target so unbind can clear its listener.
   */
  private View view2131296603;

  @UiThread
  public AddVisitMyActivity_ViewBinding(AddVisitMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitMyActivity_ViewBinding(final AddVisitMyActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addVisitMy_top_title, "field 'mTopTitle'", TopTitleView.class);
    // Found once, then used both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.addVisitMy_visit_text, "field 'mVisitText' and method 'onViewClicked'");
    target.mVisitText = Utils.castView(view, R.id.addVisitMy_visit_text, "field 'mVisitText'", TextView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.addVisitMy_content_edit, "field 'mContentEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitMyActivity target = this.target;
    // The target is nulled before the fields are, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mVisitText = null;
    target.mContentEdit = null;

    // Removes the listener, which holds the activity, before dropping the view.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
