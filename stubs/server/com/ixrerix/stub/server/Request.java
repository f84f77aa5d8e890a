/*
 * Stand-in API server (test/run only): a handler's view of one request. Query parameters and the
 * form (x-www-form-urlencoded or multipart) body are merged into one parameter map; multipart file
 * parts are kept as FilePart. The logged-in user is the one whose token the "token" header carries.
 */
package com.ixrerix.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    /** One file of a multipart body. */
    public static final class FilePart {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");

    private final HttpExchange exchange;
    private final Store store;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();

    Request(HttpExchange exchange, Store store, String path) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.path = path;
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.ISO_8859_1));
            } else if (lower.startsWith("multipart/")) {
                parseMultipart(body, boundary(type));
            }
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The path without the leading slash, e.g. "yzdj-api-app/api/v1/info/list". */
    public String path() {
        return path;
    }

    public String param(String name) {
        return params.get(name);
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The parameter as an int, or def when it is absent or empty. */
    public int intParam(String name, int def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
    }

    public long longParam(String name, long def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String token() {
        return header("token");
    }

    /** The user the token header belongs to, or null (no token, or a token replaced by a later login). */
    public Store.User user() {
        return store.userByToken(token());
    }

    public List<FilePart> files() {
        return files;
    }

    public FilePart file(String name) {
        for (FilePart f : files) {
            if (f.name.equals(name)) {
                return f;
            }
        }
        return null;
    }

    public Store store() {
        return store;
    }

    private void parseForm(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary: " + contentType);
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = new byte[end - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String hn = line.substring(0, colon).trim().toLowerCase();
                String hv = line.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    Matcher m = NAME.matcher(hv);
                    if (m.find()) {
                        name = m.group(1);
                    }
                    Matcher f = FILENAME.matcher(hv);
                    if (f.find()) {
                        filename = f.group(1);
                    }
                } else if (hn.equals("content-type")) {
                    partType = hv;
                }
            }
            if (filename != null) {
                files.add(new FilePart(name, filename, partType, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
