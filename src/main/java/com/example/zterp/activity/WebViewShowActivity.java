/*
 * Loads the URL from the intent into a WebView with JavaScript enabled and shows the intent's
 * title in the top bar. The back button closes the screen.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

/**
 * Shows one web page (agreements, notices) under a title bar; the page's links open in the same
 * view.
 */
public class WebViewShowActivity extends BaseActivity {

    @BindView(R.id.webView_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.webView_web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_show);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue(getIntent().getStringExtra("title"));
        WebSettings settings = mWebView.getSettings();
        // JavaScript is enabled so that pages relying on scripts run.
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both values are read back by initView as they are, the title for the top bar and the url for
     * loadUrl.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
