package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend (NOT the real server, which can't be had): a small HTTP
 * server on 127.0.0.1 that does the work of every endpoint in ApiService (users and tokens, job
 * ads and site ads with their status life-cycle, bookmarks, reports, CVs, related CVs and views,
 * support chat, wallet and transactions), plus the reward-ads list under /r/adsList.php.
 * It keeps its state in memory, seeded at start from the class path resource /backend/seed.json
 * (provinces, cities, districts, categories, reference lists, prices, texts, slides, FAQ, a few
 * dozen ads and a few users, among them the demo user).
 * Its SMS sending is a stand-in: login and phone-change codes are written to its log
 * ("SMS to &lt;mobile&gt;: &lt;code&gt;"). Its bank gateway is a stand-in too: the payment URL opens a
 * page that answers unpaid and redirects to ixviren.ir://...?status=failed; the Myket/Bazaar
 * verifications answer unpaid as well. Only wallet payments (from credit) go through.
 */
public final class BackendServer {
    private final HttpServer http;
    final Store store;
    private final Api api;
    final Path fileDir;

    private BackendServer(HttpServer http, Store store, Path fileDir) {
        this.http = http;
        this.store = store;
        this.fileDir = fileDir;
        this.api = new Api(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer s = new BackendServer(http, new Store(loadSeed()), Files.createTempDirectory("backend-files"));
            s.store.baseUrl = s.baseUrl();
            http.createContext("/", s::handle);
            http.setExecutor(Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start", e);
        }
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/resources/backend/seed.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public String baseUrl() { return "http://localhost:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + s.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    // ---- test-facing state access (used only by tests) ----

    /** The last SMS code sent to this number (login or phone change), or null. */
    public synchronized String lastSmsCode(String mobile) {
        Integer c = store.smsCodes.get(mobile);
        if (c == null)
            for (Map.Entry<String, Integer> e : store.smsCodes.entrySet()) if (e.getKey().endsWith(":" + mobile)) c = e.getValue();
        return c == null ? null : String.valueOf(c);
    }

    /** Adds wallet credit (toman) to the user with this mobile, creating the user if needed. */
    public synchronized void addCredit(String mobile, int amount) { api.userFor(mobile).credit += amount; }

    public synchronized int credit(String mobile) { return api.userFor(mobile).credit; }

    /** A fresh session token for this mobile and role ("user" or "admin"), as user/confirm would give. */
    public synchronized String issueToken(String mobile, String role) { return api.newSession(api.userFor(mobile), role); }

    /** Sets an ad's (or site ad's) status id, as the site's staff would (e.g. 14 published, 13 rejected). */
    public synchronized void setAdStatus(int adId, int status) { store.ads.get(adId).status = status; }

    /** A support message to the user with this mobile, as the support staff would send it. */
    public synchronized void sendSupportMessage(String mobile, String text) { store.message(0, api.userFor(mobile).id, text); }

    /** The stored ad reports (keys user, ad, title_id, description, is_siteads), oldest first. */
    public synchronized List<Map<String, String>> reports() { return new ArrayList<>(store.reports); }

    /** The app rating (1..5) the user with this mobile gave, 0 when none. */
    public synchronized int rating(String mobile) { return api.userFor(mobile).rate; }

    /** Blocks (or unblocks) the user's support chat, as staff would. */
    public synchronized void setChatBlocked(String mobile, boolean blocked) { api.userFor(mobile).chatBlocked = blocked ? 1 : 0; }

    /** The device details (FB_regId, phone_model, ...) the app last sent for the user. */
    public synchronized Map<String, String> device(String mobile) { return new HashMap<>(api.userFor(mobile).device); }

    /** Takes the demo account away, so main/demo has none to offer. */
    public synchronized void removeDemoUser() { store.seed.getAsJsonArray("users").forEach(u -> u.getAsJsonObject().remove("demo")); }

    /** Sets how the app is told to take payments ("gateway", "myket", ...). */
    public synchronized void setPaymentType(String type) { store.settings.addProperty("payment_type", type); }

    /** How many pictures have been uploaded. */
    public synchronized int imageCount() { return store.images.size(); }

    // ---- HTTP plumbing ----

    static final class Req {
        final String method, path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();

        Req(String method, String path) { this.method = method; this.path = path; }

        boolean has(String k) { return p.containsKey(k); }
        String s(String k) { return p.getOrDefault(k, ""); }
        int i(String k) { return Store.toInt(p.get(k)); }

        /** Fields named name[X] (one level), X -> value, ordered by X. */
        Map<String, String> indexed(String name) {
            Map<String, String> m = new TreeMap<>((a, b) -> {
                int x = Store.toInt(a), y = Store.toInt(b);
                return x != y ? Integer.compare(x, y) : a.compareTo(b);
            });
            String pre = name + "[";
            p.forEach((k, v) -> {
                if (k.startsWith(pre) && k.endsWith("]") && k.indexOf('[', pre.length()) < 0) m.put(k.substring(pre.length(), k.length() - 1), v);
            });
            return m;
        }

        /** Fields named name[i][field], as rows ordered by i. */
        List<Map<String, String>> rows(String name) {
            TreeMap<Integer, Map<String, String>> m = new TreeMap<>();
            Pattern pat = Pattern.compile(Pattern.quote(name) + "\\[(\\d+)]\\[(\\w+)]");
            p.forEach((k, v) -> {
                Matcher mt = pat.matcher(k);
                if (mt.matches()) m.computeIfAbsent(Integer.parseInt(mt.group(1)), x -> new LinkedHashMap<>()).put(mt.group(2), v);
            });
            return new ArrayList<>(m.values());
        }
    }

    static final class Raw {
        final int code;
        final String type;
        final byte[] body;
        Raw(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
        static Raw html(String body) { return new Raw(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8)); }
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            Req r = parse(ex);
            Object res;
            synchronized (this) {
                res = api.dispatch(r);
            }
            if (res == null) out = new Raw(404, "application/json; charset=utf-8",
                    Store.o("status", "error", "message", "not found: " + r.path).toString().getBytes(StandardCharsets.UTF_8));
            else if (res instanceof Raw) out = (Raw) res;
            else out = new Raw(200, "application/json; charset=utf-8", res.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "application/json; charset=utf-8",
                    Store.o("status", "error", "message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
        Req r = new Req(ex.getRequestMethod(), path);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else if (body.length > 0 && !type.startsWith("application/json")) form(new String(body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) r.files.put(name.group(1), data);
                else r.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** An unsigned JWT-shaped string carrying the session token (the app only stores and echoes it). */
    static String jwt(String token, int userId) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(Store.o("sub", userId, "token", token).toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    static String tokenOfJwt(String jwt) {
        try {
            String[] parts = jwt.split("\\.");
            JsonElement j = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return j.getAsJsonObject().get("token").getAsString();
        } catch (RuntimeException e) {
            return jwt;
        }
    }
}
