/*
 * Binds PeopleDetailActivity's ten view fields by id and attaches click listeners to five views,
 * each forwarding the clicked view to onViewClicked, where the id picks the action. References to
 * those five views are kept so that unbind can detach their listeners as well as null the fields.
 * Binding must run after the layout is set, and unbind may run only once.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.CircleImageView;

public class PeopleDetailActivity_ViewBinding implements Unbinder {
  private PeopleDetailActivity target;

  /**
   * Held only so unbind can remove the listener; the other four view fields below serve the same
   * purpose.
   */
  private View viewCopyText;

  private View viewBackImage;

  private View viewSmsText;

  private View viewChatText;

  private View viewPhoneText;

  @UiThread
  public PeopleDetailActivity_ViewBinding(PeopleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleDetailActivity_ViewBinding(final PeopleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type.
    target.mHeaderCircle = Utils.findRequiredViewAsType(source, R.id.peopleDetail_header_circle, "field 'mHeaderCircle'", CircleImageView.class);
    target.mSexImage = Utils.findRequiredViewAsType(source, R.id.peopleDetail_sex_image, "field 'mSexImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.peopleDetail_name_text, "field 'mNameText'", TextView.class);
    target.mNoText = Utils.findRequiredViewAsType(source, R.id.peopleDetail_no_text, "field 'mNoText'", TextView.class);
    target.mPostText = Utils.findRequiredViewAsType(source, R.id.peopleDetail_post_text, "field 'mPostText'", TextView.class);
    target.mGroupText = Utils.findRequiredViewAsType(source, R.id.peopleDetail_group_text, "field 'mGroupText'", TextView.class);
    target.mPhoenText = Utils.findRequiredViewAsType(source, R.id.peopleDetail_phoen_text, "field 'mPhoenText'", TextView.class);
    // The copy text is both a field and a click target, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.peopleDetail_copy_text, "field 'mCopyText' and method 'onViewClicked'");
    target.mCopyText = Utils.castView(view, R.id.peopleDetail_copy_text, "field 'mCopyText'", TextView.class);
    viewCopyText = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not, for
    // example, start two calls or two chats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.peopleDetail_email_text, "field 'mEmailText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.peopleDetail_time_text, "field 'mTimeText'", TextView.class);
    // Back, SMS, chat and phone have no field, so they are looked up only as click targets.
    view = Utils.findRequiredView(source, R.id.peopleDetail_back_image, "method 'onViewClicked'");
    viewBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleDetail_sms_text, "method 'onViewClicked'");
    viewSmsText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleDetail_chat_text, "method 'onViewClicked'");
    viewChatText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleDetail_phone_text, "method 'onViewClicked'");
    viewPhoneText = view;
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
    PeopleDetailActivity target = this.target;
    // The null check makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderCircle = null;
    target.mSexImage = null;
    target.mNameText = null;
    target.mNoText = null;
    target.mPostText = null;
    target.mGroupText = null;
    target.mPhoenText = null;
    target.mCopyText = null;
    target.mEmailText = null;
    target.mTimeText = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity after unbind.
    viewCopyText.setOnClickListener(null);
    viewCopyText = null;
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;
    viewSmsText.setOnClickListener(null);
    viewSmsText = null;
    viewChatText.setOnClickListener(null);
    viewChatText = null;
    viewPhoneText.setOnClickListener(null);
    viewPhoneText = null;
  }
}
