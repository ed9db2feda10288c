/*
 * Connects the release-detail screen's views to ReleaseDetailActivity's fields by layout id. It
 * also wires the city text's clicks to the activity's onViewClicked. The one-argument constructor
 * takes the window's decor view as root, so it works only after setContentView. unbind then nulls
 * every field and drops the click listener, and it may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class ReleaseDetailActivity_ViewBinding implements Unbinder {
  private ReleaseDetailActivity target;

  /**
   * Kept only so unbind can take the click listener off the city text again.
   */
  private View viewCityText;

  @UiThread
  public ReleaseDetailActivity_ViewBinding(ReleaseDetailActivity target) {
    // The decor view is the root searched, so every id below must already be in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDetailActivity_ViewBinding(final ReleaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or the view has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.releaseDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.releaseDetail_content_edit, "field 'mContentEdit'", EditText.class);
    target.mPictureView = Utils.findRequiredViewAsType(source, R.id.releaseDetail_recyclerPicture_view, "field 'mPictureView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.releaseDetail_city_text, "field 'mCityText' and method 'onViewClicked'");
    target.mCityText = Utils.castView(view, R.id.releaseDetail_city_text, "field 'mCityText'", TextView.class);
    viewCityText = view;
    // Debounced: a further click is ignored until the main thread has handled the first, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.releaseDetail_post_text, "field 'mPostText'", TextView.class);
    target.mLabelLinear = Utils.findRequiredViewAsType(source, R.id.releaseDetail_label_linear, "field 'mLabelLinear'", LinearLayout.class);
    target.mCopyCheck = Utils.findRequiredViewAsType(source, R.id.releaseDetail_copy_check, "field 'mCopyCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDetailActivity target = this.target;
    // A null target means the bindings were cleared before, so a second call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mContentEdit = null;
    target.mPictureView = null;
    target.mCityText = null;
    target.mPostText = null;
    target.mLabelLinear = null;
    target.mCopyCheck = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    viewCityText.setOnClickListener(null);
    viewCityText = null;
  }
}
