/*
 * Collects the real name, and for "ALIPAY" an account, needed to bind a withdrawal account, then
 * posts it to the server. initView reads type, nickname and openid from the Intent and switches
 * titles, hints and which input is visible. The bind button runs isOk, which copies the field
 * values into mRealValue, mNickValue and mAccountValue, and bindWeiXinAli sends them only if it
 * passes. A server result of "0" returns RESULT_OK to the caller that started this screen with
 * request code 3061.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.view.TopTitleView;

import java.util.HashMap;
import java.util.Map;

//绑定微信支付宝
public class BindActivity extends BaseActivity {


    @BindView(R.id.bind_top_title)
    TopTitleView topTitle;
    @BindView(R.id.bind_real_name)
    EditText realName;
    @BindView(R.id.bind_account_name)
    TextView accountName;
    @BindView(R.id.bind_weixin_nick)
    TextView weixinNick;
    @BindView(R.id.bind_ali_account)
    EditText aliAccount;
    @BindView(R.id.bind_text_hint)
    TextView textHint;

    /**
     * Selects the form variant; only "WECHAT" and "ALIPAY" change the layout, and any other value
     * leaves the layout texts unchanged.
     */
    private String mType;
    private String mNickName;
    private String mWeiXinOpenId;
    private String mRealValue;
    private String mNickValue;
    private String mAccountValue;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance();
        mType = getIntent().getStringExtra("type");
        mNickName = getIntent().getStringExtra("nickName");
        mWeiXinOpenId = getIntent().getStringExtra("weixinOpenId");
        // Here the nickname is shown read-only from the Intent, while the account input stays
        // hidden.
        if("WECHAT".equals(mType)){
            topTitle.setTitleValue("绑定微信");
            realName.setHint("务必与微信实名认证姓名一致");
            accountName.setText("微信昵称");
            weixinNick.setVisibility(View.VISIBLE);
            weixinNick.setText(mNickName);
            textHint.setText("非微信实名认证用户不可提现，请准确填写");
        }else if ("ALIPAY".equals(mType)){
            topTitle.setTitleValue("绑定支付宝");
            realName.setHint("务必与支付宝绑定姓名一致");
            accountName.setText("支付宝账号");
            aliAccount.setVisibility(View.VISIBLE);
            aliAccount.setHint("请输入正确的支付宝账号");
            textHint.setText("系统不会验证填写账号的正确性，请准确填写");
        }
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
     * The request is sent only when isOk accepts the input.
     */
    @OnClick({R.id.bind_text_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_text_bind:
                if (isOk()){
                    bindWeiXinAli(mType);
                }

                break;
        }
    }

    /**
     * Must run before bindWeiXinAli because it fills the values the request sends. The real name
     * is required for both types and the account only for "ALIPAY"; the nickname is never checked.
     */
    private boolean isOk() {
        mRealValue = realName.getText().toString();
        mNickValue = weixinNick.getText().toString();
        mAccountValue = aliAccount.getText().toString();
        if (TextUtils.isEmpty(mRealValue)) {
            ToastUtil.showShort("真实姓名未填写");
            return false;
        }
        if ("ALIPAY".equals(mType)){
            if (TextUtils.isEmpty(mAccountValue)) {
                ToastUtil.showShort("支付宝账号未填写");
                return false;
            }
        }
        return true;
    }

   private void bindWeiXinAli(String type){
       // Keys for both variants are always sent, and the same real name fills wechatRealName and
       // alipayRealName; only the type value tells them apart.
       Map<String, Object> params = new HashMap<>();
       params.put("type",type);
       params.put("wechatOpenid",mWeiXinOpenId);
       params.put("wechatRealName",mRealValue);
       params.put("wechatNickname",mNickValue);
       params.put("alipayAccount",mAccountValue);
       params.put("alipayRealName",mRealValue);
       xUtils.normalPostHttpNo(HttpUrl.getInstance().getBindWXOrAli(),
               params, new MyxUtilsHttp.NormalNoInterface() {
           @Override
           public void getError(Throwable ex, boolean isOnCallback) {

           }

           @Override
           public void getSuccess(String type, String data) {
               // Every response goes through disposeJson first; only result type "0" closes the
               // screen, and any other result keeps the form open for another try.
               CommonUtils.newInstance().disposeJson(data);
               if ("0".equals(type)) {
                   Intent data1 = new Intent();
                   // The result Intent carries no data; the caller learns of success only through
                   // RESULT_OK.
                   setResult(RESULT_OK, data1);
                   finish();
               }
           }
       });
   }

    /**
     * Takes an Activity because startActivityForResult needs one; the caller must match request
     * code 3061 when handling the result.
     */
    public static void actionStart(Activity context, String type, String nickName, String weixinOpenId) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("nickName", nickName);
        intent.putExtra("weixinOpenId", weixinOpenId);
        context.startActivityForResult(intent, 3061);
    }

    private void setData() {

    }
}
