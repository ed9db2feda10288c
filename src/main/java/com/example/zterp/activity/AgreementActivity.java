package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zterp.R;
import com.example.zterp.helper.HttpUrl;
import com.example.zterp.view.TopTitleView;

/**
 * @Package : com.example.zterp.activity
 * @Description : 协议与条款界面
 */

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.agreement_top_title)
    TopTitleView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggrement);
        // Must follow setContentView, because the binder looks the views up in the window and
        // throws if a required id is missing.
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("协议与条款");
    }

    private void setData() {
    }

    private void setListener() {
        // Back in the title bar only closes this screen and returns no result.
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void actionStart(Context mContext){
        mContext.startActivity(new Intent(mContext,AgreementActivity.class));
    }

    /**
     * The three texts share one handler, and each opens the web view with its own title and the
     * matching agreement address from HttpUrl.
     */
    @OnClick({R.id.agreement_privacy_text, R.id.agreement_agreement_text, R.id.agreement_community_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_privacy_text:
                WebViewShowActivity.actionStart(this,"隐私政策", HttpUrl.getInstance().getPrivateAgreement());
                break;
            case R.id.agreement_agreement_text:
                WebViewShowActivity.actionStart(this,"用户协议",HttpUrl.getInstance().getUserAgreement());
                break;
            case R.id.agreement_community_text:
                WebViewShowActivity.actionStart(this,"社区协议",HttpUrl.getInstance().getCommunityAgreement());
                break;
        }
    }
}
