/*
 * Shows the page named by the intent's url extra in a WebView with JavaScript enabled, under a
 * header text taken from the title extra.
 */
package com.company.linquan.app.moduleWeb;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.company.linquan.app.R;
import com.company.linquan.app.base.BaseActivity;

/**
 * A web page: extra "title" in the header, extra "url" loaded in the WebView.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.web_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
