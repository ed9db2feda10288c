/*
 * Signs a user in by phone number with either a password or an SMS code, the mode being set by
 * which input row is visible. Asking for a code needs a phone number and then the slider captcha
 * dialog; cancelling that dialog starts a 60-second countdown on the code button and asks the
 * server to text the code. The sign-in button runs ifLogin to read and check the fields, then
 * setData posts them. On code 0 the reply's user fields and permissions go into SPUtils, messaging
 * is registered and the main screen opens.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CountDownTimerUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.MyPhoneState;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.LoginModel;
import com.example.zterp.verification.VerificationDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sign-in of an existing user, with the phone number and either the password or an SMS code
 * (asked for after the slider captcha). Success stores the user as the register screen does,
 * opens the main screen and closes both sign-in screens.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_account_edit)
    EditText mAccountEdit;
    @BindView(R.id.login_password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.login_code_linear)
    LinearLayout mCodeLinear;
    @BindView(R.id.login_code_edit)
    EditText mCodeEdit;
    @BindView(R.id.login_code_text)
    TextView mCodeText;
    @BindView(R.id.login_type_text)
    TextView mTypeText;
    private CustomProgressDialog progressDialog;
    /**
     * Created anew on each code request; onDestroy cancels the latest one.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private VerificationDialog mVerificationDialog;
    private MyxUtilsHttp xUtils;
    /**
     * Filled by ifLogin, and the account also by the code button, before any request reads them.
     */
    private String accountValue;
    private String passwordValue;
    private String codeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it no longer ticks on mCodeText once the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        progressDialog = new CustomProgressDialog(this);
        mVerificationDialog = new VerificationDialog(this);
    }

    private void setListener() {
        //图形验证通过后开始倒计时并请求短信验证码
        mVerificationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 60000 ms in 1000 ms steps, so sixty ticks on the code button.
                mCountDownTimerUtils = new CountDownTimerUtils(mCodeText, 60000L, 1000L);
                mCountDownTimerUtils.start();

                Map<String, Object> map = new HashMap<>();
                // accountValue was read when the code button was tapped, so the code goes to that
                // number even if the field has changed since.
                map.put("phone", accountValue);
                map.put("codeToken", CommonUtils.newInstance().base64());
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getPhoneCode(), map, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String code, String result) {
                        // Only the reply's message is handled; no field changes whatever the code.
                        CommonUtils.newInstance().disposeJson(result);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                    }
                });
            }
        });
    }

    /**
     * Sends the phone with the password, or with the SMS code in code mode.
     */
    private void setData() {
        // Stays up until either callback dismisses it.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", accountValue);
        // Only one secret is sent: verifyCode in code mode, password otherwise, even if the hidden
        // field holds text.
        if (isCodeMode()) {
            map.put("verifyCode", codeValue);
        } else {
            map.put("password", passwordValue);
        }
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getLogin(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                progressDialog.dismiss();
                CommonUtils.newInstance().disposeJson(result);
                if ("0".equals(code)) {
                    SPUtils.putBoolean("login", true);
                    // The raw reply text is parsed again with Gson, since the callback hands over
                    // only the code and the text.
                    LoginModel.DataBean.UserInfoBean userInfo = new Gson().fromJson(result, LoginModel.class).getData().getUserInfo();
                    SPUtils.putString("userName", userInfo.getUserName());
                    SPUtils.putString("userId", userInfo.getUserId() + "");
                    SPUtils.putString("departmentId", userInfo.getLoginDepartmentId());
                    SPUtils.putString("departmentName", userInfo.getDepartmentName());
                    SPUtils.putString("imagePath", userInfo.getImgPath());
                    SPUtils.putString("token", userInfo.getAppToken());
                    SPUtils.putString("email", userInfo.getEmail());
                    SPUtils.putString("city", userInfo.getLoginCity());
                    SPUtils.putString("phone", userInfo.getPhone());
                    SPUtils.putString("teamManagerNum", userInfo.getTeamManageNum());
                    SPUtils.putString("teamManager", userInfo.getTeamManager());
                    // Permissions joined with ';', as the register screen stores them.
                    String permString = "";
                    List<String> permLists = userInfo.getPermList();
                    // Example: a list of a and b gives ;a;b, and substring(1) below stores a;b; an
                    // empty list leaves the string empty.
                    for (int i = 0; i < permLists.size(); i++) {
                        permString = permString + ";" + permLists.get(i);
                    }
                    SPUtils.putString("permString", permString.isEmpty() ? "" : permString.substring(1));
                    SPUtils.putString("isZhaoPin", userInfo.getRegulationsFlag());

                    // Passes the user's messaging id, name and image path to
                    // CommonUtils.jIMRegister before leaving this screen.
                    CommonUtils.newInstance().jIMRegister(userInfo.getJMessageId(), "JIM_PASSWORD_PLACEHOLDER",
                            userInfo.getUserName(), userInfo.getImgPath());
                    MainActivity.actionStart(LoginActivity.this, "");
                    // The register screen below this one is closed too, so Back leaves the app.
                    if (RegisterActivity.context != null) {
                        RegisterActivity.context.finish();
                    }
                    finish();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The type toggle in onViewClicked is what shows or hides this row.
     */
    private boolean isCodeMode() {
        return mCodeLinear.getVisibility() == View.VISIBLE;
    }

    private boolean ifLogin() {
        // Reads all three fields every time, so setData sends the text as it is now.
        accountValue = mAccountEdit.getText().toString();
        passwordValue = mPasswordEdit.getText().toString();
        codeValue = mCodeEdit.getText().toString();
        // Checks run in order: empty account, phone format, then the field of the active mode; the
        // first failure shows its toast and stops.
        if (TextUtils.isEmpty(accountValue)) {
            ToastUtil.showShort("请输入账号");
            return false;
        }
        if (!MyPhoneState.isPhone(accountValue)) {
            ToastUtil.showShort("手机号码格式不正确");
            return false;
        }
        if (isCodeMode()) {
            if (TextUtils.isEmpty(codeValue)) {
                ToastUtil.showShort("请输入验证码");
                return false;
            }
        } else if (TextUtils.isEmpty(passwordValue)) {
            ToastUtil.showShort("请输入密码");
            return false;
        }
        return true;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.login_code_text, R.id.login_type_text, R.id.login_login_text, R.id.login_register_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_code_text://获取验证码
                accountValue = mAccountEdit.getText().toString();
                // Only emptiness is checked here; the phone format is checked at sign-in.
                if (!TextUtils.isEmpty(accountValue)) {
                    CommonUtils.newInstance().hideInput(this);
                    mVerificationDialog.show();
                } else {
                    ToastUtil.showShort("请先输入手机号");
                }
                break;
            case R.id.login_type_text:
                // The label names the mode a click switches to.
                if ("验证码登录".equals(mTypeText.getText().toString())) {
                    mPasswordEdit.setVisibility(View.GONE);
                    mCodeLinear.setVisibility(View.VISIBLE);
                    mTypeText.setText("账号密码登录");
                } else {
                    mPasswordEdit.setVisibility(View.VISIBLE);
                    mCodeLinear.setVisibility(View.GONE);
                    mTypeText.setText("验证码登录");
                }
                break;
            case R.id.login_login_text://登录
                if (ifLogin()) {
                    setData();
                }
                break;
            case R.id.login_register_text://注册
                // Only closes this screen, returning to the one below it.
                finish();
                break;
        }
    }
}
