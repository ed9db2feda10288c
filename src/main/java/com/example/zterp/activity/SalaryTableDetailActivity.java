/*
 * Shows one salary payment application from an approval list and lets the user comment on it or
 * pass it to someone else. onCreate reads the OfficeApproveModel passed by actionStart, then fires
 * two independent POST requests. One fills the header fields from SalaryTableDetailModel; the
 * other loads the approval flow into the list adapter and records the detail id. Both the comment
 * and deliver actions go through setDialog, which copies the last flow step and mDetailId into the
 * shared mApproveApplyModel before RequestUtils sends it. A successful comment reloads the flow
 * and scrolls to the bottom through the isScrollDown flag, while a successful transfer closes the
 * screen.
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
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ApproveApplyModel;
import com.example.zterp.model.OfficeApproveModel;
import com.example.zterp.model.ProgressDetailModel;
import com.example.zterp.model.SalaryTableDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工资发放申请表的详情
 */
public class SalaryTableDetailActivity extends BaseActivity {

    @BindView(R.id.salaryTableDetail_top_title)
    TopTitleView topTitle;
    @BindView(R.id.salaryTableDetail_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.salaryTableDetail_status_text)
    TextView statusText;
    @BindView(R.id.salaryTableDetail_companyName_text)
    TextView companyNameText;
    @BindView(R.id.salaryTableDetail_signName_text)
    TextView signNameText;
    @BindView(R.id.salaryTableDetail_tableName_text)
    TextView tableNameText;
    @BindView(R.id.salaryTableDetail_time_text)
    TextView timeText;
    @BindView(R.id.salaryTableDetail_people_text)
    TextView peopleText;
    @BindView(R.id.salaryTableDetail_money_text)
    TextView moneyText;
    @BindView(R.id.salaryTableDetail_count_text)
    TextView countText;
    @BindView(R.id.salaryTableDetail_processList_view)
    ScrollViewWithListView processListView;
    @BindView(R.id.salaryTableDetail_bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.salaryTableDetail_hint_text)
    TextView hintText;
    @BindView(R.id.salaryTableDetail_deliver_text)
    TextView deliverText;
    @BindView(R.id.salaryTableDetail_comment_text)
    TextView commentText;

    /**
     * Adapter over mProcessDataList; setDialog reads the last step back out of it by index.
     */
    private MoneyApplyProcessAdapter mProcessAdapter;
    private List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> mProcessDataList = new ArrayList<>();
    /**
     * Parameters from the launching screen. Every request and the button rules read from it, so
     * initView must set it before anything else runs.
     */
    private OfficeApproveModel mParamsModel;
    private MyxUtilsHttp xUtils;
    /**
     * One request body reused across actions; the deliver path sets toUserId on it before
     * setDialog fills in the rest.
     */
    private ApproveApplyModel mApproveApplyModel = new ApproveApplyModel();
    /**
     * Stays empty until the flow request answers, so a dialog sent before that carries an empty
     * detail id.
     */
    private String mDetailId = "";
    /**
     * Set after a successful comment or transfer and consumed once by setScrollBottom, so only a
     * reload caused by the user's own action jumps to the bottom, never the first load.
     */
    private boolean isScrollDown = false;

    /**
     * Starts this screen; the extra key "paramsModel" must match the one read in initView.
     */
    public static void actionStart(Context context, OfficeApproveModel model) {
        Intent intent = new Intent(context, SalaryTableDetailActivity.class);
        intent.putExtra("paramsModel", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_table_detail);
        // Binding must come before initView, which touches the bound views; the two requests that
        // follow run side by side with no order between their answers.
        ButterKnife.bind(this);
        initView();
        setData();
        setProcessData();
        setListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        //获得intent中的传值
        mParamsModel = (OfficeApproveModel) getIntent().getParcelableExtra("paramsModel");
        xUtils = MyxUtilsHttp.getInstance();
        //设置按钮
        disposeAllButton();
        //设置标题
        topTitle.setTitleValue(RequestUtils.getInstance().getPageTitle(mParamsModel.getApproveType()));
        // The adapter is built on mProcessDataList, so the list view and setDialog work from the
        // same list object.
        mProcessAdapter = new MoneyApplyProcessAdapter(this, mProcessDataList, R.layout.item_money_apply_detail_process);
        processListView.setAdapter(mProcessAdapter);
    }

    /**
     * 获取基本数据
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // The forwardId of the approval item is sent as the salaryId.
        params.put("salaryId", mParamsModel.getForwardId());
        xUtils.requestPostHttp(HttpUrl.getInstance().getApproveSalaryTable(), params, SalaryTableDetailModel.class,
                new HttpInterface() {
                    @Override
                    public void getDataList(Object result) {
                        SalaryTableDetailModel salaryTableDetailModel = (SalaryTableDetailModel) result;
                        SalaryTableDetailModel.DataBean.InfoBean infoBean = salaryTableDetailModel.getData().getInfo();
                        statusText.setText(infoBean.getStatusNote());
                        //设置状态对应的颜色
                        RequestUtils.getInstance().getApproveStatusColor(SalaryTableDetailActivity.this, infoBean.getStatus(), statusText);
                        RequestUtils.getInstance().getApproveStatusDrawable(SalaryTableDetailActivity.this, infoBean.getStatus(), statusText);
                        companyNameText.setText(infoBean.getCustomerName());
                        signNameText.setText(infoBean.getSignMain());
                        tableNameText.setText(infoBean.getOriginalName() + "+" + infoBean.getOriginalDate());
                        timeText.setText(infoBean.getOriginalDate());
                        // The head count is followed by the people unit, e.g. 12 becomes "12人".
                        peopleText.setText(infoBean.getNumber() + "人");
                        //以分为单位的金额转换成元
                        double cent = (double) infoBean.getTotalMoney() / (double) 100;
                        // Example: a total of 123456 cents divides to 1234.56 before getBigFigure
                        // formats it.
                        moneyText.setText(CommonUtils.newInstance().getBigFigure(cent));
                    }

                    @Override
                    public void getSuccess(String value) {

                    }

                    @Override
                    public void getError(Throwable e, boolean isError) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException e) {

                    }
                });
    }

    /**
     * 获取流程
     */
    private void setProcessData() {
        Map<String, Object> params = new HashMap<>();
        params.put("applyId", mParamsModel.getApplyId());
        // The flow is looked up by both the application id and the forwarded record id.
        params.put("forwardId", mParamsModel.getForwardId());
        xUtils.requestPostHttp(HttpUrl.getInstance().getProgressList(), params, ProgressDetailModel.class,
                new HttpInterface() {
                    @Override
                    public void getDataList(Object result) {
                        ProgressDetailModel progressDetailModel = (ProgressDetailModel) result;
                        ProgressDetailModel.DataBean.InfoBean infoBean = progressDetailModel.getData().getInfo();
                        // Kept for setDialog, which sends it as the detail id of the next comment
                        // or transfer.
                        mDetailId = infoBean.getDetailId();
                        // submitNum is shown as the number of submissions made this month.
                        countText.setText("本月已提交" + infoBean.getSubmitNum() + "次");
                        List<ProgressDetailModel.DataBean.InfoBean.FlowListBean> flowList = infoBean.getFlowList();
                        // Replaces the rows shown with the returned flow; setScrollBottom then
                        // scrolls only if a comment or transfer has just succeeded.
                        mProcessAdapter.updateRes(flowList);
                        setScrollBottom();
                    }

                    @Override
                    public void getSuccess(String value) {

                    }

                    @Override
                    public void getError(Throwable e, boolean isError) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException e) {

                    }
                });
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        topTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.salaryTableDetail_deliver_text, R.id.salaryTableDetail_comment_text})
    public void onClick(View view) {
        // Both bound buttons route here and are told apart by view id.
        switch (view.getId()) {
            case R.id.salaryTableDetail_deliver_text:
                // deliverApprove lets the user pick who receives the item; the input dialog opens
                // only after a choice, with flag "2" marking a transfer.
                deliverApprove(new OnDeliverApproveListener() {
                    @Override
                    public void deliverApproveListener(String toUserId, String userName) {
                        mApproveApplyModel.setToUserId(toUserId);
                        setDialog("请输入转交理由", "确认转交给" + userName, "2");
                    }
                });
                break;
            case R.id.salaryTableDetail_comment_text:
                // Flag "1" marks a comment; successRequest uses the flag to choose between
                // reloading and closing.
                setDialog("请输入评论内容", "发送", "1");
                break;
            default:
                break;
        }
    }

    /**
     * 是否显示输入dialog并请求接口
     */
    private void setDialog(String hint, String btnHint, final String flag) {
        // With no flow steps loaded there is no last step to reference, so nothing happens and no
        // dialog opens.
        if (mProcessDataList.size() > 0) {
            // The last step's settingId and orderSort tell the server which step the action
            // follows; with three steps loaded, index 2 is used.
            ProgressDetailModel.DataBean.InfoBean.FlowListBean infoBean = mProcessAdapter.getItem(mProcessDataList.size() - 1);
            mApproveApplyModel.setApplyId(mParamsModel.getApplyId());
            mApproveApplyModel.setSettingIdLast(infoBean.getSettingId());
            mApproveApplyModel.setOrderSortLast(infoBean.getOrderSort());
            mApproveApplyModel.setDetailId(mDetailId);
            mApproveApplyModel.setUserName(MyApplication.userName);
            RequestUtils.getInstance().setDialog(this, hint, btnHint, flag, mApproveApplyModel, new RequestUtils.OnHttpRequestListener() {
                @Override
                public void successRequest(String status, String msg) {
                    // "0" is the success status. Any other status leaves the screen as it is, and
                    // failRequest does nothing either.
                    if ("0".equals(status)) {
                        isScrollDown = true;
                        //是评论
                        if ("1".equals(flag)) {
                            // A comment adds a step, so the flow is fetched again; isScrollDown,
                            // set above, makes that reload end at the bottom.
                            setProcessData();
                        } else {
                            // After a transfer the screen closes instead of reloading.
                            finish();
                        }
                    }
                }

                @Override
                public void failRequest(Throwable e, boolean isError) {

                }
            });
        }
    }

    /**
     * 评论之后ScrollView滚动到底部
     */
    private void setScrollBottom() {
        if (isScrollDown) {
            // Reset first so that later loads leave the scroll position alone.
            isScrollDown = false;
            // The scroll is posted to run 200 ms later rather than at once, so it acts after the
            // new rows have been handed to the list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        }
    }

    /**
     * 设置底部按钮的显示
     */
    private void disposeAllButton() {
        String statusType = mParamsModel.getStatusType();
        String status = mParamsModel.getStatus();
        // Status "12" hides the whole bottom bar, comment and deliver alike; the switch below may
        // still hide deliver inside it.
        if ("12".equals(status)) {
            bottomLinear.setVisibility(View.GONE);
        }
        // statusType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (statusType) {
            case "我处理的":
            case "抄送我的":
            case "我发起的":
                // In these three list types the item cannot be passed on, so only commenting
                // remains, if the bar is visible.
                deliverText.setVisibility(View.GONE);
                break;
            case "待我处理":
                // In the to-handle list the deliver button stays unless the status is 3, 10 or 11.
                if ("3".equals(status) || "10".equals(status) || "11".equals(status)) {
                    deliverText.setVisibility(View.GONE);
                }
                break;
            // Any other list type keeps both buttons.
            default:
                break;
        }
    }
}
