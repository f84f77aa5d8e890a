// Stand-in for AgentWeb 4.0 (com.just.agentweb): AgentWebConfig. debug() turns on the log of page
// loads and errors of every AgentWeb.
package com.just.agentweb;

public class AgentWebConfig {

    static boolean DEBUG = false;

    public static void debug() {
        DEBUG = true;
    }
}
