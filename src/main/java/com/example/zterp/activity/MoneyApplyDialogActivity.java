/*
 * Shows a full-screen, dialog-style screen that loads a customer's company accounts, lets the user
 * pick one, and returns the chosen company name and bank id to the caller. actionStart passes
 * customerId and approveMoney in the intent and starts the screen for a result. onCreate reads
 * those extras in initView before setData posts the account request, because both the request and
 * the balance check need them. The response fills two parallel lists, so one picker index selects
 * both the shown name and its account, and the first account is preselected. The hint text also
 * serves as the state that the confirm button checks before returning RESULT_OK.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CompanyAccountModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class MoneyApplyDialogActivity extends Activity {

    @BindView(R.id.dialogMoneyApply_company_text)
    TextView companyText;

    @BindView(R.id.dialogMoneyApply_hint_text)
    TextView hintText;

    private MyxUtilsHttp xUtils;

    /**
     * Name of the selected account as shown in companyText; it is returned as "companyName" on
     * confirm.
     */
    private String mCompanyValue;

    /**
     * Display names in the same order as mCompanyAccountList, so index i in one list matches index
     * i in the other.
     */
    private List<String> mDataList = new ArrayList<>();

    /**
     * Index of the last picked entry; the picker reopens at it, and it stays 0 after the first
     * load preselects entry 0.
     */
    private int mDataIndex = 0;

    private List<CompanyAccountModel.DataBean.ListBean> mCompanyAccountList;

    /**
     * Bank id of the selected account; it stays null until a non-empty list loads, which blocks
     * confirm.
     */
    private String mCustomerId, mBackId;

    private String mApproveMoney;

    /**
     * Compared by equality with the hint text on confirm, so changing this string also changes
     * what counts as a blocked confirm.
     */
    private String hintNo = "账户余额不足此次支付，请及时调拨资金";
    private String hintYes = "账户余额充足";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_apply_dialog);
        ButterKnife.bind(this);

        // Forces the window to full width and height, whatever size its theme would otherwise give
        // it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        initView();
        setData();
    }

    private void initView() {
        xUtils = new MyxUtilsHttp();

        mCustomerId = getIntent().getStringExtra("customerId");
        mApproveMoney = getIntent().getStringExtra("approveMoney");

    }

    private void setData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("customerId", mCustomerId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getApproveCompanyAccountList(), paramsMap, CompanyAccountModel.class, new HttpInterface() {
            // On a failed request nothing is shown and mBackId stays null, so confirm only shows
            // the selection toast.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object dataList) {
                mCompanyAccountList = ((CompanyAccountModel) dataList).getData().getList();
                mDataList.clear();
                for (int i = 0; i < mCompanyAccountList.size(); i++) {
                    mDataList.add(mCompanyAccountList.get(i).getMainDictName());
                }

                // On an empty list the text and mBackId are left unchanged, and the empty-id check
                // then blocks confirm.
                if (mDataList.size() != 0) {
                    mCompanyValue = mDataList.get(0);
                    companyText.setText(mCompanyValue);
                    mBackId = mCompanyAccountList.get(0).getBankId();

                    double bankMoney = mCompanyAccountList.get(0).getBankMoney();
                    // mApproveMoney must parse as a double. For example, approveMoney "5000" with
                    // bankMoney 40.0 gives 5000 > 4000, so hintNo is shown; with bankMoney 50.0,
                    // 5000 > 5000 is false, so hintYes is shown.
                    if (Double.valueOf(mApproveMoney) > bankMoney*100) {
                        hintText.setText(hintNo);
                    } else {
                        hintText.setText(hintYes);
                    }
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    @OnClick({R.id.dialogMoneyApply_close_image, R.id.dialogMoneyApply_sure_text, R.id.dialogMoneyApply_company_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialogMoneyApply_close_image:
                finish();
                break;

            case R.id.dialogMoneyApply_company_text:
                // The picker opens at the last choice, and its callback repeats the first-load
                // steps for the chosen index; this relies on mDataList and mCompanyAccountList
                // sharing indices.
                CommonUtils.newInstance().conditionSelect(this, mDataList, mDataIndex, (pickerOptionsId) -> {
                    mDataIndex = pickerOptionsId;
                    mCompanyValue = mDataList.get(pickerOptionsId);
                    companyText.setText(mCompanyValue);
                    mBackId = mCompanyAccountList.get(pickerOptionsId).getBankId();

                    double bankMoney = mCompanyAccountList.get(pickerOptionsId).getBankMoney();
                    if (Double.valueOf(mApproveMoney) > bankMoney*100) {
                        hintText.setText(hintNo);
                    } else {
                        hintText.setText(hintYes);
                    }
                });
                break;

            case R.id.dialogMoneyApply_sure_text:
                if (TextUtils.isEmpty(mBackId)) {
                    ToastUtil.showShort("请选择企业名称信息");
                    return;
                }

                // The balance result is read back from the hint text, so confirm is refused while
                // the selected account shows hintNo.
                if (hintNo.equals(hintText.getText().toString())) {
                    ToastUtil.showShort(hintNo);
                    return;
                }

                // Hands the chosen name and bank id back to the caller under request code 3071.
                Intent intent = new Intent();
                intent.putExtra("companyName", mCompanyValue);
                intent.putExtra("bankId", mBackId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public static void actionStart(Activity activity, String customerId, String approveMoney) {
        Intent intent = new Intent(activity, MoneyApplyDialogActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("approveMoney", approveMoney);
        activity.startActivityForResult(intent, 3071);
    }
}
