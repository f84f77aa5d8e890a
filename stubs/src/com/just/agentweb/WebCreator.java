// Stand-in for AgentWeb 4.0 (com.just.agentweb): WebCreator, which hands out the AgentWeb's WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {

    private final WebView mWebView;

    WebCreator(WebView webView) {
        mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
