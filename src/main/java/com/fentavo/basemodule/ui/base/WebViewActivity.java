/*
 * Web page screen: loads the URL from the lodingUrl extra in a WebView, shows the title bar only
 * when the isShowTitle extra is true, copies each page title the WebView reports into that bar,
 * and closes when its back button is tapped.
 */
package com.fentavo.basemodule.ui.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fentavo.basemodule.R;

/**
 * @des 网页：lodingUrl 地址，isShowTitle 是否显示标题栏
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    private TextView tvTitle;

    @Override
    protected int getViewID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_web_title);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.ll_web_title).setVisibility(getIntent().getBooleanExtra("isShowTitle", false) ? View.VISIBLE : View.GONE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("lodingUrl"));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
