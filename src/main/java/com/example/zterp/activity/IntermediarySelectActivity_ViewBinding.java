/*
 * Connects the three view fields of IntermediarySelectActivity by resource id and sets them to
 * null again in unbind. It attaches no listeners, so unbind only clears fields.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

import me.yokeyword.indexablerv.IndexableLayout;

public class IntermediarySelectActivity_ViewBinding implements Unbinder {
    private IntermediarySelectActivity target;

    @UiThread
    public IntermediarySelectActivity_ViewBinding(IntermediarySelectActivity target) {
        // Uses the window's decor view as the root, so this constructor must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntermediarySelectActivity_ViewBinding(IntermediarySelectActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.intermediarySelect_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.intermediarySelect_search_edit, "field 'mSearchEdit'", EditText.class);
        // If any of the three views is missing or has the wrong type, the bind fails here.
        target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.intermediarySelect_index_layout, "field 'mIndexLayout'", IndexableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntermediarySelectActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mSearchEdit = null;
        target.mIndexLayout = null;
    }
}
