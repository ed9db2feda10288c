/*
 * Points BigPictureActivity's three view fields at views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it only finds views once setContentView has run.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.SlideViewPager;

public class BigPictureActivity_ViewBinding implements Unbinder {
  private BigPictureActivity target;

  @UiThread
  public BigPictureActivity_ViewBinding(BigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPictureActivity_ViewBinding(BigPictureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type,
    // naming the field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bigPicture_view_pager, "field 'mViewPager'", SlideViewPager.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.bigPicture_text_page, "field 'mTitleText'", TextView.class);
    target.mSaveImage = Utils.findRequiredViewAsType(source, R.id.bigPicture_save_image, "field 'mSaveImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPictureActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitleText = null;
    target.mSaveImage = null;
  }
}
