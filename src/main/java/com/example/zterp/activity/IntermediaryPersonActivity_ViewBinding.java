/*
 * Connects the views of the IntermediaryPersonActivity layout to the activity's fields, sends
 * clicks on six of those views to the activity's onViewClicked, and undoes all of this in unbind.
 * The constructor finds each view by resource id under a root view and casts it to the field's
 * type. Each clickable view is also kept in a private field of this class, so unbind can detach
 * its listener after the activity's fields are set to null. unbind works once; a second call
 * throws because target is already null.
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

public class IntermediaryPersonActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value here means the bindings were already cleared.
     */
    private IntermediaryPersonActivity target;

    /**
     * These six fields keep the views that received click listeners, so unbind can reach them
     * after the activity's own fields are set to null.
     */
    private View view2131296940;
    private View view2131296936;
    private View view2131296957;
    private View view2131296963;
    private View view2131296388;
    private View view2131296404;

    @UiThread
    public IntermediaryPersonActivity_ViewBinding(IntermediaryPersonActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole content the
        // activity set. This constructor must run after setContentView, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntermediaryPersonActivity_ViewBinding(final IntermediaryPersonActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mOrderText = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_order_text, "field 'mOrderText'", TextView.class);
        // For a clickable view, the lookup and the cast are done in separate steps because the raw
        // View is needed twice: once for the field and once for the listener. The description
        // string names both the field and the method, for the error raised when the view is
        // missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.intermediaryPerson_order_linear, "field 'mOrderLinear' and method 'onViewClicked'");
        target.mOrderLinear = Utils.castView(view, R.id.intermediaryPerson_order_linear, "field 'mOrderLinear'", LinearLayout.class);
        view2131296940 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow another debounced click
        // in quick succession, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onViewClicked with the clicked view. The
                // activity must therefore tell the views apart by the view it receives, for
                // example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.intermediaryPerson_filtrate_linear, "field 'mFiltrateLinear' and method 'onViewClicked'");
        target.mFiltrateLinear = Utils.castView(view, R.id.intermediaryPerson_filtrate_linear, "field 'mFiltrateLinear'", LinearLayout.class);
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call and are not kept in this
        // class.
        target.mOperationLinear = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_operation_linear, "field 'mOperationLinear'", LinearLayout.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_search_edit, "field 'mSearchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.intermediaryPerson_manager_text, "field 'mManagerText' and method 'onViewClicked'");
        target.mManagerText = Utils.castView(view, R.id.intermediaryPerson_manager_text, "field 'mManagerText'", TextView.class);
        view2131296957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_list_view, "field 'mListView'", ListView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
        target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_select_image, "field 'mSelectImage'", ImageView.class);
        target.mSelectText = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_select_text, "field 'mSelectText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.intermediaryPerson_select_linear, "field 'mSelectLinear' and method 'onViewClicked'");
        target.mSelectLinear = Utils.castView(view, R.id.intermediaryPerson_select_linear, "field 'mSelectLinear'", LinearLayout.class);
        view2131296963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.intermediaryPerson_change_text, "field 'mChangeText' and method 'onViewClicked'");
        target.mChangeText = Utils.castView(view, R.id.intermediaryPerson_change_text, "field 'mChangeText'", TextView.class);
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.intermediaryPerson_add_text, "field 'mAddText' and method 'onViewClicked'");
        target.mAddText = Utils.castView(view, R.id.intermediaryPerson_add_text, "field 'mAddText'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last required view. If any lookup above fails, the constructor stops there
        // and the fields after it stay unset.
        target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.intermediaryPerson_bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntermediaryPersonActivity target = this.target;
        // A second unbind, or an unbind after a failed bind, fails here before anything else is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind call is rejected by the check
        // above.
        this.target = null;

        // Setting these to null means the activity no longer refers to its views once it has been
        // unbound.
        target.mTopTitle = null;
        target.mOrderText = null;
        target.mOrderLinear = null;
        target.mFiltrateLinear = null;
        target.mOperationLinear = null;
        target.mSearchEdit = null;
        target.mManagerText = null;
        target.mListView = null;
        target.mSwipeRefresh = null;
        target.mSelectImage = null;
        target.mSelectText = null;
        target.mSelectLinear = null;
        target.mChangeText = null;
        target.mAddText = null;
        target.mBottomLinear = null;

        // Each anonymous listener refers to target. Removing the listener drops that reference
        // from the view, and setting the field to null lets the view itself go.
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296957.setOnClickListener(null);
        view2131296957 = null;
        view2131296963.setOnClickListener(null);
        view2131296963 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
    }
}
