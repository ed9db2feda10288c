package com.example.zterp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

public class InviteConditionActivity_ViewBinding implements Unbinder {
    private InviteConditionActivity target;
    private View view7f090501;
    private View view7f090504;
    private View view7f090503;

    @UiThread
    public InviteConditionActivity_ViewBinding(InviteConditionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteConditionActivity_ViewBinding(final InviteConditionActivity target, View source) {
        this.target = target;

        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.inviteCondition_top_title, "field 'mTopTitle'", TopTitleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.inviteCondition_day_text, "field 'dayText' and method 'onViewClicked'");
        target.dayText = Utils.castView(view, R.id.inviteCondition_day_text, "field 'dayText'", TextView.class);
        view7f090501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteCondition_timeStart_text, "field 'mTimeStart' and method 'onViewClicked'");
        target.mTimeStart = Utils.castView(view, R.id.inviteCondition_timeStart_text, "field 'mTimeStart'", TextView.class);
        view7f090504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteCondition_timeEnd_text, "field 'mTimeEnd' and method 'onViewClicked'");
        target.mTimeEnd = Utils.castView(view, R.id.inviteCondition_timeEnd_text, "field 'mTimeEnd'", TextView.class);
        view7f090503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSmartTable = Utils.findRequiredViewAsType(source, R.id.inviteCondition_smart_table, "field 'mSmartTable'", SmartTable.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteConditionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.dayText = null;
        target.mTimeStart = null;
        target.mTimeEnd = null;
        target.mSmartTable = null;

        view7f090501.setOnClickListener(null);
        view7f090501 = null;
        view7f090504.setOnClickListener(null);
        view7f090504 = null;
        view7f090503.setOnClickListener(null);
        view7f090503 = null;
    }
}
