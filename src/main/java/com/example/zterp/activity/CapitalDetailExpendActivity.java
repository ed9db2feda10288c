/*
 * Shows one expense record from the fund details, picked by the id passed through the Intent.
 * onCreate binds the views, reads the id in initView, sends the request in setData and sets up the
 * back button. The response fills seven text views. Money values arrive in hundredths and are
 * divided by 100; the other fields are shown as received.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CapitalDetailModel;
import com.example.zterp.view.TopTitleView;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

//资金明细--支出
public class CapitalDetailExpendActivity extends BaseActivity {

    @BindView(R.id.capitalDetailExpend_top_title)
    TopTitleView topTitle;
    @BindView(R.id.capitalDetailExpend_expend_text)
    TextView expendText;
    @BindView(R.id.capitalDetailExpend_balance_text)
    TextView balanceText;
    @BindView(R.id.capitalDetailExpend_explain_text)
    TextView explainText;
    @BindView(R.id.capitalDetailExpend_progress_text)
    TextView progressText;
    @BindView(R.id.capitalDetailExpend_type_text)
    TextView typeText;
    @BindView(R.id.capitalDetailExpend_time_text)
    TextView timeText;
    @BindView(R.id.capitalDetailExpend_number_text)
    TextView numberText;

    private MyxUtilsHttp xUtils;
    /**
     * Set by initView before setData runs, since it is the request's only parameter; it is null if
     * the caller left out the extra.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_detail_expend);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        topTitle.setTitleValue("支出详情");
        mId = getIntent().getStringExtra("id");
        xUtils = MyxUtilsHttp.getInstance();
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        // The record id is the only request parameter, and the server looks up the record by it.
        params.put("id",mId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCapitalDetail(),
                params, CapitalDetailModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object object) {
                        CapitalDetailModel capitalDetailModel = (CapitalDetailModel) object;
                        CapitalDetailModel.DataBean data = capitalDetailModel.getData();
                        // An operateMoney of 2550 becomes 25.5 and shows as "-￥25.5", since the
                        // double prints without trailing zeros.
                        expendText.setText("-￥"+ (Double.valueOf(data.getOperateMoney())/100));
                        // The balance after the operation uses the same scaling, so 100000 shows
                        // as "余额：￥1000.0".
                        balanceText.setText("余额："+"￥"+(Double.valueOf(data.getAfterMoney())/100));
                        // Note, status, withdrawal type, pay time and local order id are shown
                        // unchanged.
                        explainText.setText(data.getNote());
                        progressText.setText(data.getNowStatus());
                        typeText.setText(data.getCashOutType());
                        timeText.setText(data.getPayTime());
                        numberText.setText(data.getLocalOrderId());
                    }

                    @Override
                    public void getSuccess(String s) {

                    }

                    // On error or cancellation the text views keep their layout defaults.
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
     * The id extra is required by setData; it is the only data passed to this screen.
     */
    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, CapitalDetailExpendActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
