package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.adapter.ApprovedAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.ApprovedModel;
import com.example.zterp.model.RequestModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * @Package : com.example.zterp.activity
 * @Description : OA审批
 */
public class ApprovedActivity extends BaseActivity {

    @BindView(R.id.approved_top_title)
    TopTitleView topTitle;
    @BindView(R.id.approved_list_view)
    ListView listView;
    @BindView(R.id.approved_waitDispose_text)
    TextView waitDisposeText;
    @BindView(R.id.approved_copyToMe_text)
    TextView copyToMeText;

    private MyxUtilsHttp xUtils;
    private ApprovedAdapter mApprovedAdapter;
    private List<ApprovedModel.DataBean.ListBean> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts reload on each resume, not only at creation, so returning from a list screen
        // refreshes the badges.
        setUnreadCount();
    }

    private void initView() {
        topTitle.setTitleValue("OA审批");
        xUtils = MyxUtilsHttp.getInstance();

        mApprovedAdapter = new ApprovedAdapter(this, mDataList, R.layout.item_simple_text_next);
        listView.setAdapter(mApprovedAdapter);
    }

    /**
     * 获取审批申请列表
     */
    private void setData() {
        // No parameters are sent. Only getDataList is handled, so an error or cancel leaves the
        // list as it was.
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getApproveApplyList(), params, ApprovedModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String reString) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object data) {
                List<ApprovedModel.DataBean.ListBean> dataList = ((ApprovedModel) data).getData().getList();
                mApprovedAdapter.updateRes(dataList);
            }
        });
    }

    /**
     * 未读信息数量
     */
    private void setUnreadCount(){
        HashMap<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getApproveUnread(), params, RequestModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String reString) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object data) {
                RequestModel.DataBean dataBean = ((RequestModel) data).getData();
                String waitNum = dataBean.getWaitNum();
                // A badge shows only for a non-empty count other than "0". For example, waitNum
                // "3" shows 3, while chaoNum "0" or "" hides the copy badge.
                if (!TextUtils.isEmpty(waitNum) && !"0".equals(waitNum)) {
                    waitDisposeText.setVisibility(View.VISIBLE);
                    waitDisposeText.setText(waitNum);
                } else {
                    waitDisposeText.setVisibility(View.GONE);
                }
                String chaoNum = dataBean.getChaoNum();
                if (!TextUtils.isEmpty(chaoNum) && !"0".equals(chaoNum)) {
                    copyToMeText.setVisibility(View.VISIBLE);
                    copyToMeText.setText(chaoNum);
                } else {
                    copyToMeText.setVisibility(View.GONE);
                }
                // 数量为空时按0计
                int waitCount = TextUtils.isEmpty(waitNum) ? 0 : Integer.valueOf(waitNum);
                int chaoCount = TextUtils.isEmpty(chaoNum) ? 0 : Integer.valueOf(chaoNum);
                // Stores the combined total for the app; waitNum "3" and chaoNum "" give 3.
                MyApplication.approveUnreadCurrent=waitCount+chaoCount;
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
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row carries what InitiateApplyActivity needs to start an application of
                // that approval type, its info fields included.
                ApprovedModel.DataBean.ListBean reModel = (ApprovedModel.DataBean.ListBean) mApprovedAdapter.getItem(position);
                String modelName = reModel.getModelName();
                String approveType = reModel.getApproveType();
                String approveId = reModel.getApproveId();
                String settingId = reModel.getSettingId();
                String orderSort = reModel.getOrderSort();
                String isPay = reModel.getIsPay();
                List<ApprovedModel.DataBean.ListBean.InfoBean> info = reModel.getInfo();
                InitiateApplyActivity.actionStart(ApprovedActivity.this, info, modelName, approveType, approveId, settingId, orderSort, isPay);
            }
        });
    }

    public static void actionStart(Context mContext) {
        mContext.startActivity(new Intent(mContext, ApprovedActivity.class));
    }

    /**
     * All four entry rows open OfficeApplicationActivity and differ only in the label passed.
     */
    @OnClick({R.id.approved_waitDispose_linear, R.id.approved_copyToMe_linear, R.id.approved_myDispose_linear, R.id.approved_myApply_linear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.approved_waitDispose_linear:
                OfficeApplicationActivity.actionStart(this, "待我处理");
                break;
            case R.id.approved_copyToMe_linear:
                OfficeApplicationActivity.actionStart(this, "抄送我的");
                break;
            case R.id.approved_myDispose_linear:
                OfficeApplicationActivity.actionStart(this, "我处理的");
                break;
            case R.id.approved_myApply_linear:
                OfficeApplicationActivity.actionStart(this, "我发起的");
                break;
        }
    }

}
