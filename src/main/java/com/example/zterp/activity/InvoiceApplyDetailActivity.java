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
import com.example.zterp.adapter.InvoiceApplyDetailAdapter;
import com.example.zterp.adapter.MoneyApplyProcessAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.RequestUtils;
import com.example.zterp.helper.ScrollViewWithListView;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ApproveApplyModel;
import com.example.zterp.model.InvoiceApplyDetailModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.model.ProgressDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceApplyDetailActivity extends BaseActivity {
    @BindView(R.id.invoiceApplyDetail_top_title)
    TopTitleView topTitle;
    @BindView(R.id.invoiceApplyDetail_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.invoiceApplyDetail_status_text)
    TextView statusText;
    @BindView(R.id.invoiceApplyDetail_number_text)
    TextView numberText;
    @BindView(R.id.invoiceApplyDetail_tableName_text)
    TextView tableNameText;
    @BindView(R.id.invoiceApplyDetail_signName_text)
    TextView signNameText;
    @BindView(R.id.invoiceApplyDetail_company_text)
    TextView companyText;
    @BindView(R.id.invoiceApplyDetail_allMoney_text)
    TextView allMoneyText;
    @BindView(R.id.invoiceApplyDetail_invoiceList_view)
    ScrollViewWithListView invoiceListView;
    @BindView(R.id.invoiceApplyDetail_processList_view)
    ScrollViewWithListView processListView;
    @BindView(R.id.invoiceApplyDetail_count_text)
    TextView countText;
    @BindView(R.id.invoiceApplyDetail_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.invoiceApplyDetail_recall_text)
    TextView recallText;
    @BindView(R.id.invoiceApplyDetail_refuse_text)
    TextView refuseText;
    @BindView(R.id.invoiceApplyDetail_sure_text)
    TextView sureText;
    @BindView(R.id.invoiceApplyDetail_deliver_text)
    TextView deliverText;
    @BindView(R.id.invoiceApplyDetail_agreement_text)
    TextView agreementText;
    @BindView(R.id.invoiceApplyDetail_comment_text)
    TextView commentText;

    private OfficeApproveModel mParamsModel;
    private InvoiceApplyDetailAdapter mDetailAdapter;
    private MoneyApplyProcessAdapter mProcessAdapter;
    private MyxUtilsHttp xUtils;

    private List<InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean> mDetailDataList = new ArrayList<>();
    private List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> mProcessDataList = new ArrayList<>();

    private ApproveApplyModel mApproveApplyModel = new ApproveApplyModel();
    private String mDetailId = "";
    private String mSettingId = "";
    private String mOrderSort = "";
    private String mIsPay = "";
    private String mApproveMoney = "";
    private String mApproveType = "";

    private boolean isScrollDown = false;       // 刷新处理流程后是否自动滚动至底部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_apply_detail);

        ButterKnife.bind(this);

        initView();
        setData();
        setProcessData();
        setListener();
    }

    private void initView() {
        mParamsModel = getIntent().getParcelableExtra("paramsModel");
        xUtils = MyxUtilsHttp.getInstance();
        topTitle.setTitleValue(RequestUtils.getInstance().getPageTitle(mParamsModel.getApproveType()));

        disposeAllButton();

        mDetailAdapter = new InvoiceApplyDetailAdapter(this, mDetailDataList, R.layout.item_invoice_apply_detail);
        invoiceListView.setAdapter(mDetailAdapter);
        mProcessAdapter = new MoneyApplyProcessAdapter(this, mProcessDataList, R.layout.item_money_apply_detail_process);
        processListView.setAdapter(mProcessAdapter);
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", mParamsModel.getApplyId());

        xUtils.requestPostHttp(HttpUrl.getInstance().getInvoiceRecordDetail(), map, InvoiceApplyDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                InvoiceApplyDetailModel model = (InvoiceApplyDetailModel) object;
                InvoiceApplyDetailModel.DataBean.ApproveInfoBean mApproveInfoBean = model.getData().getApproveInfo();
                mSettingId = mApproveInfoBean.getSettingId() + "";
                mOrderSort = mApproveInfoBean.getOrderSort() + "";
                mIsPay = mApproveInfoBean.getIsPay();
                mApproveMoney = mApproveInfoBean.getApproveMoney();
                mApproveType = mApproveInfoBean.getApproveType();
                mApproveApplyModel.setSettingIdInfo(mSettingId);
                mApproveApplyModel.setOrderSortInfo(mOrderSort);
                mApproveApplyModel.setApproveMoney(mApproveMoney);
                mApproveApplyModel.setApproveType(mApproveType);

                InvoiceApplyDetailModel.DataBean.BillingHistoryInfoBean billingHistoryInfoBean = model.getData().getBillingHistoryInfo();
                statusText.setText(billingHistoryInfoBean.getStatusNote());
                RequestUtils.getInstance().getApproveStatusColor(InvoiceApplyDetailActivity.this, billingHistoryInfoBean.getStatus(), statusText);
                RequestUtils.getInstance().getApproveStatusDrawable(InvoiceApplyDetailActivity.this, billingHistoryInfoBean.getStatus(), statusText);
                numberText.setText(billingHistoryInfoBean.getBatchNum());
                tableNameText.setText(billingHistoryInfoBean.getBillingOriginal());
                signNameText.setText(billingHistoryInfoBean.getSignMain());
                companyText.setText(billingHistoryInfoBean.getCustomerName());
                allMoneyText.setText(billingHistoryInfoBean.getTotalMoney());

                List<InvoiceApplyDetailModel.DataBean.CustomerBillingAllListBean> dataBeanList = model.getData().getCustomerBillingAllList();
                mDetailAdapter.updateRes(dataBeanList);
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

    public void setProcessData() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", mParamsModel.getApplyId());

        xUtils.requestPostHttp(HttpUrl.getInstance().getProgressList(), map, ProgressDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ProgressDetailModel model = (ProgressDetailModel) object;
                ProgressDetailModel.DataBean.InfoBean infoBean = model.getData().getInfo();
                mDetailId = infoBean.getDetailId();
                mApproveApplyModel.setDetailId(mDetailId);
                String applyId = infoBean.getApplyId();
                mApproveApplyModel.setApplyId(applyId);
                countText.setText("本月已提交" + infoBean.getSubmitNum() + "次");

                List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> dataBeanList = model.getData().
                        getInfo().getFlowList();
                mProcessAdapter.updateRes(dataBeanList);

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

    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        invoiceListView.setOnItemClickListener((parent, view, position, id) ->
                InvoiceDetailActivity.actionStart(this, mDetailAdapter.getItem(position)));
    }

    @OnClick({R.id.invoiceApplyDetail_recall_text, R.id.invoiceApplyDetail_refuse_text, R.id.invoiceApplyDetail_sure_text,
            R.id.invoiceApplyDetail_deliver_text, R.id.invoiceApplyDetail_agreement_text, R.id.invoiceApplyDetail_comment_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoiceApplyDetail_recall_text:
                RequestUtils.getInstance().approveRecall(this, mParamsModel.getApplyId(), mDetailId, new RequestUtils.OnHttpRequestListener() {
                    @Override
                    public void successRequest(String code, String message) {
                        if ("0".equals(code)) {
                            setProcessData();
                        }
                    }

                    @Override
                    public void failRequest(Throwable ex, boolean isOnCallback) {

                    }
                });
                break;
            case R.id.invoiceApplyDetail_refuse_text:
                setDialog("请输入拒绝理由", "确认拒绝", "3");
                break;
            case R.id.invoiceApplyDetail_sure_text:
                getCommonFunction("invoice");
                break;
            case R.id.invoiceApplyDetail_deliver_text:
                deliverApprove(new OnDeliverApproveListener() {
                    @Override
                    public void deliverApproveListener(String userId, String userName) {
                        mApproveApplyModel.setToUserId(userId);
                        setDialog("请输入转交理由", "确认转交给" + userName, "2");
                    }
                });

                break;
            case R.id.invoiceApplyDetail_agreement_text:
                getCommonFunction("agree");
                break;
            case R.id.invoiceApplyDetail_comment_text:
                setDialog("请输入评论内容", "发送", "1");
                break;
        }
    }

    private void getCommonFunction(String flag) {
        getNextNodeState(mSettingId, mOrderSort, mIsPay, mApproveMoney, flag, "", mApproveApplyModel, new OnNextNodeStateListener() {
            @Override
            public void surePay() {
                finish();
            }

            @Override
            public void sureAgreeOrApply(ApproveApplyModel approveApplyModel) {
                mApproveApplyModel = approveApplyModel;
                setDialog("请输入审批意见", "确认同意", "4");
            }

            @Override
            public void sureInvoice() {
                setDialog("请输入发票码", "确认开具完成", "5");
            }
        });
    }

    private void setDialog(String hint, String title, final String flag) {
        if (mProcessDataList.size() > 0) {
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
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        }
    }

    private void disposeAllButton() {
        String approveType = mParamsModel.getStatusType();
        String status = mParamsModel.getStatus();
        if ("12".equals(status)) {
            bottomLinear.setVisibility(View.GONE);
        }
        switch (approveType) {
            case "待我处理":
                recallText.setVisibility(View.GONE);
                if ("0".equals(status)) {
                    sureText.setVisibility(View.GONE);
                } else if ("2".equals(status)) {
                    agreementText.setVisibility(View.GONE);
                } else if ("3".equals(status) || "10".equals(status) || "11".equals(status)) {
                    deliverText.setVisibility(View.GONE);
                    refuseText.setVisibility(View.GONE);
                    agreementText.setVisibility(View.GONE);
                    sureText.setVisibility(View.GONE);
                    recallText.setVisibility(View.GONE);
                }
                break;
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
                if ("1".equals(status) || "2".equals(status) || "3".equals(status)
                        || "10".equals(status) || "11".equals(status)) {
                    recallText.setVisibility(View.GONE);
                }
                break;
            case "企业详情":
                bottomLinear.setVisibility(View.GONE);
                break;
        }
    }

    public static void actionStart(Context startActivity, OfficeApproveModel paramsModel) {
        Intent intent = new Intent(startActivity, InvoiceApplyDetailActivity.class);
        intent.putExtra("paramsModel", paramsModel);
        startActivity.startActivity(intent);
    }
}
