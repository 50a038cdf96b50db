/*
 * Robolectric test of CarRepository's collect calls against a Backend that Server.fresh starts
 * once for the class. The await helper drives the main looper until the LiveData holds a
 * RequestState, then asserts success and unwraps the data. The test logs in through Server.login,
 * adds car style 101 to the user's collection, sees a count of one, removes it, and then sees the
 * list result report no success.
 */
package com.misaza.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.misaza.app.home.Server;
import com.misaza.backend.Backend;
import com.misaza.datalibrary.AppGlobals;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.CollectResponse;
import com.misaza.datalibrary.data.repository.CarRepository;
import com.misaza.datalibrary.http.RequestState;

import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A signed-in user follows a car style and unfollows it, through the app's services and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BackendCollectTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Server.fresh();
    }

    @AfterClass
    public static void stopBackend() {
        Server.stop(backend);
    }

    private static <T> T await(LiveData<RequestState<T>> live) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in
        // all. Idling lets values posted to the main thread reach the LiveData.
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The state's own string form is the message if it is not a success.
        assertTrue(String.valueOf(live.getValue()), live.getValue().isSuccess());
        return live.getValue().getData();
    }

    @Test
    public void collectedStyleIsSeenUntilRemoved() throws Exception {
        // AppGlobals gets the application before any repository call is made.
        AppGlobals.Accessor.init(RuntimeEnvironment.getApplication());
        String phone = "13800000001";
        String token = Server.login(backend, phone);

        // The same map, holding the style id and the token, serves the add, list and remove calls.
        Map<String, Object> params = new HashMap<>();
        params.put("carTypeIds", 101);
        params.put("token", token);
        CarRepository cars = new CarRepository();
        await(cars.addCollect(params));
        AbsResponse<CollectResponse> state = await(cars.getCollectList(params));
        assertTrue(state.getResponse().getResult().isSuccess());
        assertEquals(1, state.getResponse().getResult().getCount());

        await(cars.removeCollect(params));
        // After removal the request itself still succeeds, since await asserts that, but the
        // collect list's inner result reports no success.
        assertFalse(await(cars.getCollectList(params)).getResponse().getResult().isSuccess());
    }
}
