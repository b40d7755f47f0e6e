// Stand-in for the operator's backend (not the real server): HTTP plumbing, auth check, error bodies and the router.
package com.norretra.next.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the operator's backend, answering all 55 calls of the app's NextApi plus the
 * outside URLs it uses (network login, SMS report, geocoder, map-vector file) and a card/payment form page.
 * It routes on the path only, so every host the app names can be pointed at it.
 *
 * <p>Usage: {@code mvn -q -f stubs/server/pom.xml compile exec:java -Dexec.args=8080} (port 0 or no argument = any free
 * port; the bound port is printed). In a test: {@code NextServer s = new NextServer(); int port = s.start(0);
 * ... s.state().lastCode("79001234567") ...; s.stop();}. Send {@code Authorization: Token <token>} (or
 * {@code Bearer <token>}). Sign-in: POST /api/v1/auth/send-code/ {"phone"} → the code is logged on stdout and
 * kept in {@code state().lastCode(phone)} → POST /api/v1/auth/login/ {"phone","code","client_id"} → {"token",…}.
 * Tests can read the requests that arrived ({@code calls()}, {@code lastCall(path)}) and make a route fail
 * ({@code fail(method, path, http, level, text)}).
 */
public final class NextServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).withZone(java.time.ZoneOffset.UTC);

    private final ServerState state;
    private final List<Route> routes = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<Failure> failures = new ArrayList<>();
    private HttpServer server;

    public NextServer() { this(ServerState.load()); }

    public NextServer(ServerState state) {
        this.state = state;
        AuthApi.register(this);
        AccountApi.register(this);
        MoneyApi.register(this);
    }

    public ServerState state() { return state; }

    /** One request as it arrived: its method, its path (without the trailing slash) and its Authorization header (or null). */
    public static final class Call {
        public final String method, path, authorization;
        Call(String method, String path, String authorization) { this.method = method; this.path = path; this.authorization = authorization; }
        @Override public String toString() { return method + " " + path + (authorization == null ? "" : " [" + authorization + "]"); }
    }

    /** Every request so far, oldest first. */
    public List<Call> calls() { synchronized (calls) { return new ArrayList<>(calls); } }

    /** The last request to path (as in calls(): "/api/v1/dashboard"), or null. */
    public Call lastCall(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).path.equals(path)) return calls.get(i);
            return null;
        }
    }

    private static final class Failure {
        final String method, path; final int http, level; final String text;
        Failure(String method, String path, int http, int level, String text) { this.method = method; this.path = path; this.http = http; this.level = level; this.text = text; }
    }

    /**
     * From now on answers every method request to path (without the trailing slash, e.g. "/api/v1/dashboard") with
     * the HTTP status http and the ApiErrors body [{"level": level, "text": text, "extra": {"code": "failure"}}]
     * (level 0: a message, 1: a full-screen error), as the real backend does when a call fails, until
     * clearFailures(). For tests of how the app meets its backend's errors.
     */
    public void fail(String method, String path, int http, int level, String text) {
        synchronized (failures) { failures.add(new Failure(method.toUpperCase(Locale.ROOT), path, http, level, text)); }
    }

    public void clearFailures() { synchronized (failures) { failures.clear(); } }

    /** Listens on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) { server.stop(0); ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow(); server = null; }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 0;
        NextServer s = new NextServer();
        System.out.println("NextServer listening on http://127.0.0.1:" + s.start(port));
    }

    // ---------------------------------------------------------------- routing

    /** Who may call a route: anyone; anyone (session used if present); a sign-in session; a sign-in or sign-up session. */
    enum Auth { PUBLIC, OPTIONAL, SESSION, JOIN }

    interface Handler { Object handle(Req r); }

    private static final class Route {
        final String method; final Pattern path; final Auth auth; final Handler handler;
        Route(String method, Pattern path, Auth auth, Handler handler) { this.method = method; this.path = path; this.auth = auth; this.handler = handler; }
    }

    /** Registers a route; {@code path} is a regex without the trailing slash, e.g. "/api/v1/products/([^/]+)". */
    void on(String method, String path, Auth auth, Handler h) { routes.add(new Route(method, Pattern.compile(path), auth, h)); }

    /** One request. Handlers get the matched groups, query, JSON body and the caller's session/subscriber. */
    static final class Req {
        String method, path, host, rawBody;
        Map<String, String> query = new LinkedHashMap<>();
        List<String> params = new ArrayList<>();
        ServerState.Session session;
        ServerState.Subscriber sub;
        HttpExchange ex;
        private JsonObject json;

        String param(int i) { return params.get(i); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = rawBody == null || rawBody.isBlank() ? null : JsonParser.parseString(rawBody);
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw ApiError.bad("malformed_json", "The request body is not valid JSON");
                }
            }
            return json;
        }

        String str(String key) { JsonElement e = json().get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        String need(String key) { String v = str(key); if (v == null || v.isEmpty()) throw ApiError.bad("required", "Field '" + key + "' is required"); return v; }
        Integer integer(String key) {
            String v = str(key);
            if (v == null) return null;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw ApiError.bad("invalid", "Field '" + key + "' must be a number"); }
        }
        Boolean bool(String key) { JsonElement e = json().get(key); return e == null || e.isJsonNull() ? null : e.getAsBoolean(); }
    }

    /** A non-JSON or non-200 answer. */
    static final class Resp {
        final int code; final String type; final byte[] body; final Map<String, String> headers = new LinkedHashMap<>();
        Resp(int code, String type, String body) { this(code, type, body == null ? null : body.getBytes(StandardCharsets.UTF_8)); }
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
        Resp header(String k, String v) { headers.put(k, v); return this; }
    }

    /** An error answered as the app's ApiErrors list: [{"level","text","extra":{…}}]. extra always carries "code". */
    static final class ApiError extends RuntimeException {
        final int http, level; final Map<String, String> extra = new LinkedHashMap<>();
        ApiError(int http, int level, String code, String text) { super(text); this.http = http; this.level = level; extra.put("code", code); }
        ApiError with(String k, Object v) { extra.put(k, String.valueOf(v)); return this; }
        static ApiError bad(String code, String text) { return new ApiError(400, 0, code, text); }
        static ApiError notFound(String what) { return new ApiError(404, 0, "not_found", what + " not found"); }
        static ApiError unauthenticated() { return new ApiError(401, 0, "not_authenticated", "Authentication credentials were not provided or are invalid").with("event", "not_authenticated"); }
        String body() { return GSON.toJson(List.of(m("level", level, "text", getMessage(), "extra", extra))); }
    }

    private void handle(HttpExchange ex) {
        Resp resp;
        try {
            resp = dispatch(ex);
        } catch (ApiError e) {
            resp = new Resp(e.http, "application/json; charset=utf-8", e.body());
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = new Resp(500, "application/json; charset=utf-8", new ApiError(500, 0, "server_error", String.valueOf(e)).body());
        }
        try {
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            boolean empty = resp.body == null || resp.code == 204 || resp.code == 304 || "HEAD".equals(ex.getRequestMethod());
            if (!empty) ex.getResponseHeaders().add("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.code, empty ? -1 : resp.body.length);
            if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(resp.body); }
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Resp dispatch(HttpExchange ex) throws ApiError {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        r.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        r.host = ex.getRequestHeaders().getFirst("Host");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            r.query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        try {
            r.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            r.rawBody = "";
        }
        synchronized (calls) { calls.add(new Call(r.method, r.path, r.header("Authorization"))); }
        synchronized (failures) {
            for (Failure f : failures)
                if (f.method.equals(r.method) && f.path.equals(r.path)) throw new ApiError(f.http, f.level, "failure", f.text);
        }
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher mt = rt.path.matcher(r.path);
            if (!mt.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method) && !(rt.method.equals("GET") && r.method.equals("HEAD"))) continue;
            for (int i = 1; i <= mt.groupCount(); i++) r.params.add(URLDecoder.decode(mt.group(i), StandardCharsets.UTF_8));
            synchronized (state) {
                authorize(r, rt.auth);
                Object out = rt.handler.handle(r);
                log(r, out);
                if (out == null) return new Resp(204, null, (byte[]) null);
                if (out instanceof Resp) return (Resp) out;
                return new Resp(200, "application/json; charset=utf-8", GSON.toJson(out));
            }
        }
        if (pathKnown) throw new ApiError(405, 0, "method_not_allowed", "Method " + r.method + " not allowed");
        throw ApiError.notFound("Path " + r.path);
    }

    private void authorize(Req r, Auth auth) {
        String h = r.header("Authorization");
        String token = null;
        if (h != null) {
            String t = h.trim();
            int sp = t.indexOf(' ');
            token = sp > 0 && (t.regionMatches(true, 0, "Token", 0, 5) || t.regionMatches(true, 0, "Bearer", 0, 6)) ? t.substring(sp + 1).trim() : t;
        }
        r.session = token == null ? null : state.tokens.get(token);
        if (r.session != null && !"temp".equals(r.session.kind)) r.sub = state.subscriber(r.session.phone);
        switch (auth) {
            case PUBLIC: case OPTIONAL: return;
            case SESSION: if (r.sub == null) throw ApiError.unauthenticated(); return;
            case JOIN: if (r.session == null) throw ApiError.unauthenticated(); return;
        }
    }

    private static void log(Req r, Object out) {
        String who = r.session == null ? "-" : r.session.phone;
        System.out.println("[next-server] " + r.method + " " + r.path + " as " + who);
    }

    // ---------------------------------------------------------------- JSON helpers used by the handlers

    /** An ordered map from key/value pairs; null values are dropped on output (Gson's default). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String iso(Instant t) { return ISO.format(t.truncatedTo(ChronoUnit.SECONDS)); }

    /** "350,00" – the way the app shows money (it keeps digits, ',' and '.'). */
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v).replace('.', ','); }

    /** A number without a useless ".0", as a string (for fields the app parses with toInt()). */
    static String num(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

    /** Base URL of this server as the caller sees it (for links it hands out). */
    String baseUrl(Req r) {
        if (state.publicBaseUrl != null) return state.publicBaseUrl;
        return "http://" + (r.host != null ? r.host : "127.0.0.1:" + server.getAddress().getPort());
    }

    static Resp html(int code, String body) { return new Resp(code, "text/html; charset=utf-8", body); }
}
