/*
 * OkHttp interceptor that signs outgoing requests. It gathers the request's parameters into a
 * name-sorted map, computes an MD5 signature over them together with a timestamp and the two
 * constructor strings, and sends the request on with kv, tctimestamp and tcsign added. GET
 * parameters are read from the URL, form bodies are rebuilt field by field, and any other body is
 * read as a JSON object. Requests with no body or an empty body pass through unchanged.
 */
package com.misaza.datalibrary.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.misaza.app.utils.AppInfoHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParameterInterceptor implements Interceptor {

    private final Gson gson;
    private final String key;
    private final String kv;
    /**
     * Used only for the log check below. MediaType equality compares the full type string, so a
     * body typed 'application/json; charset=utf-8' with a lowercase charset does not match.
     */
    private final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");

    public ParameterInterceptor(String kv, String key) {
        this.kv = kv;
        this.key = key;
        this.gson = new Gson();
    }

    /**
     * Gson reads a flat JSON object into a name-sorted map of strings. A number or boolean such as
     * 3 or true is read as its text, '3' or 'true'.
     */
    private TreeMap<String, String> parseParams(String json) {
        Type type = new TypeToken<TreeMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    // Signs the non-empty parameters in key order, followed by kv, the timestamp and the secret key.
    private String buildSign(TreeMap<String, String> params, long timeStamp) {
        StringBuilder builder = new StringBuilder();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(value)) {
                builder.append(key).append("=").append(value).append("&");
            }
        }
        // The loop variable shadowing the field ends with the loop, so this final key is the
        // field. For example, params {b=2, a=1, c=''}, kv 'K', timestamp 1000 and key 'S' give
        // 'a=1&b=2&kv=K&tctimestamp=1000S'. The empty value is skipped, and no separator comes
        // before key.
        builder.append("kv=").append(kv).append("&")
                .append("tctimestamp=")
                .append(timeStamp)
                .append(key);
        return AppInfoHelper.md5Hex(builder.toString());
    }

    /**
     * Writes the body into an in-memory buffer and returns its UTF-8 text. Its only use is to
     * obtain the JSON for signing.
     */
    private String readBody(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TreeMap<String, String> params = new TreeMap<>();
        // For GET only the URL is signed. If a query name repeats, the map keeps only its last
        // value for the signature, while the URL still carries every value.
        if ("GET".equals(request.method())) {
            HttpUrl url = request.url();
            int size = url.querySize();
            HttpUrl.Builder newUrlBuilder = url.newBuilder();
            for (int i = 0; i < size; i++) {
                String value = url.queryParameterValue(i);
                String name = url.queryParameterName(i);
                params.put(name, value);
            }
            // One timestamp feeds both the signature and the tctimestamp parameter, so the two
            // always agree.
            long timeStamp = System.currentTimeMillis();
            String sign = buildSign(params, timeStamp);
            // The three added parameters are appended after the signature is computed, so they
            // never become part of params.
            newUrlBuilder.addQueryParameter("kv", kv);
            newUrlBuilder.addQueryParameter("tctimestamp", String.valueOf(timeStamp));
            newUrlBuilder.addQueryParameter("tcsign", sign);
            Request newRequest = request.newBuilder().url(newUrlBuilder.build()).build();
            return chain.proceed(newRequest);
        } else {
            RequestBody requestBody = request.body();
            if (requestBody == null) {
                // A non-GET request without a body is forwarded unsigned.
                return chain.proceed(request);
            }
            MediaType mediaType = requestBody.contentType();
            if (requestBody instanceof FormBody) {
                FormBody.Builder builder = new FormBody.Builder();
                FormBody formBody = (FormBody) requestBody;
                int size = formBody.size();
                for (int i = 0; i < size; i++) {
                    String value = formBody.value(i);
                    String encodeName = formBody.name(i);
                    params.put(encodeName, value);
                }
                long timeStamp = System.currentTimeMillis();
                String sign = buildSign(params, timeStamp);
                // The form is rebuilt from the sorted map, so fields go out in name order, and a
                // repeated field name keeps only its last value.
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    builder.add(key, value);
                }
                builder.add("kv", kv);
                builder.add("tctimestamp", String.valueOf(timeStamp));
                builder.add("tcsign", sign);
                Request newRequest = request.newBuilder().method(request.method(), builder.build()).build();
                return chain.proceed(newRequest);
            }
            if (jsonMediaType.equals(mediaType)) {
                Log.e("ParameterInterceptor", "this request content-type is " + jsonMediaType);
            }
            // Any body that is not a FormBody, whatever its content type, is read as text here and
            // handled as JSON.
            String json = readBody(requestBody);
            if (!TextUtils.isEmpty(json)) {
                // The text is parsed twice. The sorted string map is used for signing, and the
                // JsonObject is the copy that gets edited and re-sent.
                params = parseParams(json);
                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(json);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                long timeStamp = System.currentTimeMillis();
                String sign = buildSign(params, timeStamp);
                // Each parsed value is written back as a string property, so a field sent as 3
                // goes out as "3".
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    jsonObject.addProperty(key, value);
                }
                jsonObject.addProperty("kv", kv);
                jsonObject.addProperty("tctimestamp", String.valueOf(timeStamp));
                jsonObject.addProperty("tcsign", sign);
                // The rebuilt body is always typed as JSON with a UTF-8 charset, whatever the
                // original content type was.
                RequestBody newRequestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
                Request newRequest = request.newBuilder().method(request.method(), newRequestBody).build();
                return chain.proceed(newRequest);
            }
            // An empty body is forwarded unchanged, with no signature added.
            return chain.proceed(request);
        }
    }
}
