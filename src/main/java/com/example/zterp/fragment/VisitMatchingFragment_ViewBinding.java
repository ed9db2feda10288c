/*
 * Binds the fragment's six annotated view fields to their views by id and routes clicks on the
 * save text to the fragment's onClick through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. unbind undoes all of it: it nulls every field, removes the click listener and
 * drops the fragment reference, so only one unbind per binding is allowed.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.SwipeRefreshView;

public class VisitMatchingFragment_ViewBinding implements Unbinder {
    private VisitMatchingFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's saveText field has been
     * cleared.
     */
    private View saveTextView;

    @UiThread
    public VisitMatchingFragment_ViewBinding(VisitMatchingFragment target, View source) {
        this.target = target;
        target.firstLinear = Utils.findRequiredViewAsType(source,
                R.id.visitMatching_first_linear, "field 'firstLinear'", LinearLayout.class);

        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.visitMatching_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // A required lookup fails if the layout lacks the id, naming both the field and the
        // onClick method that need the view.
        View view = Utils.findRequiredView(source,
                R.id.visitMatching_save_text, "field 'saveText' and method 'onClick'");
        target.saveText = Utils.castView(view,
                R.id.visitMatching_save_text, "field 'saveText'", TextView.class);
        saveTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source,
                R.id.visitMatching_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source,
                R.id.visitMatching_detail_list, "field 'listView'", ListView.class);
        target.hintText = Utils.findRequiredViewAsType(source,
                R.id.visitMatching_hint_text, "field 'hintText'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        VisitMatchingFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.firstLinear = null;
        target.recyclerView = null;
        target.saveText = null;
        target.swipeRefresh = null;
        target.listView = null;
        target.hintText = null;

        // Removing the listener ensures a later click no longer reaches the unbound fragment.
        saveTextView.setOnClickListener(null);
        saveTextView = null;
    }
}
