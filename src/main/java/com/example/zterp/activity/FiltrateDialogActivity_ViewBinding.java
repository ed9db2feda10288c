/*
 * Wires FiltrateDialogActivity's close image, list and confirm text to its fields by id, and
 * routes clicks on the two buttons to onViewClicked through debouncing listeners. The button views
 * are kept so that unbind can remove their listeners after clearing the fields, and unbind may run
 * only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class FiltrateDialogActivity_ViewBinding implements Unbinder {
  private FiltrateDialogActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the close image.
   */
  private View closeImageView;

  private View textSureView;

  @UiThread
  public FiltrateDialogActivity_ViewBinding(FiltrateDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltrateDialogActivity_ViewBinding(final FiltrateDialogActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the message names both so a missing
    // id in the layout is reported clearly.
    view = Utils.findRequiredView(source, R.id.filtrateDialog_close_image, "field 'mCloseImage' and method 'onViewClicked'");
    target.mCloseImage = Utils.castView(view, R.id.filtrateDialog_close_image, "field 'mCloseImage'", ImageView.class);
    closeImageView = view;
    // DebouncingOnClickListener ignores a rapid second tap, so a double tap cannot finish the
    // screen or return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.filtrateDialog_list_show, "field 'mListShow'", ListView.class);
    view = Utils.findRequiredView(source, R.id.filtrateDialog_text_sure, "field 'mTextSure' and method 'onViewClicked'");
    target.mTextSure = Utils.castView(view, R.id.filtrateDialog_text_sure, "field 'mTextSure'", TextView.class);
    textSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseImage = null;
    target.mListShow = null;
    target.mTextSure = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
    textSureView.setOnClickListener(null);
    textSureView = null;
  }
}
