/*
 * Attaches the views of CheckRepetitionActivity's layout to its annotated fields and routes clicks
 * on the delete image and the inquire text to onViewClicked. The constructor looks each view up
 * under a root view, by default the window's decor view, and fails at once if a required view is
 * missing or of the wrong type. unbind undoes that work and may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class CheckRepetitionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call throw.
   */
  private CheckRepetitionActivity target;

  /**
   * Holds the delete image view only so unbind can detach its click listener.
   */
  private View view7f09021a;

  /**
   * Holds the inquire text view for the same reason.
   */
  private View view7f09021b;

  @UiThread
  public CheckRepetitionActivity_ViewBinding(CheckRepetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckRepetitionActivity_ViewBinding(final CheckRepetitionActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.checkRepetition_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mNameButton = Utils.findRequiredViewAsType(source, R.id.checkRepetition_name_button, "field 'mNameButton'", RadioButton.class);
    target.mCardButton = Utils.findRequiredViewAsType(source, R.id.checkRepetition_card_button, "field 'mCardButton'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.checkRepetition_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.checkRepetition_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.checkRepetition_list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.checkRepetition_delete_image, "method 'onViewClicked'");
    view7f09021a = view;
    // DebouncingOnClickListener drops repeated taps in quick succession before forwarding to
    // onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkRepetition_inquire_text, "method 'onViewClicked'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRepetitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fields and listeners are cleared so the views no longer reference the activity after
    // unbinding.
    this.target = null;

    target.mTopTitle = null;
    target.mNameButton = null;
    target.mCardButton = null;
    target.mRadioGroup = null;
    target.mSearchEdit = null;
    target.mListView = null;

    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
  }
}
