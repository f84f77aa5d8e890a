/*
 * Tests the news search screen. Hot words come from the stub server and history words come from
 * the YZDJDatabase DAO, which holds nine at most, newest first. The tests cover paged results with
 * pull-down refresh and pull-up for more, and the reordering of history on each search. They also
 * cover deleting history, its survival when the screen reopens, and result rows opening the detail
 * screen for their type. The helpers share the main looper: open waits for the loading view to
 * hide, and search idles around each click so the click debounce lets it through.
 */
package com.ixrerix.familydoctor.person.ui.news.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.bean.News;
import com.ixrerix.familydoctor.person.AppTestBase;
import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.adapter.ItemAdapter;
import com.ixrerix.familydoctor.person.bean.MultipleItem;
import com.ixrerix.familydoctor.person.bean.NewsHistorySearchRecord;
import com.ixrerix.familydoctor.person.db.NewsHistorySearchRecordDao;
import com.ixrerix.familydoctor.person.db.YZDJDatabase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsSearchActivityTest extends AppTestBase {

    @After
    public void closeDatabase() {
        // The database is a static singleton; each test's app gets its own.
        YZDJDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        // Nulling the field makes the next getInstance build a new database instead of handing a
        // later test the closed one.
        YZDJDatabase.INSTANCE = null;
    }

    @Test
    public void openingShowsHotWordsAndTheNineNewestHistoryWords() {
        for (int i = 1; i <= 10; i++) {
            // The dates run from 2020-01-11 to 2020-01-20, so 词10 is newest and 词1, the tenth,
            // falls outside the nine shown.
            addHistory("词" + i, "2020-01-" + (10 + i) + " 08:00:00");
        }
        NewsSearchActivity a = open();
        assertEquals(asList("高血压", "疫苗", "糖尿病饮食", "洗手"), tags(a.mOtherTagFlowLayout));
        assertEquals(View.VISIBLE, a.mOtherTagFlowLayout.getChildAt(0).findViewById(R.id.iv_news_search).getVisibility());
        // Only the leading hot words carry the icon: index 0 shows it and index 2 hides it.
        assertEquals(View.GONE, a.mOtherTagFlowLayout.getChildAt(2).findViewById(R.id.iv_news_search).getVisibility());
        assertEquals(asList("词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2"), tags(a.mTagFlowLayout));
    }

    @Test
    public void searchingTypedTextShowsPagedResultsAndKeepsTheWord() {
        addHistory("血压", "2020-01-01 08:00:00");
        addHistory("疫苗", "2020-01-02 08:00:00");
        for (int i = 1; i <= 12; i++) {
            addNews(100 + i, "longArticle", "科普第" + i + "篇", false);
        }
        NewsSearchActivity a = open();

        a.mTVSearch.performClick();
        // An empty box stops the search with a toast before any request is made.
        assertEquals("搜索内容不能为空", lastToast());

        search(a, "科普");
        waitFor(() -> results(a).size() == 10);
        // The new word goes to the front, ahead of 疫苗 (01-02) and 血压 (01-01), which keep their
        // newest-first order.
        assertEquals(asList("科普", "疫苗", "血压"), tags(a.mTagFlowLayout));

        addNews(120, "longArticle", "科普新篇", true);
        // A positive drag pulls down to refresh. It reloads the first page, so the article
        // inserted at the head now leads the list and the size stays 10.
        drag(a.mRefreshLayout, 400);
        waitFor(() -> "科普新篇".equals(results(a).get(0).title));
        assertEquals(10, results(a).size());

        a.mRecyclerView.scrollToPosition(9);
        idle();
        drag(a.mRefreshLayout, -400);
        // Thirteen titles match 科普 (twelve plus 科普新篇), so the second page adds 3 and the old last
        // article ends at index 12.
        waitFor(() -> results(a).size() == 13);
        assertEquals("科普第12篇", results(a).get(12).title);

        search(a, "血压");
        waitFor(() -> results(a).size() == 1);
        // Searching a word already in the history moves it to the front instead of adding it
        // twice.
        assertEquals(asList("血压", "科普", "疫苗"), tags(a.mTagFlowLayout));

        search(a, "没有这篇");
        waitFor(() -> a.tv_search_nodata.getVisibility() == View.VISIBLE);
        assertEquals("没有搜索到相关资讯", a.tv_search_nodata.getText().toString());
        // A search with no match shows the no-data text and empties the adapter.
        assertEquals(0, results(a).size());
    }

    @Test
    public void tappingAHotWordOrAHistoryWordSearchesIt() {
        addHistory("洗手", "2020-01-01 08:00:00");
        NewsSearchActivity a = open();

        // Index 1 of the hot words is 疫苗; tapping it fills the box, searches, and records the
        // word.
        a.mOtherTagFlowLayout.getChildAt(1).performClick();
        waitFor(() -> results(a).size() == 1);
        assertEquals("宝宝接种疫苗后发热怎么办", results(a).get(0).title);
        assertEquals("疫苗", a.mSearch.getText().toString());
        assertEquals(asList("疫苗", "洗手"), tags(a.mTagFlowLayout));

        a.mSearch.setText("");
        // Clearing the box brings the history panel back, where 疫苗 now sits before 洗手.
        assertEquals(View.VISIBLE, a.ll_news_search.getVisibility());
        a.mTagFlowLayout.getChildAt(1).performClick();
        waitFor(() -> results(a).size() == 1 && results(a).get(0).id == 3);
        assertEquals("洗手", a.mSearch.getText().toString());
    }

    @Test
    public void deletingHistoryEmptiesItAndHistorySurvivesReopening() {
        NewsSearchActivity first = open();
        search(first, "疫苗");
        waitFor(() -> results(first).size() == 1);
        // The history lives in the database rather than the activity, so a second screen opened in
        // the same test sees it.
        first.finish();

        NewsSearchActivity second = open();
        assertEquals(asList("疫苗"), tags(second.mTagFlowLayout));
        second.ll_news_histtory_delete.performClick();
        // Deletion empties both the flow layout and the stored records.
        assertEquals(0, second.mTagFlowLayout.getChildCount());
        assertEquals(0, dao().list(0, 9).size());
        // Idling lets the previous click's re-enable run, or the second tap would be dropped
        // before it could raise the empty-history toast.
        idle();
        second.ll_news_histtory_delete.performClick();
        assertEquals("历史搜索信息为空", lastToast());
        second.finish();

        assertEquals(0, open().mTagFlowLayout.getChildCount());
    }

    @Test
    public void resultRowsOpenTheDetailScreenOfTheirType() throws InterruptedException {
        NewsSearchActivity a = open();
        search(a, "五");
        waitFor(() -> a.mRecyclerView.getChildCount() == 2);

        a.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = nextStarted();
        assertTrue(article.getComponent().getClassName().endsWith(".NewsDetailActivity"));
        assertEquals(1L, article.getLongExtra("infoId", 0));

        Thread.sleep(1100); // clicks within 1000 ms of the last one are dropped
        a.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent video = nextStarted();
        assertTrue(video.getComponent().getClassName().endsWith(".NewsVideoDetailActivity"));
        assertEquals(5L, video.getLongExtra("infoId", 0));
    }

    /**
     * Waits until the loading overlay is gone, so the hot and history words are already laid out.
     */
    private static NewsSearchActivity open() {
        NewsSearchActivity a = launch(NewsSearchActivity.class);
        waitFor(() -> a.rl_load_data.getVisibility() == View.GONE);
        return a;
    }

    /**
     * Replaces the box text and taps search, idling before the tap so the debounce accepts it and
     * after so the tap's queued work runs.
     */
    private static void search(NewsSearchActivity a, String text) {
        a.mSearch.setText(text);
        idle(); // ButterKnife drops a click until the previous one's re-enable has run
        a.mTVSearch.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unwraps each adapter item into its News content, in adapter order.
     */
    private static List<News> results(NewsSearchActivity a) {
        List<News> list = new ArrayList<>();
        for (MultipleItem item : ((ItemAdapter) a.mRecyclerView.getAdapter()).getData()) {
            list.add(item.getContent());
        }
        return list;
    }

    /**
     * Reads each tag's label view, in child order.
     */
    private static List<String> tags(ViewGroup flow) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            names.add(text(flow.getChildAt(i), R.id.tv_news_search_nama));
        }
        return names;
    }

    private static NewsHistorySearchRecordDao dao() {
        return YZDJDatabase.getInstance(RuntimeEnvironment.getApplication()).newsHistorySearchRecordDao();
    }

    /**
     * The word doubles as the record id, and addTime, a sortable date string, sets the history
     * order.
     */
    private static void addHistory(String name, String addTime) {
        NewsHistorySearchRecord r = new NewsHistorySearchRecord();
        r.setId(name);
        r.setName(name);
        r.setAddTime(addTime);
        dao().addNewsHistorySearchRecord(r);
    }

    private static void addNews(long id, String infoType, String title, boolean first) {
        JSONObject news = new JSONObject();
        news.put("id", id);
        news.put("infoType", infoType);
        news.put("authorId", "101");
        news.put("title", title);
        news.put("content", "<p>" + title + "</p>");
        synchronized (server.store()) {
            // When first is true the article goes to the head of the list, otherwise to its end.
            server.store().list("news").add(first ? 0 : server.store().list("news").size(), news);
        }
    }
}
