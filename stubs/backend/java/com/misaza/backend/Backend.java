// Stand-in for the app's remote server (every Retrofit interface of the program), on the JDK's own
// HTTP server, listening on 127.0.0.1 only. Data comes from seed.json; what the app posts is kept in
// memory for the life of the server. Start: Backend.start(port) in-JVM, or stubs/backend/run.sh [port].
package com.misaza.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {

    /** One route: an answer computed from the request. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Set by main: the SMS that would go out is printed, for a person trying the server by hand. */
    static volatile boolean printSms;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();
    final Store store;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort());
        CarRoutes.register(this);
        ContentRoutes.register(this);
        UserRoutes.register(this);
        ShowRoutes.register(this);
        LiveRoutes.register(this);
        OldRoutes.register(this);
        OldUsedCarRoutes.register(this);
        OldHomeRoutes.register(this);
        OldAccountRoutes.register(this);
        OldOrderRoutes.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with fresh data. */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is pointed at (system property misaza.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last verification code sent to this phone number (login, bank or unbind code), or null. */
    public String lastCode(String phone) {
        return store.codes.get(phone);
    }

    /**
     * What the app posted that no answer reads back, by kind: "feedback", "report", "tracking", "startup",
     * "style", "ad", "shield", "appRecord", "apply" (sign-ups and price requests), "remind", "withdraw", "redeem".
     */
    public List<Map<String, Object>> posted(String kind) {
        synchronized (store) {
            return new ArrayList<>(store.p(kind));
        }
    }

    /** Registers a route; path exactly as the interface declares it, {name} segments are path parameters. */
    void on(String method, String path, Handler h) {
        String key = method + " " + norm(path);
        if (key.contains("{")) patterns.add(new Object[]{key.split("/"), h});
        else exact.put(key, h);
    }

    /** Retrofit/OkHttp drop a leading "/", surrounding blanks; a double slash stays as sent. */
    static String norm(String path) {
        String p = path.replace("%20", " ").trim();
        while (p.startsWith("/")) p = p.substring(1);
        return p.trim();
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            Req r = new Req(ex);
            String key = ex.getRequestMethod() + " " + norm(r.path);
            if (r.path.startsWith("/img/")) {
                out = image(r.path.hashCode());
                type = "image/png";
            } else {
                Handler h = exact.get(key);
                if (h == null) h = exact.get(key.replaceAll("/{2,}", "/"));
                if (h == null) h = match(key.split("/"), r);
                if (h == null) {
                    code = 404;
                    out = GSON.toJson(Api.fail(404, "no such endpoint: " + key)).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object answer;
                    synchronized (store) {
                        answer = h.handle(r);
                    }
                    out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Api.Fail f) {
            out = GSON.toJson(Api.fail(f.status, f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = GSON.toJson(Api.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler match(String[] parts, Req r) {
        for (Object[] p : patterns) {
            String[] pat = (String[]) p[0];
            if (pat.length != parts.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{") && pat[i].endsWith("}")) vars.put(pat[i].substring(1, pat[i].length() - 1), parts[i]);
                else ok = pat[i].equals(parts[i]);
            }
            if (ok) {
                vars.forEach(r::put);
                return (Handler) p[1];
            }
        }
        return null;
    }

    /** Placeholder picture for every image URL of the seed: one solid colour. */
    private static byte[] image(int seed) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, 0x404040 | (seed & 0x7f7f7f));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        printSms = true;
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + b.baseUrl());
        Thread.currentThread().join();
    }
}
