// Part of the backend stand-in (see Backend): the older generation's home page paths (core.AppApi:
// one POST path a request, named after its Action in lower case) in OldRoutes' envelope: the plates
// of the new-car, service and used-car sections (index_json) and the home pictures (home_pics_json:
// the top and centre banners and the six position specials), from seed-old-home.json, which also
// holds the start screen's advert (oldStartAdverts) that OldRoutes' launch configuration hands on.
package com.misaza.backend;

import static com.misaza.backend.Api.o;
import static com.misaza.backend.Store.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OldHomeRoutes {
    private final Store s;

    private OldHomeRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        OldHomeRoutes c = new OldHomeRoutes(b.store);
        c.seed();
        b.on("POST", "index_json", r -> o("code", OldRoutes.OK, "result", o("nc", c.plates("nc"),
                "tc", c.plates("tc"), "oc", c.plates("oc"))));
        b.on("POST", "home_pics_json", r -> o("code", OldRoutes.OK, "result", o(
                "header_banner", c.rows("oldHomeBanners", "location", "header"),
                "center_banner", c.rows("oldHomeBanners", "location", "center"),
                "position_banner", c.s.t("oldHomeSpecials"))));
    }

    private List<Map<String, Object>> plates(String section) {
        return rows("oldHomePlates", "section", section);
    }

    private List<Map<String, Object>> rows(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.t(table)) if (value.equals(s(m, key))) out.add(m);
        return out;
    }

    /** Puts seed-old-home.json's tables into the store ("/img/..." as this server's URLs). */
    @SuppressWarnings("unchecked")
    private void seed() {
        Map<String, Object> seed = (Map<String, Object>) plain(JsonParser.parseString(read()));
        seed.forEach((k, v) -> s.tables.putIfAbsent(k, (List<Map<String, Object>>) v));
    }

    private static String read() {
        try (InputStream in = OldHomeRoutes.class.getResourceAsStream("/seed-old-home.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String beside = System.getProperty("misaza.backend.seed", "");
            for (Path f : new Path[]{Path.of(beside.isEmpty() ? "seed.json" : beside).resolveSibling("seed-old-home.json"),
                    Path.of("stubs/backend/seed-old-home.json")})
                if (Files.isRegularFile(f)) return Files.readString(f);
        } catch (IOException e) {
            throw new IllegalStateException("seed-old-home.json cannot be read", e);
        }
        throw new IllegalStateException("seed-old-home.json not found on the class path nor beside run.sh");
    }

    private Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new java.util.LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> m.put(x.getKey(), plain(x.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> out.add(plain(x)));
            return out;
        }
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsInt();
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String text = e.getAsString();
        return text.startsWith("/img/") ? s.host + text : text;
    }
}
