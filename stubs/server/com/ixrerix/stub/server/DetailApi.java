/*
 * Stand-in API server (test/run only): the news detail screens. One article with its author's
 * fields, its comments and the user's own like/collect/follow state (info/detail; an id that is not
 * there, as a deleted article, answers code 3), an author's page with their articles
 * (info/authorInfos) and an article's comments (info/comments), paged by pageIndex (from 1) and
 * pageSize. Likes, collects and follows (taste/cancelTaste, attention/cancelAttention) are kept in
 * the Store's user sets "likes", "collects", "noInterest" (info ids) and "follows" (author ids); a
 * like changes the news' likeAmount and a follow the author's fansCount.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

final class DetailApi {

    private DetailApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("GET", "yzdj-api-app/api/v1/info/detail", req -> {
            synchronized (store) {
                JSONObject row = store.find("news", "id", req.longParam("id", 0));
                if (row == null) {
                    return Reply.result(Reply.DELETED, "该内容已被删除", null);
                }
                JSONObject news = news(store, row, req.user());
                news.put("commentList", comments(store, row.getLongValue("id")));
                return Reply.ok(news);
            }
        });

        server.on("GET", "yzdj-api-app/api/v1/info/authorInfos", req -> {
            Store.User user = req.user();
            synchronized (store) {
                JSONObject author = store.find("authors", "id", req.param("authorId"));
                if (author == null) {
                    return Reply.fail("作者不存在");
                }
                JSONArray records = new JSONArray();
                for (Object o : store.list("news")) {
                    JSONObject row = (JSONObject) o;
                    if (author.getString("id").equals(row.getString("authorId"))) {
                        records.add(news(store, row, user));
                    }
                }
                JSONObject info = new JSONObject(true);
                info.putAll(author);
                info.put("isAttention", user != null && store.userSet("follows", user.id).contains(author.getString("id")));
                info.put("records", page(records, req));
                return Reply.ok(info);
            }
        });

        server.on("GET", "yzdj-api-app/api/v1/info/comments", req -> {
            synchronized (store) {
                return Reply.ok(page(comments(store, req.longParam("infoId", 0)), req));
            }
        });

        server.on("POST", "yzdj-api-app/api/v1/user/taste", req -> taste(store, req, true));
        server.on("GET", "yzdj-api-app/api/v1/user/cancelTaste", req -> taste(store, req, false));
        server.on("POST", "yzdj-api-app/api/v1/user/attention", req -> attention(store, req, true));
        server.on("GET", "yzdj-api-app/api/v1/user/cancelAttention", req -> attention(store, req, false));
    }

    /** A news row as the app reads it: author fields and the user's like/collect/follow state. */
    private static JSONObject news(Store store, JSONObject row, Store.User user) {
        JSONObject news = new JSONObject(true);
        news.putAll(row);
        JSONObject author = store.find("authors", "id", row.getString("authorId"));
        if (author != null) {
            news.put("authorName", author.getString("nickName"));
            news.put("authorPortraitPath", author.getString("portraitPath"));
            news.put("authorFansCount", author.getIntValue("fansCount"));
        }
        String id = row.getString("id");
        news.put("isLike", user != null && store.userSet("likes", user.id).contains(id));
        news.put("isCollect", user != null && store.userSet("collects", user.id).contains(id));
        news.put("isAttention", user != null && store.userSet("follows", user.id).contains(row.getString("authorId")));
        return news;
    }

    /** The article's comments with the commenter's nickname and portrait. */
    private static JSONArray comments(Store store, long infoId) {
        JSONArray comments = new JSONArray();
        for (Object o : store.list("comments")) {
            JSONObject c = (JSONObject) o;
            if (c.getLongValue("infoId") == infoId) {
                Store.User commenter = store.userById(c.getLongValue("userId"));
                JSONObject comment = new JSONObject(true);
                comment.put("commentNickName", commenter == null ? "" : commenter.nickName);
                comment.put("commentPortraitPath", commenter == null ? null : commenter.portrait);
                comment.put("commentContent", c.getString("commentContent"));
                comment.put("commentCreateTime", c.getString("commentCreateTime"));
                comments.add(comment);
            }
        }
        return comments;
    }

    /** like / collect / noInterest on (taste) or off (cancelTaste) for the logged-in user. */
    private static Reply taste(Store store, Request req, boolean on) {
        Store.User user = req.user();
        if (user == null) {
            return Reply.expired();
        }
        String type = req.param("tasteType");
        String set = "like".equals(type) ? "likes" : "collect".equals(type) ? "collects"
                : "noInterest".equals(type) ? "noInterest" : null;
        if (set == null) {
            return Reply.fail("未知的操作类型");
        }
        synchronized (store) {
            JSONObject row = store.find("news", "id", req.longParam("infoId", 0));
            if (row == null) {
                return Reply.result(Reply.DELETED, "该内容已被删除", null);
            }
            Set<String> ids = store.userSet(set, user.id);
            if ((on ? ids.add(row.getString("id")) : ids.remove(row.getString("id"))) && set.equals("likes")) {
                row.put("likeAmount", row.getIntValue("likeAmount") + (on ? 1 : -1));
            }
        }
        return Reply.ok();
    }

    /** Follows (attention) or unfollows (cancelAttention) an author for the logged-in user. */
    private static Reply attention(Store store, Request req, boolean on) {
        Store.User user = req.user();
        if (user == null) {
            return Reply.expired();
        }
        synchronized (store) {
            JSONObject author = store.find("authors", "id", req.param("authorId"));
            if (author == null) {
                return Reply.fail("作者不存在");
            }
            Set<String> ids = store.userSet("follows", user.id);
            if (on ? ids.add(author.getString("id")) : ids.remove(author.getString("id"))) {
                author.put("fansCount", author.getIntValue("fansCount") + (on ? 1 : -1));
            }
        }
        return Reply.ok(true);
    }

    /** The 1-based page pageIndex of pageSize rows (all rows when no pageSize is sent). */
    private static JSONArray page(JSONArray all, Request req) {
        int size = req.intParam("pageSize", all.size());
        int from = (req.intParam("pageIndex", 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
