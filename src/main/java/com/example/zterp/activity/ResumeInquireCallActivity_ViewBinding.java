/*
 * Binds the four view fields of ResumeInquireCallActivity to views in its layout by resource id,
 * with no click handling, and clears them again in unbind.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;
import com.example.zterp.view.TopTitleView;

public class ResumeInquireCallActivity_ViewBinding implements Unbinder {
    private ResumeInquireCallActivity target;

    @UiThread
    public ResumeInquireCallActivity_ViewBinding(ResumeInquireCallActivity target) {
        // Searching from the decor view requires the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeInquireCallActivity_ViewBinding(ResumeInquireCallActivity target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field description, if the id is missing or the view has
        // another type.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resumeInquireCall_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.resumeInquireCall_search_edit, "field 'mSearchEdit'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.resumeInquireCall_list_view, "field 'mListView'", ListView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.resumeInquireCall_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResumeInquireCallActivity target = this.target;
        // A second unbind call fails here, since target is nulled right after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mSearchEdit = null;
        target.mListView = null;
        target.mSwipeRefresh = null;
    }
}
