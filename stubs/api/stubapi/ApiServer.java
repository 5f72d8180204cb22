/*
 * Stand-in for the app's API server, written for running and testing the app here (the real
 * server is not available). Accounts, pools and tickets come from a seed JSON file and live in
 * memory only. JDK HttpServer + Gson; bound to 127.0.0.1.
 */
package stubapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private static final Gson GSON = new Gson();
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, JsonObject> pools = new LinkedHashMap<>(); // by id
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // by lower-case email
    private final Map<String, String> tokens = new HashMap<>();          // token -> user key
    private final SecureRandom random = new SecureRandom();

    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private ApiServer(HttpServer http, ExecutorService executor, JsonObject seed) {
        this.http = http;
        this.executor = executor;
        for (JsonElement p : seed.getAsJsonArray("pools")) pools.put(str(p.getAsJsonObject(), "id"), p.getAsJsonObject());
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(key(str(u.getAsJsonObject(), "email")), u.getAsJsonObject());
    }

    public static ApiServer start(int port, Path seed) throws IOException {
        System.setProperty("java.awt.headless", "true");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService ex = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-api"); t.setDaemon(true); return t; });
        ApiServer s = new ApiServer(http, ex, data);
        http.createContext("/", s::handle);
        http.setExecutor(ex);
        http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public void stop() { http.stop(0); executor.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port, Paths.get(args.length > 1 ? args[1] : "stubs/api/seed.json")).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null && host.matches("[A-Za-z0-9.:\\[\\]-]+") ? "http://" + host + "/api/" : baseUrl();
            if (!path.startsWith("/api/")) r = error(404, "Not found: " + path);
            else synchronized (this) {
                r = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), path.substring(5).replaceAll("/+$", ""),
                        form, ex.getRequestHeaders().getFirst("api-token"), base);
            }
        } catch (RuntimeException e) {
            r = error(500, "Internal error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
    }

    private Reply route(String m, String p, Map<String, String> form, String token, String base) {
        String call = m + " " + p;
        if (call.equals("POST login")) return login(form);
        if (call.equals("POST forgot-password")) {
            String e = form.get("email");
            return e != null && users.containsKey(key(e)) ? ok(new JsonObject()) : error(460, "User not found");
        }
        if (m.equals("GET") && p.matches("qr/[^/]+\\.png")) {
            String id = p.substring(3, p.length() - 4);
            for (JsonObject u : users.values()) if (ticket(u, id) != null) return new Reply(200, "image/png", png(id, false));
            return error(404, "Ticket not found");
        }
        boolean photo = m.equals("GET") && p.matches("tickets/photo/[^/]+");
        if (!photo && !call.matches("PATCH profile|PATCH profile/password|DELETE user/unsubscribe|(GET|POST) user/pools|GET tickets"))
            return error(404, "Not found: " + m + " /api/" + p);
        String userKey = token == null ? null : tokens.get(token);
        JsonObject u = userKey == null ? null : users.get(userKey);
        if (u == null) return error(401, "Invalid or missing api-token");

        if (photo) {
            String id = p.substring("tickets/photo/".length());
            if (ticket(u, id) == null) return error(404, "Ticket not found");
            JsonObject ph = new JsonObject();
            ph.addProperty("data", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(id, true)));
            return ok(wrap("photo", ph));
        }
        switch (call) {
            case "PATCH profile":
                if (form.containsKey("phone")) u.addProperty("mobilephone", form.get("phone"));
                if (form.containsKey("name")) u.addProperty("name", form.get("name"));
                return ok(userJson(token, u));
            case "PATCH profile/password": {
                if (!str(u, "password").equals(form.get("current_password"))) return error(401, "Current password is wrong");
                String n = form.get("new_password");
                if (n == null || n.isEmpty() || !n.equals(form.get("new_password_repeated")))
                    return error(400, "New password is empty or does not match its repetition");
                u.addProperty("password", n);
                return ok(userJson(token, u));
            }
            case "DELETE user/unsubscribe":
                users.remove(userKey);
                tokens.values().removeIf(userKey::equals);
                return ok(new JsonObject());
            case "GET user/pools": {
                JsonArray list = new JsonArray();
                for (JsonElement id : u.getAsJsonArray("pool_ids")) {
                    JsonObject pool = pools.get(id.getAsString());
                    if (pool != null) list.add(pick(pool, "id", "name", "address", "number_of_buildings"));
                }
                return ok(wrap("pools", list));
            }
            case "POST user/pools": {
                String id = form.get("pool_id");
                boolean allowed = false;
                for (JsonElement e : u.getAsJsonArray("pool_ids")) allowed |= e.getAsString().equals(id);
                if (!allowed || !pools.containsKey(id)) return error(404, "Pool not available for this user");
                u.addProperty("pool_id", id);
                return ok(wrap("pool", currentPool(u)));
            }
            default: { // GET tickets
                JsonObject out = new JsonObject();
                int count = 0;
                for (String list : new String[]{"tickets", "used_tickets"}) {
                    JsonArray arr = new JsonArray();
                    for (JsonElement t : list(u, list)) {
                        JsonObject c = t.getAsJsonObject().deepCopy();
                        c.addProperty("qr", base + "qr/" + enc(str(c, "id")) + ".png");
                        arr.add(c);
                        count++;
                    }
                    out.add(list, arr);
                }
                return count == 0 ? error(404, "The user has no tickets") : ok(out);
            }
        }
    }

    private Reply login(Map<String, String> form) {
        String e = form.get("email");
        JsonObject u = e == null ? null : users.get(key(e));
        if (u == null) return error(460, "User not found");
        if (!str(u, "password").equals(form.get("password"))) return error(401, "Wrong password");
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), key(e));
        return ok(userJson(t.toString(), u));
    }

    private JsonObject userJson(String token, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("auth_token", token);
        o.add("user", pick(u, "email", "name", "mobilephone"));
        o.add("pool", currentPool(u));
        return o;
    }

    private JsonObject currentPool(JsonObject u) {
        JsonObject p = pools.get(str(u, "pool_id"));
        return p == null ? null : pick(p, "name", "address", "phone", "email", "url", "locale");
    }

    private static JsonObject ticket(JsonObject u, String id) {
        for (String list : new String[]{"tickets", "used_tickets"})
            for (JsonElement t : list(u, list)) if (id.equals(str(t.getAsJsonObject(), "id"))) return t.getAsJsonObject();
        return null;
    }

    private static JsonArray list(JsonObject u, String name) {
        return u.has(name) && u.get(name).isJsonArray() ? u.getAsJsonArray(name) : new JsonArray();
    }

    /** A QR-like PNG (or, for photos, a coloured pattern) derived deterministically from the ticket id. */
    private static byte[] png(String id, boolean photo) {
        int n = 21, s = 6, w = (n + 4) * s;
        BufferedImage img = new BufferedImage(w, w, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, w);
        g.setColor(photo ? new Color(0x1565C0) : Color.BLACK);
        Random r = new Random(id.hashCode() * 31L + (photo ? 1 : 0));
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                int f = photo ? -1 : finder(x, y, n);
                if (f == 1 || (f == -1 && r.nextBoolean())) g.fillRect((x + 2) * s, (y + 2) * s, s, s);
            }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** -1 outside the three corner finder squares, else 1 for a dark cell and 0 for a light one. */
    private static int finder(int x, int y, int n) {
        int fx = x < 8 ? x : x >= n - 8 ? n - 1 - x : -1, fy = y < 8 ? y : y >= n - 8 ? n - 1 - y : -1;
        if (fx < 0 || fy < 0 || (x >= n - 8 && y >= n - 8)) return -1;
        if (fx == 7 || fy == 7) return 0;
        return fx == 0 || fx == 6 || fy == 0 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4) ? 1 : 0;
    }

    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (String k : names) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static Reply ok(JsonElement body) { return new Reply(200, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8)); }

    private static Reply error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return new Reply(code, JSON, GSON.toJson(wrap("error", e)).getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String key(String email) { return email.trim().toLowerCase(Locale.ROOT); }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
