/*
 * Stand-in API server (test/run only): news search. The hot words (seed "hotSearches") and a
 * keyword search over the news' title and content, paged (pageIndex from 1) in the list's order;
 * each result carries its author's name and portrait and its comments.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SearchApi {

    private SearchApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("GET", "yzdj-api-app/api/v1/info/hot", req -> {
            JSONArray hots = store.list("hotSearches");
            int size = Math.min(hots.size(), req.intParam("pageSize", hots.size()));
            return Reply.ok(new JSONArray(hots.subList(0, size)));
        });

        server.on("GET", "yzdj-api-app/api/v1/info/search", req -> {
            String keyword = req.param("keyword").trim();
            JSONArray found = new JSONArray();
            for (Object o : store.list("news")) {
                JSONObject news = (JSONObject) o;
                if (contains(news.getString("title"), keyword) || contains(news.getString("content"), keyword)) {
                    found.add(NewsApi.news(store, news, req.user()));
                }
            }
            return Reply.ok(NewsApi.page(found, req));
        });
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
