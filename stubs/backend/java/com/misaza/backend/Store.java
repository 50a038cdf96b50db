// Part of the backend stand-in (see Backend): the seed data (seed.json) and everything the app
// posts (codes, logins, follows, likes, comments, sign-ups...), kept in memory per server.
package com.misaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {
    final String host;
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, Object> app;

    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Set<Integer>> sets = new HashMap<>();
    final Map<String, Integer> counts = new HashMap<>();
    final Map<String, List<Map<String, Object>>> posted = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    @SuppressWarnings("unchecked")
    Store(String host) {
        this.host = host;
        Map<String, Object> seed = (Map<String, Object>) plain(JsonParser.parseString(readSeed()));
        seed.forEach((k, v) -> {
            if (v instanceof List) tables.put(k, (List<Map<String, Object>>) v);
        });
        app = (Map<String, Object>) seed.get("app");
    }

    private static String readSeed() {
        for (String res : new String[]{"/seed.json", "/com/misaza/backend/seed.json"}) {
            try (InputStream in = Store.class.getResourceAsStream(res)) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException ignored) {
                // try the next place
            }
        }
        for (String f : new String[]{System.getProperty("misaza.backend.seed", ""), "stubs/backend/seed.json", "seed.json"}) {
            try {
                if (!f.isEmpty() && Files.isRegularFile(Path.of(f))) return Files.readString(Path.of(f));
            } catch (IOException ignored) {
                // try the next place
            }
        }
        throw new IllegalStateException("seed.json not found on the class path nor beside run.sh");
    }

    /** JSON to maps, lists, Integer/Long/Double and strings; "/img/..." becomes a URL of this server. */
    private Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) return (int) d;
            return d;
        }
        String s = p.getAsString();
        return s.startsWith("/img/") ? host + s : s;
    }

    List<Map<String, Object>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Map<String, Object> get(String table, Object id) {
        int want = id instanceof Number ? ((Number) id).intValue() : Integer.parseInt(String.valueOf(id).trim());
        for (Map<String, Object> m : t(table)) if (i(m, "id") == want) return m;
        return null;
    }

    Map<String, Object> need(String table, Object id, String what) {
        Map<String, Object> m = id == null ? null : get(table, id);
        if (m == null) throw new Api.Fail(404, what + "不存在");
        return m;
    }

    List<Map<String, Object>> where(String table, String key, int value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : t(table)) if (i(m, key) == value) out.add(m);
        return out;
    }

    /** Posted records of one kind (sign-ups, reports, feedback...). */
    List<Map<String, Object>> p(String kind) {
        return posted.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    Set<Integer> set(String kind, Object owner) {
        return sets.computeIfAbsent(kind + ":" + owner, k -> new LinkedHashSet<>());
    }

    int count(String key, int add) {
        return counts.merge(key, add, Integer::sum);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    // --- users and logins ---

    Map<String, Object> user(Req r) {
        String token = r.str("token", "accessToken", "userToken");
        if (token == null) token = r.headers.get("token");
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : get("users", id);
    }

    /** The user of the request's token; a missing or unknown token answers status 401. */
    Map<String, Object> login(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) throw new Api.Fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** The user of the token, else of a known userId the call sends (comments send only userId). */
    Map<String, Object> loginOrUserId(Req r) {
        Map<String, Object> u = user(r);
        if (u == null && r.str("userId") != null && r.str("token") == null) u = get("users", r.num(0, "userId"));
        if (u == null) throw new Api.Fail(401, "登录已失效，请重新登录");
        return u;
    }

    Map<String, Object> userByPhone(String phone, boolean create) {
        for (Map<String, Object> u : t("users")) if (phone.equals(u.get("phone"))) return u;
        if (!create) return null;
        int id = t("users").size() + 1;
        Map<String, Object> u = Api.o("id", id, "phone", phone, "nick", "车友" + phone.substring(phone.length() - 4),
                "head", host + "/img/user-" + id + ".png", "sex", 0, "cityId", 1, "birthday", "", "marry", 0, "password", "");
        t("users").add(u);
        return u;
    }

    /** A new token of the user: numeric text, as the older screens hand it on as a number too (a sign-up's auth). */
    String issueToken(Map<String, Object> user) {
        String token;
        do {
            token = String.valueOf(1 + random.nextInt(Integer.MAX_VALUE - 1));
        } while (tokens.containsKey(token));
        tokens.put(token, i(user, "id"));
        return token;
    }

    String sendCode(String phone) {
        if (phone == null || !phone.matches("1[3-9][0-9]{9}")) throw new Api.Fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        if (Backend.printSms) System.out.println("sms to " + phone + ": verification code " + code);
        return code;
    }

    /** The code must be the last one sent to the phone; it is used up once it matches. */
    void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Api.Fail(400, "验证码错误或已过期");
        codes.remove(phone);
    }

    // --- values ---

    static int i(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? "" : v.toString();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    static boolean has(Map<String, Object> m, String k, int value) {
        for (Object o : list(m, k)) if (o instanceof Number && ((Number) o).intValue() == value) return true;
        return false;
    }

    /** Midnight today plus the given days, in epoch milliseconds. */
    static long day(int offset) {
        return LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String now() {
        return date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    static String money(double wan) {
        return String.format("%.2f万", wan);
    }
}
