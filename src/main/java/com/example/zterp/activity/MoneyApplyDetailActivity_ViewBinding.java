/*
 * Connects MoneyApplyDetailActivity's layout to its fields in one pass of the constructor, and
 * unbind undoes that pass. Both constructors lead to the two-argument one, which looks up every
 * view in source. It stores the six clickable views in its own fields so their listeners can still
 * be removed after the activity's fields are nulled. A binding can be unbound only once, because
 * unbind clears target and checks it first.
 */
package com.example.zterp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zterp.R;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.view.TopTitleView;

/**
 * Binds the payment application detail screen into MoneyApplyDetailActivity and wires its six
 * bottom buttons to onClick.
 */
public class MoneyApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. Unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MoneyApplyDetailActivity target;

  /**
   * Kept apart from target.recallText so unbind can detach this view's listener after the
   * activity's field has been cleared. The five fields below do the same for the other buttons.
   */
  private View mRecallTextView;

  private View mCommentTextView;

  private View mDeliverTextView;

  private View mRefuseTextView;

  private View mAgreementTextView;

  private View mSureTextView;

  @UiThread
  public MoneyApplyDetailActivity_ViewBinding(MoneyApplyDetailActivity target) {
    // Searches the whole window's decor view, so the activity must have called setContentView
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyApplyDetailActivity_ViewBinding(final MoneyApplyDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the six clickable views. Each is found once as a plain View, then cast
    // into the activity's field and given its listener, so one lookup serves both.
    View view;
    // Each required lookup throws if source has no view with that id or the view is of another
    // type. The quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_top_title, "field 'topTitle'", TopTitleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_scroll_view, "field 'scrollView'", ScrollView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_status_text, "field 'statusText'", TextView.class);
    target.numberText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_number_text, "field 'numberText'", TextView.class);
    target.modelText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_model_text, "field 'modelText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_name_text, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_time_text, "field 'timeText'", TextView.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_company_text, "field 'companyText'", TextView.class);
    target.moneyLinear = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_money_linear, "field 'moneyLinear'", LinearLayout.class);
    target.allMoneyText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_allMoney_text, "field 'allMoneyText'", TextView.class);
    target.infoListView = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_infoList_view, "field 'infoListView'", ScrollViewWithListView.class);
    target.processListView = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_processList_view, "field 'processListView'", ScrollViewWithListView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_count_text, "field 'countText'", TextView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.moneyApplyDetail_bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    // The description names both the field and onClick, because this one view feeds both of them.
    view = Utils.findRequiredView(source, R.id.moneyApplyDetail_recall_text, "field 'recallText' and method 'onClick'");
    target.recallText = Utils.castView(view, R.id.moneyApplyDetail_recall_text, "field 'recallText'", TextView.class);
    mRecallTextView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call the same onClick. The activity tells them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyApplyDetail_comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.moneyApplyDetail_comment_text, "field 'commentText'", TextView.class);
    mCommentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyApplyDetail_deliver_text, "field 'deliverText' and method 'onClick'");
    target.deliverText = Utils.castView(view, R.id.moneyApplyDetail_deliver_text, "field 'deliverText'", TextView.class);
    mDeliverTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyApplyDetail_refuse_text, "field 'refuseText' and method 'onClick'");
    target.refuseText = Utils.castView(view, R.id.moneyApplyDetail_refuse_text, "field 'refuseText'", TextView.class);
    mRefuseTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyApplyDetail_agreement_text, "field 'agreementText' and method 'onClick'");
    target.agreementText = Utils.castView(view, R.id.moneyApplyDetail_agreement_text, "field 'agreementText'", TextView.class);
    mAgreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyApplyDetail_sure_text, "field 'sureText' and method 'onClick'");
    target.sureText = Utils.castView(view, R.id.moneyApplyDetail_sure_text, "field 'sureText'", TextView.class);
    mSureTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views. A later call then
    // finds null and throws instead of running twice.
    MoneyApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity, so it keeps no references to this layout's views
    // after unbind.
    target.topTitle = null;
    target.scrollView = null;
    target.statusText = null;
    target.numberText = null;
    target.modelText = null;
    target.nameText = null;
    target.timeText = null;
    target.companyText = null;
    target.moneyLinear = null;
    target.allMoneyText = null;
    target.infoListView = null;
    target.processListView = null;
    target.countText = null;
    target.bottomLinear = null;
    target.recallText = null;
    target.commentText = null;
    target.deliverText = null;
    target.refuseText = null;
    target.agreementText = null;
    target.sureText = null;

    // Listeners are removed through the views kept in this class, because the activity's button
    // fields were nulled above. Removing them also drops each anonymous listener's reference to
    // target.
    mRecallTextView.setOnClickListener(null);
    mRecallTextView = null;
    mCommentTextView.setOnClickListener(null);
    mCommentTextView = null;
    mDeliverTextView.setOnClickListener(null);
    mDeliverTextView = null;
    mRefuseTextView.setOnClickListener(null);
    mRefuseTextView = null;
    mAgreementTextView.setOnClickListener(null);
    mAgreementTextView = null;
    mSureTextView.setOnClickListener(null);
    mSureTextView = null;
  }
}
