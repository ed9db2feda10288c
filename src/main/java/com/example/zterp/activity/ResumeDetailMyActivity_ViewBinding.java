/*
 * Connects ResumeDetailMyActivity's view fields to the views in its layout and sends clicks on six
 * of them to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id and casts it to its field's type. For each clickable view it also keeps the view in
 * a private field and attaches a debouncing listener. unbind reverses this by clearing the
 * activity's fields and detaching the six listeners, and it can run only once per binding. The
 * lookups search the given view tree, so the constructor needs the activity's content already in
 * place.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;
import com.google.android.material.tabs.TabLayout;

/**
 * The six View fields, named by number, each hold one clickable view assigned in the constructor;
 * unbind is the only other place that reads them.
 */
public class ResumeDetailMyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ResumeDetailMyActivity target;

    private View view2131296626;
    private View view2131296627;
    private View view2131296630;
    private View view2131296628;
    private View view2131296623;
    private View view2131296625;

    @UiThread
    public ResumeDetailMyActivity_ViewBinding(ResumeDetailMyActivity target) {
        // Binds against the window's decor view, so each id may sit anywhere in the activity's
        // window; if the content view is not set yet, the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeDetailMyActivity_ViewBinding(final ResumeDetailMyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception whose message includes the quoted field
        // description when the id is absent or the view has another type. A layout that drops or
        // retypes one of these ids therefore fails here at bind time instead of leaving a null
        // field.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mRootLinear = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_root_linear, "field 'mRootLinear'", LinearLayout.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_name_text, "field 'mNameText'", TextView.class);
        target.mSexText = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_sex_text, "field 'mSexText'", TextView.class);
        target.cardText = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_card_text, "field 'cardText'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mAddContentEdit = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_addContent_edit, "field 'mAddContentEdit'", EditText.class);
        // Clickable views are first fetched as plain View so the same reference can be cast into
        // the field and also stored for unbinding. The description names both the field and the
        // method so an error message points at either.
        view = Utils.findRequiredView(source, R.id.resumeDetailMy_phone_image, "field 'mPhoneImage' and method 'onViewClicked'");
        target.mPhoneImage = Utils.castView(view, R.id.resumeDetailMy_phone_image, "field 'mPhoneImage'", ImageView.class);
        view2131296627 = view;
        // All six listeners call the same onViewClicked with the clicked view, so the activity has
        // to tell them apart by the view's id. The debouncing base class ignores clicks that
        // follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeDetailMy_addMore_image, "field 'mAddMoreImage' and method 'onViewClicked'");
        target.mAddMoreImage = Utils.castView(view, R.id.resumeDetailMy_addMore_image, "field 'mAddMoreImage'", ImageView.class);
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeDetailMy_sendContent_text, "field 'mSendContentText' and method 'onViewClicked'");
        target.mSendContentText = Utils.castView(view, R.id.resumeDetailMy_sendContent_text, "field 'mSendContentText'", TextView.class);
        view2131296630 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeDetailMy_addMy_text, "field 'mAddMyText' and method 'onViewClicked'");
        target.mAddMyText = Utils.castView(view, R.id.resumeDetailMy_addMy_text, "field 'mAddMyText'", TextView.class);
        view2131296623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeDetailMy_edit_text, "field 'mEditText' and method 'onViewClicked'");
        target.mEditText = Utils.castView(view, R.id.resumeDetailMy_edit_text, "field 'mEditText'", TextView.class);
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeDetailMy_delete_text, "field 'mDeleteText' and method 'onViewClicked'");
        target.mDeleteText = Utils.castView(view, R.id.resumeDetailMy_delete_text, "field 'mDeleteText'", TextView.class);
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mBottomLinear is only bound and gets no click handling.
        target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.resumeDetailMy_bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before anything is cleared, so a repeated
        // unbind throws at the check instead of clearing fields a second time.
        ResumeDetailMyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, any activity code that reads these fields after unbind gets null.
        target.mTopTitle = null;
        target.mRootLinear = null;
        target.mNameText = null;
        target.mSexText = null;
        target.cardText = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mAddContentEdit = null;
        target.mPhoneImage = null;
        target.mAddMoreImage = null;
        target.mSendContentText = null;
        target.mAddMyText = null;
        target.mEditText = null;
        target.mDeleteText = null;
        target.mBottomLinear = null;

        // Each anonymous listener captures target, so removing them keeps these views from holding
        // the activity reachable after unbind.
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296630.setOnClickListener(null);
        view2131296630 = null;
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
    }
}
