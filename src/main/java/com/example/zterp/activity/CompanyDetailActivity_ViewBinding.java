/*
 * Connects the view fields of CompanyDetailActivity to the views with the matching ids, and clears
 * them again. The constructors look up each view under the given root and check its type. unbind
 * nulls the fields and may be called only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type. A layout change that drops one of these ids therefore breaks at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.companyDetail_header_image, "field 'mHeaderImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.companyDetail_name_text, "field 'mNameText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.companyDetail_type_text, "field 'mTypeText'", TextView.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.companyDetail_state_text, "field 'mStateText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.companyDetail_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.companyDetail_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTopTitle = null;
    target.mHeaderImage = null;
    target.mNameText = null;
    target.mTypeText = null;
    target.mStateText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
