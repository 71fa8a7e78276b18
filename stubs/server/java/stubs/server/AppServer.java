// STAND-IN: a small replacement of the app's own server (the one behind
// com.oblatia.app.data.network.UserApiService), written from the app's callers. It is not the real
// server: it keeps accounts, tokens and backups in memory, prints SMS codes to its log instead of
// sending them, serves update info from a file, refuses Google sign-in and answers every
// purchase/premium query unpaid (only a test's own markPaid call changes that).
// Start on this machine: java -cp ~/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar \
//     stubs/server/java/stubs/server/AppServer.java [port, 8080] [update file, stubs/server/update.json]
// The app reaches it through the system property oblatia.server.url (default http://127.0.0.1:8080/api/).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class AppServer {
    static final class User {
        String id, phone, passwordHash, nickname, avatar;
        boolean paid;
    }

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();          // phone -> user
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();  // token -> phone
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>(); // token -> phone
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();      // phone -> code
    private final Map<String, TreeMap<String, JsonObject>> backups = new ConcurrentHashMap<>(); // phone -> date -> tables
    private final Path updateFile;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    public Consumer<String> log = System.out::println;
    /** The SMS code last sent, as the phone would receive it (the start harness types it). */
    public static volatile String lastSmsCode;

    public AppServer(int port, Path updateFile) throws IOException {
        this.updateFile = updateFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
    }

    public void start() { server.start(); log.accept("[server] listening on " + baseUrl()); }

    public void stop() { server.stop(0); }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/"; }

    /** Marks a user paid. Only tests call this; no request of the app can. */
    public void markPaid(String phone) { users.get(phone).paid = true; }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/update.json");
        new AppServer(port, file).start();
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            JsonObject body = new JsonObject();
            if (!ex.getRequestMethod().equals("GET")) {
                JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            Object data = route(ex.getRequestMethod() + " " + path, body, query, ex.getRequestHeaders().getFirst("Authorization"));
            reply.addProperty("code", 200);
            reply.addProperty("message", "ok");
            reply.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("message", "bad request: " + e);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object route(String call, JsonObject b, Map<String, String> q, String auth) throws IOException {
        switch (call) {
            case "POST auth/login": {
                User u = users.get(str(b, "phoneNumber"));
                if (u == null || !hash(str(b, "password")).equals(u.passwordHash)) throw new ApiError(401, "手机号或密码错误");
                return session(u);
            }
            case "POST auth/sms/send": {
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(str(b, "phoneNumber"), code);
                lastSmsCode = code;
                log.accept("[server] SMS code for " + str(b, "phoneNumber") + " (" + str(b, "type") + "): " + code);
                return null;
            }
            case "POST auth/sms/login": {
                checkSmsCode(b);
                User u = users.get(str(b, "phoneNumber"));
                if (u == null) throw new ApiError(404, "用户不存在");
                return session(u);
            }
            case "POST auth/register":
                checkSmsCode(b);
                return register(b);
            case "POST auth/register/simple":
                return register(b);
            case "POST auth/google":
                throw new ApiError(501, "Google 登录不可用");
            case "POST auth/refresh": {
                String phone = refreshTokens.remove(str(b, "refreshToken"));
                if (phone == null) throw new ApiError(401, "refresh token 无效");
                accessTokens.values().removeIf(phone::equals);
                return tokens(users.get(phone));
            }
            case "PUT user/profile": {
                User u = user(auth);
                u.nickname = str(b, "nickname");
                u.avatar = str(b, "avatar");
                return null;
            }
            case "POST backup/upload": {
                User u = user(auth);
                backups.computeIfAbsent(u.phone, k -> new TreeMap<>()).put(str(b, "date"), b.getAsJsonObject("tables"));
                return null;
            }
            case "GET backup/info":
                return backupInfo(user(auth));
            case "GET backup/restore": {
                JsonObject tables = backups.getOrDefault(user(auth).phone, new TreeMap<>()).get(q.get("date"));
                if (tables == null) throw new ApiError(404, "该日期没有备份: " + q.get("date"));
                return Map.of("date", q.get("date"), "tables", tables);
            }
            case "POST purchase/verify": {
                User u = user(auth);
                Map<String, Object> r = new HashMap<>();
                r.put("subscriptionId", u.paid ? "sub-" + u.id : "");
                r.put("status", u.paid ? "active" : "unpaid");
                r.put("purchaseTime", "");
                r.put("isValid", u.paid);
                return r;
            }
            case "GET purchase/status":
                return Map.of("isPremium", user(auth).paid, "subscriptions", List.of());
            case "POST purchase/restore":
                return Map.of("restoredCount", 0, "totalSubscriptions", 0, "isPremium", user(auth).paid, "validSubscriptions", List.of());
            case "GET purchase/google-play/config":
                return Map.of("isConfigured", false, "hasServiceAccountKey", false, "hasPackageName", false,
                        "canInitialize", false, "errorMessage", "Google Play 未配置");
            case "GET app/update/check": {
                if (!Files.exists(updateFile)) return Map.of("hasUpdate", false);
                JsonObject info = JsonParser.parseString(Files.readString(updateFile)).getAsJsonObject();
                if (compareVersions(str(info, "version"), q.getOrDefault("currentVersion", "0")) <= 0) return Map.of("hasUpdate", false);
                // 下载链接相对本服务器自己的地址（端口随启动而定）
                info.addProperty("downloadUrl", java.net.URI.create(baseUrl()).resolve(str(info, "downloadUrl")).toString());
                return Map.of("hasUpdate", true, "updateInfo", info);
            }
            default:
                throw new ApiError(404, "no such endpoint: " + call);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void checkSmsCode(JsonObject b) {
        String code = smsCodes.get(str(b, "phoneNumber"));
        if (code == null || !code.equals(str(b, "verifyToken"))) throw new ApiError(400, "验证码错误");
        smsCodes.remove(str(b, "phoneNumber"));
    }

    private Object register(JsonObject b) {
        User u = new User();
        u.phone = str(b, "phoneNumber");
        u.passwordHash = hash(str(b, "password"));
        u.nickname = str(b, "nickname");
        u.id = "u" + (users.size() + 1);
        if (u.phone == null || users.putIfAbsent(u.phone, u) != null) throw new ApiError(409, "手机号已注册");
        return session(u);
    }

    private User user(String auth) {
        String phone = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        if (phone == null) throw new ApiError(401, "未登录或 token 已失效");
        return users.get(phone);
    }

    private Map<String, Object> tokens(User u) {
        String access = token(), refresh = token();
        accessTokens.put(access, u.phone);
        refreshTokens.put(refresh, u.phone);
        Map<String, Object> m = new HashMap<>();
        m.put("accessToken", access);
        m.put("refreshToken", refresh);
        m.put("expiresIn", 7200);
        return m;
    }

    private Map<String, Object> session(User u) {
        Map<String, Object> m = tokens(u);
        m.put("userId", u.id);
        m.put("phoneNumber", u.phone);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        return m;
    }

    private Object backupInfo(User u) {
        TreeMap<String, JsonObject> days = backups.getOrDefault(u.phone, new TreeMap<>());
        Map<String, Map<String, Object>> stats = new TreeMap<>();
        long total = 0;
        for (Map.Entry<String, JsonObject> day : days.entrySet()) {
            for (Map.Entry<String, JsonElement> t : day.getValue().entrySet()) {
                JsonArray rows = t.getValue().getAsJsonArray();
                long size = rows.toString().getBytes(StandardCharsets.UTF_8).length;
                total += size;
                Map<String, Object> s = stats.computeIfAbsent(t.getKey(), k -> new HashMap<>(Map.of(
                        "tableName", k, "backupCount", 0, "totalRecords", 0, "totalSize", 0L)));
                s.put("backupCount", (int) s.get("backupCount") + 1);
                s.put("latestBackup", day.getKey());
                s.put("totalRecords", (int) s.get("totalRecords") + rows.size());
                s.put("totalSize", (long) s.get("totalSize") + size);
            }
        }
        Map<String, Object> settings = new HashMap<>();
        settings.put("backupEnabled", !days.isEmpty());
        settings.put("backupTime", "02:00");
        settings.put("lastBackupDate", days.isEmpty() ? null : days.lastKey());
        settings.put("totalBackups", days.size());
        settings.put("totalDataSize", total);
        return Map.of("settings", settings, "tableStats", stats.values());
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // 每段取开头的数字："13-alipay" 是 13
            int p = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D.*", "")) : 0;
            int r = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D.*", "")) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }
}
