/*
 * Stand-in API server (test/run only): the shared endpoints. Captcha image (drawn PNG as Base64),
 * SMS codes (printed to the log as the phone stand-in) and their verification, server time, the
 * app-update check, and the files under yzdj-api-app/files/ (stored uploads, else a drawn
 * placeholder picture for image names).
 */
package com.ixrerix.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Captcha text is four characters from an alphabet without I, O, 0 and 1, and Store.newCaptcha
 * keeps it under the returned imageCodeUuid. An SMS request is refused unless the mobile is 1
 * followed by ten digits and sign equals sha256 of the mobile followed by the timestamp, compared
 * without regard to case. A registration code is refused for a number that is already registered,
 * and a reset code for one that is not. The update check answers GET and POST with one shared
 * handler.
 */
final class CommonApi {

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Random RANDOM = new SecureRandom();

    private CommonApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store();

        server.on("GET", "yzdj-api-app/api/v1/common/verificationImageCode", req -> {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                text.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
            }
            JSONObject data = new JSONObject(true);
            data.put("imageCodeUuid", store.newCaptcha(text.toString()));
            data.put("image", Base64.getEncoder().encodeToString(png(captcha(text.toString()))));
            return Reply.ok(data);
        });

        server.on("POST", "yzdj-api-app/api/v2/common/sms", req -> {
            String mobile = req.param("mobile");
            String timestamp = req.param("timestamp");
            String smsType = req.param("smsType");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Reply.fail("手机号格式错误");
            }
            // The app signs with the SHA-256 (hex) of the mobile followed by the timestamp it sends.
            if (timestamp == null || !sha256(mobile + timestamp).equalsIgnoreCase(req.param("sign"))) {
                return Reply.fail("签名错误");
            }
            if ("smsRegist".equals(smsType) && store.userByMobile(mobile) != null) {
                return Reply.fail("该手机号已注册");
            }
            if ("smsForget".equals(smsType) && store.userByMobile(mobile) == null) {
                return Reply.fail("该手机号未注册");
            }
            Store.Sms sms = store.newSms(mobile, smsType);
            System.out.println("SMS to " + mobile + ": " + sms.code);
            JSONObject data = new JSONObject(true);
            data.put("key", sms.key);
            return Reply.ok(data);
        });

        server.on("POST", "yzdj-api-app/api/v2/common/verification", req -> {
            String error = store.checkSms(req.param("key"), req.param("code"), req.param("mobile"),
                    req.param("smsType"));
            return error == null ? Reply.ok(new JSONObject()) : Reply.fail(error);
        });

        server.on("GET", "yzdj-api-app/api/v1/common/serviceTime", req -> {
            JSONObject data = new JSONObject(true);
            data.put("serviceTime", System.currentTimeMillis());
            return Reply.ok(data);
        });

        // Read by AppUpdate through CheckVersionLib (not through ApiService), as UpdateModule.
        Handler update = req -> {
            JSONObject body = new JSONObject(true);
            body.put("code", Reply.OK);
            body.put("msg", "成功");
            body.put("data", store.latestVersion());
            return Reply.json(body);
        };
        server.on("GET", "yzdj-api-app/api/update/search", update);
        server.on("POST", "yzdj-api-app/api/update/search", update);

        server.onPrefix("GET", "yzdj-api-app/files/", req -> {
            String name = req.path().substring("yzdj-api-app/files/".length());
            Store.StoredFile file = store.file(name);
            if (file != null) {
                return Reply.bytes(file.contentType, file.bytes);
            }
            if (name.endsWith(".png") || name.endsWith(".jpg")) {
                return Reply.bytes("image/png", png(placeholder(name)));
            }
            return Reply.status(404, "no such file: " + name);
        });
    }

    /** The captcha text on a light background, each letter turned a little, crossed by noise lines. */
    private static BufferedImage captcha(String text) {
        int w = 120;
        int h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 242, 238));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 40; i++) {
            g.setColor(new Color(150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80)));
            g.fillRect(RANDOM.nextInt(w), RANDOM.nextInt(h), 2, 2);
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(110), RANDOM.nextInt(110), RANDOM.nextInt(110)));
            double angle = (RANDOM.nextDouble() - 0.5) * 0.6;
            int x = 10 + i * 26;
            int y = 33;
            g.rotate(angle, x + 9, y - 10);
            g.drawString(String.valueOf(text.charAt(i)), x, y);
            g.rotate(-angle, x + 9, y - 10);
        }
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 3; i++) {
            g.setColor(new Color(RANDOM.nextInt(160), RANDOM.nextInt(160), RANDOM.nextInt(160)));
            g.drawLine(0, RANDOM.nextInt(h), w, RANDOM.nextInt(h));
        }
        g.dispose();
        return img;
    }

    /** A plain picture for an image name nobody uploaded: one colour (from the name) and the name. */
    private static BufferedImage placeholder(String name) {
        int w = 480;
        int h = 270;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // The hue is the low 16 bits of the name's hash divided by 65536, which lies in [0, 1), so
        // the same name always gets the same colour.
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.35f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(40, 40, 40));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        FontMetrics fm = g.getFontMetrics();
        g.drawString(name, (w - fm.stringWidth(name)) / 2, (h + fm.getAscent()) / 2 - 4);
        g.dispose();
        return img;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String sha256(String text) throws NoSuchAlgorithmException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
