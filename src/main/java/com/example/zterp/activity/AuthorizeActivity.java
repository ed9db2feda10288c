/*
 * Shows a confirm-login screen for the uuid passed in the launching intent, with the stored
 * "phone" value shown after formatting by CommonUtils.goneMiddlePhone. Both buttons post that uuid
 * to the scanCode endpoint. Cancel sends loginFlag "1" and login sends loginFlag "0", and a
 * progress dialog stays up while each request runs. onCreate binds views first, because initView
 * writes into the bound title and account views and creates the http client and dialog that the
 * click handler needs.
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
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.view.TopTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权页面
 */
public class AuthorizeActivity extends BaseActivity {

    @BindView(R.id.authorize_top_title)
    TopTitleView mTopTitle;

    @BindView(R.id.authorize_account_text)
    TextView mAccountText;

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;

    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
        // Must come before initView, or mTopTitle and mAccountText would still be null when
        // initView writes to them.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("确认登录");

        // Null if the activity was started without the "uuid" extra; the value is still put into
        // both request maps unchanged.
        uuid = getIntent().getStringExtra("uuid");

        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);

        mAccountText.setText(CommonUtils.newInstance().goneMiddlePhone(SPUtils.getString("phone")));
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               AuthorizeActivity.this.finish();
            }
        });
    }

    /**
     * Sets the "uuid" extra under the same key that initView reads back.
     */
    public static void actionStart(Context context, String uuid) {
        Intent intent = new Intent(context, AuthorizeActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    @OnClick({R.id.authorize_cancel_text, R.id.authorize_login_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authorize_cancel_text:
                progressDialog.show();
                Map<String, Object> map = new HashMap<>();
                map.put("loginFlag", "1");
                map.put("uuid",uuid);
                xUtils.normalAuthorizeHttpNo(HttpUrl.getInstance().scanCode(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String result,String message) {
                        // Cancel finishes on any success, whatever the result code is.
                        CommonUtils.newInstance().disposeJson(message);
                        AuthorizeActivity.this.finish();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // On failure only the dialog is dismissed, so the screen stays open and
                        // the user can tap again.
                        progressDialog.dismiss();
                    }
                });
                break;
            case R.id.authorize_login_text:
                progressDialog.show();
                Map<String, Object> mapLogin = new HashMap<>();
                mapLogin.put("loginFlag", "0");
                mapLogin.put("uuid",uuid);
                xUtils.normalAuthorizeHttpNo(HttpUrl.getInstance().scanCode(), mapLogin, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String result,String message) {
                        CommonUtils.newInstance().disposeJson(message);
                        // Login closes the screen only when the result is "0"; any other code
                        // leaves it open after the message is handled and the dialog is dismissed.
                        if("0".equals(result)){
                            AuthorizeActivity.this.finish();
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        progressDialog.dismiss();
                    }
                });
                break;
        }
    }

    private void setData(){}
}
