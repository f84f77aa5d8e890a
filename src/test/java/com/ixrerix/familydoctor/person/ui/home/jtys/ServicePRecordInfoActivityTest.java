/*
 * Opens the service-record page screen on a server url and checks its title and the url the
 * WebView loaded. It then drives the page's JavaScript bridge the way a web page would, calling
 * onFailed with code 1 (toast the message), 4 (update Config.VERSION_NAME and clear
 * HAVE_VERSION_APP) and 2 (log out and finish with the expired-login toast and a sticky EXPIRED
 * event). Each call runs on a separate thread named JavaBridge, and any exception thrown there is
 * rethrown on the test thread.
 */
package com.ixrerix.familydoctor.person.ui.home.jtys;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.home.jtys.fwjl.fwb.fwbinfo.info.ServicePRecordInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServicePRecordInfoActivityTest extends AppTestBase {

    /** Calls the page's H5page.onFailed as the WebView does: on a thread of its own. */
    private static void pageCallsOnFailed(Object bridge, String json) throws Exception {
        // Looked up on the bridge's runtime class. setAccessible lets the call through even if
        // that class itself is not public.
        Method onFailed = bridge.getClass().getMethod("onFailed", String.class);
        onFailed.setAccessible(true);
        Throwable[] error = new Throwable[1];
        // Runs off the main thread, so the bridge must post any UI work itself for the waits below
        // to see it.
        Thread jsThread = new Thread(() -> {
            try {
                onFailed.invoke(bridge, json);
            } catch (Throwable t) {
                // An exception on this thread would not fail the test by itself, so it is kept and
                // rethrown after join.
                error[0] = t;
            }
        }, "JavaBridge");
        jsThread.start();
        // Joining first makes sure the bridge call has returned before the result is inspected.
        jsThread.join();
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
    }

    @Test
    public void loadsThePageAndTheBridgeActsOnCodes1And4And2() throws Exception {
        loginAs("13800000000");
        String url = server.url() + "yzdj-api-app/files/record.html";
        // start is given a plain, fully set-up activity as the context, and the intent it fires is
        // then launched as the real screen.
        ServicePRecordInfoActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), url, "服务记录");
        ServicePRecordInfoActivity a = launch(ServicePRecordInfoActivity.class, nextStarted());
        assertEquals("服务记录", text(a.getWindow().getDecorView(), R.id.tv_base_title));
        LinearLayout parent = a.findViewById(R.id.mLinearLayout);
        // The WebView is created in code as the first child of a FrameLayout, which is itself the
        // first child of mLinearLayout.
        WebView web = (WebView) ((FrameLayout) parent.getChildAt(0)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("H5page");

        pageCallsOnFailed(bridge, "{\"code\":1,\"msg\":\"该服务记录不存在\"}");
        waitFor(() -> "该服务记录不存在".equals(lastToast()));

        // Cleared first so that the wait can only pass once code 4 has written a value.
        Config.VERSION_NAME = "";
        pageCallsOnFailed(bridge, "{\"code\":4}");
        waitFor(() -> "2.2.3".equals(Config.VERSION_NAME));
        assertFalse(Config.HAVE_VERSION_APP);

        pageCallsOnFailed(bridge, "{\"code\":2}");
        waitFor(a::isFinishing);
        assertEquals("登录过期，请重新登录", lastToast());
        assertFalse(Config.isLogin);
        // removeStickyEvent returns true only if EXPIRED was posted, and removing it keeps it from
        // reaching later tests.
        assertTrue(EventBus.getDefault().removeStickyEvent(EventBRefreshLogin.EXPIRED));
    }
}
