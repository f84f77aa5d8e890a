/*
 * Exercises the main screen's news tab: channel loading, pull-to-refresh and load-more, likes,
 * follows, "not interested", the share dialog with collecting, detail navigation and updates that
 * pass from one list to others. openNews must run first, since it fills the news field that tabs,
 * channel and openShare read. channel selects a tab and locates its NewsContentFragment by the
 * "name" argument, row scrolls a position into view before its view is used, and openShare opens
 * the bottom dialog and returns its two lists. Tests that change store sets or news rows restore
 * them in finally blocks so later tests see the seeded data.
 */
package com.ixrerix.familydoctor.person.ui.news;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.adapter.ItemAdapter;
import com.ixrerix.familydoctor.person.ui.TabTestBase;
import com.ixrerix.familydoctor.person.ui.news.content.NewsContentFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab of the main screen against the stand-in server, one test per task of the tab. */
public class NewsFragmentTest extends TabTestBase {
    /**
     * Null until openNews finds the tab's fragment.
     */
    private NewsFragment news;

    private void openNews() {
        openMain().findViewById(R.id.rb_main_news).performClick();
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Keeps the last NewsFragment found and otherwise leaves the field as it was.
                news = f instanceof NewsFragment ? (NewsFragment) f : news;
            }
            // Ready only once the fragment's view exists and the server's channel list has filled
            // the tabs.
            return news != null && news.getView() != null && tabs().getTabCount() > 0;
        });
    }

    private TabLayout tabs() {
        return news.getView().findViewById(R.id.tl_news_channels);
    }

    /** Selects the channel's tab and waits until its list holds count rows. */
    private RecyclerView channel(String name, int count) {
        for (int i = 0; i < tabs().getTabCount(); i++) {
            if (name.contentEquals(tabs().getTabAt(i).getText())) {
                tabs().getTabAt(i).select();
            }
        }
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                // Matches the page by its "name" argument, because page fragments are not kept in
                // tab order.
                if (f instanceof NewsContentFragment && name.equals(f.getArguments().getString("name")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // Checks only the adapter count, so a count of 0 also works for the follow channel of
            // a guest.
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    /** The row's view, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        // Rows off screen have no view until the list scrolls and lays them out, hence the scroll
        // and the wait on the layout manager.
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void click(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    private static ItemAdapter items(RecyclerView list) {
        return (ItemAdapter) list.getAdapter();
    }

    /** Picks the second reason of the "not interested" popup. */
    private static void pickReason() {
        // The popup is found as the application's latest PopupWindow through its Robolectric
        // shadow.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView().findViewById(R.id.ll_fit_popup_reasons)).getChildAt(1).performClick();
    }

    @Test
    public void channelsLoadTheirListsRefreshAndLoadMoreAndTheFollowChannelAsksAGuestToLogIn() {
        openNews();
        assertEquals(6, tabs().getTabCount());
        assertEquals("关注", tabs().getTabAt(0).getText().toString());
        assertEquals("慢病", tabs().getTabAt(5).getText().toString());
        RecyclerView chronic = channel("慢病", 2);
        // The chronic channel's second row is news 4.
        assertEquals(4L, items(chronic).getItem(1).getContent().id);

        JSONArray rows = server.store().list("news");
        // Copy of the seeded rows, put back in the finally block because the test appends ten
        // more.
        JSONArray seeded = new JSONArray(new ArrayList<>(rows));
        try {
            RecyclerView recommend = channel("推荐", 5);
            synchronized (server.store()) {
                for (int i = 0; i < 10; i++) {
                    // Clones the second seeded row ten times with ids 100 to 109, giving 15 rows
                    // in all.
                    JSONObject row = (JSONObject) rows.getJSONObject(1).clone();
                    row.put("id", 100 + i);
                    rows.add(row);
                }
            }
            // Dragging the list's parent down 400 px refreshes; with 15 rows the first page holds
            // 10, and loading more after scrolling to row 9 reaches all 15.
            drag((View) recommend.getParent(), 400);
            waitFor(() -> recommend.getAdapter().getItemCount() == 10);
            row(recommend, 9);
            drag((View) recommend.getParent(), -400);
            waitFor(() -> recommend.getAdapter().getItemCount() == 15);
        } finally {
            synchronized (server.store()) {
                rows.clear();
                rows.addAll(seeded);
            }
        }

        // Two levels above the list is the channel page holding its state views, where a guest
        // gets a login button.
        View follow = (View) channel("关注", 0).getParent().getParent();
        waitFor(() -> follow.findViewById(R.id.btn_state_no_login) != null);
        follow.findViewById(R.id.btn_state_no_login).performClick();
        assertStarts("login.LoginActivity", started());
    }

    @Test
    public void aLikeChangesTheRowAndStaysAfterAReload() {
        Set<String> likes = server.store().userSet("likes", loginAs("13800000000").id);
        openNews();
        RecyclerView video = channel("视频", 2);
        // News 3 starts with 88 likes; one like shows 89 and the second tap returns to 88.
        assertEquals("88", text(row(video, 0), R.id.tv_home_news_dianzan));
        click(video, 0, R.id.rl_home_news_dianzan);
        waitFor(() -> "89".equals(text(row(video, 0), R.id.tv_home_news_dianzan)));
        assertTrue(likes.contains("3"));

        // A reload replaces the item objects, so a new object with isLike true shows the like came
        // back from the server.
        Object before = items(video).getItem(0);
        drag((View) video.getParent(), 400);
        waitFor(() -> items(video).getItem(0) != null && items(video).getItem(0) != before);
        assertTrue(items(video).getItem(0).getContent().isLike);
        assertEquals("89", text(row(video, 0), R.id.tv_home_news_dianzan));

        click(video, 0, R.id.rl_home_news_dianzan);
        waitFor(() -> "88".equals(text(row(video, 0), R.id.tv_home_news_dianzan)));
        assertFalse(likes.contains("3"));
    }

    @Test
    public void aRowFollowsAndUnfollowsItsAuthor() {
        Set<String> follows = server.store().userSet("follows", loginAs("13800000000").id);
        openNews();
        RecyclerView video = channel("视频", 2);
        click(video, 0, R.id.tv_news_follow);
        waitFor(() -> "已关注".equals(text(row(video, 0), R.id.tv_news_follow)));
        // The first video row's author is 103; the second tap empties the follow set again.
        assertTrue(follows.contains("103"));
        click(video, 0, R.id.tv_news_follow);
        waitFor(() -> "关注".equals(text(row(video, 0), R.id.tv_news_follow)));
        assertTrue(follows.isEmpty());

        // In a server channel the tapped row shows the new state too.
        RecyclerView health = channel("健康", 2);
        // Each pass taps follow and like on row 1 of the health channel: the first pass expects
        // the followed label and 241 likes, the second the plain label and 240.
        for (String[] state : new String[][]{{"已关注", "241"}, {"关注", "240"}}) {
            click(health, 1, R.id.tv_news_follow);
            click(health, 1, R.id.rl_home_news_dianzan);
            waitFor(() -> state[0].equals(text(row(health, 1), R.id.tv_news_follow)) && state[1].equals(text(row(health, 1), R.id.tv_home_news_dianzan)));
        }
    }

    @Test
    public void notInterestedRemovesTheRow() {
        Set<String> noInterest = server.store().userSet("noInterest", loginAs("13800000000").id);
        try {
            openNews();
            RecyclerView recommend = channel("推荐", 5);
            click(recommend, 0, R.id.iv_news_item_delete);
            pickReason();
            waitFor(() -> recommend.getAdapter().getItemCount() == 4);
            // With news 1 removed, the list's first row is news 2.
            assertEquals(2L, items(recommend).getItem(0).getContent().id);
            assertTrue(noInterest.contains("1"));
        } finally {
            noInterest.clear();
        }
    }

    @Test
    public void theShareDialogSharesAndCollects() {
        Set<String> collects = server.store().userSet("collects", loginAs("13800000000").id);
        openNews();
        // From 推荐, with the video list not loaded yet, a collect and its cancel reach the server.
        RecyclerView recommend = channel("推荐", 5);
        // Position 4 of the recommend list is news 5; its collect and cancel must reach the server
        // before the video list is ever opened.
        row(openShare(recommend, 4)[1], 0).performClick();
        waitFor(() -> collects.contains("5") && items(recommend).getItem(4).getContent().isCollect);
        row(openShare(recommend, 4)[1], 0).performClick();
        waitFor(() -> collects.isEmpty() && !items(recommend).getItem(4).getContent().isCollect);
        RecyclerView video = channel("视频", 2);
        RecyclerView[] share = openShare(video);
        // The share list has three entries; entry 1 only toasts that WeChat is not installed.
        assertEquals(3, share[0].getAdapter().getItemCount());
        row(share[0], 1).performClick();
        waitFor(() -> "未安装微信".equals(lastToast()));

        row(openShare(video)[1], 0).performClick();
        waitFor(() -> collects.contains("3") && items(video).getItem(0).getContent().isCollect);
        share = openShare(video);
        // Once collected, the collect entry's label switches to its cancel form.
        assertEquals("取消收藏", text(row(share[1], 0), R.id.tv_title));
        row(share[1], 0).performClick();
        waitFor(() -> collects.isEmpty() && !items(video).getItem(0).getContent().isCollect);

        // A collect from another list's row (position 4 there) reaches the video list's row of that news.
        channel("推荐", 5);
        // The recommend list object from earlier is still the one shown after reselecting its tab.
        assertEquals(5L, items(recommend).getItem(4).getContent().id);
        row(openShare(recommend, 4)[1], 0).performClick();
        // Collecting news 5 from the recommend list also marks row 1 of the video list, which
        // holds the same news.
        waitFor(() -> collects.contains("5") && items(video).getItem(1).getContent().isCollect);
    }

    /** Opens a row's share dialog: its share and its collect lists. */
    private RecyclerView[] openShare(RecyclerView list) {
        return openShare(list, 0);
    }

    private RecyclerView[] openShare(RecyclerView list, int position) {
        // Waits for the previous dialog to be removed, so the tag lookup after the click finds the
        // new one.
        waitFor(() -> news.getChildFragmentManager().findFragmentByTag("fragment_bottom_dialog") == null);
        click(list, position, R.id.rl_home_news_fenxiang);
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> (dialog[0] = (DialogFragment) news.getChildFragmentManager().findFragmentByTag("fragment_bottom_dialog")) != null
                && dialog[0].getView() != null);
        return new RecyclerView[]{dialog[0].getView().findViewById(R.id.mShareRecyclerView),
                dialog[0].getView().findViewById(R.id.mShareOtherRecyclerView)};
    }

    @Test
    public void rowsOpenTheirDetailAndAGuestIsSentToLogin() {
        openNews();
        // As a guest, tapping recommend row 0 opens the article detail for news 1; video rows open
        // the video detail instead.
        row(channel("推荐", 5), 0).performClick();
        Intent article = nextStarted();
        assertStarts("news.widget.NewsDetailActivity", article);
        assertEquals(1L, article.getLongExtra("infoId", 0));
        RecyclerView video = channel("视频", 2);
        row(video, 1).performClick();
        assertStarts("news.widget.NewsVideoDetailActivity", nextStarted());

        // A guest's like and follow taps start LoginActivity instead of calling the server.
        click(video, 0, R.id.rl_home_news_dianzan);
        assertStarts("login.LoginActivity", started());
        click(video, 0, R.id.tv_news_follow);
        assertStarts("login.LoginActivity", started());
    }

    @Test
    public void eventsReachTheOtherListsAndNotInterestedElsewhereRemovesNoOtherRow() {
        long userId = loginAs("13800000000").id;
        try {
            openNews();
            // The first fragment of the main screen is the home tab, whose list also shows news
            // rows.
            RecyclerView home = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
            RecyclerView recommend = channel("推荐", 5);
            RecyclerView video = channel("视频", 2);
            // Reselects the recommend tab so its rows are laid out before the click.
            channel("推荐", 5);
            // Row 2 of the recommend list is news 3; liking it marks video row 0, the same news,
            // with 88 raised to 89.
            click(recommend, 2, R.id.rl_home_news_dianzan);
            waitFor(() -> items(video).getItem(0).getContent().isLike);
            assertEquals(89, items(video).getItem(0).getContent().likeAmount);

            channel("视频", 2);
            // Marks news 3 "not interested" from the video list; the home and recommend lists keep
            // all five rows with news 1 first.
            click(video, 0, R.id.iv_news_item_delete);
            pickReason();
            waitFor(() -> server.store().userSet("noInterest", userId).contains("3"));
            assertEquals(5, home.getAdapter().getItemCount());
            assertEquals(1L, items(home).getItem(0).getContent().id);
            assertEquals(5, recommend.getAdapter().getItemCount());
            assertEquals(1L, items(recommend).getItem(0).getContent().id);
        } finally {
            // Resets the user's sets and news 3's like count of 88 so later tests see the seeded
            // state.
            synchronized (server.store()) {
                server.store().userSet("noInterest", userId).clear();
                server.store().userSet("likes", userId).clear();
                server.store().find("news", "id", 3).put("likeAmount", 88);
            }
        }
    }
}
