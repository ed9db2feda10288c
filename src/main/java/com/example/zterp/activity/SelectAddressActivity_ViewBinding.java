/*
 * Connects SelectAddressActivity's five view fields, including the map view, to the views of its
 * layout. Each is looked up by id under a root view that defaults to the window's decor view, and
 * unbind nulls them all and may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Searches the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.selectAddress_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextCityShow = Utils.findRequiredViewAsType(source, R.id.selectAddress_text_cityShow, "field 'mTextCityShow'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.selectAddress_map_view, "field 'mMapView'", MapView.class);
    target.mEditAddressShow = Utils.findRequiredViewAsType(source, R.id.selectAddress_edit_addressShow, "field 'mEditAddressShow'", EditText.class);
    target.mImageLocation = Utils.findRequiredViewAsType(source, R.id.selectAddress_image_location, "field 'mImageLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextCityShow = null;
    target.mMapView = null;
    target.mEditAddressShow = null;
    target.mImageLocation = null;
  }
}
