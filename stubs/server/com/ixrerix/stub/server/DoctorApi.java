/*
 * Stand-in API server (test/run only): the family-doctor card. The seeded list "familyDoctor"
 * holds per resident (by document number) the signed service, the doctor, the service records
 * with their pages and the referrals. A residentId is one of the logged-in user's members (the
 * "family" list), answered from its resident's entry; the gender is read from the document
 * number and the remaining time counted to the service's end date. The record pages are served
 * as files; a submitted advisory is kept in the list "advisories".
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.function.Function;

final class DoctorApi {
    private static final String PATH = "yzdj-api-app/api/v1/familyDoctor/";

    private DoctorApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();
        for (Object resident : store.list("familyDoctor")) {
            for (Object service : ((JSONObject) resident).getJSONArray("records")) {
                for (Object o : ((JSONObject) service).getJSONArray("pages")) {
                    JSONObject page = (JSONObject) o;
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body><h3>"
                            + page.getString("title") + "</h3><p>" + page.getString("serviceDate") + "</p><p>" + page.getString("content")
                            + "</p></body></html>";
                    store.putFile("record_" + page.get("id") + ".html", "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        }

        server.on("GET", PATH + "serviceCurrentInfo", req -> answer(req, r -> {
            JSONObject info = pick(r, "realName", "headPortrait", "doctorName", "teamName", "packageName", "signId");
            // The 17th digit of the ID number: odd for a man.
            info.put("gender", r.getString("idCard").charAt(16) % 2 == 1 ? "男" : "女");
            long days = LocalDate.now().until(LocalDate.parse(r.getString("endDate")), ChronoUnit.DAYS);
            info.put("remainingTime", Math.max(0, days) + "天");
            return info;
        }));

        server.on("GET", PATH + "personInformation", req -> answer(req, r -> pick(r, "idCard", "mobile", "address")));

        server.on("GET", PATH + "serviceRecordList", req -> answer(req, r -> {
            JSONArray list = new JSONArray();
            for (Object o : r.getJSONArray("records")) {
                JSONObject row = pick((JSONObject) o, "serviceId", "title");
                row.put("signId", r.getLongValue("signId"));
                row.put("times", ((JSONObject) o).getJSONArray("pages").size());
                list.add(row);
            }
            return list;
        }));

        server.on("GET", PATH + "recordPageList", req -> answer(req, r -> {
            JSONArray list = new JSONArray();
            for (Object o : r.getJSONArray("records")) {
                JSONObject service = (JSONObject) o;
                if (service.getString("serviceId").equals(req.param("serviceId")) && r.getString("signId").equals(req.param("signId"))) {
                    for (Object p : service.getJSONArray("pages")) {
                        JSONObject page = pick((JSONObject) p, "title", "serviceDate");
                        page.put("url", store.fileUrl("record_" + ((JSONObject) p).get("id") + ".html"));
                        list.add(page);
                    }
                }
            }
            return list;
        }));

        server.on("GET", PATH + "transfer/recordList", req -> answer(req, r -> {
            JSONArray list = new JSONArray();
            for (Object o : r.getJSONArray("referrals")) {
                list.add(pick((JSONObject) o, "referralId", "referralNo", "referralType", "hospital", "referralDate"));
            }
            return list;
        }));

        server.on("GET", PATH + "transfer/recordInformation", req -> answer(req, r -> {
            for (Object o : r.getJSONArray("referrals")) {
                JSONObject referral = (JSONObject) o;
                if (referral.getString("referralId").equals(req.param("referralId"))
                        && referral.getString("referralType").equals(req.param("referralType"))) {
                    return pick(referral, "hospital", "department", "referralDate", "reason");
                }
            }
            return null;
        }));

        server.on("GET", PATH + "serviceProtocol", req -> {
            if (req.user() == null) {
                return Reply.expired();
            }
            JSONObject service = store.find("familyDoctor", "signId", req.param("signId"));
            return service == null ? Reply.fail("未查询到该服务包") : Reply.ok(pick(service, "packageName", "protocol"));
        });

        server.on("GET", "yzdj-api-app/api/v1/advisory/doctorList", req -> answer(req, r -> pick(r, "doctorName", "teamName")));

        server.on("POST", "yzdj-api-app/api/v1/advisory/submit", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONObject advisory = BloodApi.record(req, user, "advisories", "patientName", "patientGender", "patientAge",
                    "occurDate", "symptom", "symptomDetail");
            return advisory == null ? Reply.fail("参数错误") : Reply.result(Reply.OK, "提交成功", null);
        });
    }

    /**
     * Answers from the family-doctor entry of the user's member residentId (joined with the
     * member's own fields); code 2 without a session, a failure for another user's or an
     * unsigned member, or when data gives null.
     */
    private static Reply answer(Request req, Function<JSONObject, Object> data) {
        Store.User user = req.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = req.store();
        JSONObject member = store.find("family", "residentId", req.param("residentId"));
        JSONObject doctor = member == null || member.getLongValue("userId") != user.id ? null
                : store.find("familyDoctor", "idCard", member.getString("idCard"));
        if (doctor == null) {
            return Reply.fail("未查询到该家人的签约信息");
        }
        JSONObject resident = new JSONObject(true);
        resident.putAll(member);
        resident.putAll(doctor);
        Object answer = data.apply(resident);
        return answer == null ? Reply.fail("未查询到该记录") : Reply.ok(answer);
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String field : fields) {
            o.put(field, from.get(field));
        }
        return o;
    }
}
