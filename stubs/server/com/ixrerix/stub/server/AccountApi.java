/*
 * Stand-in API server (test/run only): accounts. Password login (with the captcha), SMS-code login,
 * registration and a new password after a verified SMS code. Each login starts a session: a fresh
 * token that ends the user's earlier one. Passwords are kept as the app sends them.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Each handler stops at its first failed check and returns Reply.fail with that check's message,
 * so the order of checks decides which message the app sees. For example, registering a number
 * that is already taken fails before the SMS and password checks are reached.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("POST", "yzdj-api-app/api/v2/user/login", req -> {
            if (!store.checkCaptcha(req.param("imageCodeUuid"), req.param("imageCode"))) {
                return Reply.fail("图形验证码错误");
            }
            Store.User user = store.userByMobile(req.param("mobile"));
            if (user == null || !user.password.equals(req.param("password"))) {
                return Reply.fail("手机号或密码错误");
            }
            return Reply.ok(session(store, user));
        });

        server.on("POST", "yzdj-api-app/api/v1/user/smsLogin", req -> {
            String mobile = req.param("mobile");
            String error = store.checkSms(req.param("key"), req.param("verificationCode"), mobile, "smsLogin");
            if (error != null) {
                return Reply.fail(error);
            }
            Store.User user = store.userByMobile(mobile);
            return user == null ? Reply.fail("该手机号未注册") : Reply.ok(session(store, user));
        });

        server.on("POST", "yzdj-api-app/api/v2/user/regist", req -> {
            String mobile = req.param("mobile");
            String password = req.param("password");
            if (store.userByMobile(mobile) != null) {
                return Reply.fail("该手机号已注册");
            }
            if (!store.smsVerified(mobile, "smsRegist")) {
                return Reply.fail("请先验证手机号");
            }
            if (password == null || password.length() < 6) {
                return Reply.fail("密码不能小于6位");
            }
            return Reply.ok(session(store, store.addUser(mobile, password)));
        });

        server.on("POST", "yzdj-api-app/api/v2/user/forgetPassword", req -> {
            String mobile = req.param("mobile");
            String password = req.param("password");
            Store.User user = store.userByMobile(mobile);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!store.smsVerified(mobile, "smsForget")) {
                return Reply.fail("请先验证手机号");
            }
            if (password == null || password.length() < 6) {
                return Reply.fail("密码不能小于6位");
            }
            synchronized (store) {
                user.password = password;
            }
            return Reply.ok();
        });
    }

    /** Logs the user in: the app's Login {token, nickName, headPortrait, gender}. */
    private static JSONObject session(Store store, Store.User user) {
        JSONObject data = new JSONObject(true);
        data.put("token", store.login(user));
        data.put("nickName", user.nickName);
        data.put("headPortrait", user.portrait);
        data.put("gender", user.gender);
        return data;
    }
}
