/*
 * Lets the user edit five advance limits of one company and post them to the server. actionStart
 * packs the current values into intent extras, and initView copies them into the edit boxes. The
 * submit click reads the boxes back into a request map keyed by the same names. The screen closes
 * only when the server answers with code "0".
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.application.MyApplication;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.view.TopTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * A company's advance settings: the daily and monthly advance quotas, how many advances a week and
 * a month, and the day of the month the attendance is imported. Opens with the values the list
 * row holds and saves them back.
 */
public class CompanySettingActivity extends BaseActivity {

    @BindView(R.id.companySetting_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companySetting_dayQuota_edit)
    EditText mDayQuotaEdit;
    @BindView(R.id.companySetting_monthQuota_edit)
    EditText mMonthQuotaEdit;
    @BindView(R.id.companySetting_weekAdvance_edit)
    EditText mWeekAdvanceEdit;
    @BindView(R.id.companySetting_monthAdvance_edit)
    EditText mMonthAdvanceEdit;
    @BindView(R.id.companySetting_importDay_edit)
    EditText mImportDayEdit;

    /**
     * Read from the "companyId" extra and sent to the server under the key "customerId".
     */
    private String mCompanyId;
    /**
     * Shown before the request and dismissed in both the success and the error callback, so it
     * closes whatever the outcome.
     */
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_setting);
        ButterKnife.bind(this);
        // initView uses the views bound on the line before, so it must come after
        // ButterKnife.bind.
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("企业设置");
        mProgressDialog = new CustomProgressDialog(this);
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("companyId");
        CommonUtils utils = CommonUtils.newInstance();
        // Each extra passes through replaceValue before display; an extra the caller left out
        // arrives here as null.
        mDayQuotaEdit.setText(utils.replaceValue(intent.getStringExtra("dayQuota")));
        mMonthQuotaEdit.setText(utils.replaceValue(intent.getStringExtra("monthQuota")));
        mWeekAdvanceEdit.setText(utils.replaceValue(intent.getStringExtra("weekAdvanceNum")));
        mMonthAdvanceEdit.setText(utils.replaceValue(intent.getStringExtra("monthAdvanceNum")));
        mImportDayEdit.setText(utils.replaceValue(intent.getStringExtra("importDay")));
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.companySetting_submit_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.companySetting_submit_text:
                CommonUtils utils = CommonUtils.newInstance();
                Map<String, Object> map = new HashMap<>();
                // The keys must match what the server reads. The company id goes as "customerId",
                // while the four limits and the import day keep the names used for the intent
                // extras. userName is taken from the application-wide value.
                map.put("customerId", mCompanyId);
                map.put("dayQuota", utils.getEditValue(mDayQuotaEdit));
                map.put("monthQuota", utils.getEditValue(mMonthQuotaEdit));
                map.put("weekAdvanceNum", utils.getEditValue(mWeekAdvanceEdit));
                map.put("monthAdvanceNum", utils.getEditValue(mMonthAdvanceEdit));
                map.put("importDay", utils.getEditValue(mImportDayEdit));
                map.put("userName", MyApplication.userName);
                mProgressDialog.show();
                MyxUtilsHttp.getInstance().normalPostHttpNo(HttpUrl.getInstance().getCompanySetting(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        mProgressDialog.dismissDialog();
                        // disposeJson receives the result whatever the code. Any code other than
                        // "0" leaves the form open with the entered values, ready for another
                        // submit.
                        CommonUtils.newInstance().disposeJson(result);
                        if ("0".equals(code)) {
                            finish();
                        }
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // On a request error only the dialog closes; the form stays as it was.
                        mProgressDialog.dismissDialog();
                    }
                });
                break;
        }
    }

    /**
     * Each argument becomes an extra under a name that initView reads back, so the extra names
     * here and in initView must stay in step.
     */
    public static void actionStart(Context context, String companyId, String dayQuota, String monthQuota,
                                   String weekAdvanceNum, String monthAdvanceNum, String importDay) {
        Intent intent = new Intent(context, CompanySettingActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("dayQuota", dayQuota);
        intent.putExtra("monthQuota", monthQuota);
        intent.putExtra("weekAdvanceNum", weekAdvanceNum);
        intent.putExtra("monthAdvanceNum", monthAdvanceNum);
        intent.putExtra("importDay", importDay);
        context.startActivity(intent);
    }
}
