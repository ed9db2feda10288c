/*
 * Connects RegisterActivity's fields and its onViewClicked handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up eight field views and seven click targets in the
 * source view; three views serve as both a field and a click target. Each click target's view is
 * kept in its own field so that unbind can remove its listener, after which all references are
 * nulled.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeat call is detected.
     */
    private RegisterActivity target;
    private View imageAgreementClickView;
    private View codeTextClickView;
    private View typeTextClickView;
    private View registerTextClickView;
    private View loginTextClickView;
    private View protocolTextClickView;
    private View privacyTextClickView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.mNameText = Utils.findRequiredViewAsType(source, R.id.register_name_text, "field 'mNameText'", TextView.class);
        target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.register_account_edit, "field 'mAccountEdit'", EditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.register_password_edit, "field 'mPasswordEdit'", EditText.class);
        View view;
        // For a view that is both a field and a click target, the lookup and the cast are separate
        // steps. The same View can then be stored for the listener and cast for the field, and the
        // description string names both uses in any missing-view error.
        view = Utils.findRequiredView(source, R.id.register_image_agreement, "field 'mImageAgreement' and method 'onViewClicked'");
        target.mImageAgreement = Utils.castView(view, R.id.register_image_agreement, "field 'mImageAgreement'", ImageView.class);
        imageAgreementClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another, then
        // forwards the view to onViewClicked, which picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.register_code_edit, "field 'mCodeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_code_text, "field 'mCodeText' and method 'onViewClicked'");
        target.mCodeText = Utils.castView(view, R.id.register_code_text, "field 'mCodeText'", TextView.class);
        codeTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCodeLinear = Utils.findRequiredViewAsType(source, R.id.register_code_linear, "field 'mCodeLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.register_type_text, "field 'mTypeText' and method 'onViewClicked'");
        target.mTypeText = Utils.castView(view, R.id.register_type_text, "field 'mTypeText'", TextView.class);
        typeTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four targets have no field in the activity, so only the View is kept here
        // for unbind.
        view = Utils.findRequiredView(source, R.id.register_register_text, "method 'onViewClicked'");
        registerTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_login_text, "method 'onViewClicked'");
        loginTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_text_protocol, "method 'onViewClicked'");
        protocolTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_text_privacy, "method 'onViewClicked'");
        privacyTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameText = null;
        target.mAccountEdit = null;
        target.mPasswordEdit = null;
        target.mImageAgreement = null;
        target.mCodeEdit = null;
        target.mCodeText = null;
        target.mCodeLinear = null;
        target.mTypeText = null;

        // Listeners are detached before the references are dropped, so a late click can no longer
        // reach the released activity.
        imageAgreementClickView.setOnClickListener(null);
        imageAgreementClickView = null;
        codeTextClickView.setOnClickListener(null);
        codeTextClickView = null;
        typeTextClickView.setOnClickListener(null);
        typeTextClickView = null;
        registerTextClickView.setOnClickListener(null);
        registerTextClickView = null;
        loginTextClickView.setOnClickListener(null);
        loginTextClickView = null;
        protocolTextClickView.setOnClickListener(null);
        protocolTextClickView = null;
        privacyTextClickView.setOnClickListener(null);
        privacyTextClickView = null;
    }
}
