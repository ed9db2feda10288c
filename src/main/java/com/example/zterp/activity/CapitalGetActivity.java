/*
 * Shows the user's withdrawable balance and minimum withdrawal, lets them pick a bound WeChat or
 * Alipay account as the payout method, and submits a withdrawal request. setData fetches the
 * account from the server, converts amounts from hundredths to yuan, and sets up both payout rows.
 * onClick handles every tapped control, and isSure checks the typed amount before a request is
 * sent. The chosen method is stored under the "payType" key in SPUtils, so other code reading that
 * key shares it and it outlives this screen. Binding, unbinding or a successful withdrawal each
 * end by calling setData again to refresh the display.
 */
package com.example.zterp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.CommonUtils;
import com.example.zterp.helper.CustomProgressDialog;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.helper.LogUtil;
import com.example.zterp.helper.SPUtils;
import com.example.zterp.helper.ToastUtil;
import com.example.zterp.http.HttpInterface;
import com.example.zterp.http.MyxUtilsHttp;
import com.example.zterp.model.CapitalAccountModel;
import com.example.zterp.view.TopTitleView;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class CapitalGetActivity extends BaseActivity {

    @BindView(R.id.capitalGet_top_title)
    TopTitleView topTitle;
    @BindView(R.id.capitalGet_hint_linear)
    LinearLayout hintLinear;
    @BindView(R.id.capitalGet_hint_text)
    TextView hintText;
    @BindView(R.id.capitalGet_money_text)
    TextView moneyText;
    @BindView(R.id.capitalGet_low_text)
    TextView lowText;
    @BindView(R.id.capitalGet_money_edit)
    EditText moneyEdit;

    @BindView(R.id.capitalGet_wxTitle_text)
    TextView wxTitleText;
    @BindView(R.id.capitalGet_wxInfo_linear)
    LinearLayout wxInfoLinear;
    @BindView(R.id.capitalGet_wxInfo_text)
    TextView wxInfoText;
    @BindView(R.id.capitalGet_wx_image)
    ImageView wxImage;

    @BindView(R.id.capitalGet_zfbTitle_text)
    TextView zfbTitleText;
    @BindView(R.id.capitalGet_zfbInfo_linear)
    LinearLayout zfbInfoLinear;
    @BindView(R.id.capitalGet_zfbInfo_text)
    TextView zfbInfoText;
    @BindView(R.id.capitalGet_zfb_image)
    ImageView zfbImage;


    /**
     * HTTP helper obtained in initView; the account fetch, the withdrawal submit and unbinding all
     * send through it.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Shown while a withdrawal request is in flight and dismissed in both its success and error
     * callbacks.
     */
    private CustomProgressDialog mProgressDialog;

    /**
     * Set by setData from whether the account id is empty; decides whether tapping the row starts
     * binding or selects that account as the payout method.
     */
    private boolean mIsWeChat = false;
    private boolean mIsALiPay = false;

    /**
     * Filled by isSure from the amount field and the stored payType, then read when building the
     * withdrawal request.
     */
    private String mMoneyValue, mExpendType;
    /**
     * Minimum withdrawal and available balance in yuan, set by setData; isSure compares the typed
     * amount against both, and until the first response arrives both are 0.0.
     */
    private double mMineMoney, mUserMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_get);
        // Binding must come first because initView and setData touch the bound views, and initView
        // must run before setData because setData uses xUtils.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    /*初始化*/
    private void initView() {
        topTitle.setTitleValue("余额提现");
        xUtils = MyxUtilsHttp.getInstance();
        mProgressDialog = new CustomProgressDialog(CapitalGetActivity.this);
    }

    /*获取数据*/
    private void setData() {
        HashMap<String, Object> map = new HashMap<>();
        // Posts an empty parameter map; only the data callback updates the screen, so a failed
        // fetch leaves the previous values showing.
        xUtils.requestPostHttp(HttpUrl.getInstance().getCapitalAccount(), map, CapitalAccountModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object o) {
                CapitalAccountModel model = (CapitalAccountModel) o;
                CapitalAccountModel.DataBean data = model.getData();
                hintText.setText(data.getCashOutMsg());
                // Server amounts are in hundredths of a yuan: a reported 12345 becomes 123.45,
                // shown as 可提现金额123.45元.
                mUserMoney = (Double.valueOf(data.getUserMoney())) / 100;
                moneyText.setText("可提现金额" + mUserMoney + "元");
                mMineMoney = (Double.valueOf(data.getMinCashOutMoney())) / 100;
                lowText.setText("最低提现" + mMineMoney + "元");
                // An empty WeChat id means no account is bound, so the row becomes a binding
                // prompt and the account line is hidden.
                if (TextUtils.isEmpty(data.getWechat_id())) {
                    /*未绑定微信*/
                    mIsWeChat = false;
                    wxTitleText.setText("绑定微信");
                    wxInfoLinear.setVisibility(View.GONE);
                    wxImage.setImageResource(R.drawable.next_capital);
                } else {
                    /*已绑定微信*/
                    mIsWeChat = true;
                    wxTitleText.setText("转入微信");
                    wxInfoLinear.setVisibility(View.VISIBLE);
                    wxInfoText.setText(data.getWechat_nickname());
                    // The blue tick is restored only when the stored choice is WECHAT; otherwise
                    // both images keep whatever they showed before.
                    String payType = SPUtils.getString("payType");
                    if (!TextUtils.isEmpty(payType) && "WECHAT".equals(payType)) {
                        wxImage.setImageResource(R.drawable.select_blue);
                        zfbImage.setImageResource(R.drawable.next_capital);
                    }
                }


                if (TextUtils.isEmpty(data.getAlipay_id())) {
                    /*未绑定支付宝*/
                    mIsALiPay = false;
                    zfbTitleText.setText("绑定支付宝");
                    zfbInfoLinear.setVisibility(View.GONE);
                    zfbImage.setImageResource(R.drawable.next_capital);
                } else {
                    /*已绑定支付宝*/
                    mIsALiPay = true;
                    zfbTitleText.setText("转入支付宝");
                    zfbInfoLinear.setVisibility(View.VISIBLE);
                    zfbInfoText.setText(data.getAlipay_account());
                    String payType = SPUtils.getString("payType");
                    if (!TextUtils.isEmpty(payType) && "ALIPAY".equals(payType)) {
                        zfbImage.setImageResource(R.drawable.select_blue);
                        wxImage.setImageResource(R.drawable.next_capital);
                    }
                }
            }

            @Override
            public void getSuccess(String result) {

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
     * One handler for every clickable control, wired through ButterKnife; each case is chosen by
     * the tapped view's id.
     */
    @OnClick({R.id.capitalGet_close_image, R.id.capitalGet_get_text, R.id.capitalGet_wx_linear
            , R.id.capitalGet_wxUnbundling_text, R.id.capitalGet_zfb_linear, R.id.capitalGet_zfbUnbundling_text
            , R.id.capitalGet_sure_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.capitalGet_close_image:
                /*关闭提示*/
                hintLinear.setVisibility(View.GONE);
                break;
            case R.id.capitalGet_get_text:
                // Fills the field with the full balance and puts the cursor after the last
                // character; a balance of 50.0 shows "50.0" with the cursor at index 4.
                moneyEdit.setText("" + mUserMoney);
                String trim = moneyEdit.getText().toString().trim();
                moneyEdit.setSelection(trim.length());
                break;
            case R.id.capitalGet_wx_linear:
                // Tapping an unbound WeChat row starts authorization only if WeChat is installed;
                // tapping a bound one makes WeChat the payout method.
                if (!mIsWeChat) {
                    /*绑定微信*/
                    boolean weixinAvilible = CommonUtils.newInstance().isWeixinAvilible();
                    if (weixinAvilible) {
                        setWeiXinLogin();
                    } else {
                        ToastUtil.showShort("请先在手机安装微信");
                    }
                } else {
                    /*微信转入*/
                    wxImage.setImageResource(R.drawable.select_blue);
                    zfbImage.setImageResource(R.drawable.next_capital);
                    // Saving the choice lets isSure pass its payout-method check and lets setData
                    // restore the tick on the next load.
                    SPUtils.putString("payType", "WECHAT");
                }
                break;
            case R.id.capitalGet_zfb_linear:
                // Alipay binding opens BindActivity directly with an empty name and id, whereas
                // WeChat binding first obtains both through authorization.
                if (!mIsALiPay) {
                    /*绑定支付宝*/
                    BindActivity.actionStart(CapitalGetActivity.this, "ALIPAY", "", "");
                } else {
                    /*支付宝转入*/
                    zfbImage.setImageResource(R.drawable.select_blue);
                    wxImage.setImageResource(R.drawable.next_capital);
                    SPUtils.putString("payType", "ALIPAY");
                }
                break;
            case R.id.capitalGet_wxUnbundling_text:
                /*解绑微信*/
                unBindWXOrALi("WECHAT");
                break;
            case R.id.capitalGet_zfbUnbundling_text:
                /*解绑支付宝*/
                unBindWXOrALi("ALIPAY");
                break;
            case R.id.capitalGet_sure_text:
                // Nothing is sent unless isSure passes; it also fills mMoneyValue and mExpendType,
                // which are read below.
                if (isSure()) {
                    mProgressDialog.show();
                    Map<String, Object> map = new HashMap<>();
                    map.put("cashOutType", (mExpendType));
                    /*金额转换为分，四舍五入避免浮点误差*/
                    Double aDouble = Double.valueOf(mMoneyValue) * 100;
                    map.put("shenqingMoney", (int) Math.round(aDouble) + "");
                    xUtils.normalPostHttpNo(HttpUrl.getInstance().getCapital(), map, new MyxUtilsHttp.NormalNoInterface() {
                        @Override
                        public void getSuccess(String code, String result) {
                            CommonUtils.newInstance().disposeJson(result);
                            mProgressDialog.dismissDialog();
                            // Code "0" counts as success and only then is the balance reloaded;
                            // disposeJson receives the response in every case.
                            if ("0".equals(code)) {
                                setData();
                            }
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            mProgressDialog.dismissDialog();
                        }
                    });
                }
                break;
        }
    }

    /*判断是否满足提现*/
    private boolean isSure() {
        // Checks run in order and stop at the first failure, each with its own toast: empty, not a
        // number, below the minimum, above the balance, no payout method. With a minimum of 10.0
        // and a balance of 50.0, "5" fails the third check and "60" the fourth.
        mMoneyValue = moneyEdit.getText().toString().trim();
        mExpendType = SPUtils.getString("payType");
        if (TextUtils.isEmpty(mMoneyValue)) {
            ToastUtil.showShort("提现金额不能为空");
            return false;
        } else if (!isNumeric(mMoneyValue)) {
            ToastUtil.showShort("请输入正确的提现金额");
            return false;
        } else if (Double.valueOf(mMoneyValue) < Double.valueOf(mMineMoney)) {
            ToastUtil.showShort("提现金额不少于最低提现金额");
            return false;
        } else if (Double.valueOf(mMoneyValue) > Double.valueOf(mUserMoney)) {
            ToastUtil.showShort("提现金额不大于可提现金额");
            return false;
        } else if (TextUtils.isEmpty(mExpendType)) {
            ToastUtil.showShort("请选择提现方式");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Accepts any string Double.valueOf can parse, so input such as "1e2" counts as numeric and is
     * read as 100.
     */
    private boolean isNumeric(String value) {
        try {
            Double.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /*微信登陆*/
    private void setWeiXinLogin() {
        // Requests user info with authorization required, then passes the returned name and openid
        // to BindActivity to finish WeChat binding.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(CapitalGetActivity.this).setShareConfig(config);
        UMShareAPI.get(CapitalGetActivity.this).getPlatformInfo(CapitalGetActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtil.getInstance().e("授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String json = new Gson().toJson(map);
                LogUtil.getInstance().e("授权结束=" + json);

                // The keys "name" and "openid" come from the platform info result; if a key is
                // absent, null is passed on.
                BindActivity.actionStart(CapitalGetActivity.this, "WECHAT", map.get("name"), map.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtil.getInstance().e("授权出错=" + throwable.getMessage());
                // A toast is shown only when the error message is not the empty string.
                if (!"".equals(throwable.getMessage())) {
                    ToastUtil.showShort(throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtil.getInstance().e("授权结束=");
            }
        });
    }

    /*解绑微信支付宝*/
    private void unBindWXOrALi(String type) {
        // Asks the server to remove the binding named by type, which onClick passes as WECHAT or
        // ALIPAY.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getUnBindWXOrAli(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String code, String result) {
                CommonUtils.newInstance().disposeJson(result);
                if ("0".equals(code)) {
                    String payType = SPUtils.getString("payType");
                    // If the removed account was the saved choice, the choice is cleared so that
                    // isSure demands a new payout method before the next withdrawal.
                    if (payType.equals(type)) {
                        SPUtils.putString("payType", "");
                    }
                    setData();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });

    }

    /**
     * A result of RESULT_OK with request code 3061 reloads the account data; all other results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3061) {
                setData();
            }
        }
    }

    /**
     * Starts this screen from any context without extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CapitalGetActivity.class);
        context.startActivity(intent);
    }
}
