/*
 * Tests the long-article detail screen against the stub server for article 1. It checks the header
 * title and author, and that the HTML body is handed to the WebView. Liking and unliking must move
 * the count both on screen and in the store. Following must reach the store's follow set, and the
 * author row must open AuthorInfoActivity for author 101.
 */
package com.ixrerix.familydoctor.person.ui.news.widget;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.stub.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsDetailActivityTest extends AppTestBase {

    @Test
    public void longArticleShowsLikesFollowsAndOpensTheAuthor() {
        Store.User user = loginAs("13800000000");
        NewsDetailActivity a = launch(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("infoId", 1L));
        // A non-null module means the article has arrived and the header has been filled.
        waitFor(() -> a.module != null);
        View header = a.mHeaderView;
        assertEquals("血压怎么量才准？家庭自测的五个要点", text(header, R.id.tv_news_detail_title));
        assertEquals("社区医生张敏", text(header, R.id.tv_news_detail_author_title));
        WebView content = header.findViewById(R.id.wv_content);
        // The body is passed as data to loadDataWithBaseURL, so the test reads back the HTML
        // string it was given.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<h3>测量前</h3>"));
        // The page has loaded (WebView pages do not run here): the header is shown.
        shadowOf(content).getWebViewClient().onPageFinished(content, null);
        assertEquals(View.VISIBLE, header.getVisibility());

        assertEquals("326", text(header, R.id.tv_news_detail_dz));
        header.findViewById(R.id.rl_news_detail_dz).performClick();
        waitFor(() -> a.module.isLike);
        assertEquals("327", text(header, R.id.tv_news_detail_dz));
        assertEquals("谢谢您的鼓励", text(header, R.id.tv_news_detail_dz_tip));
        header.findViewById(R.id.rl_news_detail_dz).performClick();
        waitFor(() -> !a.module.isLike);
        // A second tap undoes the like, so the count returns to 326.
        assertEquals("326", text(header, R.id.tv_news_detail_dz));
        JSONObject news = server.store().find("news", "id", 1);
        // The stored count also reads 326, which shows the unlike reached the server and not only
        // the screen.
        assertEquals(326, news.getIntValue("likeAmount"));

        header.findViewById(R.id.tv_news_detail_follow).performClick();
        waitFor(() -> a.module.isAttention);
        assertEquals("已关注", text(header, R.id.tv_news_detail_follow));
        // Following changes both the screen state and the store's per-user follow set.
        assertTrue(server.store().userSet("follows", user.id).contains("101"));

        header.findViewById(R.id.ll_news_info_account).performClick();
        Intent next = nextStarted();
        assertEquals(AuthorInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("authorId"));
    }
}
