// Stand-in for AgentWeb 4.0 (com.just.agentweb): AbsAgentWebUIController, the UI an AgentWeb uses
// to tell the user something (messages, e.g. a page's JavaScript alert) and to let the user pick
// from a list; it is bound to the AgentWeb's activity.
package com.just.agentweb;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

public abstract class AbsAgentWebUIController {

    protected String TAG = getClass().getSimpleName();

    Activity activity;

    void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract void onShowMessage(String message, String from);

    /** Lets the user pick one of items; callback gets a Message whose what is the index, or -1. */
    public abstract void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback);
}
