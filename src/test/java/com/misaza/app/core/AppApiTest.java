/*
 * Robolectric tests for AppApi, the listener-based request calls, against a Backend that
 * Server.fresh starts once for the class and Server.stop ends after it. Each request reports to a
 * Heard listener, and Server.await waits on the listener's done check, which becomes true on
 * success or on a failed callback. The tests cover a login followed by a profile read with the
 * returned token, a refusal that carries the server's code and message, and a base URL that cannot
 * be reached.
 */
package com.misaza.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.misaza.app.entity.Profile;
import com.misaza.app.entity.User;
import com.misaza.app.home.Server;
import com.misaza.app.util.CommonUtils;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** The older generation's requests (AppApi) against the backend stand-in's old paths. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppApiTest {
    private static Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() {
        backend = Server.fresh();
    }

    @AfterClass
    public static void stop() {
        Server.stop(backend);
    }

    /** How a request ended, as the listener heard it on the main thread. */
    private static final class Heard implements ApiRequestListener {
        /**
         * Result of a successful request.
         */
        Object success;
        /**
         * Payload given to onRequestFailed, which is null when there was no server answer.
         */
        Object failure;
        boolean failed;
        boolean unreachable;

        @Override
        public void onRequestSuccess(AppApi.Action action, Object result) {
            success = result;
        }

        @Override
        public void onRequestFailed(AppApi.Action action, Object result) {
            failed = true;
            failure = result;
        }

        @Override
        public void onRequestError(AppApi.Action action) {
            // Records that the request error was reported, then runs the interface's default
            // handling too. The unreachable test expects failed to be true and failure to be null
            // afterwards, and in this class only onRequestFailed sets those fields.
            unreachable = true;
            ApiRequestListener.super.onRequestError(action);
        }

        /**
         * Ends the wait on a non-null success or on any failure. onRequestError alone does not
         * count.
         */
        boolean done() {
            return success != null || failed;
        }
    }

    private Heard login(String phone, String password) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        params.put("username", phone);
        // The password is sent as its md5 hash from CommonUtils.md5, and the phone number goes in
        // the username field.
        params.put("password", CommonUtils.md5(password));
        Heard heard = new Heard();
        AppApi.userLogin(context, heard, params);
        Server.await(heard::done);
        return heard;
    }

    @Test
    public void aLoginComesBackAsTheUserAndItsTokenOpensTheAccount() throws InterruptedException {
        User user = (User) login("13800000001", "misaza2025").success;
        assertEquals("13800000001", user.getMobile());

        // The token goes into Session before getUserInfo, so the profile request is made for this
        // user.
        Session.getInstance(context).setToken(user.getToken());
        Heard profile = new Heard();
        AppApi.getUserInfo(context, profile);
        Server.await(profile::done);
        assertEquals(user.getNickName(), ((Profile) profile.success).getNickName());
    }

    @Test
    public void aRefusalReachesTheListenerAsTheServersMessage() throws InterruptedException {
        Heard heard = login("13800000009", "misaza2025");
        assertNull(heard.success);
        // A refusal reaches onRequestFailed with a ResponseErrorMessage that holds the server's
        // code and text.
        ResponseErrorMessage refusal = (ResponseErrorMessage) heard.failure;
        assertEquals(10001, refusal.getCode());
        assertEquals("用户不存在", refusal.getMessage());
    }

    @Test
    public void aServerThatCannotBeReachedIsAFailureWithoutAnswer() throws InterruptedException {
        // Port 1 on the loopback address has nothing listening. The finally block puts back the
        // backend's base URL so that later tests reach it again.
        System.setProperty("misaza.baseUrl", "http://127.0.0.1:1/");
        try {
            Heard heard = login("13800000001", "misaza2025");
            assertTrue(heard.unreachable);
            assertTrue(heard.failed);
            assertNull(heard.failure);
            assertNull(heard.success);
        } finally {
            System.setProperty("misaza.baseUrl", backend.baseUrl());
        }
    }
}
