package com.ixrerix.familydoctor.person.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixrerix.familydoctor.person.AppTestBase;

/** Helpers of the main screen's tab tests: the main screen, gestures. */
public abstract class TabTestBase extends AppTestBase {
    protected MainActivity main;

    protected MainActivity openMain() {
        main = launch(MainActivity.class);
        return main;
    }

    /** Drags a finger dy pixels down (dy < 0: up) over the view: a pull to refresh or to load more. */
    protected static void drag(View view, int dy) {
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
    protected static Intent started() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        return intent[0];
    }

    /** Whether the intent starts the screen of that class (which another part of the app may write). */
    protected static void assertStarts(String className, Intent intent) {
        org.junit.Assert.assertEquals("com.ixrerix.familydoctor.person.ui." + className, intent.getComponent().getClassName());
    }
}
