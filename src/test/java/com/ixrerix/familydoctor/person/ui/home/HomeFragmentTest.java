package com.ixrerix.familydoctor.person.ui.home;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen against the stand-in server, one test per job of issue 3. */
public class HomeFragmentTest extends AppTestBase {
    private ActivityController<MainActivity> main;

    @Before
    public void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Opens the main screen (home tab) and waits for the news list. */
    private HomeFragment openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.listViewData.size() > 0);
        return home;
    }

    private static RecyclerView list(HomeFragment home) {
        return home.getView().findViewById(R.id.mRecyclerView);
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

    /** Waits for the screen the app starts next (ARouter starts it from its own thread). */
    public static Intent started() {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = nextStarted()) != null);
        return intent[0];
    }

    @Test
    public void openingLoadsBannersNoticesAndNewsPullUpPagesAndEmptyListShowsEmptyPage() {
        JSONArray news = server.store().list("news");
        JSONArray seeded = new JSONArray(news);
        synchronized (server.store()) {
            for (int i = 0; i < 10; i++) {
                JSONObject row = new JSONObject(news.getJSONObject(0));
                row.put("id", 100 + i);
                news.add(row);
            }
        }
        try {
            HomeFragment home = openHome();
            ViewGroup banner = home.getView().findViewById(R.id.banner_main_depth);
            assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
            ViewGroup marquee = home.getView().findViewById(R.id.marqueeView);
            assertEquals("端午节门诊安排通知", ((TextView) marquee.getChildAt(0)).getText().toString());
            assertEquals(10, home.listViewData.size());
            waitFor(() -> list(home).getChildCount() == 10);
            assertEquals("血压怎么量才准？家庭自测的五个要点", text(list(home).getChildAt(0), R.id.tv_news_item_title));

            View refresh = home.getView().findViewById(R.id.refreshLayout);
            ((NestedScrollView) ((ViewGroup) refresh).getChildAt(0)).scrollTo(0, Integer.MAX_VALUE);
            drag(refresh, -400);
            waitFor(() -> home.listViewData.size() == 15);

            synchronized (server.store()) {
                news.clear();
            }
            ((NestedScrollView) ((ViewGroup) refresh).getChildAt(0)).scrollTo(0, 0);
            drag(refresh, 400);
            waitFor(() -> home.listViewData.isEmpty());
            assertEquals(View.VISIBLE, home.mStateView.getVisibility());
            assertEquals(View.GONE, list(home).getVisibility());
        } finally {
            synchronized (server.store()) {
                news.clear();
                news.addAll(seeded);
            }
        }
    }
}
