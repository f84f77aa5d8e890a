// Stand-in for AgentWeb 4.0 (com.just.agentweb): JsAccessEntrace, which runs JavaScript in the page.
package com.just.agentweb;

import android.webkit.WebView;

public class JsAccessEntrace {

    private final WebView mWebView;

    JsAccessEntrace(WebView webView) {
        mWebView = webView;
    }

    /** Runs the script (a leading "javascript:" is dropped) in the current page. */
    public void callJs(String js) {
        String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        mWebView.evaluateJavascript(script, null);
    }
}
