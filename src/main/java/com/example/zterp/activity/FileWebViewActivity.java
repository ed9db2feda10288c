/*
 * Reads a title and a path from its intent and sets up a web view that zooms and fits wide pages.
 * It loads the path once and destroys the web view along with the activity. Binding must precede
 * initView, which uses both bound views.
 */
package com.example.zterp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zterp.R;
import com.example.zterp.view.TopTitleView;

/**
 * Shows one stored file in a web view, titled with its name. The path is a server path (joined to
 * the base address) or a whole address.
 */
public class FileWebViewActivity extends BaseActivity {

    @BindView(R.id.fileWebView_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.fileWebView_show_web)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_web_view);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue(getIntent().getStringExtra("title"));
        // Built-in zoom, a wide viewport and overview mode together let a page wider than the
        // screen open zoomed out and be pinched in.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps pages and links loading inside this view rather than in
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        String path = getIntent().getStringExtra("path");
        // Without a path the title still shows, but nothing is loaded.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Anything starting with "http" (https too) loads as it is. Otherwise one leading slash is
        // dropped before joining to base_url, so "/files/a.pdf" and "files/a.pdf" give the same
        // address. The join adds no slash of its own.
        if (!path.startsWith("http")) {
            path = getString(R.string.base_url) + (path.startsWith("/") ? path.substring(1) : path);
        }
        mWebView.loadUrl(path);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so its resources are released. The null
        // check covers the case where binding never filled the field.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    public static void actionStart(Context context, String title, String path) {
        Intent intent = new Intent(context, FileWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
