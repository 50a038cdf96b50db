/*
 * Checks the routing of PushReceiverActivity, which reads a notification's JSON from its "body"
 * extra and starts a screen, and of MainActivity for app-link Intents. tap builds the receiver
 * with a given message and returns the first Intent it starts. Each test then asserts the target
 * class and the extras the target needs.
 */
package com.misaza.app.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import com.misaza.app.MainActivity;
import com.misaza.app.PushReceiverActivity;
import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.ui.content.video.VideoActivity;
import com.misaza.app.ui.web.BoxWebActivity;
import com.misaza.app.ui.web.LiveWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A tapped notification opens the screen its message names; the main screen follows app links. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushRoutingTest {

    @BeforeClass
    public static void backend() {
        Server.use();
    }

    private static Intent tap(String body) throws Exception {
        // The whole message goes in one String extra named body; inside it, a nested "body"
        // object's after_open tells how the message is opened.
        Intent intent = new Intent().putExtra("body", body);
        PushReceiverActivity receiver = Robolectric.buildActivity(PushReceiverActivity.class, intent).setup().get();
        return Server.started(receiver);
    }

    @Test
    public void notificationOpensTheNamedActivityOrTab() throws Exception {
        // go_activity naming MainActivity opens it directly.
        Intent main = tap("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"com.misaza.app.MainActivity\"}}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // A class name that does not exist, paired with extra.targetPage 4, must open MainActivity
        // on tab index 3, one less than targetPage.
        Intent liveTab = tap("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"com.misaza.app.SomePage\"},"
                + "\"extra\":{\"targetPage\":\"4\",\"url\":\"\",\"type\":\"1\"}}");
        assertEquals(MainActivity.class.getName(), liveTab.getComponent().getClassName());
        assertEquals(3, liveTab.getIntExtra("index", -1));

        // go_url opens BoxWebActivity with the message's url passed on unchanged.
        Intent box = tap("{\"body\":{\"after_open\":\"go_url\",\"url\":\"https://m.box.example/1\",\"targetPage\":\"100\"}}");
        assertEquals(BoxWebActivity.class.getName(), box.getComponent().getClassName());
        assertEquals("https://m.box.example/1", box.getStringExtra("url"));
    }

    @Test
    public void appLinksOpenLivePlayAndContent() throws Exception {
        // The url query parameter is percent-encoded, and the live screen must receive it decoded.
        Intent live = new Intent(Intent.ACTION_VIEW, Uri.parse("misaza://app/liveplay?url=https%3A%2F%2Flive.example%2F9"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, live).setup().get();
        Intent opened = Server.started(main);
        assertEquals(LiveWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://live.example/9", opened.getStringExtra("url"));

        // content_type 3 routes to the video screen, with content_id passed on as the int extra
        // id.
        Intent video = new Intent(Intent.ACTION_VIEW, Uri.parse("misaza://app/informationpage?content_id=5&content_type=3"));
        main = Robolectric.buildActivity(MainActivity.class, video).setup().get();
        opened = Server.started(main);
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("id", 0));
    }

    @Test
    public void homepageLinkSwitchesTheHomeChannel() throws Exception {
        AppPrefs.setPrivacyAgreed(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager2 pager = controller.get().findViewById(R.id.vp_home_content);
        // The three channels must load before the link arrives, since the link selects one of
        // them.
        Server.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);

        // newIntent delivers the link to the running activity instead of a new one; typeid 3 must
        // select pager item 2, the third of three channels.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("misaza://app/homepage?typeid=3")));
        Server.await(() -> pager.getCurrentItem() == 2);
        assertEquals(2, pager.getCurrentItem());
    }
}
