/*
 * Stand-in API server (test/run only): the home page and the news lists. Banners, site notices,
 * channels, news lists by channel (the app's NewsType channels -1 video, -2 follow, -3 recommend,
 * or a channel id), the reasons for "not interested", likes / collects / "not interested" (taste)
 * and follows (attention), and the due-date check of the home page's antenatal card. Per-user
 * state is kept in the Store's user sets "likes", "collects" and "noInterest" (info ids) and
 * "follows" (author ids); a like changes the news' likeAmount and a follow the author's fansCount.
 * A news row is served with its author's fields, the comments and the user's own state filled in.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

final class NewsApi {

    static final int VIDEO = -1;
    static final int FOLLOW = -2;
    static final int RECOMMEND = -3;

    private NewsApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("GET", "yzdj-api-app/api/v1/home/carousel/advertising", req -> Reply.ok(store.list("banners")));

        server.on("GET", "yzdj-api-app/api/v1/message/msgNotice", req ->
                Reply.ok(page(store.list("notices"), req)));

        server.on("GET", "yzdj-api-app/api/v1/info/channels", req -> Reply.ok(store.list("channels")));

        server.on("GET", "yzdj-api-app/api/v1/info/list", req -> {
            Store.User user = req.user();
            int channelId = req.intParam("channelId", RECOMMEND);
            if (channelId == FOLLOW && user == null) {
                return Reply.expired();
            }
            JSONArray list = new JSONArray();
            synchronized (store) {
                for (Object o : store.list("news")) {
                    JSONObject row = (JSONObject) o;
                    if (user != null && store.userSet("noInterest", user.id).contains(row.getString("id"))) {
                        continue;
                    }
                    boolean inChannel;
                    if (channelId == RECOMMEND) {
                        inChannel = true;
                    } else if (channelId == VIDEO) {
                        inChannel = "video".equals(row.getString("infoType"));
                    } else if (channelId == FOLLOW) {
                        inChannel = store.userSet("follows", user.id).contains(row.getString("authorId"));
                    } else {
                        inChannel = channelId == row.getIntValue("channelId");
                    }
                    if (inChannel) {
                        list.add(news(store, row, user));
                    }
                }
            }
            return Reply.ok(page(list, req));
        });

        server.on("GET", "yzdj-api-app/api/v1/user/noInterestReason", req -> Reply.ok(store.list("noInterestReasons")));

        server.on("POST", "yzdj-api-app/api/v1/user/taste", req -> taste(store, req, true));
        server.on("GET", "yzdj-api-app/api/v1/user/cancelTaste", req -> taste(store, req, false));
        server.on("POST", "yzdj-api-app/api/v1/user/attention", req -> attention(store, req, true));
        server.on("GET", "yzdj-api-app/api/v1/user/cancelAttention", req -> attention(store, req, false));

        server.on("GET", "yzdj-api-app/api/v1/antenatalCare/haveSetDueDate", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONObject data = new JSONObject(true);
            data.put("haveSetDueDate", store.find("dueDates", "userId", user.id) != null);
            return Reply.ok(data);
        });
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
                return Reply.result(Reply.DELETED, "该资讯已删除", null);
            }
            Set<String> ids = store.userSet(set, user.id);
            boolean changed = on ? ids.add(row.getString("id")) : ids.remove(row.getString("id"));
            if (changed && set.equals("likes")) {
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

    /** A news row as the app reads it: author fields, comments and the user's like/follow/collect state. */
    static JSONObject news(Store store, JSONObject row, Store.User user) {
        JSONObject news = new JSONObject(true);
        news.putAll(row);
        JSONObject author = store.find("authors", "id", row.getString("authorId"));
        if (author != null) {
            news.put("authorName", author.getString("nickName"));
            news.put("authorPortraitPath", author.getString("portraitPath"));
            news.put("authorFansCount", author.getIntValue("fansCount"));
        }
        news.put("commentList", comments(store, row.getLongValue("id")));
        String id = row.getString("id");
        news.put("isLike", user != null && store.userSet("likes", user.id).contains(id));
        news.put("isCollect", user != null && store.userSet("collects", user.id).contains(id));
        news.put("isAttention", user != null && store.userSet("follows", user.id).contains(row.getString("authorId")));
        return news;
    }

    /** The article's comments with the commenter's nickname and portrait. */
    static JSONArray comments(Store store, long infoId) {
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

    /** The 1-based page pageIndex of pageSize rows (all rows when no pageSize is sent). */
    static JSONArray page(JSONArray all, Request req) {
        int size = req.intParam("pageSize", all.size());
        int from = (req.intParam("pageIndex", 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
