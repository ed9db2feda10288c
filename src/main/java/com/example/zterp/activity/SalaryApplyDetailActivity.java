/*
 * Shows one salary-payment approval request and lets the user comment on it, hand it to someone
 * else, reject it or approve it. onCreate binds the views first, and initView then reads the
 * OfficeApproveModel passed in the intent and decides which bottom buttons to show. setData and
 * setProcessData then send two independent POST requests. The first fills the request summary; the
 * second fills the approval flow list and stores the ids that later actions need. Button taps go
 * through onClick into setDialog or the inherited hand-over and next-node helpers, which all share
 * mApproveApplyModel. A successful comment reloads the flow and scrolls to its end; other
 * successful actions close the screen.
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
import com.example.zterp.adapter.MoneyApplyProcessAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.RequestUtils;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ApproveApplyModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.model.ProgressDetailModel;
import com.example.zterp.model.SalarySendModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class SalaryApplyDetailActivity extends BaseActivity {

    @BindView(R.id.salaryApplyDetail_top_title)
    TopTitleView topTitle;
    @BindView(R.id.salaryApplyDetail_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.salaryApplyDetail_status_text)
    TextView statusText;
    @BindView(R.id.salaryApplyDetail_number_text)
    TextView numberText;
    @BindView(R.id.salaryApplyDetail_companyName_text)
    TextView companyNameText;
    @BindView(R.id.salaryApplyDetail_signName_text)
    TextView signNameText;
    @BindView(R.id.salaryApplyDetail_tableName_text)
    TextView tableNameText;
    @BindView(R.id.salaryApplyDetail_time_text)
    TextView timeText;
    @BindView(R.id.salaryApplyDetail_people_text)
    TextView peopleText;
    @BindView(R.id.salaryApplyDetail_money_text)
    TextView moneyText;
    @BindView(R.id.salaryApplyDetail_count_text)
    TextView countText;
    @BindView(R.id.salaryApplyDetail_processList_view)
    ScrollViewWithListView processListView;
    @BindView(R.id.salaryApplyDetail_otherStatus_text)
    TextView otherStatusText;
    @BindView(R.id.salaryApplyDetail_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.salaryApplyDetail_comment_text)
    TextView commentText;
    @BindView(R.id.salaryApplyDetail_deliver_text)
    TextView deliverText;
    @BindView(R.id.salaryApplyDetail_refuse_text)
    TextView refuseText;
    @BindView(R.id.salaryApplyDetail_sure_text)
    TextView sureText;

    /**
     * Set once in initView from the intent extra. It supplies the apply id, forward id, status and
     * status type that the rest of the class reads.
     */
    private OfficeApproveModel mParamsModel;
    private MyxUtilsHttp xUtils;
    /**
     * Backing list handed to the adapter at construction; setDialog checks its size before it
     * opens any dialog.
     */
    private List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> mProcessDataList = new ArrayList<>();
    private MoneyApplyProcessAdapter mProcessAdapter;
    /**
     * Collects the ids and amounts sent with comment, hand-over, reject and approve requests.
     * setProcessData fills the current-node fields, and setDialog adds the last-node fields just
     * before each dialog.
     */
    private ApproveApplyModel mApproveApplyModel = new ApproveApplyModel();
    private String mDetailId = "";
    /**
     * These ids and amounts stay null (mDetailId stays empty) until the progress response arrives,
     * so an approve tap before then passes null values to getNextNodeState.
     */
    private String mSettingId;
    private String mOrderSort;
    private String mIsPay;
    private String mApproveMoney;
    private String mCustomerId;
    /**
     * One-shot flag, set after a successful dialog action and cleared by setScrollBottom, so the
     * first load never scrolls and only a reload caused by an action does.
     */
    private boolean isScrollDown = false;
    /**
     * Copied from the passed model; the values "0", "3", "10", "11" and "12" decide which buttons
     * show and which taps are refused.
     */
    private String mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_apply_detail);
        // Binding must come before initView, because initView already uses topTitle,
        // processListView and the bottom buttons.
        ButterKnife.bind(this);
        // Must run before the two requests, since it sets mParamsModel and xUtils, which both of
        // them read.
        initView();
        // Both requests are asynchronous and independent, so their callbacks may arrive in either
        // order.
        setData();
        setProcessData();
        setListener();

    }

    private void initView() {
        // The key must match the one actionStart writes.
        mParamsModel = getIntent().getParcelableExtra("paramsModel");
        mStatus = mParamsModel.getStatus();
        xUtils = MyxUtilsHttp.getInstance();
        topTitle.setTitleValue(RequestUtils.getInstance().getPageTitle(mParamsModel.getApproveType()));
        // Depends on mStatus, which is assigned just above.
        disposeAllButton();
        mProcessAdapter = new MoneyApplyProcessAdapter(this, mProcessDataList, R.layout.item_money_apply_detail_process);
        processListView.setAdapter(mProcessAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // The summary is looked up by forward id alone, whereas the flow request also sends the
        // apply id.
        map.put("sendSalaryId", mParamsModel.getForwardId());
        xUtils.requestPostHttp(HttpUrl.getInstance().getApproveSalarySend(), map, SalarySendModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object result) {
                // The error, cancel and raw-success callbacks are empty, so a failed request
                // leaves these fields unchanged and shows nothing to the user.
                SalarySendModel.DataBean.InfoBean info = ((SalarySendModel) result).getData().getInfo();
                statusText.setText(info.getStatusNote());
                RequestUtils.getInstance().getApproveStatusColor(SalaryApplyDetailActivity.this, info.getStatus(), statusText);
                RequestUtils.getInstance().getApproveStatusDrawable(SalaryApplyDetailActivity.this, info.getStatus(), statusText);
                numberText.setText(info.getBatchNum());
                companyNameText.setText(info.getCustomerName());
                signNameText.setText(info.getSignMain());
                // Joins the name and the date with a literal "+".
                tableNameText.setText(info.getOriginalName() + "+" + info.getOriginalDate());
                timeText.setText(info.getSendSalaryTime());
                peopleText.setText(info.getNumber() + "人");
                // Multiplying by 1.00 makes the division floating-point, so an amount of 123456
                // shows as 1234.56 rather than 1234 before getBigFigure formats it.
                double totalMoney = info.getTotalMoney() * 1.00 / 100;
                moneyText.setText(CommonUtils.newInstance().getBigFigure(totalMoney));
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getSuccess(String results) {
            }
        });
    }

    private void setProcessData() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", mParamsModel.getApplyId());
        map.put("forwardId", mParamsModel.getForwardId());
        xUtils.requestPostHttp(HttpUrl.getInstance().getProgressList(), map, ProgressDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object result) {
                ProgressDetailModel model = (ProgressDetailModel) result;
                ProgressDetailModel.DataBean.InfoBean info = model.getData().getInfo();
                // These stored values are later read by setDialog and by the approve path in
                // onClick.
                mDetailId = info.getDetailId();
                mCustomerId = info.getCustomerId();
                mSettingId = info.getSettingId();
                mOrderSort = info.getOrderSort();
                mIsPay = info.getIsPay();
                mApproveMoney = info.getApproveMoney();
                String approveType = info.getApproveType();
                String applyId = info.getApplyId();
                // The current node's values go into the shared request model, so later dialogs and
                // getNextNodeState send them.
                mApproveApplyModel.setSettingIdInfo(mSettingId);
                mApproveApplyModel.setOrderSortInfo(mOrderSort);
                mApproveApplyModel.setApproveMoney(mApproveMoney);
                mApproveApplyModel.setApproveType(approveType);
                mApproveApplyModel.setDetailId(mDetailId);
                mApproveApplyModel.setApplyId(applyId);

                List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> flowList = model.getData().getInfo().getFlowList();
                mProcessAdapter.updateRes(flowList);
                // Shows how many times the request was submitted this month, for example "本月已提交3次"
                // for a count of 3.
                countText.setText("本月已提交" + info.getSubmitNum() + "次");
                // Scrolls only when a successful action set isScrollDown; on the first load the
                // flag is false and nothing moves.
                setScrollBottom();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void getSuccess(String results) {

            }
        });
    }

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.salaryApplyDetail_comment_text, R.id.salaryApplyDetail_deliver_text,
            R.id.salaryApplyDetail_refuse_text, R.id.salaryApplyDetail_sure_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.salaryApplyDetail_comment_text:
                // Flag "1" is the only dialog whose success reloads the flow instead of closing
                // the screen.
                setDialog("请输入评论内容", "发送", "1");
                break;

            case R.id.salaryApplyDetail_deliver_text:
                // deliverApprove picks the recipient first. Only after its callback does the
                // reason dialog open, with the recipient id already on the request model and the
                // recipient's name in the confirm text.
                deliverApprove(new OnDeliverApproveListener() {
                    @Override
                    public void deliverApproveListener(String userId, String userName) {
                        mApproveApplyModel.setToUserId(userId);
                        setDialog("请输入转交理由", "确认转交给" + userName, "2");
                    }
                });
                break;

            case R.id.salaryApplyDetail_refuse_text:
                // For status "0", reject and approve are refused with a toast saying salary
                // approval has to be done on a computer.
                if ("0".equals(mStatus)) {
                    ToastUtil.showShort("工资审批暂不支持手机端操作，请在电脑端操作");
                    return;
                }

                setDialog("请输入拒绝理由", "确认拒绝", "3");
                break;

            case R.id.salaryApplyDetail_sure_text:
                if ("0".equals(mStatus)) {
                    ToastUtil.showShort("工资审批暂不支持手机端操作，请在电脑端操作");
                    return;
                }

                // Sends the "pay" type. Of the three outcomes only surePay is handled, and it
                // closes the screen; the other two callbacks do nothing.
                getNextNodeState(mSettingId, mOrderSort, mIsPay, mApproveMoney, "pay", mCustomerId, mApproveApplyModel, new OnNextNodeStateListener() {
                    @Override
                    public void sureAgreeOrApply(ApproveApplyModel model) {
                    }

                    @Override
                    public void sureInvoice() {
                    }

                    @Override
                    public void surePay() {
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Opens the shared input dialog for comment ("1"), hand-over ("2") or reject ("3"). It does
     * nothing when the flow list is empty, because the last entry supplies the last-node values.
     * With three entries, for example, the entry at index 2 is used.
     */
    private void setDialog(String hint, String flagText, final String flag) {
        if (mProcessDataList.size() > 0) {
            ProgressDetailModel.DataBean.InfoBean.FlowListBean bigModel = mProcessAdapter.getItem(mProcessDataList.size() - 1);
            // Replaces the apply id that setProcessData stored from the response with the one
            // passed in the intent.
            mApproveApplyModel.setApplyId(mParamsModel.getApplyId());
            mApproveApplyModel.setSettingIdLast(bigModel.getSettingId());
            mApproveApplyModel.setOrderSortLast(bigModel.getOrderSort());
            mApproveApplyModel.setDetailId(mDetailId);
            mApproveApplyModel.setUserName(MyApplication.userName);
            RequestUtils.getInstance().setDialog(this, hint, flagText, flag, mApproveApplyModel, new RequestUtils.OnHttpRequestListener() {
                @Override
                public void successRequest(String code, String msg) {
                    // Only code "0" counts as success; any other code, or a failed request, leaves
                    // the screen unchanged.
                    if ("0".equals(code)) {
                        // Set before reloading so that setScrollBottom scrolls the refreshed flow
                        // into view.
                        isScrollDown = true;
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
            isScrollDown = false;
            // The 200 ms delay gives the just-updated list time to lay out, so FOCUS_DOWN reaches
            // its new end.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        }
    }

    /**
     * Runs in two steps. Status "12" first hides the whole bar, then the status type may hide
     * more. "我发起的", "我处理的" and "抄送我的" keep only the comment button, and "企业详情" hides the bar.
     * Under "待我处理", status 3, 10 or 11 keeps only comment, while status 0 keeps comment and
     * hand-over. Any other combination leaves all four buttons visible.
     */
    private void disposeAllButton() {
        if ("12".equals(mStatus)) {
            bottomLinear.setVisibility(View.GONE);
        }

        switch (mParamsModel.getStatusType()) {
            case "我发起的":
            case "我处理的":
            case "抄送我的":
                deliverText.setVisibility(View.GONE);
                refuseText.setVisibility(View.GONE);
                sureText.setVisibility(View.GONE);
                break;

            case "企业详情":
                bottomLinear.setVisibility(View.GONE);
                break;

            case "待我处理":
                if ("3".equals(mStatus) || "10".equals(mStatus) || "11".equals(mStatus)) {
                    deliverText.setVisibility(View.GONE);
                    refuseText.setVisibility(View.GONE);
                    sureText.setVisibility(View.GONE);
                } else if ("0".equals(mStatus)) {
                    refuseText.setVisibility(View.GONE);
                    sureText.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Entry point for other screens; it stores the model under the "paramsModel" key that initView
     * reads.
     */
    public static void actionStart(Context context, OfficeApproveModel model) {
        Intent intent = new Intent(context, SalaryApplyDetailActivity.class);
        intent.putExtra("paramsModel", model);
        context.startActivity(intent);
    }
}
