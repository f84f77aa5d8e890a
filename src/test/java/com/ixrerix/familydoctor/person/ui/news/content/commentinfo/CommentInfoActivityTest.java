/*
 * Checks that the comment list pages through the stub server. Twelve comments are seeded for
 * article 2, on top of one already there that shows first as 李芳. The first page holds 10, one
 * pull-up at the bottom brings the total to 13, and a further pull-up only shows the "no more"
 * toast.
 */
package com.ixrerix.familydoctor.person.ui.news.content.commentinfo;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CommentInfoActivityTest extends AppTestBase {

    @Test
    public void commentsComeInPages() {
        // Seeding under the store's lock keeps these writes from interleaving with other code
        // holding the same lock.
        synchronized (server.store()) {
            for (int i = 0; i < 12; i++) {
                JSONObject c = new JSONObject();
                c.put("id", 100 + i);
                c.put("infoId", 2);
                c.put("userId", 3);
                c.put("commentContent", "评论" + i);
                c.put("commentCreateTime", "2020-05-12 12:00:00");
                server.store().list("comments").add(c);
            }
        }
        CommentInfoActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 2, "宝宝接种疫苗后发热怎么办");
        CommentInfoActivity a = launch(CommentInfoActivity.class, nextStarted());
        // Thirteen comments split into pages of 10 and 3, so the first load stops at 10.
        waitFor(() -> a.mAdapter.getItemCount() == 10);
        assertEquals("宝宝接种疫苗后发热怎么办", text(a.getWindow().getDecorView(), R.id.tv_base_title));
        waitFor(() -> a.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = a.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李芳", text(row, R.id.tv_comment_title));
        assertEquals("上次打完疫苗宝宝低烧了一天，多喝水就好了。", text(row, R.id.tv_comment_des));

        a.mRecyclerView.scrollToPosition(9);
        // Waiting until the list cannot scroll down makes the following drag a pull-up for the
        // next page rather than a plain scroll.
        waitFor(() -> !a.mRecyclerView.canScrollVertically(1));
        drag(a.mRefreshLayout, -400);
        waitFor(() -> a.mAdapter.getItemCount() == 13);

        a.mRecyclerView.scrollToPosition(12);
        waitFor(() -> !a.mRecyclerView.canScrollVertically(1));
        drag(a.mRefreshLayout, -400);
        // The third request finds nothing left, so the screen raises the toast and the count must
        // stay at 13.
        waitFor(() -> "没有更多评论了".equals(lastToast()));
        assertEquals(13, a.mAdapter.getItemCount());
    }
}
