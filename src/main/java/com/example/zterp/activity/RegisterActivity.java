/*
 * Runs the phone-number sign-up screen: the user enters a number, passes a picture check to get a
 * text-message code, then submits the number and code. A tap on the code button reads the number
 * and opens the verification dialog; cancelling that dialog starts the countdown and asks the
 * server to send the code. The register tap validates and caches the inputs in ifRegister. setData
 * then posts them, stores the returned user profile in preferences and opens the main screen. The
 * agreement checkbox gates registration and is persisted once accepted.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.zterp.helper.LocalHttpUtils;
import com.example.zterp.helper.MyPhoneState;
import com.example.zterp.helper.MyShowDialog;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.LoginModel;
import com.example.zterp.verification.VerificationDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    /**
     * Set to this in initView, so it holds the most recently created instance until that one is
     * destroyed.
     */
    public static Activity context;
    @BindView(R.id.register_name_text)
    TextView mNameText;
    @BindView(R.id.register_account_edit)
    EditText mAccountEdit;
    @BindView(R.id.register_password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.register_image_agreement)
    ImageView mImageAgreement;
    @BindView(R.id.register_code_edit)
    EditText mCodeEdit;
    @BindView(R.id.register_code_text)
    TextView mCodeText;
    @BindView(R.id.register_code_linear)
    LinearLayout mCodeLinear;
    @BindView(R.id.register_type_text)
    TextView mTypeText;
    /**
     * Shown while the register request runs; dismissed in both its success and error callbacks.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Phone number as last read from the input, either on a code tap or in ifRegister; both the
     * code request and the register request send it.
     */
    private String accountValue;
    private String codeValue;
    /**
     * Created anew each time the verification dialog is cancelled; onDestroy cancels the one held
     * here.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private VerificationDialog mVerificationDialog;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // initView must run before setListener, which attaches a listener to the
        // mVerificationDialog created there; both need the views bound on the line above.
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only once in onCreate, so it repeats each time the screen
        // comes back to the front.
        LocalHttpUtils.newInstance().versionUpdate(this);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // Clears the shared static only if it still points here, so destroying an older instance
        // does not wipe a newer one's reference.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    //初始化view的各种属性
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        Window window = this.getWindow();
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        //全屏显示
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置显示大小
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        context = this;
        progressDialog = new CustomProgressDialog(this);

        //默认同意用户协议与隐私协议
        mImageAgreement.setSelected(true);

        // The box starts ticked, but until the agreement flag has been saved as true the hint
        // dialog opens on every creation; its cancel choice unticks the box without saving, so the
        // dialog reappears next time.
        if (!SPUtils.getBoolean("agreement"))
            setAgreementHint();

        mVerificationDialog = new VerificationDialog(this);
    }

    /**
     * Inflates the agreement hint layout through MyShowDialog and wires its four buttons: confirm
     * ticks the box and persists the flag, cancel only unticks it, and the two links open the user
     * agreement and privacy policy pages without closing the dialog.
     */
    private void setAgreementHint() {
        MyShowDialog.getCustomDialog(this, 0, 0,
                R.layout.layout_title_and_hint_dialog, new MyShowDialog.BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        TextView sure = view.findViewById(R.id.layout_dynamicDialog_sure);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mImageAgreement.setSelected(true);
                                SPUtils.putBoolean("agreement", true);
                                dialog.dismiss();
                            }
                        });
                        TextView cancel = view.findViewById(R.id.layout_dynamicDialog_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mImageAgreement.setSelected(false);
                                dialog.dismiss();
                            }
                        });
                        TextView userText = view.findViewById(R.id.layout_user_text);
                        userText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewShowActivity.actionStart(RegisterActivity.this, "用户协议", HttpUrl.getInstance().getUserAgreement());
                            }
                        });
                        TextView policyText = view.findViewById(R.id.layout_policy_text);
                        policyText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewShowActivity.actionStart(RegisterActivity.this, "隐私政策", HttpUrl.getInstance().getPrivateAgreement());
                            }
                        });
                    }
                });
    }

    /**
     * Posts the cached phone and code, so it must follow a true ifRegister, which fills them. In
     * the success callback the first argument is the result code and the second is the JSON body.
     * Only code "0" stores the session and leaves; any other code just closes the progress dialog
     * and keeps the user here.
     */
    private void setData() {
        progressDialog.show();
        Map<String, Object> loginAction = new HashMap<>();
        loginAction.put("phone", accountValue);
        loginAction.put("verifyCode", codeValue);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getRegister(), loginAction, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String registerBasicBean, String aBoolean) {
                progressDialog.dismiss();
                // Every result code passes the body here, before the "0" check.
                CommonUtils.newInstance().disposeJson(aBoolean);
                if ("0".equals(registerBasicBean)) {
                    SPUtils.putBoolean("login", true);
                    LoginModel.DataBean.UserInfoBean userInfo = new Gson().fromJson(aBoolean, LoginModel.class).getData().getUserInfo();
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
                    // Joins the permission list by prefixing each item with a semicolon, then
                    // drops the leading one: ["a","b"] builds ";a;b" and stores "a;b", while an
                    // empty list stays "" and is stored as is.
                    String permString = "";
                    List<String> permLists = userInfo.getPermList();
                    for (int i = 0; i < permLists.size(); i++) {
                        permString = permString + ";" + permLists.get(i);
                    }
                    SPUtils.putString("permString", permString.isEmpty() ? "" : permString.substring(1));
                    SPUtils.putString("isZhaoPin", userInfo.getRegulationsFlag());

                    CommonUtils.newInstance().jIMRegister(userInfo.getJMessageId(), "JIM_PASSWORD_PLACEHOLDER",
                            userInfo.getUserName(), userInfo.getImgPath());
                    // Finishing after starting the main screen takes this one off the back stack,
                    // so Back from the main screen does not return to sign-up.
                    MainActivity.actionStart(RegisterActivity.this, "");
                    finish();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    private void setListener() {
        //图形验证关闭后开始倒计时并请求短信验证码
        mVerificationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Each cancel builds a fresh timer bound to the code button, with a 60,000 ms span
                // stepped every 1,000 ms, which is 60 steps; the field keeps only the latest.
                mCountDownTimerUtils = new CountDownTimerUtils(mCodeText, 60000L, 1000L);
                mCountDownTimerUtils.start();

                // The number sent is the one read when the code button was tapped, since
                // accountValue is refreshed only there and in ifRegister.
                Map<String, Object> loginAction = new HashMap<>();
                loginAction.put("phone", accountValue);
                loginAction.put("codeToken", CommonUtils.newInstance().base64());
                xUtils.normalPostHttpNo(HttpUrl.getInstance().getPhoneCode(), loginAction, new MyxUtilsHttp.NormalNoInterface() {
                    @Override
                    public void getSuccess(String registerBasicBean, String aBoolean) {
                        CommonUtils.newInstance().disposeJson(aBoolean);
                    }

                    // Failures of the code request are ignored; the countdown already started
                    // above keeps running.
                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                    }
                });
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.register_image_agreement, R.id.register_code_text, R.id.register_type_text,
            R.id.register_register_text, R.id.register_login_text,
            R.id.register_text_protocol, R.id.register_text_privacy})
    public void onViewClicked(View view) {
        // Dispatches all seven bound click targets by id. The agreement and link cases act
        // locally, the code case opens the picture check, and the register and login cases move
        // on.
        switch (view.getId()) {
            case R.id.register_image_agreement://选择协议状态
                mImageAgreement.setSelected(!mImageAgreement.isSelected());
                break;
            case R.id.register_text_protocol:
                WebViewShowActivity.actionStart(this, "用户协议", HttpUrl.getInstance().getUserAgreement());
                break;
            case R.id.register_text_privacy:
                WebViewShowActivity.actionStart(this, "隐私政策", HttpUrl.getInstance().getPrivateAgreement());
                break;
            case R.id.register_code_text://获取验证码
                accountValue = mAccountEdit.getText().toString();
                // An empty number shows a hint instead. The format check happens only later in
                // ifRegister, so any non-empty text opens the dialog.
                if (!TextUtils.isEmpty(accountValue)) {
                    CommonUtils.newInstance().hideInput(this);
                    mVerificationDialog.show();
                } else {
                    ToastUtil.showShort("请先输入手机号");
                }
                break;
            case R.id.register_type_text:
                // Chooses between the password field and the code row by the button's current
                // label, then swaps the label, so each tap flips the mode.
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
            case R.id.register_register_text://注册
                if (ifRegister()) {
                    // Reaching here means ifRegister saw the box ticked, so the acceptance is
                    // saved before the request goes out.
                    SPUtils.putBoolean("agreement", true);
                    setData();
                }
                break;
            case R.id.register_login_text://登录
                LoginActivity.actionStart(this);
                break;
        }
    }

    /**
     * Reads both inputs into the fields setData sends, then checks in order: number present,
     * number format via MyPhoneState, code present, agreement ticked. The first failure shows its
     * message and returns false. The password field is not read.
     */
    private boolean ifRegister() {
        accountValue = mAccountEdit.getText().toString();

        codeValue = mCodeEdit.getText().toString();

        if (TextUtils.isEmpty(accountValue)) {
            ToastUtil.showShort("请输入账号");
            return false;
        }
        if (!MyPhoneState.isPhone(accountValue)) {
            ToastUtil.showShort("手机号码格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(codeValue)) {
            ToastUtil.showShort("请输入验证码");
            return false;
        }
        if (!mImageAgreement.isSelected()) {
            ToastUtil.showShort("请先同意《用户协议》与《隐私政策》");
            return false;
        }
        return true;
    }
}
