// Stand-in for AgentWeb 4.0 (com.just.agentweb): AgentWebUIControllerImplBase, the default UI of an
// AgentWeb: messages as a Toast, item prompts as a list dialog.
package com.just.agentweb;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

public class AgentWebUIControllerImplBase extends AbsAgentWebUIController {

    @Override
    public void onShowMessage(String message, String from) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] items, Handler.Callback callback) {
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> callback.handleMessage(Message.obtain(null, which)))
                .setOnCancelListener(dialog -> callback.handleMessage(Message.obtain(null, -1)))
                .show();
    }
}
