/*
 * Tests the video detail screen for article 3 and for a missing article 99. The player must get
 * the video URL built from the stub server's base address. Liking must update the count at once
 * and the store later, following must flip the button, and sharing to the WeChat moments icon must
 * toast that WeChat is missing. The author row must open AuthorInfoActivity. For the missing
 * article, the deleted-content view must show and hide the author row and follow button.
 */
package com.ixrerix.familydoctor.person.ui.news.widget;

import android.content.Intent;
import android.view.View;

import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.stub.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NewsVideoDetailActivityTest extends AppTestBase {

    /**
     * Starts the screen directly with an infoId extra; nothing else is passed.
     */
    private static NewsVideoDetailActivity open(long infoId) {
        return launch(NewsVideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsVideoDetailActivity.class).putExtra("infoId", infoId));
    }

    @Test
    public void videoPlaysLikesFollowsSharesAndADeletedOneShowsItsPage() {
        Store.User user = loginAs("13800000000");
        NewsVideoDetailActivity a = open(3);
        waitFor(() -> a.module != null);
        // The URL is the stub server's base address plus the article's file path.
        assertTrue(a.mVideoPlayer.jzDataSource.containsTheUrl(server.url() + "yzdj-api-app/files/video_3.mp4"));
        assertEquals("一分钟学会七步洗手法", text(a.mHeaderView, R.id.tv_news_detail_video_title));
        assertEquals("健康生活课堂", a.tv_news_detail_author_title.getText().toString());

        a.mHeaderView.findViewById(R.id.ll_news_detail_video_dz).performClick();
        // The count is read without waiting, so the screen raises it before the server answers;
        // the store's like set is then awaited.
        assertEquals("89", text(a.mHeaderView, R.id.tv_news_detail_video_dz));
        waitFor(() -> server.store().userSet("likes", user.id).contains("3"));

        a.tv_news_detail_follow.performClick();
        waitFor(() -> a.module.isAttention);
        assertEquals("已关注", a.tv_news_detail_follow.getText().toString());

        a.mHeaderView.findViewById(R.id.iv_news_detail_video_wx_circle).performClick();
        // WeChat is not installed in the test environment, so the share tap ends in this toast.
        waitFor(() -> "未安装微信".equals(lastToast()));

        a.findViewById(R.id.ll_news_info_account).performClick();
        Intent next = nextStarted();
        assertEquals(AuthorInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("authorId"));

        // No article 99 exists in the store, so loading it must end in the deleted-content state.
        NewsVideoDetailActivity deleted = open(99);
        waitFor(() -> deleted.mNewsStateView.findViewById(R.id.tv_view_no_data) != null);
        assertEquals("该内容已被删除", text(deleted.mNewsStateView, R.id.tv_view_no_data));
        assertEquals(View.VISIBLE, deleted.mNewsStateView.getVisibility());
        // No tap reaches the author row or the follow button, which read the (absent) news.
        assertFalse(deleted.findViewById(R.id.ll_news_info_account).isShown());
        assertFalse(deleted.tv_news_detail_follow.isShown());
    }
}
