/*
 * Looks up the expandable list in the fragment's inflated view and stores it in the fragment's
 * field; unbind later nulls that field and drops the fragment reference.
 */
package com.example.zterp.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class WorkFragment_ViewBinding implements Unbinder {
    private WorkFragment target;

    @UiThread
    public WorkFragment_ViewBinding(WorkFragment target, View source) {
        this.target = target;
        // 员工 工作表报 ExpandableListView
        target.mExpandableList = Utils.findRequiredViewAsType(source, R.id.work_expandable_list, "field 'mExpandableList'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkFragment target = this.target;
        // A second unbind sees target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandableList = null;
    }
}
