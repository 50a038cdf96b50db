/*
 * Plain JUnit test that parses response envelopes with Gson and checks isSuccess on AbsResponse
 * and on BaseResponse.
 */
package com.misaza.app.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.datalibrary.data.reponse.AbsResponse;

import org.junit.Test;

/** A response succeeds only with header status 200 (and, for AbsResponse, a body). */
public class EnvelopeTest {
    private final Gson gson = new Gson();

    private AbsResponse<Object> abs(String json) {
        // The anonymous TypeToken subclass keeps the generic type AbsResponse<Object> for Gson.
        return gson.fromJson(json, new TypeToken<AbsResponse<Object>>() {}.getType());
    }

    @Test
    public void successNeedsStatus200AndABody() {
        assertTrue(abs("{\"responseHeader\":{\"status\":200},\"response\":{\"result\":1}}").isSuccess());
        // For example, status 200 with no response body fails for AbsResponse, while the same JSON
        // parsed as BaseResponse succeeds.
        assertFalse(abs("{\"responseHeader\":{\"status\":200}}").isSuccess());
        assertFalse(abs("{\"responseHeader\":{\"status\":401,\"message\":\"login\"},\"response\":{}}").isSuccess());
        assertFalse(abs("{\"response\":{}}").isSuccess());
        assertTrue(gson.fromJson("{\"responseHeader\":{\"status\":200}}", BaseResponse.class).isSuccess());
        assertFalse(gson.fromJson("{\"responseHeader\":{\"status\":500}}", BaseResponse.class).isSuccess());
    }
}
