/*
 * Stand-in API server (test/run only): the in-memory state every part shares. Users, SMS codes,
 * captchas, files and the latest app version have their own methods; everything else (news,
 * channels, comments, banners, notices, messages...) lives in named JSONArray lists and per-user
 * string sets (likes, follows, collections...). Seeded from the class path resource /seed.json,
 * where "${base}" stands for this server's URL ("http://127.0.0.1:PORT/").
 *
 * Handlers run one at a time on the server's single worker thread. Methods are synchronized so
 * that a test thread can read and set state too; lists and sets returned here are live, so code
 * outside a handler that changes them does so inside synchronized (store) { ... }.
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** An app user. password is kept exactly as the app sends it. */
    public static final class User {
        public long id;
        public String mobile;
        public String password;
        public String nickName;
        /** 0 unknown, 1 male, 2 female, as the app's editInformation sends it. */
        public int gender;
        /** Head portrait URL. */
        public String portrait;
        /** Current login token; a new login replaces it, which expires the old session. */
        public String token;
    }

    /** One SMS code sent to a phone. */
    public static final class Sms {
        public final String key;
        public final String mobile;
        public final String code;
        public final String smsType;
        public final long sentAt;
        public boolean verified;

        Sms(String key, String mobile, String code, String smsType, long sentAt) {
            this.key = key;
            this.mobile = mobile;
            this.code = code;
            this.smsType = smsType;
            this.sentAt = sentAt;
        }
    }

    /** A file the server serves under yzdj-api-app/files/NAME (uploads and the like). */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An SMS code stays valid this long. */
    public static final long SMS_VALID_MS = 5 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Sms> smsByKey = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, JSONArray> lists = new LinkedHashMap<>();
    private final Map<String, Set<String>> sets = new HashMap<>();
    private JSONObject latestVersion;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JSONObject seed = JSON.parseObject(readSeed().replace("${base}", baseUrl), Feature.OrderedField);
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().equals("users")) {
                for (Object o : (JSONArray) e.getValue()) {
                    users.add(((JSONObject) o).toJavaObject(User.class));
                }
            } else if (e.getKey().equals("update")) {
                latestVersion = (JSONObject) e.getValue();
            } else if (e.getValue() instanceof JSONArray) {
                lists.put(e.getKey(), (JSONArray) e.getValue());
            }
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** A URL under which yzdj-api-app/files/ serves the named file. */
    public String fileUrl(String name) {
        return baseUrl + "yzdj-api-app/files/" + name;
    }

    // ---- users ----

    public synchronized User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userById(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    /** Registers a new user; the nickname starts as the masked mobile, e.g. "138****0000". */
    public synchronized User addUser(String mobile, String password) {
        User u = new User();
        long max = 0;
        for (User o : users) {
            max = Math.max(max, o.id);
        }
        u.id = max + 1;
        u.mobile = mobile;
        u.password = password;
        u.nickName = mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        users.add(u);
        return u;
    }

    /** Starts a session: a fresh token, which also ends the user's earlier session. */
    public synchronized String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    // ---- SMS codes ----

    /** Generates and keeps a 6-digit code for the mobile; the returned Sms carries the key. */
    public synchronized Sms newSms(String mobile, String smsType) {
        String code = String.format("%06d", random.nextInt(1000000));
        Sms sms = new Sms(UUID.randomUUID().toString().replace("-", ""), mobile, code, smsType,
                System.currentTimeMillis());
        smsByKey.put(sms.key, sms);
        return sms;
    }

    /**
     * Checks a code the user typed against the one sent under key. smsType null skips the type
     * check. Returns null when it matches (and marks it verified), else the message to show.
     */
    public synchronized String checkSms(String key, String code, String mobile, String smsType) {
        Sms sms = key == null ? null : smsByKey.get(key);
        if (sms == null) {
            return "请先获取验证码";
        }
        if (!sms.mobile.equals(mobile) || (smsType != null && !smsType.equals(sms.smsType))) {
            return "验证码与手机号不匹配";
        }
        if (System.currentTimeMillis() - sms.sentAt > SMS_VALID_MS) {
            return "验证码已过期，请重新获取";
        }
        if (!sms.code.equals(code)) {
            return "验证码错误";
        }
        sms.verified = true;
        return null;
    }

    /** Whether a code of this type sent to the mobile was verified (e.g. before regist or a new password). */
    public synchronized boolean smsVerified(String mobile, String smsType) {
        for (Sms sms : smsByKey.values()) {
            if (sms.verified && sms.mobile.equals(mobile) && Objects.equals(sms.smsType, smsType)) {
                return true;
            }
        }
        return false;
    }

    /** The code last sent to the mobile (what the user reads on the phone), or null. */
    public synchronized String lastSmsCode(String mobile) {
        String code = null;
        for (Sms sms : smsByKey.values()) {
            if (sms.mobile.equals(mobile)) {
                code = sms.code;
            }
        }
        return code;
    }

    // ---- captcha ----

    public synchronized String newCaptcha(String text) {
        String uuid = UUID.randomUUID().toString();
        captchas.put(uuid, text);
        return uuid;
    }

    /** The text drawn in the captcha image (what the user reads off the screen), or null. */
    public synchronized String captchaText(String uuid) {
        return captchas.get(uuid);
    }

    /** Case-insensitive check; a captcha can be tried once, then it is gone. */
    public synchronized boolean checkCaptcha(String uuid, String text) {
        String expected = uuid == null ? null : captchas.remove(uuid);
        return expected != null && text != null && expected.equalsIgnoreCase(text.trim());
    }

    // ---- files ----

    public synchronized void putFile(String name, String contentType, byte[] bytes) {
        files.put(name, new StoredFile(contentType, bytes));
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    // ---- generic collections ----

    /** The named list (seeded, or empty on first use). */
    public synchronized JSONArray list(String name) {
        JSONArray l = lists.get(name);
        if (l == null) {
            l = new JSONArray();
            lists.put(name, l);
        }
        return l;
    }

    /** The first object of the list whose field equals value (compared as text), or null. */
    public synchronized JSONObject find(String list, String field, Object value) {
        for (Object o : list(list)) {
            JSONObject j = (JSONObject) o;
            if (j.get(field) != null && String.valueOf(j.get(field)).equals(String.valueOf(value))) {
                return j;
            }
        }
        return null;
    }

    /** One more than the largest numeric "id" in the list. */
    public synchronized long nextId(String list) {
        long max = 0;
        for (Object o : list(list)) {
            Long id = ((JSONObject) o).getLong("id");
            if (id != null) {
                max = Math.max(max, id);
            }
        }
        return max + 1;
    }

    /** A per-user set by name, e.g. userSet("likes", user.id) holding liked info ids. */
    public synchronized Set<String> userSet(String name, long userId) {
        String k = name + "/" + userId;
        Set<String> s = sets.get(k);
        if (s == null) {
            s = new LinkedHashSet<>();
            sets.put(k, s);
        }
        return s;
    }

    // ---- app version ----

    /** {clientType, forcedUpdate, updateMsg, url, versionCode, versionName, isAudit} */
    public synchronized JSONObject latestVersion() {
        return latestVersion;
    }

    public synchronized void setLatestVersion(int versionCode, String versionName, String url, String updateMsg,
                                              int forcedUpdate) {
        JSONObject v = new JSONObject(true);
        v.put("clientType", 1);
        v.put("forcedUpdate", forcedUpdate);
        v.put("updateMsg", updateMsg);
        v.put("url", url);
        v.put("versionCode", versionCode);
        v.put("versionName", versionName);
        v.put("isAudit", 0);
        latestVersion = v;
    }
}
