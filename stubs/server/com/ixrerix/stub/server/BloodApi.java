/*
 * Stand-in API server (test/run only): blood sugar and blood pressure records. A save keeps the
 * reading (with the user who sent it) in the lists "bloodSugar" and "bloodPress"; the list and
 * last-record reads give a member's (residentId's) records from them, newest first, and the health
 * record the member's name and record counts. The server time the meters' screens ask first is
 * CommonApi's.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

final class BloodApi {

    private BloodApi() {
    }

    static void register(ApiServer server) {

        server.on("POST", "yzdj-api-app/api/v1/blood/sugar/save", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONObject record = record(req, user, "bloodSugar", "residentId", "bloodSugarValue", "bloodSugarUnit",
                    "measureDate", "measureTime", "isLimosis");
            return record == null ? Reply.fail("参数错误") : Reply.result(Reply.OK, "添加成功", null);
        });

        server.on("POST", "yzdj-api-app/api/v1/blood/pressure/save", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONObject record = record(req, user, "bloodPress", "residentId", "measureDate", "measureTime",
                    "systolicPressure", "diastolicPressure", "heartRate");
            return record == null ? Reply.fail("参数错误") : Reply.result(Reply.OK, "添加成功", record);
        });

        reads(server, "sugar", "bloodSugar");
        reads(server, "pressure", "bloodPress");

        server.on("GET", "yzdj-api-app/api/v1/health/recordList", req -> {
            if (req.user() == null) {
                return Reply.expired();
            }
            JSONObject member = req.store().find("family", "residentId", req.param("residentId"));
            if (member == null) {
                return Reply.fail("未查询到该居民的健康档案");
            }
            JSONObject data = new JSONObject(true);
            data.put("realName", member.getString("realName"));
            data.put("bloodSugarCount", records(req, "bloodSugar").size());
            data.put("bloodPressCount", records(req, "bloodPress").size());
            return Reply.ok(data);
        });
    }

    /** blood/{path}/list ({"list": records}) and blood/{path}/lastRecord (the newest or null) of one list. */
    private static void reads(ApiServer server, String path, String list) {
        server.on("GET", "yzdj-api-app/api/v1/blood/" + path + "/list", req -> {
            if (req.user() == null) {
                return Reply.expired();
            }
            JSONObject data = new JSONObject(true);
            data.put("list", records(req, list));
            return Reply.ok(data);
        });
        server.on("GET", "yzdj-api-app/api/v1/blood/" + path + "/lastRecord", req -> {
            if (req.user() == null) {
                return Reply.expired();
            }
            JSONArray records = records(req, list);
            return Reply.ok(records.isEmpty() ? null : records.get(0));
        });
    }

    /** The records of the list with the request's residentId, newest (measureTime, then id) first. */
    private static JSONArray records(Request req, String list) {
        JSONArray found = new JSONArray();
        synchronized (req.store()) {
            for (Object o : req.store().list(list)) {
                if (((JSONObject) o).getString("residentId").equals(req.param("residentId"))) {
                    found.add(o);
                }
            }
        }
        found.sort(Comparator.comparing((Object o) -> ((JSONObject) o).getString("measureTime"))
                .thenComparing(o -> ((JSONObject) o).getLongValue("id")).reversed());
        return found;
    }

    /** Keeps the named form fields as a record of the list, or null when one is missing. */
    static JSONObject record(Request req, Store.User user, String list, String... fields) {
        JSONObject record = new JSONObject(true);
        synchronized (req.store()) {
            record.put("id", req.store().nextId(list));
            record.put("userId", user.id);
            for (String field : fields) {
                String value = req.param(field);
                if (value == null || value.isEmpty()) {
                    return null;
                }
                record.put(field, value);
            }
            req.store().list(list).add(record);
        }
        return record;
    }
}
