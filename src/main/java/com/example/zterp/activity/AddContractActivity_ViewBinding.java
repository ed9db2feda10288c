/*
 * Binds the add-contract screen: it finds each required view under a root view, writes it into the
 * matching activity field, and sends clicks on fifteen of those views to the activity's onClick.
 * All the work happens in the constructor, one lookup after another. The first missing or wrongly
 * typed view throws, and every field after it stays unset. Each clickable view is also kept in its
 * own field here, so unbind can detach listeners after the activity's fields have been nulled.
 * unbind reverses the binding and may be called only once; a second call throws.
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
import com.example.zterp.view.TopTitleView;

public class AddContractActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind nulls it, and any later unbind call uses that null to
   * refuse.
   */
  private AddContractActivity target;

  /**
   * These fields hold the fifteen clickable views so unbind can still reach them after it has
   * cleared the activity's own fields; each is set once in the constructor.
   */
  private View view7f090050;

  private View view7f090055;

  private View view7f090068;

  private View view7f09006a;

  private View view7f09006b;

  private View view7f090058;

  private View view7f090065;

  private View view7f090064;

  private View view7f090066;

  private View view7f09005b;

  private View view7f09005e;

  private View view7f09005d;

  private View view7f090061;

  private View view7f090053;

  private View view7f09005a;

  @UiThread
  public AddContractActivity_ViewBinding(AddContractActivity target) {
    // Searches from the window's decor view, so the layout has to be set on the activity first;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContractActivity_ViewBinding(final AddContractActivity target, View source) {
    this.target = target;

    View view;
    // A field with no listener needs one typed lookup; if the id were found but the view were not
    // a LinearLayout, this throws instead of leaving the field null.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.addContract_root_view, "field 'mRootView'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addContract_top_title, "field 'mTopTitle'", TopTitleView.class);
    // A clickable field is found as a plain View, cast for the field, and then kept below, so the
    // field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.addContract_baseInfo_image, "field 'mBaseInfoImage' and method 'onClick'");
    target.mBaseInfoImage = Utils.castView(view, R.id.addContract_baseInfo_image, "field 'mBaseInfoImage'", ImageView.class);
    // Saved here because unbind nulls target.mBaseInfoImage before it removes this listener.
    view7f090050 = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen reaches the same onClick with itself as the
        // argument, so the handler must branch on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addContract_contractType_text, "field 'mContractTypeText' and method 'onClick'");
    target.mContractTypeText = Utils.castView(view, R.id.addContract_contractType_text, "field 'mContractTypeText'", TextView.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCompanyNameEditt = Utils.findRequiredViewAsType(source, R.id.addContract_companyName_editt, "field 'mCompanyNameEditt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addContract_signMain_text, "field 'mSignMainText' and method 'onClick'");
    target.mSignMainText = Utils.castView(view, R.id.addContract_signMain_text, "field 'mSignMainText'", TextView.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSignPriceEdit = Utils.findRequiredViewAsType(source, R.id.addContract_signPrice_edit, "field 'mSignPriceEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addContract_signUnit_text, "field 'mSignUnitText' and method 'onClick'");
    target.mSignUnitText = Utils.castView(view, R.id.addContract_signUnit_text, "field 'mSignUnitText'", TextView.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end date texts are clickable, so both are kept in view fields as well as in
    // the activity's fields.
    view = Utils.findRequiredView(source, R.id.addContract_startDate_text, "field 'mStartDateText' and method 'onClick'");
    target.mStartDateText = Utils.castView(view, R.id.addContract_startDate_text, "field 'mStartDateText'", TextView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addContract_endDate_text, "field 'mEndDateText' and method 'onClick'");
    target.mEndDateText = Utils.castView(view, R.id.addContract_endDate_text, "field 'mEndDateText'", TextView.class);
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOtherRequireEdit = Utils.findRequiredViewAsType(source, R.id.addContract_otherRequire_edit, "field 'mOtherRequireEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addContract_personMain_text, "field 'mPersonMainText' and method 'onClick'");
    target.mPersonMainText = Utils.castView(view, R.id.addContract_personMain_text, "field 'mPersonMainText'", TextView.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addContract_personExamine_text, "field 'mPersonExamineText' and method 'onClick'");
    target.mPersonExamineText = Utils.castView(view, R.id.addContract_personExamine_text, "field 'mPersonExamineText'", TextView.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addContract_personManager_text, "field 'mPersonManagerText' and method 'onClick'");
    target.mPersonManagerText = Utils.castView(view, R.id.addContract_personManager_text, "field 'mPersonManagerText'", TextView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These containers get no listener and are not kept here; unbind only nulls the activity's
    // references to them.
    target.mBaseInfoLinear = Utils.findRequiredViewAsType(source, R.id.addContract_baseInfo_linear, "field 'mBaseInfoLinear'", LinearLayout.class);
    target.mNoEditBaseLinear = Utils.findRequiredViewAsType(source, R.id.addContract_noEditBase_linear, "field 'mNoEditBaseLinear'", LinearLayout.class);
    // The invoice and other-info headers are clickable images found in the same find, cast and
    // keep pattern as the base-info header.
    view = Utils.findRequiredView(source, R.id.addContract_invoiceInfo_image, "field 'mInvoiceInfoImage' and method 'onClick'");
    target.mInvoiceInfoImage = Utils.castView(view, R.id.addContract_invoiceInfo_image, "field 'mInvoiceInfoImage'", ImageView.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addContract_invoiceType_text, "field 'mInvoiceTypeText' and method 'onClick'");
    target.mInvoiceTypeText = Utils.castView(view, R.id.addContract_invoiceType_text, "field 'mInvoiceTypeText'", TextView.class);
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addContract_invoiceProject_text, "field 'mInvoiceProjectText' and method 'onClick'");
    target.mInvoiceProjectText = Utils.castView(view, R.id.addContract_invoiceProject_text, "field 'mInvoiceProjectText'", TextView.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInvoiceInfoLinear = Utils.findRequiredViewAsType(source, R.id.addContract_invoiceInfo_linear, "field 'mInvoiceInfoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addContract_otherInfo_image, "field 'mOtherInfoImage' and method 'onClick'");
    target.mOtherInfoImage = Utils.castView(view, R.id.addContract_otherInfo_image, "field 'mOtherInfoImage'", ImageView.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCostContentEdit = Utils.findRequiredViewAsType(source, R.id.addContract_costContent_edit, "field 'mCostContentEdit'", EditText.class);
    target.mCostOtherEdit = Utils.findRequiredViewAsType(source, R.id.addContract_costOther_edit, "field 'mCostOtherEdit'", EditText.class);
    target.mOtherInfoLinear = Utils.findRequiredViewAsType(source, R.id.addContract_otherInfo_linear, "field 'mOtherInfoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addContract_contractAccessory_image, "field 'mContractAccessoryImage' and method 'onClick'");
    target.mContractAccessoryImage = Utils.castView(view, R.id.addContract_contractAccessory_image, "field 'mContractAccessoryImage'", ImageView.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFileCountText = Utils.findRequiredViewAsType(source, R.id.addContract_fileCount_text, "field 'mFileCountText'", TextView.class);
    // This is the only LinearLayout given a click listener; if the layout changed this id to
    // another container type, the cast would throw here.
    view = Utils.findRequiredView(source, R.id.addContract_fileSelect_linear, "field 'mFileSelectLinear' and method 'onClick'");
    target.mFileSelectLinear = Utils.castView(view, R.id.addContract_fileSelect_linear, "field 'mFileSelectLinear'", LinearLayout.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two lookups carry no listener, so nothing for them is kept in the view fields.
    target.mContractAccessoryLinear = Utils.findRequiredViewAsType(source, R.id.addContract_contractAccessory_linear, "field 'mContractAccessoryLinear'", LinearLayout.class);
    target.mNoEditAccessoryLinear = Utils.findRequiredViewAsType(source, R.id.addContract_noEditAccessory_linear, "field 'mNoEditAccessoryLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContractActivity target = this.target;
    // Throws on a repeat call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so even if a later step throws, another unbind call is
    // refused at the check above.
    this.target = null;

    // All twenty-nine activity fields set above are nulled, so the views are no longer reachable
    // through the activity.
    target.mRootView = null;
    target.mTopTitle = null;
    target.mBaseInfoImage = null;
    target.mContractTypeText = null;
    target.mCompanyNameEditt = null;
    target.mSignMainText = null;
    target.mSignPriceEdit = null;
    target.mSignUnitText = null;
    target.mStartDateText = null;
    target.mEndDateText = null;
    target.mOtherRequireEdit = null;
    target.mPersonMainText = null;
    target.mPersonExamineText = null;
    target.mPersonManagerText = null;
    target.mBaseInfoLinear = null;
    target.mNoEditBaseLinear = null;
    target.mInvoiceInfoImage = null;
    target.mInvoiceTypeText = null;
    target.mInvoiceProjectText = null;
    target.mInvoiceInfoLinear = null;
    target.mOtherInfoImage = null;
    target.mCostContentEdit = null;
    target.mCostOtherEdit = null;
    target.mOtherInfoLinear = null;
    target.mContractAccessoryImage = null;
    target.mFileCountText = null;
    target.mFileSelectLinear = null;
    target.mContractAccessoryLinear = null;
    target.mNoEditAccessoryLinear = null;

    // Each listener captured the activity when it was created, so removing it drops that
    // reference; the kept view fields are what make this possible after the activity's fields are
    // gone.
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f09005a.setOnClickListener(null);
    // After this last reset the binding holds neither views nor target.
    view7f09005a = null;
  }
}
