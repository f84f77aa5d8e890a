// Stand-in for AgentWeb 4.0 (com.just.agentweb): AgentWeb, a real android.webkit.WebView put into
// a parent view with an optional progress bar on top and an optional error page that reloads on a
// tap. AgentWeb.with(activity) gives the builder; createAgentWeb().ready().go(url) makes it, sets
// the WebView up (JavaScript, DOM storage, file access) and loads the url.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Builds the whole view tree in the constructor: a FrameLayout holding the WebView and, if asked,
 * a progress bar at the top, added straight into the builder's parent, so createAgentWeb already
 * puts an empty WebView on screen before go. The error view is inflated on the first main-frame
 * failure and reused after that.
 */
public final class AgentWeb {

    /** STRICT_CHECK: only objects with @JavascriptInterface methods are given to the page. */
    public enum SecurityType {
        /**
         * Only STRICT_CHECK exists in this stub; the AgentWeb library also has DEFAULT_CHECK.
         */
        STRICT_CHECK
    }

    private static final int DEFAULT_INDICATOR_COLOR = 0xFF4CAF50;

    private final Activity mActivity;
    private final FrameLayout mWebParent;
    private final WebView mWebView;
    private final ProgressBar mIndicator;
    private final int mErrorLayoutRes;
    private final int mReloadViewId;
    private View mErrorView;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final WebCreator mWebCreator;
    private final WebLifeCycle mWebLifeCycle;
    private final JsAccessEntrace mJsAccessEntrace;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.activity;
        mErrorLayoutRes = builder.errorLayoutRes;
        mReloadViewId = builder.reloadViewId;

        mWebParent = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mWebParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.useIndicator) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.setProgressTintList(ColorStateList.valueOf(
                    builder.indicatorColor == -1 ? DEFAULT_INDICATOR_COLOR : builder.indicatorColor));
            int height = (int) (builder.indicatorHeightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mWebParent.addView(mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            mIndicator = null;
        }
        builder.parent.addView(mWebParent, builder.index, builder.layoutParams);

        AbsAgentWebUIController uiController = builder.uiController != null
                ? builder.uiController : new AgentWebUIControllerImplBase();
        uiController.bindActivity(mActivity);
        mWebView.setWebViewClient(new DefaultWebClient(this, builder.webViewClient,
                builder.openOtherPageWays, builder.interceptUnknownUrl));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mIndicator != null) {
                    mIndicator.setProgress(newProgress);
                    mIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                uiController.onShowMessage(message, "onJsAlert");
                result.confirm();
                return true;
            }
        });

        mJsInterfaceHolder = new JsInterfaceHolder(mWebView, builder.securityType);
        mWebCreator = new WebCreator(mWebView);
        mWebLifeCycle = new WebLifeCycle(mWebView);
        mJsAccessEntrace = new JsAccessEntrace(mWebView);
    }

    /** Sets the WebView up for the app's pages. */
    AgentWeb ready() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        return this;
    }

    AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    void showErrorPage() {
        if (mErrorLayoutRes == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayoutRes, mWebParent, false);
            mErrorView.setClickable(true);
            View reload = mReloadViewId == -1 ? mErrorView : mErrorView.findViewById(mReloadViewId);
            reload.setOnClickListener(v -> {
                hideErrorPage();
                mWebView.reload();
            });
            mWebParent.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    void hideErrorPage() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebViewClient webViewClient;
        private SecurityType securityType;
        private AbsAgentWebUIController uiController;
        private int errorLayoutRes;
        private int reloadViewId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The WebView goes into parent at index (-1: last) with these layout params. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress bar of this colour (-1: the default colour) and height (dp) over the page. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            this.useIndicator = true;
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AbsAgentWebUIController uiController) {
            this.uiController = uiController;
            return this;
        }

        /** Shown when the main page fails; a tap on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayoutRes = layoutRes;
            this.reloadViewId = clickViewId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        /** Links with a scheme the WebView cannot show are kept from it instead of failing. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
