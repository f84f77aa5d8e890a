/*
 * Tests the author page end to end against the stub server. It seeds ten long articles for author
 * "102" and opens the page through its static start helper. It then checks the header texts, that
 * a sticky follow event for a different author leaves this page's button alone, and that a pull-up
 * at the bottom adds one row. Following and unfollowing must move the fan count and the store's
 * follow set, and tapping a row must open the article detail screen.
 */
package com.ixrerix.familydoctor.person.ui.news.content.author;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.ui.news.widget.NewsDetailActivity;
import com.ixrerix.stub.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AuthorInfoActivityTest extends AppTestBase {

    @Test
    public void authorPageShowsPagesFollowsAndOpensArticles() {
        Store.User user = loginAs("13800000000");
        // The rows are added while holding the store's lock, so the writes cannot interleave with
        // other code that locks the same store.
        synchronized (server.store()) {
            for (int i = 0; i < 10; i++) {
                JSONObject row = new JSONObject();
                row.put("id", 200 + i);
                row.put("infoType", "longArticle");
                row.put("authorId", "102");
                row.put("title", "育儿小知识" + i);
                server.store().list("news").add(row);
            }
        }
        // A throwaway activity performs the start, and launch builds the real screen from the
        // intent that nextStarted captured.
        AuthorInfoActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "102");
        AuthorInfoActivity a = launch(AuthorInfoActivity.class, nextStarted());
        waitFor(() -> a.mRecyclerView.getAdapter().getItemCount() == 11);
        assertEquals("妇幼保健院", a.tv_news_authorinfo_nickName.getText().toString());
        assertEquals("简介：孕产与儿童保健知识", a.tv_news_authorinfo_remark.getText().toString());
        assertEquals("粉丝：35420", a.tv_news_authorinfo_fansCount.getText().toString());
        // The event names author 101 while the page shows 102, so the button must still read 关注
        // afterwards.
        News other = new News(); // another author's news, followed elsewhere
        other.authorId = "101";
        other.isAttention = true;
        EventBus.getDefault().postSticky(other);
        assertEquals("关注", a.tv_news_author_follow.getText().toString());

        a.mRecyclerView.scrollToPosition(10);
        // The drag only counts as a pull-up for more once the list cannot scroll further down, so
        // the test waits for the bottom first.
        waitFor(() -> !a.mRecyclerView.canScrollVertically(1));
        drag(a.mRefreshLayout, -400);
        waitFor(() -> a.mRecyclerView.getAdapter().getItemCount() == 12);

        // The test taps one follow view and reads the other, so both views must reflect the same
        // state: the fan count goes 35420 to 35421 and back.
        a.tv_news_author_follow.performClick();
        waitFor(() -> "粉丝：35421".equals(a.tv_news_authorinfo_fansCount.getText().toString()));
        assertEquals("已关注", a.tv_news_authorinfo_follow.getText().toString());
        assertTrue(server.store().userSet("follows", user.id).contains("102"));
        a.tv_news_authorinfo_follow.performClick();
        waitFor(() -> "粉丝：35420".equals(a.tv_news_authorinfo_fansCount.getText().toString()));
        assertEquals("关注", a.tv_news_author_follow.getText().toString());
        assertFalse(server.store().userSet("follows", user.id).contains("102"));

        a.mRecyclerView.scrollToPosition(0);
        waitFor(() -> a.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        // The expected infoId 2 is none of the seeded ids 200 to 209, so position 1 holds a row
        // the store had before this test.
        a.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("infoId", 0));
    }
}
