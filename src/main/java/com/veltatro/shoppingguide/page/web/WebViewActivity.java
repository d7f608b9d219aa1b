package com.veltatro.shoppingguide.page.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The in-app web screen: the "intent_title" over a web view that loads the "intent_url".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_web_title)).setText(intent.getStringExtra("intent_title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("intent_url"));
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
