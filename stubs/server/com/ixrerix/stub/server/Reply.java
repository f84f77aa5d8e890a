/*
 * Stand-in API server (test/run only): what a handler answers. Mostly the app's Result form
 * {"code":..,"msg":..,"data":..} (code 0 success, 1 failure with msg, 2 login expired,
 * 3 content deleted, 4 app update), or raw bytes (images) / a bare HTTP status.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;

public final class Reply {
    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int EXPIRED = 2;
    public static final int DELETED = 3;
    public static final int UPDATE = 4;

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Result {code, msg, data}; data may be null, a JSONObject/JSONArray, a Map, a List or a plain value. */
    public static Reply result(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return json(o);
    }

    public static Reply ok(Object data) {
        return result(OK, "成功", data);
    }

    public static Reply ok() {
        return result(OK, "成功", null);
    }

    public static Reply fail(String msg) {
        return result(FAIL, msg, null);
    }

    /** code 2: BaseObserver toasts msg, logs the user out and posts EventBRefreshLogin.EXPIRED. */
    public static Reply expired() {
        return result(EXPIRED, "登录过期，请重新登录", null);
    }

    /** Any object written as JSON as it is (for bodies that are not a Result). */
    public static Reply json(Object body) {
        String text = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
        return new Reply(200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
