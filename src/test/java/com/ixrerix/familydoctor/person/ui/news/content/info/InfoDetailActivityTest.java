/*
 * Drives the H5 article screen without running any JavaScript. The test fires the web client's
 * onPageFinished itself, reads back the script the activity evaluated, and invokes methods on the
 * object registered as "H5page" through reflection, just as the page would. The first test covers
 * like, collect, follow and the author and comment-list screens. The second writes a comment
 * through InfoCommentActivity and expects it to reach the server, the page script and the comment
 * list.
 */
package com.ixrerix.familydoctor.person.ui.news.content.info;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.ui.news.content.author.AuthorInfoActivity;
import com.ixrerix.familydoctor.person.ui.news.content.comment.InfoCommentActivity;
import com.ixrerix.familydoctor.person.ui.news.content.commentinfo.CommentInfoActivity;
import com.ixrerix.stub.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static com.ixrerix.familydoctor.person.ui.login.AccountTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's JavaScript does not run here: the test plays the page, calling Root.init's
 * counterpart (the activity's callJs is read back) and the H5page bridge methods.
 */
public class InfoDetailActivityTest extends AppTestBase {

    /**
     * Invokes the first public method whose name matches, ignoring parameter types, with one
     * argument; it throws AssertionError when none matches. Method.invoke unboxes a Long argument
     * such as 4L into a long parameter.
     */
    private static void call(Object bridge, String name, Object arg) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // Without this, invoke throws IllegalAccessException when the bridge's own class
                // is not public, even though the method is.
                m.setAccessible(true);
                m.invoke(bridge, arg);
                return;
            }
        }
        throw new AssertionError("no bridge method " + name);
    }

    @Test
    public void pageGetsTheArticleAndItsBridgeReachesThePresenterAndScreens() throws Exception {
        Store.User user = loginAs("13800000000");
        InfoDetailActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 4, "资讯", 0);
        InfoDetailActivity a = launch(InfoDetailActivity.class, nextStarted());
        WebView web = a.mAgentWeb.getWebCreator().getWebView();
        ShadowWebView page = shadowOf(web);
        assertEquals("file:///android_asset/h5/infomationDesc.html", page.getLastLoadedUrl());

        // Nothing loads in the test WebView, so the page-finished callback is fired by hand; it is
        // what makes the activity evaluate its Root.init script.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        waitFor(() -> page.getLastEvaluatedJavascript() != null);
        assertTrue(page.getLastEvaluatedJavascript().startsWith("Root.init({"));
        // 512 is the stored like count for article 4, and the like call below must raise it to 513
        // in the re-sent script.
        assertTrue(page.getLastEvaluatedJavascript().contains("\"likeAmount\":512"));
        assertEquals("糖尿病患者的一日三餐怎么安排", a.tv_title.getText().toString());

        Object h5 = page.getJavascriptInterface("H5page");
        // The bridge receives a JSON string naming the article id and the kind of action.
        call(h5, "taste", "{\"id\":4,\"type\":\"like\"}");
        waitFor(() -> page.getLastEvaluatedJavascript().contains("\"likeAmount\":513"));
        call(h5, "taste", "{\"id\":4,\"type\":\"collect\"}");
        // Collecting changes nothing the test reads in the script, so it is checked in the store's
        // per-user collects set.
        waitFor(() -> server.store().userSet("collects", user.id).contains("4"));
        call(h5, "attention", "101");
        waitFor(() -> page.getLastEvaluatedJavascript().contains("\"isAttention\":true"));
        assertTrue(server.store().userSet("follows", user.id).contains("101"));

        call(h5, "toAuthor", "101");
        Intent next = nextStarted();
        assertEquals(AuthorInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("authorId"));
        // The new screen's title extra must carry the article title that Root.init filled in, not
        // the "资讯" label passed to start.
        call(h5, "toMoreComment", 4L);
        next = nextStarted();
        assertEquals(CommentInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getLongExtra("infoId", 0));
        assertEquals("糖尿病患者的一日三餐怎么安排", next.getStringExtra("title"));
    }

    @Test
    public void aWrittenCommentReachesTheServerAndShowsInTheComments() throws Exception {
        loginAs("13800000000");
        InfoDetailActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 2, "资讯", 0);
        InfoDetailActivity a = launch(InfoDetailActivity.class, nextStarted());
        WebView web = a.mAgentWeb.getWebCreator().getWebView();
        ShadowWebView page = shadowOf(web);
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        waitFor(() -> page.getLastEvaluatedJavascript() != null);

        call(page.getJavascriptInterface("H5page"), "toWriteComment", 2L);
        // The comment writer is started through the bridge, and its intent is awaited with
        // waitStarted for that class.
        InfoCommentActivity write = launch(InfoCommentActivity.class, waitStarted(InfoCommentActivity.class));
        ((EditText) write.findViewById(R.id.et_comment_content)).setText("退烧后还能洗澡吗？");
        write.findViewById(R.id.tv_comment_submit).performClick();
        waitFor(write::isFinishing);
        // The page heard of it and shows the article again with the comment.
        waitFor(() -> page.getLastEvaluatedJavascript().contains("退烧后还能洗澡吗？"));

        call(page.getJavascriptInterface("H5page"), "toMoreComment", 2L);
        RecyclerView comments = launch(CommentInfoActivity.class, nextStarted()).findViewById(R.id.mRecyclerView);
        // Two rows are expected: the comment already stored for article 2, then the new one at
        // index 1 under the logged-in user's name.
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("退烧后还能洗澡吗？", text(comments.getChildAt(1), R.id.tv_comment_des));
        assertEquals("测试用户", text(comments.getChildAt(1), R.id.tv_comment_title));
    }
}
