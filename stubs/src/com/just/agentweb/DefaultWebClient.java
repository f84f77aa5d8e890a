// Stand-in for AgentWeb 4.0 (com.just.agentweb): DefaultWebClient, the WebViewClient an AgentWeb
// puts on its WebView. It passes page events to the app's WebViewClient, keeps links that would
// open another app (any scheme other than http, https, file, about, data, javascript) inside,
// and shows the AgentWeb's error page when the main page fails to load.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

public class DefaultWebClient extends WebViewClient {

    /** Whether a link may open another app. */
    public enum OpenOtherPageWays {
        DISALLOW
    }

    private static final String TAG = "AgentWeb";
    private static final List<String> WEB_SCHEMES =
            Arrays.asList("http", "https", "file", "about", "data", "javascript");

    private final AgentWeb agentWeb;
    private final WebViewClient delegate;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private boolean mainFrameError;

    DefaultWebClient(AgentWeb agentWeb, WebViewClient delegate, OpenOtherPageWays openOtherPageWays,
                     boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.delegate = delegate;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (delegate != null && delegate.shouldOverrideUrlLoading(view, url)) {
            return true;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || WEB_SCHEMES.contains(scheme.toLowerCase())) {
            return false;
        }
        // A link to another app: no app is opened from here, so it is kept from the WebView.
        if (AgentWebConfig.DEBUG) {
            Log.i(TAG, "not opened: " + url);
        }
        return openOtherPageWays == OpenOtherPageWays.DISALLOW || interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameError = false;
        if (AgentWebConfig.DEBUG) {
            Log.i(TAG, "page started: " + url);
        }
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (AgentWebConfig.DEBUG) {
            Log.i(TAG, "page finished: " + url);
        }
        if (!mainFrameError) {
            agentWeb.hideErrorPage();
        }
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameError = true;
            if (AgentWebConfig.DEBUG) {
                Log.i(TAG, "page failed: " + request.getUrl() + " " + error.getDescription());
            }
            agentWeb.showErrorPage();
        }
        if (delegate != null) {
            delegate.onReceivedError(view, request, error);
        }
    }
}
