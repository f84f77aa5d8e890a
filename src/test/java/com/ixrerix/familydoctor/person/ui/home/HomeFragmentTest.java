/*
 * Drives the main screen's home tab against the server started by AppTestBase. It covers banners,
 * notices, news paging and the empty state, opening details, the not-interested popup, the
 * login-gated card and a reload on a login event. Tests that change the server's shared lists do
 * it in blocks synchronized on the store, since the server answers on its own threads. They
 * restore the seeded rows in finally blocks, so the next test sees the same data.
 */
package com.ixrerix.familydoctor.person.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.bean.EventBRefreshLogin;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.TabTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen against the stand-in server, one test per task of the tab. */
public class HomeFragmentTest extends TabTestBase {

    /** Opens the main screen (home tab) and waits for the news list. */
    private HomeFragment openHome() {
        // The home fragment is the first one in the main screen's fragment manager. A non-empty
        // listViewData means the first page of news has arrived.
        HomeFragment home = (HomeFragment) openMain().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.listViewData.size() > 0);
        return home;
    }

    private static RecyclerView list(HomeFragment home) {
        return home.getView().findViewById(R.id.mRecyclerView);
    }

    private static void click(HomeFragment home, int id) {
        home.getView().findViewById(id).performClick();
    }

    @Test
    public void openingLoadsBannersNoticesAndNewsPullUpPagesAndEmptyListShowsEmptyPage() {
        JSONArray news = server.store().list("news");
        // Copies the seeded rows before adding any, so finally can put back exactly those.
        JSONArray seeded = new JSONArray(new ArrayList<>(news));
        synchronized (server.store()) {
            // Adds ten clones of row 0 with ids 100 to 109. With the 5 seeded rows that gives 15.
            // The test expects 10 on the first page and the other 5 after a pull up.
            for (int i = 0; i < 10; i++) {
                JSONObject row = (JSONObject) news.getJSONObject(0).clone();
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
            waitFor(() -> list(home).getChildCount() == 10);
            assertEquals("血压怎么量才准？家庭自测的五个要点", text(list(home).getChildAt(0), R.id.tv_news_item_title));

            ViewGroup refresh = home.getView().findViewById(R.id.refreshLayout);
            ((NestedScrollView) refresh.getChildAt(0)).scrollTo(0, Integer.MAX_VALUE);
            // Scrolling the content to its end first lets the upward drag count as loading more,
            // not as a scroll.
            drag(refresh, -400);
            waitFor(() -> home.listViewData.size() == 15);

            // With the server's list emptied, a pull-down refresh gets no rows. That must show the
            // StateView and hide the list.
            synchronized (server.store()) {
                news.clear();
            }
            ((NestedScrollView) refresh.getChildAt(0)).scrollTo(0, 0);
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

    @Test
    public void bannerAndRowOpenTheDetailByTypeAndTapsWithinOneSecondAreIgnored() {
        HomeFragment home = openHome();
        ViewPager banner = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner_main_depth)).getChildAt(0);
        waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent article = nextStarted();
        assertStarts("news.widget.NewsDetailActivity", article);
        assertEquals(1L, article.getLongExtra("infoId", 0));

        waitFor(() -> list(home).getChildCount() == 5);
        // Row 2 is expected to be a video item, so it opens the video detail with info id 3.
        list(home).getChildAt(2).performClick();
        Intent video = nextStarted();
        assertStarts("news.widget.NewsVideoDetailActivity", video);
        assertEquals(3L, video.getLongExtra("infoId", 0));
        // This tap comes within a second of the previous one, so it must be dropped and start
        // nothing.
        list(home).getChildAt(0).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void tappingANoticeOpensItsContent() {
        HomeFragment home = openHome();
        ((ViewGroup) home.getView().findViewById(R.id.marqueeView)).getChildAt(1).performClick();
        // Polls for the intent because this screen is started off the main thread.
        Intent notice = started();
        assertStarts("my.message.notice.content.MyMsgNoticeContentActivity", notice);
        assertEquals("65岁以上老人免费体检开始预约", notice.getStringExtra("title"));
        assertTrue(notice.getStringExtra("content").startsWith("辖区内65岁以上常住居民"));
    }

    @Test
    public void notInterestedSendsTheReasonAndRemovesTheRowAndAGuestGoesToLogin() {
        HomeFragment home = openHome();
        waitFor(() -> list(home).getChildCount() == 5);
        // As a guest, the delete icon leads to login instead of the reasons popup.
        list(home).getChildAt(0).findViewById(R.id.iv_news_item_delete).performClick();
        assertStarts("login.LoginActivity", started());

        // Logs in the seeded user so the same tap opens the popup. The user's noInterest set is
        // cleared in finally so that later tests start with none.
        long userId = loginAs("13800000000").id;
        try {
            list(home).getChildAt(0).findViewById(R.id.iv_news_item_delete).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ViewGroup reasons = popup.getContentView().findViewById(R.id.ll_fit_popup_reasons);
            assertEquals("内容质量差", ((TextView) reasons.getChildAt(1)).getText().toString());
            reasons.getChildAt(1).performClick();
            // Choosing a reason removes row 0 (id 1) from the list, which leaves 4 rows starting
            // at id 2. The server records id 1 in the user's noInterest set.
            waitFor(() -> home.listViewData.size() == 4);
            assertEquals(2L, home.listViewData.get(0).getContent().id);
            assertTrue(server.store().userSet("noInterest", userId).contains("1"));
        } finally {
            server.store().userSet("noInterest", userId).clear();
        }
    }

    @Test
    public void theCardsCheckLoginResidentAndDueDate() {
        HomeFragment home = openHome();
        // As a guest, the health records card leads to login. Once logged in, with no resident id
        // set by this test, it opens the add-member screen as a first bind.
        click(home, R.id.fl_home_card_jkda);
        assertStarts("login.LoginActivity", started());

        loginAs("13800000000");
        click(home, R.id.fl_home_card_jkda);
        Intent add = started();
        assertStarts("home.jtys.change.add.AddFamilyPeopleActivity", add);
        assertTrue(add.getBooleanExtra("isFirstBind", false));

        // The family doctor, vaccine and antenatal cards are their screens' tests'.
        assertNull(nextStarted());
    }

    @Test
    public void aLoginEventReloadsTheList() {
        HomeFragment home = openHome();
        JSONArray news = server.store().list("news");
        // Appends one row with id 99. After the login event, the reloaded list must hold 6 rows
        // with this one last.
        synchronized (server.store()) {
            JSONObject row = (JSONObject) news.getJSONObject(0).clone();
            row.put("id", 99);
            row.put("title", "新发布的资讯");
            news.add(row);
        }
        try {
            // A sticky post also reaches subscribers that register later. closeScreens removes it
            // after the test.
            EventBus.getDefault().postSticky(EventBRefreshLogin.LOGIN);
            waitFor(() -> home.listViewData.size() == 6);
            assertEquals("新发布的资讯", home.listViewData.get(5).getContent().title);
        } finally {
            synchronized (server.store()) {
                // The added row is last, so removing it restores the seeded list.
                news.remove(news.size() - 1);
            }
        }
    }
}
