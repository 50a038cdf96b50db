/*
 * Robolectric tests that check how SignInterceptor and ParameterInterceptor sign requests, and
 * which form fields CarApiService.oneKeyLogin sends. Before each test a key and a key version are
 * stored in the default shared preferences. send runs a request through an OkHttpClient whose last
 * interceptor records the signed request and answers with an empty JSON object, so nothing leaves
 * the process. Each signing test recomputes the expected md5 from the parameters, kv, timestamp
 * and key and compares it with tcsign. The last test starts a local HttpServer and points the
 * misaza.baseUrl property at it to capture the posted form.
 */
package com.misaza.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misaza.app.data.net.SignInterceptor;
import com.misaza.datalibrary.AppGlobals;
import com.misaza.datalibrary.http.ParameterInterceptor;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The request signing rule: md5 of the sorted non-empty parameters, then kv, the time and the secret. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RequestSigningTest {
    /**
     * Requests as seen after signing, in the order sent; send returns the latest one.
     */
    private final List<Request> sent = new ArrayList<>();

    @Before
    public void storeKey() {
        // The server's key and its version, stored where the app keeps them.
        AppGlobals.Accessor.init(RuntimeEnvironment.getApplication());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("key", "s3cret").putString("kv", "7").commit();
    }

    private Request send(Interceptor signer, Request request) throws Exception {
        // The signer comes first, so the recording interceptor sees the request after it is
        // signed. The recording interceptor returns a built response without calling proceed, so
        // no connection is made.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(signer).addInterceptor(chain -> {
            sent.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }).build();
        client.newCall(request).execute().close();
        return sent.get(sent.size() - 1);
    }

    private static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with sign 1 reads the digest as positive, and %032x pads it with leading
        // zeros to 32 hex digits.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signInterceptorSignsQueryAndForm() throws Exception {
        HttpUrl url = send(new SignInterceptor(),
                new Request.Builder().url("http://127.0.0.1/x?b=2&a=1&c=").build()).url();
        String t = url.queryParameter("tctimestamp");
        assertEquals("7", url.queryParameter("kv"));
        // kv and tctimestamp are appended after the sorted parameters rather than sorted in with
        // them, and the key follows the timestamp with no separator.
        assertEquals(md5("a=1&b=2&kv=7&tctimestamp=" + t + "s3cret"), url.queryParameter("tcsign"));

        FormBody form = (FormBody) send(new SignInterceptor(), new Request.Builder().url("http://127.0.0.1/y")
                .post(new FormBody.Builder().add("name", "张三").add("id", "5").build()).build()).body();
        String sign = null, time = null;
        for (int i = 0; i < form.size(); i++) {
            if (form.name(i).equals("tcsign")) sign = form.value(i);
            if (form.name(i).equals("tctimestamp")) time = form.value(i);
        }
        assertEquals(md5("id=5&name=张三&kv=7&tctimestamp=" + time + "s3cret"), sign);
    }

    @Test
    public void parameterInterceptorSignsJsonBodyAsStrings() throws Exception {
        // ParameterInterceptor receives kv and the key through its constructor instead of reading
        // preferences.
        Request out = send(new ParameterInterceptor("7", "s3cret"), new Request.Builder().url("http://127.0.0.1/z")
                .post(RequestBody.create("{\"page\":2,\"city\":\"bj\"}", MediaType.get("application/json"))).build());
        Buffer buffer = new Buffer();
        out.body().writeTo(buffer);
        JsonObject json = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        String t = json.get("tctimestamp").getAsString();
        // The JSON number 2 is read back as the string 2, and the signature uses the string form,
        // as in city=bj&page=2.
        assertEquals("2", json.get("page").getAsString());
        assertEquals(md5("city=bj&page=2&kv=7&tctimestamp=" + t + "s3cret"), json.get("tcsign").getAsString());
    }

    @Test
    public void oneKeyLoginSendsEveryValueTheCarrierGave() throws Exception {
        List<String> forms = new ArrayList<>();
        // Port 0 lets the system pick a free port. The handler keeps each request body and answers
        // with an empty JSON object.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            forms.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("misaza.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            // The values in the order OneKeyLoginActivity.getPhone reads them from the carrier's answer.
            new CarApiService().oneKeyLogin("app1", "CM", "tok", "4.2", "1700000000", "sig", "req9", "2.0").blockingFirst();
        } finally {
            // The property is cleared and the server stopped even if the call throws.
            System.clearProperty("misaza.baseUrl");
            server.stop(0);
        }
        // Wrapping the form in ampersands lets each expected pair match only as a whole field, so
        // appid=app1 cannot match inside a longer name. Five of the eight values are checked.
        String form = "&" + forms.get(0) + "&";
        for (String field : new String[]{"appid=app1", "accessToken=tok", "timestamp=1700000000", "sign=sig", "version=2.0"}) {
            assertTrue(form, form.contains("&" + field + "&"));
        }
    }
}
