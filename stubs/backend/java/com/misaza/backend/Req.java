// Part of the backend stand-in (see Backend): one request with its query, form or JSON body
// parameters read into one map of strings, as SignInterceptor and ParameterInterceptor send them.
package com.misaza.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads one HTTP exchange into the method, the path, lower-cased headers (the first value of each)
 * and a map of parameters that can hold several values per name. The URL query is read first, and
 * then the body: as a URL-encoded form, as multipart parts (a file part keeps only its file name),
 * or as the members of a top-level JSON object (null members are dropped, and members that are not
 * primitive are kept as their JSON text). The readers str, need, num, dbl, all and plain look the
 * given names up in order and skip empty or "null" values. num and dbl turn unparsable text into
 * an Api.Fail with status 400. plain tries MIME Base64, accepting the URL-safe letters, on any
 * value that is not four or more digits. pageNum and pageSize work out paging, and pageSize caps
 * the size at 100.
 */
final class Req {
    final String method;
    final String path;
    final String body;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(ex.getRequestURI().getRawQuery());
        body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = headers.getOrDefault("content-type", "");
        if (type.contains("x-www-form-urlencoded")) {
            form(body);
        } else if (type.contains("multipart") && type.contains("boundary=")) {
            multipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (!type.contains("multipart") && body.trim().startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException ignored) {
                // a body that is not a JSON object (a tracking event string) is kept raw in body
            }
        }
    }

    /** Text parts become parameters; a file part is noted by its field name and file name. */
    private void multipart(String boundary) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String value = part.substring(end + 4).replaceAll("\r\n$", "");
            put(name.group(1), file.find() ? file.group(1) : value);
        }
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i));
            put(k, i < 0 ? "" : dec(pair.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    void put(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    /** The first non-empty value under any of the names, or null. */
    String str(String... names) {
        for (String n : names) {
            List<String> v = params.get(n);
            if (v != null) for (String s : v) if (s != null && !s.isEmpty() && !"null".equals(s)) return s;
        }
        return null;
    }

    List<String> all(String name) {
        List<String> out = new ArrayList<>();
        for (String v : params.getOrDefault(name, List.of())) for (String s : v.replaceAll("[\\[\\]\"]", "").split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    int num(int def, String... names) {
        String s = str(names);
        if (s == null) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Api.Fail(400, "参数格式错误: " + names[0]);
        }
    }

    double dbl(double def, String... names) {
        String s = str(names);
        if (s == null) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Api.Fail(400, "参数格式错误: " + names[0]);
        }
    }

    /** A value the app may send Base64-encoded (phone numbers, codes, WeChat profile fields). */
    String plain(String... names) {
        String s = str(names);
        if (s == null || s.matches("[0-9]{4,}")) return s;
        try {
            String d = new String(Base64.getMimeDecoder().decode(s.replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
            if (!d.isEmpty() && d.chars().allMatch(c -> c >= 0x20 && c != 0xfffd)) return d;
        } catch (IllegalArgumentException ignored) {
            // not Base64: taken as sent
        }
        return s;
    }

    String need(String... names) {
        String s = str(names);
        if (s == null) throw new Api.Fail(400, "缺少参数: " + names[0]);
        return s;
    }

    /** The page asked for; a call that sends an offset ("start") gets the page holding it. */
    int pageNum() {
        if (str("pageNum", "pageNo", "pageIndex", "PAGE_NUM", "pageStart", "page") == null && str("start") != null)
            return num(0, "start") / pageSize(10) + 1;
        return Math.max(1, num(1, "pageNum", "pageNo", "pageIndex", "PAGE_NUM", "pageStart", "page"));
    }

    int pageSize(int def) {
        int n = num(def, "pageSize", "size", "PAGE_SIZE");
        return n <= 0 ? def : Math.min(n, 100);
    }
}
