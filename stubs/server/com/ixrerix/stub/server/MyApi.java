/*
 * Stand-in API server (test/run only): the "my" tab. In-site messages per sender (outline, delete),
 * the notices, and the authors the user follows (userSet "follows" of author ids) (unfollow is DetailApi's cancelAttention).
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
    }
}
