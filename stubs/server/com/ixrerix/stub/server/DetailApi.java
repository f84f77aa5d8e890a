/*
 * Stand-in API server (test/run only): the news detail screens. One article with its author's
 * fields, its comments and the user's own like/collect/follow state (info/detail; an id that is not
 * there, as a deleted article, answers code 3), an author's page with their articles
 * (info/authorInfos) and an article's comments (info/comments), paged by pageIndex (from 1) and
 * pageSize; a logged-in user's new comment joins them (user/comment). Likes, collects and follows
 * are NewsApi's.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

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
                return Reply.ok(NewsApi.news(store, row, req.user()));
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
                        records.add(NewsApi.news(store, row, user));
                    }
                }
                JSONObject info = new JSONObject(true);
                info.putAll(author);
                info.put("isAttention", user != null && store.userSet("follows", user.id).contains(author.getString("id")));
                info.put("records", NewsApi.page(records, req));
                return Reply.ok(info);
            }
        });

        server.on("GET", "yzdj-api-app/api/v1/info/comments", req -> {
            synchronized (store) {
                return Reply.ok(NewsApi.page(NewsApi.comments(store, req.longParam("infoId", 0)), req));
            }
        });

        server.on("POST", "yzdj-api-app/api/v1/user/comment", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                return Reply.fail("请输入评论内容");
            }
            synchronized (store) {
                long infoId = req.longParam("infoId", 0);
                if (store.find("news", "id", infoId) == null) {
                    return Reply.result(Reply.DELETED, "该内容已被删除", null);
                }
                JSONObject comment = new JSONObject(true);
                comment.put("id", store.nextId("comments"));
                comment.put("infoId", infoId);
                comment.put("userId", user.id);
                comment.put("commentContent", content);
                comment.put("commentCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.list("comments").add(comment);
            }
            return Reply.ok();
        });

    }
}
