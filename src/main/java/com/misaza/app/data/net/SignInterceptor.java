/*
 * OkHttp interceptor that signs requests. For GET it takes the query parameters, and for
 * form-encoded bodies the form fields, into a key-sorted map, hashes them with kv, a millisecond
 * timestamp and the sign secret, then adds kv, tctimestamp and tcsign to the same place. Requests
 * with any other body, or none, go on unchanged.
 */
package com.misaza.app.data.net;

import android.text.TextUtils;

import com.misaza.app.config.AppConfig;
import com.misaza.app.util.CommonUtils;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {
    // 按键有序拼接非空参数，再附加 kv、时间戳和签名密钥后取 md5
    private String buildSign( TreeMap<String, String> parameter, long timestamp) {
        // The map's keys come out in ascending string order, so the same parameters always give
        // the same string.
        StringBuilder builder = new StringBuilder();

        for (String key : parameter.keySet()) {
            String value = parameter.get(key);
            // Null or empty values are left out of the signature even though they stay in the
            // request.
            if (!TextUtils.isEmpty(value)) {
                builder.append(key).append("=").append(value).append("&");
            }
        }

        // With params b=2, a=1, c="" this builds "a=1&b=2&kv=K&tctimestamp=T" with the secret
        // appended directly after T, no separator, then md5 of that string.
        String mix = builder.append("kv=").append(AppConfig.getKv()).append("&tctimestamp=").append(timestamp).append(AppConfig.getSignSecret()).toString();
        return CommonUtils.md5(mix);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TreeMap<String, String> params = new TreeMap<>();

        // The method name is compared exactly; every other method falls to the form-body branch.
        boolean isGet = "GET".equals(request.method());
        if (isGet) {
            HttpUrl urlOld = request.url();
            HttpUrl.Builder urlNewBuilder = urlOld.newBuilder();
            //java.util.TreeMap是一个有序的key-value集合，它是通过红黑树实现的。
            for (int i = 0; i < urlOld.querySize(); i++) {
                // A repeated query name keeps only its last value in the map, so only that value
                // is signed while the URL still carries all of them.
                String itemValue = urlOld.queryParameterValue(i);
                params.put(urlOld.queryParameterName(i), itemValue);
            }

            // One timestamp is used both in the signature and in the tctimestamp parameter, so
            // they always match.
            long timestamp = System.currentTimeMillis();
            String sign = buildSign(params, timestamp);

            //url增加新的参数
            urlNewBuilder.addQueryParameter("kv", AppConfig.getKv());
            // The original query stays as is; the three signing parameters are appended after it.
            urlNewBuilder.addQueryParameter("tctimestamp", timestamp+"");
            urlNewBuilder.addQueryParameter("tcsign", sign);

            //新的url
            HttpUrl url = urlNewBuilder.build();

            //新的请求Request
            request = request.newBuilder().url(url).build();
            return chain.proceed(request);
        } else {
            // Only FormBody is signed; JSON, multipart or empty bodies skip signing and proceed
            // below unchanged.
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                //生成新的RequestBody，数据还是原来的FormBody，只是增加了新的参数而已
                FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.name(i), formBody.value(i));
                }
                long timestamp = System.currentTimeMillis();
                String sign = buildSign(params, timestamp);

                //老的表单赋值到新的Builder
                for (String key : params.keySet()) {
                    // The form is rebuilt from the sorted map, so fields come out in key order and
                    // a repeated name survives once, with its last value.
                    newFormBodyBuilder.add(key, params.get(key));
                }

                //表单字段，增加几个字段
                newFormBodyBuilder.add("kv", AppConfig.getKv());
                newFormBodyBuilder.add("tctimestamp", timestamp+"");
                newFormBodyBuilder.add("tcsign", sign);

                //修改老的request的请求体，变成新的请求体
                requestBody = newFormBodyBuilder.build();
                //创建新的request
                request = request.newBuilder().method(request.method(), requestBody).build();
            }
        }

        // Reached by non-GET requests, signed or not; GET returns earlier.
        return chain.proceed(request);
    }
}
