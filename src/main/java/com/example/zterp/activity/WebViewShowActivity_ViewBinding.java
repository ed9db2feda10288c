/*
 * Binds the title bar and the web view of a WebViewShowActivity to its fields. Because it installs
 * no listeners, unbind only nulls those two fields.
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

public class WebViewShowActivity_ViewBinding implements Unbinder {
  private WebViewShowActivity target;

  @UiThread
  public WebViewShowActivity_ViewBinding(WebViewShowActivity target) {
    // Looks up views starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewShowActivity_ViewBinding(WebViewShowActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the expected type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.webView_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewShowActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mWebView = null;
  }
}
