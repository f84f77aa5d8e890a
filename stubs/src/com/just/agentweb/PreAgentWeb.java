// Stand-in for AgentWeb 4.0 (com.just.agentweb): PreAgentWeb, a made AgentWeb before its first
// page: ready() sets the WebView up, go(url) loads the page.
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;
    private boolean isReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!isReady) {
            mAgentWeb.ready();
            isReady = true;
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        return mAgentWeb.go(url);
    }
}
