/*
 * Shows the account balance and an advance amount fetched from the server, and links to three
 * other screens. The fetch runs in onResume rather than onCreate, so the figures refresh every
 * time the screen returns to the foreground, including after coming back from a linked screen.
 * Amounts arrive in hundredths and are divided by 100 for display. mAdvanceMoney keeps the divided
 * advance value for passing on to AdvanceMoneyActivity.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CapitalAccountModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的账户
 */
public class CapitalAccountActivity extends BaseActivity {

    @BindView(R.id.capitalAccount_top_title)
    TopTitleView topTitle;
    @BindView(R.id.capitalAccount_advance_text)
    TextView advanceText;
    @BindView(R.id.capitalAccount_moneyAll_text)
    TextView moneyAllText;

    private MyxUtilsHttp xUtils;
    /**
     * Stays 0.0 until the first response arrives, so tapping the advance row earlier passes "0.0".
     */
    private double mAdvanceMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_account);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("我的账户");
        xUtils = MyxUtilsHttp.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void setData() {
        // The request sends no parameters of its own.
        Map<String, Object> params = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getCapitalAccount(),
                params, CapitalAccountModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object object) {
                        CapitalAccountModel capitalAccountModel = (CapitalAccountModel) object;
                        CapitalAccountModel.DataBean data = capitalAccountModel.getData();
                        // The raw value is turned into a double and divided by 100, so 12345 shows
                        // as 123.45 and 10000 as 100.0, with no unit suffix unlike the advance
                        // text.
                        moneyAllText.setText(Double.valueOf(data.getUserMoney())/100 + "");
                        // Kept in a field so onClick can forward the same figure the screen shows,
                        // e.g. 5000 becomes 50.0 and is displayed as "50.0元".
                        mAdvanceMoney = Double.valueOf(data.getInterviewMoney())/100;
                        advanceText.setText(mAdvanceMoney+"元");
                    }

                    @Override
                    public void getSuccess(String s) {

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
    }


    /**
     * All three rows share this handler and are told apart by view id.
     */
    @OnClick({R.id.capitalAccount_advance_linear, R.id.capitalAccount_moneyGet_linear, R.id.capitalAccount_moneyShow_linear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capitalAccount_advance_linear:
                // The amount is passed as text, e.g. "50.0", built from the last fetched value.
                AdvanceMoneyActivity.actionStart(this,""+mAdvanceMoney);
                break;
            case R.id.capitalAccount_moneyGet_linear:
                CapitalGetActivity.actionStart(CapitalAccountActivity.this);
                break;
            case R.id.capitalAccount_moneyShow_linear:
                CapitalDetailListActivity.actionStart(this);
                break;
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CapitalAccountActivity.class);
        context.startActivity(intent);
    }
}
