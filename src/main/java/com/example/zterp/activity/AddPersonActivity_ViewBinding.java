/*
 * Binds the add-person screen's views to fields of an AddPersonActivity, looking each one up by
 * resource id in a given root view. Sixteen of those views also get click listeners, and every
 * listener calls the activity's single onViewClicked method. The constructor does all of this in
 * one pass. unbind later undoes it, clearing every field it set and detaching each listener, and
 * it works only once per instance. The clickable views are also kept in this object's own fields,
 * so unbind can reach them after the activity's references are gone.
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
import com.example.zterp.helper.XEditText;
import com.example.zterp.view.TopTitleView;

/**
 * As an Unbinder, the object the activity holds after binding and calls unbind on when its views
 * must be released, typically as the screen is destroyed.
 */
public class AddPersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is the
   * marker unbind checks to reject a second call.
   */
  private AddPersonActivity target;

  /**
   * Keeps the exact view that received a listener, so unbind can detach it without going through
   * the activity. Each of the sixteen fields below follows the same pattern for one clickable
   * view.
   */
  private View baseImageClicked;

  private View channelShowClicked;

  private View nationTextClicked;

  private View skillTextClicked;

  private View otherImageClicked;

  private View educationShowClicked;

  private View marriageShowClicked;

  private View middleShowClicked;

  private View belongTextClicked;

  private View sexTextClicked;

  private View backMoneyImageClicked;

  private View moneyInfoClicked;

  private View moneyUnitClicked;

  private View moneyHowClicked;

  private View moneyTimeClicked;

  private View bankInfoImageClicked;

  /**
   * Searches the activity's whole window, starting from its decor view. The activity's content
   * must already be set, or the first required lookup finds nothing and throws.
   */
  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup here is required: a missing id or a view of
   * the wrong class throws at once, and the quoted description names the field in the error
   * message.
   */
  @UiThread
  public AddPersonActivity_ViewBinding(final AddPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for every view
    // that only needs a field and no listener.
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.addPerson_hint_text, "field 'mHintText'", TextView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addPerson_top_title, "field 'mTopTitle'", TopTitleView.class);
    // For clickable views, the lookup and the cast are separate steps. The uncast View is kept for
    // the listener and stored for unbind, while the cast copy goes into the activity's field.
    view = Utils.findRequiredView(source, R.id.addPerson_base_image, "field 'mBaseImage' and method 'onViewClicked'");
    target.mBaseImage = Utils.castView(view, R.id.addPerson_base_image, "field 'mBaseImage'", ImageView.class);
    baseImageClicked = view;
    // The debouncing listener drops a click that arrives before the previously accepted click has
    // been reset on the main thread. A fast double tap therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked tell the sixteen sources apart, for example
        // by the view's id, since they all share this one method.
        target.onViewClicked(clicked);
      }
    });
    target.mBaseLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_base_linear, "field 'mBaseLinear'", LinearLayout.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_name_edit, "field 'mNameEdit'", EditText.class);
    target.mCardEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_card_edit, "field 'mCardEdit'", EditText.class);
    target.mCounselorEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_counselor_edit, "field 'mCounselorEdit'", EditText.class);
    // A TextView bound as a click target, so tapping the text runs the same handler as the image
    // buttons.
    view = Utils.findRequiredView(source, R.id.addPerson_channelShow_text, "field 'mChannelShow' and method 'onViewClicked'");
    target.mChannelShow = Utils.castView(view, R.id.addPerson_channelShow_text, "field 'mChannelShow'", TextView.class);
    channelShowClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPerson_nation_text, "field 'mNationText' and method 'onViewClicked'");
    target.mNationText = Utils.castView(view, R.id.addPerson_nation_text, "field 'mNationText'", TextView.class);
    nationTextClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain input fields like this one get no listener; the activity reads them through its field.
    target.mWeiXinEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_weiXin_edit, "field 'mWeiXinEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPerson_skill_text, "field 'mSkillText' and method 'onViewClicked'");
    target.mSkillText = Utils.castView(view, R.id.addPerson_skill_text, "field 'mSkillText'", TextView.class);
    skillTextClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only displays text. Unlike mSkillText just above it, it has no listener.
    target.mSkillShowText = Utils.findRequiredViewAsType(source, R.id.addPerson_skillShow_text, "field 'mSkillShowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addPerson_other_image, "field 'mOtherImage' and method 'onViewClicked'");
    target.mOtherImage = Utils.castView(view, R.id.addPerson_other_image, "field 'mOtherImage'", ImageView.class);
    otherImageClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Layout containers are bound so the activity can change them, for example their visibility,
    // from its click handling.
    target.mOtherLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_other_linear, "field 'mOtherLinear'", LinearLayout.class);
    target.mQqEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_qq_edit, "field 'mQqEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPerson_educationShow_text, "field 'mEducationShow' and method 'onViewClicked'");
    target.mEducationShow = Utils.castView(view, R.id.addPerson_educationShow_text, "field 'mEducationShow'", TextView.class);
    educationShowClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each of these five edit fields is a separate required lookup. Removing any of them from the
    // layout makes binding fail for the whole screen.
    target.mHeightEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_height_edit, "field 'mHeightEdit'", EditText.class);
    target.mWeightEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_weight_edit, "field 'mWeightEdit'", EditText.class);
    target.mSchoolEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_school_edit, "field 'mSchoolEdit'", EditText.class);
    target.mMajorEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_major_edit, "field 'mMajorEdit'", EditText.class);
    target.mHomeEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_home_edit, "field 'mHomeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPerson_marriageShow_text, "field 'mMarriageShow' and method 'onViewClicked'");
    target.mMarriageShow = Utils.castView(view, R.id.addPerson_marriageShow_text, "field 'mMarriageShow'", TextView.class);
    marriageShowClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMiddleLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_middle_linear, "field 'mMiddleLinear'", LinearLayout.class);
    // Here the field name differs from the id: the id says middleShow, but the field is
    // mMiddleText. The stored listener view is middleShowClicked.
    view = Utils.findRequiredView(source, R.id.addPerson_middleShow_text, "field 'mMiddleText' and method 'onViewClicked'");
    target.mMiddleText = Utils.castView(view, R.id.addPerson_middleShow_text, "field 'mMiddleText'", TextView.class);
    middleShowClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPerson_belong_text, "field 'mBelongText' and method 'onViewClicked'");
    target.mBelongText = Utils.castView(view, R.id.addPerson_belong_text, "field 'mBelongText'", TextView.class);
    belongTextClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPerson_sex_text, "field 'mSexText' and method 'onViewClicked'");
    target.mSexText = Utils.castView(view, R.id.addPerson_sex_text, "field 'mSexText'", TextView.class);
    sexTextClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Start of the money and bank input fields. The order of the lookups does not matter, because
    // none of them depends on another.
    target.mMoneyNameEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_moneyName_edit, "field 'mMoneyNameEdit'", EditText.class);
    target.mMoneyCardEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_moneyCard_edit, "field 'mMoneyCardEdit'", EditText.class);
    // Cast to the app's XEditText rather than EditText. The layout view with this id must be that
    // class or a subclass, or the cast check throws.
    target.mBankNoEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_bankNo_edit, "field 'mBankNoEdit'", XEditText.class);
    target.mBankNameEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_bankName_edit, "field 'mBankNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPerson_backMoney_image, "field 'mBackMoneyImage' and method 'onViewClicked'");
    target.mBackMoneyImage = Utils.castView(view, R.id.addPerson_backMoney_image, "field 'mBackMoneyImage'", ImageView.class);
    backMoneyImageClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPerson_moneyInfo_text, "field 'mMoneyInfoText' and method 'onViewClicked'");
    target.mMoneyInfoText = Utils.castView(view, R.id.addPerson_moneyInfo_text, "field 'mMoneyInfoText'", TextView.class);
    moneyInfoClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPerson_moneyUnit_text, "field 'mMoneyUnitText' and method 'onViewClicked'");
    target.mMoneyUnitText = Utils.castView(view, R.id.addPerson_moneyUnit_text, "field 'mMoneyUnitText'", TextView.class);
    moneyUnitClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit field next to mMoneyUnitText. Only the text view reacts to taps.
    target.mMoneyUnitEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_moneyUnit_edit, "field 'mMoneyUnitEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPerson_moneyHow_text, "field 'mMoneyHowText' and method 'onViewClicked'");
    target.mMoneyHowText = Utils.castView(view, R.id.addPerson_moneyHow_text, "field 'mMoneyHowText'", TextView.class);
    moneyHowClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pairing as above: a clickable text view followed by a plain edit field.
    target.mMoneyHowEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_moneyHow_edit, "field 'mMoneyHowEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addPerson_moneyTime_text, "field 'mMoneyTimeText' and method 'onViewClicked'");
    target.mMoneyTimeText = Utils.castView(view, R.id.addPerson_moneyTime_text, "field 'mMoneyTimeText'", TextView.class);
    moneyTimeClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound after the views inside it. Every view is looked up from source, so this ordering has
    // no effect.
    target.mBackMoneyLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_backMoney_linear, "field 'mBackMoneyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addPerson_bankInfo_image, "field 'mBankInfoImage' and method 'onViewClicked'");
    target.mBankInfoImage = Utils.castView(view, R.id.addPerson_bankInfo_image, "field 'mBankInfoImage'", ImageView.class);
    bankInfoImageClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining containers and edits need no listener and complete the set that unbind clears.
    target.mBankInfoLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_bankInfo_linear, "field 'mBankInfoLinear'", LinearLayout.class);
    target.mBackMoneyOneLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_backMoneyOne_linear, "field 'mBackMoneyOneLinear'", LinearLayout.class);
    target.mMinisterLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_minister_linear, "field 'mMinisterLinear'", LinearLayout.class);
    target.mMinisterEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_minister_edit, "field 'mMinisterEdit'", EditText.class);
    target.mOtherMoneyLinear = Utils.findRequiredViewAsType(source, R.id.addPerson_otherMoneyInfo_linear, "field 'mOtherMoneyLinear'", LinearLayout.class);
    // This field has no m prefix. The name must match the activity's field exactly, as must every
    // other field assigned here.
    target.contactStandbyEdit = Utils.findRequiredViewAsType(source, R.id.addPerson_contactStandby_edit, "field 'contactStandbyEdit'", EditText.class);
  }

  /**
   * Subclasses that override this method must call it, because only this method releases the
   * fields and listeners bound here.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPersonActivity target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any field is touched. From this point, only the local
    // copy refers to the activity.
    this.target = null;

    // After these assignments the activity holds no view references, and reading any of these
    // fields gives null. Code that runs after unbind must check for that.
    target.mHintText = null;
    target.mTopTitle = null;
    target.mBaseImage = null;
    target.mBaseLinear = null;
    target.mNameEdit = null;
    target.mCardEdit = null;
    target.mCounselorEdit = null;
    target.mChannelShow = null;
    target.mNationText = null;
    target.mWeiXinEdit = null;
    target.mSkillText = null;
    target.mSkillShowText = null;
    target.mOtherImage = null;
    target.mOtherLinear = null;
    target.mQqEdit = null;
    target.mEducationShow = null;
    target.mHeightEdit = null;
    target.mWeightEdit = null;
    target.mSchoolEdit = null;
    target.mMajorEdit = null;
    target.mHomeEdit = null;
    target.mMarriageShow = null;
    target.mMiddleLinear = null;
    target.mMiddleText = null;
    target.mBelongText = null;
    target.mSexText = null;
    target.mMoneyNameEdit = null;
    target.mMoneyCardEdit = null;
    target.mBankNoEdit = null;
    target.mBankNameEdit = null;
    target.mBackMoneyImage = null;
    target.mMoneyInfoText = null;
    target.mMoneyUnitText = null;
    target.mMoneyUnitEdit = null;
    target.mMoneyHowText = null;
    target.mMoneyHowEdit = null;
    target.mMoneyTimeText = null;
    target.mBackMoneyLinear = null;
    target.mBankInfoImage = null;
    target.mBankInfoLinear = null;
    target.mBackMoneyOneLinear = null;
    target.mMinisterLinear = null;
    target.mMinisterEdit = null;
    target.mOtherMoneyLinear = null;
    target.contactStandbyEdit = null;

    // Detaching uses the views stored at bind time. Each one is non-null because the constructor
    // assigns all sixteen or throws.
    baseImageClicked.setOnClickListener(null);
    // Dropping the reference, after removing the listener, means this object no longer keeps the
    // view or the activity reachable through the listener.
    baseImageClicked = null;
    channelShowClicked.setOnClickListener(null);
    channelShowClicked = null;
    nationTextClicked.setOnClickListener(null);
    nationTextClicked = null;
    skillTextClicked.setOnClickListener(null);
    skillTextClicked = null;
    otherImageClicked.setOnClickListener(null);
    otherImageClicked = null;
    educationShowClicked.setOnClickListener(null);
    educationShowClicked = null;
    marriageShowClicked.setOnClickListener(null);
    marriageShowClicked = null;
    middleShowClicked.setOnClickListener(null);
    middleShowClicked = null;
    belongTextClicked.setOnClickListener(null);
    belongTextClicked = null;
    sexTextClicked.setOnClickListener(null);
    sexTextClicked = null;
    backMoneyImageClicked.setOnClickListener(null);
    backMoneyImageClicked = null;
    moneyInfoClicked.setOnClickListener(null);
    moneyInfoClicked = null;
    moneyUnitClicked.setOnClickListener(null);
    moneyUnitClicked = null;
    moneyHowClicked.setOnClickListener(null);
    moneyHowClicked = null;
    moneyTimeClicked.setOnClickListener(null);
    moneyTimeClicked = null;
    bankInfoImageClicked.setOnClickListener(null);
    // The last clickable view. Once this runs, every listener the constructor added has been
    // removed.
    bankInfoImageClicked = null;
  }
}
