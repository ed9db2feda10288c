/*
 * Binds FileWebViewActivity's title bar and web view to that activity's fields by view id, looking
 * them up under the window's decor view unless another root view is given, and sets both fields
 * back to null in unbind.
 */
package com.example.zterp.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class FileWebViewActivity_ViewBinding implements Unbinder {
  private FileWebViewActivity target;

  @UiThread
  public FileWebViewActivity_ViewBinding(FileWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileWebViewActivity_ViewBinding(FileWebViewActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.fileWebView_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fileWebView_show_web, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileWebViewActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mWebView = null;
  }
}
