/*
 * Stand-in API server (test/run only): the "my" tab. In-site messages per sender (outline, one
 * sender's messages, delete), the notices, the authors the user follows (userSet "follows" of author
 * ids) (unfollow is NewsApi's cancelAttention), the collected news (userSet "collects", newest
 * first), feedback (kept in the list "feedbacks") and the user's nickname, portrait and gender.
 * Calls about the user's own data answer code 2 without a valid session token.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MyApi {

    private MyApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("GET", "yzdj-api-app/api/v1/message/msgOutlineList", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            // The latest message of each sender, newest sender first.
            Map<Long, JSONObject> bySender = new LinkedHashMap<>();
            synchronized (store) {
                for (Object o : store.list("messages")) {
                    JSONObject m = (JSONObject) o;
                    if (m.getLongValue("userId") == user.id) {
                        JSONObject outline = new JSONObject(true);
                        outline.put("senderId", m.getLongValue("senderId"));
                        outline.put("senderName", m.getString("senderName"));
                        outline.put("content", m.getString("content"));
                        outline.put("sendTime", m.getString("sendTime"));
                        bySender.remove(m.getLongValue("senderId"));
                        bySender.put(m.getLongValue("senderId"), outline);
                    }
                }
            }
            JSONArray data = new JSONArray();
            data.addAll(bySender.values());
            data.sort((a, b) -> ((JSONObject) b).getString("sendTime").compareTo(((JSONObject) a).getString("sendTime")));
            return Reply.ok(data);
        });

        server.on("GET", "yzdj-api-app/api/v1/message/msgInfoList", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            long senderId = req.longParam("senderId", 0);
            JSONArray messages = new JSONArray();
            synchronized (store) {
                for (Object o : store.list("messages")) {
                    JSONObject m = (JSONObject) o;
                    if (m.getLongValue("userId") == user.id && m.getLongValue("senderId") == senderId) {
                        messages.add(m);
                    }
                }
            }
            return Reply.ok(NewsApi.page(messages, req));
        });

        server.on("GET", "yzdj-api-app/api/v1/message/deleteMsg", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            long senderId = req.longParam("senderId", 0);
            boolean removed;
            synchronized (store) {
                removed = store.list("messages").removeIf(o -> ((JSONObject) o).getLongValue("userId") == user.id
                        && ((JSONObject) o).getLongValue("senderId") == senderId);
            }
            return removed ? Reply.ok() : Reply.fail("消息不存在");
        });

        server.on("GET", "yzdj-api-app/api/v1/user/attentionList", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONArray followed = new JSONArray();
            synchronized (store) {
                for (String id : store.userSet("follows", user.id)) {
                    JSONObject author = store.find("authors", "id", id);
                    if (author != null) {
                        followed.add(author);
                    }
                }
            }
            return Reply.ok(NewsApi.page(followed, req));
        });

        server.on("GET", "yzdj-api-app/api/v1/user/collectInfos", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONArray collected = new JSONArray();
            synchronized (store) {
                for (String id : store.userSet("collects", user.id)) {
                    JSONObject row = store.find("news", "id", id);
                    if (row != null) {
                        collected.add(0, NewsApi.news(store, row, user));
                    }
                }
            }
            return Reply.ok(NewsApi.page(collected, req));
        });

        server.on("POST", "yzdj-api-app/api/v1/user/feedback", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            String content = req.param("feedbackContent");
            if (content == null || content.trim().isEmpty()) {
                return Reply.fail("请输入反馈内容");
            }
            synchronized (store) {
                JSONObject feedback = new JSONObject(true);
                feedback.put("id", store.nextId("feedbacks"));
                feedback.put("userId", user.id);
                feedback.put("feedbackType", req.param("feedbackType"));
                feedback.put("feedbackContent", content);
                feedback.put("feedbackPicture", req.param("feedbackPicture"));
                store.list("feedbacks").add(feedback);
            }
            return Reply.ok();
        });

        server.on("POST", "yzdj-api-app/api/v1/user/editInformation", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            String nickName = req.param("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                return Reply.fail("请输入昵称");
            }
            synchronized (store) {
                user.nickName = nickName;
                user.portrait = req.param("headPortrait");
                user.gender = req.intParam("gender", user.gender);
            }
            return Reply.ok();
        });
    }
}
