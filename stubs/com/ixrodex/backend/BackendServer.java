package com.ixrodex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (the host behind /ApiV2/UserV33/&lt;action&gt;), on 127.0.0.1 at a port of
 * its own choosing. It reads the form {params, info} that HttpUtil.encryptParams posts, decrypts
 * the params, runs the action named by the last path segment from {@link #ACTIONS} and answers
 * {"code":1,"msg":..,"data":&lt;encrypted&gt;,"info":&lt;token&gt;} the way ResponseBodyConverter decrypts.
 * <p>
 * In-process: {@code String url = BackendServer.start();} (also sets the system property
 * "api.base.url" that BaseUrlInterceptor reads). Plain JVM: {@code main()}.
 * <p>
 * It also stands in for the OSS bucket that OssUploader uploads to: start() sets "oss.endpoint" to
 * this server, and a PUT keeps the object under its key and answers as OSS does (ETag,
 * x-oss-request-id). GET requests serve an uploaded object,
 * the placeholder picture placeholder.png and the agreement document agreement.pdf beside this
 * class, or files from the folder named by the system property "backend.download.dir" (APK
 * downloads), else 404. Picture fields of the data files hold {@link #BASE} for this server's
 * base URL, filled in each reply.
 */
public class BackendServer {

    /** What an action does: returns the reply data (JSON-able object or text) or throws {@link Fail}. */
    public interface Action {
        Object run(Request req);
    }

    /** The decrypted params of one request. */
    public static class Request {
        public final String action;
        public final Map<String, String> params;
        public String msg = "操作成功";

        Request(String action, Map<String, String> params) {
            this.action = action;
            this.params = params;
        }

        /** The param, or "" when absent. */
        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }
    }

    /** A reply with a code other than 1. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The action table: one row per action; each area registers its rows here. */
    public static final Map<String, Action> ACTIONS = new LinkedHashMap<>();

    static {
        AppActions.register(ACTIONS);
        HomeActions.register(ACTIONS);
        GoodsActions.register(ACTIONS);
        OrderActions.register(ACTIONS);
        ShopActions.register(ACTIONS);
        WalletActions.register(ACTIONS);
        CouponActions.register(ACTIONS);
        SchoolActions.register(ACTIONS);
        BlueWindActions.register(ACTIONS);
        MessageActions.register(ACTIONS);
        MineActions.register(ACTIONS);
    }

    /** Stands in the data files for the base URL, which is known only once the server runs. */
    static final String BASE = "{base}";

    private static final Gson gson = new Gson();
    private static final Map<String, Fail> nextFailures = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;

    public static void main(String[] args) {
        start();
    }

    /** Starts the server once (port from the system property "backend.port", default 0 = any free port) and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                BackendStore.load();
                server = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger("backend.port", 0)), 0);
                server.createContext("/", BackendServer::handle);
                server.start();
                baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
                System.out.println("backend stand-in listening on " + baseUrl);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        System.setProperty("api.base.url", baseUrl);
        System.setProperty("oss.endpoint", baseUrl);
        return baseUrl;
    }

    public static void stop() {
        HttpServer stopping;
        synchronized (BackendServer.class) {
            stopping = server;
            server = null;
        }
        // outside the lock: stop waits for a request still being answered, and answering takes the lock
        if (stopping != null) {
            stopping.stop(0);
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** Where an object uploaded under this key is served. */
    static String objectUrl(String key) {
        return baseUrl + "/" + key;
    }

    /** The next request of this action answers with this code and msg instead of running. */
    public static synchronized void failNext(String action, int code, String msg) {
        nextFailures.put(action, new Fail(code, msg));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body;
            int status = 200;
            // the object key or file name; the OSS SDK puts an object at "//<key>", which getPath() would read as a host
            String name = URLDecoder.decode(exchange.getRequestURI().getRawSchemeSpecificPart(), "UTF-8").replaceFirst("^/+", "");
            if ("POST".equals(exchange.getRequestMethod())) {
                body = answer(exchange).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                // an OSS PutObject: the object is kept under its key
                byte[] object = readAll(exchange.getRequestBody());
                synchronized (BackendServer.class) {
                    BackendStore.objects.put(name, object);
                }
                exchange.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", BackendCipher.newToken());
                body = new byte[0];
            } else {
                body = served(name);
                if (body == null) {
                    body = new byte[0];
                    status = 404;
                }
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** What a GET serves: an uploaded object, a file of the stand-in, a download; null when none. */
    private static byte[] served(String name) throws IOException {
        synchronized (BackendServer.class) {
            byte[] object = BackendStore.objects.get(name);
            if (object != null) {
                return object;
            }
        }
        if ("placeholder.png".equals(name) || "agreement.pdf".equals(name)) {
            return BackendStore.file(name);
        }
        String dir = System.getProperty("backend.download.dir");
        File file = dir == null ? null : new File(dir, new File(name).getName());
        return file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static String answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String action = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String token = BackendCipher.newToken();
        JsonObject reply = new JsonObject();
        reply.addProperty("info", token);
        try {
            Request req = new Request(action, decryptParams(form));
            System.out.println("backend: " + action + " " + req.params);
            Object data;
            synchronized (BackendServer.class) {
                Fail fail = nextFailures.remove(action);
                if (fail != null) {
                    throw fail;
                }
                Action handler = ACTIONS.get(action);
                if (handler == null) {
                    throw new Fail(0, "unknown action " + action);
                }
                data = handler.run(req);
            }
            reply.addProperty("code", 1);
            reply.addProperty("msg", req.msg);
            String text = (data == null ? "" : data instanceof String ? (String) data : gson.toJson(data)).replace(BASE, baseUrl);
            reply.addProperty("data", text.isEmpty() ? "" : BackendCipher.encrypt(token, text));
        } catch (Fail fail) {
            reply.addProperty("code", fail.code);
            reply.addProperty("msg", fail.getMessage());
            reply.addProperty("data", "");
        } catch (Exception e) {
            reply.addProperty("code", 0);
            reply.addProperty("msg", String.valueOf(e.getMessage()));
            reply.addProperty("data", "");
        }
        return reply.toString();
    }

    private static Map<String, String> decryptParams(Map<String, String> form) throws Exception {
        Map<String, String> params = new HashMap<>();
        String info = form.get("info");
        String encrypted = form.get("params");
        if (info == null || encrypted == null || encrypted.isEmpty()) {
            return params;
        }
        JsonObject json = new JsonParser().parse(BackendCipher.decrypt(info, encrypted)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        return params;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(data)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
