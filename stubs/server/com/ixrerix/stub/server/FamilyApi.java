/*
 * Stand-in API server (test/run only): family members. A portrait upload is stored and served
 * under yzdj-api-app/files/; binding a member checks the SMS code sent for smsBindFamily, finds
 * the resident by document number in the seeded "residents" list and adds the member to the
 * user's "family" list. A user binding a document number already among their members gets that
 * member's residentId back (and their earlier records) without a second row; familyList gives the
 * logged-in user's members.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class FamilyApi {

    private FamilyApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("POST", "yzdj-api-app/api/v1/common/uploadPictures", req -> {
            Request.FilePart file = req.files().isEmpty() ? null : req.files().get(0);
            if (file == null || file.bytes.length == 0) {
                return Reply.fail("请选择图片");
            }
            boolean png = file.filename != null && file.filename.toLowerCase().endsWith(".png");
            String name = req.param("pictureType") + "_" + UUID.randomUUID().toString().replace("-", "")
                    + (png ? ".png" : ".jpg");
            store.putFile(name, png ? "image/png" : "image/jpeg", file.bytes);
            JSONObject data = new JSONObject(true);
            data.put("url", store.fileUrl(name));
            return Reply.ok(data);
        });

        server.on("POST", "yzdj-api-app/api/v1/familyDoctor/bindDoctor", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            String mobile = req.param("mobile");
            String error = store.checkSms(req.param("key"), req.param("verificationCode"), mobile, "smsBindFamily");
            if (error != null) {
                return Reply.fail(error);
            }
            JSONObject resident = store.find("residents", "idCard", req.param("idCard"));
            if (resident == null) {
                return Reply.fail("未查询到该居民的健康档案");
            }
            JSONObject data = new JSONObject(true);
            synchronized (store) {
                for (Object o : store.list("family")) {
                    JSONObject known = (JSONObject) o;
                    if (known.getLongValue("userId") == user.id && req.param("idCard").equals(known.getString("idCard"))) {
                        data.put("residentId", known.getString("residentId"));
                        return Reply.ok(data);
                    }
                }
            }
            JSONObject member = new JSONObject(true);
            long id = store.nextId("family");
            member.put("id", id);
            member.put("userId", user.id);
            member.put("residentId", String.valueOf(id));
            member.put("certificateType", req.param("certificateType"));
            member.put("idCard", req.param("idCard"));
            member.put("realName", resident.getString("realName"));
            member.put("markName", req.param("markName"));
            member.put("mobile", mobile);
            member.put("headPortrait", req.param("headPortrait"));
            synchronized (store) {
                store.list("family").add(member);
            }
            data.put("residentId", member.getString("residentId"));
            return Reply.ok(data);
        });

        server.on("GET", "yzdj-api-app/api/v1/user/familyList", req -> {
            Store.User user = req.user();
            if (user == null) {
                return Reply.expired();
            }
            JSONArray members = new JSONArray();
            synchronized (store) {
                for (Object o : store.list("family")) {
                    if (((JSONObject) o).getLongValue("userId") == user.id) {
                        members.add(o);
                    }
                }
            }
            return Reply.ok(members);
        });
    }
}
