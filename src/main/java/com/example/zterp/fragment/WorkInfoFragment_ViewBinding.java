package com.example.zterp.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class WorkInfoFragment_ViewBinding implements Unbinder {
    private WorkInfoFragment target;

    @UiThread
    public WorkInfoFragment_ViewBinding(WorkInfoFragment target, View source) {
        this.target = target;

        // ButterKnife throws here if fragmentReception_list_view is missing from the layout.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.fragmentReception_list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkInfoFragment target = this.target;
        // Unbinding twice throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
