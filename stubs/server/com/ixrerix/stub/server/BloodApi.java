/*
 * Stand-in API server (test/run only): blood sugar and blood pressure records. A save keeps the
 * reading (with the user who sent it) in the lists "bloodSugar" and "bloodPress". The server time
 * the meters' screens ask first is CommonApi's.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONObject;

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
