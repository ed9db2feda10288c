/*
 * Binds LeaveOfficeRankActivity's five annotated view fields to views found under a root view, and
 * sends taps on the company and headcount texts to its onClick. Those two views are also kept in
 * private fields so unbind can detach their listeners after nulling the activity's fields. Binding
 * must come before unbind. unbind may run only once, because a second call throws.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class LeaveOfficeRankActivity_ViewBinding implements Unbinder {
    private LeaveOfficeRankActivity target;

    private View view7f0908ae;
    private View view7f0908b0;

    @UiThread
    public LeaveOfficeRankActivity_ViewBinding(LeaveOfficeRankActivity target) {
        // Searches from the decor view, so setContentView must already have run, as it does in
        // onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveOfficeRankActivity_ViewBinding(final LeaveOfficeRankActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.leaveOffice_top_title, "field 'mTopTitle'", TopTitleView.class);
        // The lookup and the cast are split so the same view can be stored for unbind and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.leaveOffice_companyType_text, "field 'mCompanyTypeText' and method 'onClick'");
        target.mCompanyTypeText = Utils.castView(view, R.id.leaveOffice_companyType_text, "field 'mCompanyTypeText'", TextView.class);
        view7f0908ae = view;
        // Debouncing drops rapid repeat taps, so one quick double tap does not call onClick, and
        // open a screen, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leaveOffice_personCount_text, "field 'mPersonCountText' and method 'onClick'");
        target.mPersonCountText = Utils.castView(view, R.id.leaveOffice_personCount_text, "field 'mPersonCountText'", TextView.class);
        view7f0908b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.leaveOffice_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.leaveOffice_list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeaveOfficeRankActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mCompanyTypeText = null;
        target.mPersonCountText = null;
        target.mSwipeRefresh = null;
        target.mListView = null;

        // Listeners are detached through the stored views because the activity fields were nulled
        // above.
        view7f0908ae.setOnClickListener(null);
        view7f0908ae = null;
        view7f0908b0.setOnClickListener(null);
        view7f0908b0 = null;
    }
}
