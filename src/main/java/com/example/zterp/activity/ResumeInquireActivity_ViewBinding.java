/*
 * Binds ResumeInquireActivity's view fields to views in its layout and sends clicks from four
 * views to the activity's onViewClicked. Two of those clickable views are also stored in activity
 * fields. The other two, select_linear and apply_text, are looked up only to attach a listener.
 * unbind clears the nine activity fields and removes the four listeners, and throws if it runs a
 * second time.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ResumeInquireActivity_ViewBinding implements Unbinder {
    private ResumeInquireActivity target;

    /**
     * Hold the four clickable views until unbind, the only place they are read again.
     */
    private View view2131296534;
    private View view2131296564;
    private View view2131296567;
    private View view2131296492;

    @UiThread
    public ResumeInquireActivity_ViewBinding(ResumeInquireActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeInquireActivity_ViewBinding(final ResumeInquireActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resumeInquire_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.resumeInquire_search_edit, "field 'mSearchEdit'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.resumeInquire_list_view, "field 'mListView'", ListView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.resumeInquire_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
        // changeText is bound to the manager_text id, so the field name and the id differ;
        // renaming either side has to keep this pairing.
        view = Utils.findRequiredView(source, R.id.resumeInquire_manager_text, "field 'changeText' and method 'onViewClicked'");
        target.changeText = Utils.castView(view, R.id.resumeInquire_manager_text, "field 'changeText'", TextView.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeInquire_filtrate_image, "field 'mFiltrateImage' and method 'onViewClicked'");
        target.mFiltrateImage = Utils.castView(view, R.id.resumeInquire_filtrate_image, "field 'mFiltrateImage'", ImageView.class);
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // selectImage and selectText get no listener here; the select_linear view bound below is
        // the one wired for clicks.
        target.selectImage = Utils.findRequiredViewAsType(source, R.id.resumeInquire_select_image, "field 'selectImage'", ImageView.class);
        target.selectText = Utils.findRequiredViewAsType(source, R.id.resumeInquire_select_text, "field 'selectText'", TextView.class);
        target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.resumeInquire_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
        // No activity field receives this view, so the activity can reach it only through the view
        // passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.resumeInquire_select_linear, "method 'onViewClicked'");
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resumeInquire_apply_text, "method 'onViewClicked'");
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails at this check because target is nulled before the fields are
        // cleared.
        ResumeInquireActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mSearchEdit = null;
        target.mListView = null;
        target.mSwipeRefresh = null;
        target.changeText = null;
        target.mFiltrateImage = null;
        target.selectImage = null;
        target.selectText = null;
        target.bottomLinear = null;

        // Detaching the listeners releases the captured activity from views that may outlive it.
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296492.setOnClickListener(null);
        view2131296492 = null;
    }
}
