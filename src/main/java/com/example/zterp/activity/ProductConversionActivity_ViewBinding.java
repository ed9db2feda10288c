/*
 * Connects ProductConversionActivity's bound fields to the views with matching ids and sends
 * clicks on the scan image to onViewClicked through a debouncing listener. The one-argument
 * constructor searches the activity window's decor view. unbind reverses each assignment and
 * removes the click listener.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class ProductConversionActivity_ViewBinding implements Unbinder {
  private ProductConversionActivity target;

  /**
   * Holds the scan image so unbind can remove the click listener that was attached here.
   */
  private View view7f090afa;

  @UiThread
  public ProductConversionActivity_ViewBinding(ProductConversionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductConversionActivity_ViewBinding(final ProductConversionActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail, reporting the quoted field description, if an id is missing from
    // the layout.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.productConversion_top_title, "field 'mTopTitle'", TopTitleView.class);
    view = Utils.findRequiredView(source, R.id.productConversion_scan_image, "field 'mScanImage' and method 'onViewClicked'");
    target.mScanImage = Utils.castView(view, R.id.productConversion_scan_image, "field 'mScanImage'", ImageView.class);
    view7f090afa = view;
    // The debouncing listener filters out rapid repeat taps before passing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConversionEdit = Utils.findRequiredViewAsType(source, R.id.productConversion_conversion_edit, "field 'mConversionEdit'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.productConversion_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.productConversion_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductConversionActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mScanImage = null;
    target.mConversionEdit = null;
    target.mListView = null;
    target.mSwipeRefresh = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f090afa.setOnClickListener(null);
    view7f090afa = null;
  }
}
