/*
 * Stand-in API server (test/run only): answers the app's ApiService endpoints from in-memory state
 * (Store) on 127.0.0.1, with the JDK's own HTTP server. Endpoints are added by part classes
 * (XxxApi.java, each with a static register(ApiServer)) listed in registerParts().
 */
package com.ixrerix.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    static {
        // The captcha and placeholder images are drawn with java.awt, which must not look for a display.
        System.setProperty("java.awt.headless", "true");
    }

    private final HttpServer http;
    private final ExecutorService worker;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(url());
        registerParts();
        http.createContext("/", this::serve);
        // One worker: handlers run one at a time, so they share the Store without further locking.
        worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(worker);
    }

    /** The parts of the API, one line each. */
    private void registerParts() {
        CommonApi.register(this);
        DetailApi.register(this);
        SearchApi.register(this);
        FamilyApi.register(this);
        AccountApi.register(this);
        MyApi.register(this);
        NewsApi.register(this);
        BloodApi.register(this);
        CareApi.register(this);
        DoctorApi.register(this);
        H5Api.register(this);
    }

    /** Starts a server on the port, or on a free port when port is 0. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for NetModule.testUrl (system property api.url). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        worker.shutdownNow();
    }

    /**
     * Adds an endpoint. method is "GET" or "POST"; path is as in ApiService, e.g.
     * "yzdj-api-app/api/v1/info/list" (a leading slash is ignored). A route added twice is an error.
     */
    public void on(String method, String path, Handler handler) {
        String key = method.toUpperCase() + " " + strip(path);
        if (routes.containsKey(key)) {
            throw new IllegalStateException("route added twice: " + key);
        }
        routes.put(key, handler);
    }

    /** Adds an endpoint for every path that starts with prefix (e.g. served files); Request.path() has the whole path. */
    public void onPrefix(String method, String prefix, Handler handler) {
        String key = method.toUpperCase() + " " + strip(prefix);
        if (prefixRoutes.containsKey(key)) {
            throw new IllegalStateException("route added twice: " + key);
        }
        prefixRoutes.put(key, handler);
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = strip(ex.getRequestURI().getPath());
        Handler handler = routes.get(method + " " + path);
        if (handler == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                if ((method + " " + path).startsWith(e.getKey())) {
                    handler = e.getValue();
                    break;
                }
            }
        }
        Reply reply;
        if (handler == null) {
            reply = Reply.status(404, "no such endpoint: " + method + " /" + path);
        } else {
            try {
                reply = handler.handle(new Request(ex, store, path));
                if (reply == null) {
                    throw new IllegalStateException("handler gave no reply");
                }
            } catch (Throwable t) {
                System.out.println("[api] " + method + " /" + path + " failed: " + t);
                t.printStackTrace(System.out);
                reply = Reply.status(500, String.valueOf(t));
            }
        }
        System.out.println("[api] " + method + " /" + path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
        ex.close();
    }

    /** Runs the server alone: java ... ApiServer [port]; prints its URL. */
    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
