/*
 * Stand-in API server (test/run only): the home page's vaccine schedule and antenatal care. The
 * seeded "vaccines" list holds one row per age and vaccine dose (the ages are its times in order),
 * "vaccineInfos" the details by abbreviation and "antenatalChecks" the check schedule. A saved
 * nickname and due date are kept per user in "dueDates" (which NewsApi's haveSetDueDate reads);
 * the weeks of pregnancy are counted from the due date (280 days) and today.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

final class CareApi {

    private CareApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("GET", "yzdj-api-app/api/v1/vaccine/time", req -> {
            JSONArray times = new JSONArray();
            String last = null;
            for (Object o : store.list("vaccines")) {
                String time = ((JSONObject) o).getString("time");
                if (!time.equals(last)) {
                    JSONObject t = new JSONObject(true);
                    t.put("time", time);
                    times.add(t);
                    last = time;
                }
            }
            return Reply.ok(times);
        });

        server.on("GET", "yzdj-api-app/api/v1/vaccine/list", req -> {
            JSONArray list = new JSONArray();
            for (Object o : store.list("vaccines")) {
                if (((JSONObject) o).getString("time").equals(req.param("time"))) {
                    list.add(o);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return Reply.ok(data);
        });

        server.on("GET", "yzdj-api-app/api/v1/vaccine/information", req -> {
            JSONObject info = store.find("vaccineInfos", "abbreviatedName", req.param("abbreviatedName"));
            return info == null ? Reply.fail("未找到该疫苗") : Reply.ok(info);
        });

        server.on("POST", "yzdj-api-app/api/v1/antenatalCare/save", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            try {
                LocalDate.parse(req.param("dueDate"));
            } catch (DateTimeParseException | NullPointerException e) {
                return Reply.fail("请选择预产期");
            }
            synchronized (store) {
                JSONObject saved = store.find("dueDates", "userId", user.id);
                if (saved == null) {
                    saved = new JSONObject(true);
                    saved.put("userId", user.id);
                    store.list("dueDates").add(saved);
                }
                saved.put("nickName", req.param("nickName"));
                saved.put("dueDate", req.param("dueDate"));
            }
            return Reply.ok();
        });

        server.on("GET", "yzdj-api-app/api/v1/antenatalCare/information", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONObject saved = store.find("dueDates", "userId", user.id);
            if (saved == null) {
                return Reply.fail("请先设置预产期");
            }
            long days = 280 - ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(saved.getString("dueDate")));
            JSONObject data = new JSONObject(true);
            data.put("nickName", saved.getString("nickName"));
            data.put("dueDate", saved.getString("dueDate"));
            data.put("weeks", Math.max(0, days) / 7);
            return Reply.ok(data);
        });

        server.on("GET", "yzdj-api-app/api/v1/antenatalCare/list", req -> Reply.ok(store.list("antenatalChecks")));
    }
}
