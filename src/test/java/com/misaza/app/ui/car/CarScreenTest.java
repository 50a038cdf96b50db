package com.misaza.app.ui.car;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.home.Server;
import com.misaza.backend.Backend;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Screens of the car part driven against the backend stand-in, with the app's own Application. */
public abstract class CarScreenTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Server.fresh();
    }

    @AfterClass
    public static void stopBackend() {
        Server.stop(backend);
    }

    /** Idles the main looper until the condition holds; the requests answer on Rx/OkHttp threads. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        Server.await(condition);
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    protected static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** The view with this id (0: the row itself) in the row at the given position of a list, laid out first. */
    protected static View row(View list, int position, int id) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 || item.getId() == id ? item : item.findViewById(id);
    }

    /** Signs a user in through the login service and keeps the token the way the app does. */
    protected static String login(String phone) {
        return Server.login(backend, phone);
    }
}
