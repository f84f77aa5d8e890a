package com.ixrerix.familydoctor.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.stub.server.ApiServer;
import com.ixrerix.stub.server.Store;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers: the stand-in server (started before the app, so that App reads its
 * address from the api.url setting), logging in, launching screens and reading what they show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * ARouter keeps the first test's application in static state; letting it go makes the next
     * test's App.onCreate initialise it again with that test's application.
     */
    @After
    public void releaseRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Screens left open would go on receiving the next test's events. */
    @After
    public void closeScreens() {
        // ButterKnife's click debounce is let go by a post that has to run before the screens close.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : LAUNCHED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the test
            }
        }
        LAUNCHED.clear();
        EventBus.getDefault().removeAllStickyEvents();
        // The saved values are the next test's application's: no login carries over.
        ReflectionHelpers.setStaticField(PerferencesUtil.class, "instance", null);
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** Logs the seeded user in on the server and saves the session as a login does. */
    public static Store.User loginAs(String mobile) {
        Store.User user = server.store().userByMobile(mobile);
        Config.token = server.store().login(user);
        Config.isLogin = true;
        PerferencesUtil.getinstance(RuntimeEnvironment.getApplication()).saveString(AppParams.token, Config.token);
        return user;
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        LAUNCHED.add(controller);
        return controller.setup().get();
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The screen the app asked to start last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drags a finger dy pixels down (dy < 0: up) over the view: a pull to refresh or to load more. */
    public static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The screen the app starts next (ARouter starts it from its own thread). */
    public static Intent started() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        return intent[0];
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
