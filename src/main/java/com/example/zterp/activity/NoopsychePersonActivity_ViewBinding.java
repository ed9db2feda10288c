/*
 * Connects NoopsychePersonActivity's view fields to the views in its layout, looking each one up
 * by resource id. The constructor assigns the eleven fields and unbind sets them back to null.
 * ButterKnife.bind in the activity's onCreate reaches this class, so the fields are filled before
 * initView uses them.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

public class NoopsychePersonActivity_ViewBinding implements Unbinder {
  private NoopsychePersonActivity target;

  /**
   * Searches the window's decor view, so setContentView has to run before binding, as onCreate
   * already does.
   */
  @UiThread
  public NoopsychePersonActivity_ViewBinding(NoopsychePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires a view with that id and type. If one is missing or has the wrong type,
   * binding fails and names the field in the message.
   */
  @UiThread
  public NoopsychePersonActivity_ViewBinding(NoopsychePersonActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_type_text, "field 'nameText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_state_text, "field 'stateText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_content_text, "field 'mContentText'", TextView.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_postLocation_text, "field 'mLocationText'", TextView.class);
    target.mGradeText = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_grade_text, "field 'mGradeText'", TextView.class);
    target.mPrincipalText = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_principal_text, "field 'mPrincipalText'", TextView.class);
    target.mReportText = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_report_text, "field 'mReportText'", TextView.class);
    target.mMyList = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_my_list, "field 'mMyList'", ScrollViewWithListView.class);
    target.mCommonList = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_common_list, "field 'mCommonList'", ScrollViewWithListView.class);
    target.mOffList = Utils.findRequiredViewAsType(source, R.id.noopsychePerson_off_list, "field 'mOffList'", ScrollViewWithListView.class);
  }

  /**
   * Clears the target reference first, so a second call throws IllegalStateException. It then
   * nulls every bound field, after which the activity must not touch those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoopsychePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.nameText = null;
    target.stateText = null;
    target.mContentText = null;
    target.mLocationText = null;
    target.mGradeText = null;
    target.mPrincipalText = null;
    target.mReportText = null;
    target.mMyList = null;
    target.mCommonList = null;
    target.mOffList = null;
  }
}
