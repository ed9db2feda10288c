/*
 * Shows one application and lets the viewer act on it. onCreate starts two independent requests:
 * one for the filled-in fields and total, one for the approval flow. Their responses may arrive in
 * either order. The flow response stores the ids of the current step (detail, setting, order, pay
 * flag, amount, customer) that every button later sends. Each button hands off to RequestUtils or
 * the BaseActivity helpers. A successful comment reloads the flow and scrolls to its end, while
 * recall, forward, refuse, agree and pay close the screen.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.MoneyApplyAdapter;
import com.example.zterp.adapter.MoneyApplyProcessAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.RequestUtils;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ApproveApplyModel;
import com.example.zterp.model.MoneyApplyDetailModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.model.ProgressDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 付款申请详情 / 非付款申请详情: an application of a form of kind "other", with the fields filled in
 * and its approval flow, and the buttons of whoever looks at it (the applicant may recall it, the
 * step's approver agree, refuse, forward or, at a payment step, pay).
 */
public class MoneyApplyDetailActivity extends BaseActivity {

    @BindView(R.id.moneyApplyDetail_top_title)
    TopTitleView topTitle;
    @BindView(R.id.moneyApplyDetail_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.moneyApplyDetail_status_text)
    TextView statusText;
    @BindView(R.id.moneyApplyDetail_number_text)
    TextView numberText;
    @BindView(R.id.moneyApplyDetail_model_text)
    TextView modelText;
    @BindView(R.id.moneyApplyDetail_name_text)
    TextView nameText;
    @BindView(R.id.moneyApplyDetail_time_text)
    TextView timeText;
    @BindView(R.id.moneyApplyDetail_company_text)
    TextView companyText;
    @BindView(R.id.moneyApplyDetail_money_linear)
    LinearLayout moneyLinear;
    @BindView(R.id.moneyApplyDetail_allMoney_text)
    TextView allMoneyText;
    @BindView(R.id.moneyApplyDetail_infoList_view)
    ScrollViewWithListView infoListView;
    @BindView(R.id.moneyApplyDetail_processList_view)
    ScrollViewWithListView processListView;
    @BindView(R.id.moneyApplyDetail_count_text)
    TextView countText;
    @BindView(R.id.moneyApplyDetail_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.moneyApplyDetail_recall_text)
    TextView recallText;
    @BindView(R.id.moneyApplyDetail_comment_text)
    TextView commentText;
    @BindView(R.id.moneyApplyDetail_deliver_text)
    TextView deliverText;
    @BindView(R.id.moneyApplyDetail_refuse_text)
    TextView refuseText;
    @BindView(R.id.moneyApplyDetail_agreement_text)
    TextView agreementText;
    @BindView(R.id.moneyApplyDetail_sure_text)
    TextView sureText;

    /**
     * The model comes from the launching intent and is read at once in initView, so the screen
     * cannot open without it.
     */
    private OfficeApproveModel mParamsModel;
    private MyxUtilsHttp xUtils;
    private MoneyApplyAdapter mInfoAdapter;
    private MoneyApplyProcessAdapter mProcessAdapter;
    /**
     * Backing list given to the field adapter, which is refreshed through updateRes.
     */
    private List<MoneyApplyDetailModel.DataBean.PaymentApplyInfoListBean> mInfoDataList = new ArrayList<>();
    /**
     * Rows of the approval flow. setDialog does nothing while this list is empty.
     */
    private List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> mProcessDataList = new ArrayList<>();
    /**
     * Collects the step ids from the flow response and the last step's ids in setDialog.
     * getCommonFunction may replace it with the model its callback returns.
     */
    private ApproveApplyModel mApproveApplyModel = new ApproveApplyModel();
    /**
     * This field and the five below stay empty until the flow response arrives, so buttons used
     * before then send empty ids.
     */
    private String mDetailId = "";
    private String mSettingId = "";
    private String mOrderSort = "";
    private String mIsPay = "";
    private String mApproveMoney = "";
    private String mCustomerId = "";
    private boolean isScrollDown = false;       // 刷新处理流程后是否自动滚动至底部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_apply_detail);
        ButterKnife.bind(this);
        // Adapters and button visibility must exist before either request can answer.
        initView();
        setData();
        setProcessData();
    }

    private void initView() {
        mParamsModel = getIntent().getParcelableExtra("paramsModel");
        xUtils = MyxUtilsHttp.getInstance();
        // Only "N" gives the "N" title; "Y", null or any other value gives the "Y" title.
        topTitle.setTitleValue(RequestUtils.getInstance().getPageTitle("N".equals(mParamsModel.getIsPay()) ? "N" : "Y"));
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Buttons are decided from the launch parameters before any network data arrives.
        disposeAllButton();
        mInfoAdapter = new MoneyApplyAdapter(this, mInfoDataList, R.layout.item_money_apply);
        infoListView.setAdapter(mInfoAdapter);
        mProcessAdapter = new MoneyApplyProcessAdapter(this, mProcessDataList, R.layout.item_money_apply_detail_process);
        processListView.setAdapter(mProcessAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", mParamsModel.getApplyId());
        xUtils.requestPostHttp(HttpUrl.getInstance().getPaymentApplyDetail(), map, MoneyApplyDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                MoneyApplyDetailModel.DataBean data = ((MoneyApplyDetailModel) object).getData();
                statusText.setText(data.getStatusNote());
                // Colour and icon of the status text both follow the status code from the
                // response, not the one in the launch parameters.
                RequestUtils.getInstance().getApproveStatusColor(MoneyApplyDetailActivity.this, data.getStatus(), statusText);
                RequestUtils.getInstance().getApproveStatusDrawable(MoneyApplyDetailActivity.this, data.getStatus(), statusText);
                numberText.setText(data.getBatchNum());
                modelText.setText(data.getModelName());
                nameText.setText(data.getCreateName());
                timeText.setText(data.getCreateTime());
                companyText.setText(data.getCustomerName());
                // An application that pays nothing has no amount to show.
                if ("N".equals(data.getIsPay())) {
                    moneyLinear.setVisibility(View.GONE);
                } else {
                    moneyLinear.setVisibility(View.VISIBLE);
                    allMoneyText.setText(data.getTotalMoney());
                }
                // Replaces the field rows shown in the list.
                mInfoAdapter.updateRes(data.getPaymentApplyInfoList());
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setProcessData() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", mParamsModel.getApplyId());
        xUtils.requestPostHttp(HttpUrl.getInstance().getProgressList(), map, ProgressDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ProgressDetailModel.DataBean.InfoBean info = ((ProgressDetailModel) object).getData().getInfo();
                // These values are kept for getCommonFunction and setDialog, which send them with
                // each action.
                mDetailId = info.getDetailId();
                mSettingId = info.getSettingId();
                mOrderSort = info.getOrderSort();
                mIsPay = info.getIsPay();
                mApproveMoney = info.getApproveMoney();
                mCustomerId = info.getCustomerId();
                // The current step's setting and order go in as the "Info" values; setDialog later
                // adds the "Last" values from the final flow row.
                mApproveApplyModel.setSettingIdInfo(mSettingId);
                mApproveApplyModel.setOrderSortInfo(mOrderSort);
                mApproveApplyModel.setApproveMoney(mApproveMoney);
                mApproveApplyModel.setApproveType(info.getApproveType());
                mApproveApplyModel.setDetailId(mDetailId);
                mApproveApplyModel.setApplyId(info.getApplyId());
                // The label reads "submitted N times this month", with N taken from submitNum.
                countText.setText("本月已提交" + info.getSubmitNum() + "次");
                mProcessAdapter.updateRes(info.getFlowList());
                // This scrolls only after a comment succeeded, since only that path sets
                // isScrollDown before reloading.
                setScrollBottom();
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    @OnClick({R.id.moneyApplyDetail_recall_text, R.id.moneyApplyDetail_comment_text, R.id.moneyApplyDetail_deliver_text,
            R.id.moneyApplyDetail_refuse_text, R.id.moneyApplyDetail_agreement_text, R.id.moneyApplyDetail_sure_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moneyApplyDetail_recall_text:
                // Recalling closes the screen only on code "0"; any other code leaves it open.
                RequestUtils.getInstance().approveRecall(this, mParamsModel.getApplyId(), mDetailId, new RequestUtils.OnHttpRequestListener() {
                    @Override
                    public void successRequest(String code, String message) {
                        if ("0".equals(code)) {
                            finish();
                        }
                    }

                    @Override
                    public void failRequest(Throwable ex, boolean isOnCallback) {

                    }
                });
                break;
            case R.id.moneyApplyDetail_comment_text:
                // Flag "1" marks a comment, the one action that reloads the flow instead of
                // closing the screen.
                setDialog("请输入评论内容", "发送", "1");
                break;
            case R.id.moneyApplyDetail_deliver_text:
                deliverApprove(new OnDeliverApproveListener() {
                    @Override
                    public void deliverApproveListener(String userId, String userName) {
                        // The chosen user is stored before the dialog opens, so the forward
                        // request carries its id.
                        mApproveApplyModel.setToUserId(userId);
                        setDialog("请输入转交理由", "确认转交给" + userName, "2");
                    }
                });
                break;
            case R.id.moneyApplyDetail_refuse_text:
                // Flags "2" forward, "3" refuse and "4" agree; each closes the screen on success.
                setDialog("请输入拒绝理由", "确认拒绝", "3");
                break;
            case R.id.moneyApplyDetail_agreement_text:
                // Agree and pay share one path and differ only in the flag passed on.
                getCommonFunction("agree");
                break;
            case R.id.moneyApplyDetail_sure_text:
                getCommonFunction("pay");
                break;
        }
    }

    /**
     * Agreeing asks for the approvers of the next step when they are picked by hand, then for an
     * opinion; paying may ask for the account the money leaves from.
     */
    private void getCommonFunction(String flag) {
        // The step values from the flow response decide whether the next step's approvers, or the
        // paying account, must be chosen first.
        getNextNodeState(mSettingId, mOrderSort, mIsPay, mApproveMoney, flag, mCustomerId, mApproveApplyModel, new OnNextNodeStateListener() {
            @Override
            public void sureAgreeOrApply(ApproveApplyModel approveApplyModel) {
                // The returned model replaces the local one, so the dialog sends whatever was
                // picked in that step.
                mApproveApplyModel = approveApplyModel;
                setDialog("请输入审批意见", "确认同意", "4");
            }

            @Override
            public void surePay() {
                // Paying completes inside the helper; the screen only closes afterwards.
                finish();
            }

            @Override
            public void sureInvoice() {

            }
        });
    }

    private void setDialog(String hint, String title, final String flag) {
        // Until the flow has loaded, every dialog button does nothing.
        if (mProcessDataList.size() > 0) {
            // The last row of the flow supplies the "Last" setting and order.
            ProgressDetailModel.DataBean.InfoBean.FlowListBean flowListBean = mProcessAdapter.getItem(mProcessDataList.size() - 1);
            mApproveApplyModel.setApplyId(mParamsModel.getApplyId());
            mApproveApplyModel.setSettingIdLast(flowListBean.getSettingId());
            mApproveApplyModel.setOrderSortLast(flowListBean.getOrderSort());
            mApproveApplyModel.setDetailId(mDetailId);
            mApproveApplyModel.setUserName(MyApplication.userName);
            RequestUtils.getInstance().setDialog(this, hint, title, flag, mApproveApplyModel, new RequestUtils.OnHttpRequestListener() {
                @Override
                public void successRequest(String code, String message) {
                    if ("0".equals(code)) {
                        // The flag is set before the reload, so setScrollBottom scrolls once the
                        // new flow arrives.
                        isScrollDown = true;
                        // A comment keeps the screen open and reloads the flow; every other
                        // successful action closes it.
                        if ("1".equals(flag)) {
                            setProcessData();
                        } else {
                            finish();
                        }
                    }
                }

                @Override
                public void failRequest(Throwable ex, boolean isOnCallback) {

                }
            });
        }
    }

    private void setScrollBottom() {
        if (isScrollDown) {
            // Reset at once, so later reloads do not scroll unless another comment sets the flag
            // again.
            isScrollDown = false;
            // The scroll runs 200 ms after the flow rows are updated, not straight away.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        }
    }

    /**
     * Which buttons whoever opened it gets, by the list it came from and the application's status
     * (0 审核中, 3 待付款, 10 已完成, 11 审核拒绝, 12 撤回).
     */
    private void disposeAllButton() {
        // A null statusType becomes "", because a switch on a null String throws
        // NullPointerException; "" then falls to default and hides the bar.
        String statusType = mParamsModel.getStatusType() == null ? "" : mParamsModel.getStatusType();
        String status = mParamsModel.getStatus();
        // Status "12" hides the whole bar whatever list it came from; the switch below still runs,
        // but only on hidden children.
        if ("12".equals(status)) {
            bottomLinear.setVisibility(View.GONE);
        }
        switch (statusType) {
            case "待我处理":
                recallText.setVisibility(View.GONE);
                // At status "3" the approver keeps forward, refuse and pay but loses agree.
                if ("3".equals(status)) {
                    agreementText.setVisibility(View.GONE);
                } else if ("10".equals(status) || "11".equals(status)) {
                    deliverText.setVisibility(View.GONE);
                    refuseText.setVisibility(View.GONE);
                    agreementText.setVisibility(View.GONE);
                    sureText.setVisibility(View.GONE);
                } else {
                    sureText.setVisibility(View.GONE);
                }
                break;
            // Both lists leave only the comment button.
            case "我处理的":
            case "抄送我的":
                deliverText.setVisibility(View.GONE);
                refuseText.setVisibility(View.GONE);
                agreementText.setVisibility(View.GONE);
                sureText.setVisibility(View.GONE);
                recallText.setVisibility(View.GONE);
                break;
            case "我发起的":
                deliverText.setVisibility(View.GONE);
                refuseText.setVisibility(View.GONE);
                agreementText.setVisibility(View.GONE);
                sureText.setVisibility(View.GONE);
                // The applicant may recall only while the status is "0"; at any other status only
                // comment remains.
                if (!"0".equals(status)) {
                    recallText.setVisibility(View.GONE);
                }
                break;
            // "企业详情" and any list value not named above hide the whole bar.
            case "企业详情":
            default:
                bottomLinear.setVisibility(View.GONE);
                break;
        }
    }

    public static void actionStart(Context context, OfficeApproveModel paramsModel) {
        Intent intent = new Intent(context, MoneyApplyDetailActivity.class);
        // The model travels as a Parcelable under "paramsModel", the key initView reads.
        intent.putExtra("paramsModel", paramsModel);
        context.startActivity(intent);
    }
}
