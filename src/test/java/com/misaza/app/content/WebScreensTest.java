/*
 * Robolectric tests for the app's WebView screens: the common page, the box page, the creator
 * page, the event tab and the splash ad page. Each test builds its screen from an intent with a
 * url extra and reads the URL the WebView's shadow last loaded, which shows the query parameters
 * the screen appends. The bridge tests call the JavaScript bridge objects directly from Java, as
 * page script would, and check which activity the bridge starts or which views it updates. The
 * scan tests grant the camera permission, let the screen start its scanner for a result, and hand
 * a scanned link back through receiveResult.
 */
package com.misaza.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.misaza.app.MainActivity;
import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.ui.content.FindPictureActivity;
import com.misaza.app.ui.content.SelfMediaWebActivity;
import com.misaza.app.ui.content.video.ShortVideoActivity;
import com.misaza.app.ui.content.video.VideoActivity;
import com.misaza.app.ui.web.BoxWebActivity;
import com.misaza.app.ui.web.CommonWebActivity;
import com.misaza.app.ui.web.EventWebFragment;
import com.misaza.app.ui.web.SelfMediaWebActivityJsBridge;
import com.misaza.app.ui.web.WebJsBridge;
import com.misaza.app.web_container.SplashWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 7 (H5 creator page) and 9: the H5 pages load their pages, and their bridges act for the page. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void commonPageLoadsAndItsBridgeOpensContentByType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://m.site.example/page?a=1");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.common_web_content);
        // The given URL already has a query, so source=24 and versionCode=1 are appended after a=1
        // with ampersands.
        assertEquals("https://m.site.example/page?a=1&source=24&versionCode=1", shadowOf(web).getLastLoadedUrl());

        // The bridge wraps the activity, so any activity it starts is recorded on that activity's
        // shadow.
        WebJsBridge bridge = new WebJsBridge(activity);
        ShadowActivity shadow = shadowOf(activity);
        // Content type 1 with id 4 opens the picture screen with contentId 4. Type 2 opens
        // VideoActivity with id, and type 4 opens the short-video player with its video key.
        bridge.sendContentType(1, 4);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(FindPictureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("contentId", 0));
        bridge.sendContentType(2, 5);
        started = shadow.getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("id", 0));
        bridge.sendContentType(4, 8);
        assertEquals(8, shadow.getNextStartedActivity().getIntExtra(ShortVideoActivity.VIDEO_ID_KEY, 0));
        bridge.sendContentType(3, 9);
        // Type 3 starts nothing, so the shadow has no next started activity.
        assertEquals(null, shadow.getNextStartedActivity());
    }

    @Test
    public void commonPageOpensAScannedLinkWithoutQueryWithTheScanFlag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://m.site.example/page?a=1");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        // The permission is granted before requestCameraPermission runs, so the permission check
        // inside it finds the camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.requestCameraPermission();
        ShadowActivity shadow = shadowOf(activity);
        // The scanner result comes back under the intent the screen started for a result, with the
        // scanned link in the result extra.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "https://m.site.example/shop/9"));
        // A scanned link with no query gains ?isSanCode=1 first, and then source=24 and
        // versionCode=1 after ampersands.
        assertEquals("https://m.site.example/shop/9?isSanCode=1&source=24&versionCode=1",
                shadowOf((WebView) activity.findViewById(R.id.common_web_content)).getLastLoadedUrl());
    }

    @Test
    public void commonPageHandsTheTokenOnlyToPagesOfItsOwnSite() {
        // The token is stored in AppPrefs before the screen opens, so the page client can read it
        // when a page finishes.
        AppPrefs.setToken("tok59");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("url", "https://m.site.example/page?a=1");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.common_web_content);
        web.loadUrl("https://tracker.example/x");
        // onPageFinished is called by hand on the screen's client. For a host outside the app's
        // site, the last loaded URL stays the page itself, which shows that no script was loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://tracker.example/x");
        assertEquals("https://tracker.example/x", shadowOf(web).getLastLoadedUrl());
        web.loadUrl("https://m.site.example/next");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://m.site.example/next");
        // For a page on the app's own site, the client follows with a javascript: URL that calls
        // apptowapsendinfo with the stored token in quotes.
        assertEquals("javascript:apptowapsendinfo(\"tok59\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void creatorPageShowsWhatItsPageSendsAndFollows() throws Exception {
        // This class has no @BeforeClass, so this test starts ContentBackend and signs in itself
        // before the follow button is used.
        ContentBackend.start();
        ContentBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfMediaWebActivity.class)
                .putExtra("url", "https://m.site.example/author/2");
        SelfMediaWebActivity activity = Robolectric.buildActivity(SelfMediaWebActivity.class, intent).setup().get();
        // The author URL has no query, so source=24 follows a question mark. Only the start of the
        // URL is checked.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.web_self_content_media)).getLastLoadedUrl()
                .startsWith("https://m.site.example/author/2?source=24"));
        // Calls setAuthorData as the page's script would. The name it passes must then appear in
        // the top bar.
        new SelfMediaWebActivityJsBridge(activity).setAuthorData("新能源研究所", "", 0, 2);
        // The condition is already true, so this is only a pass through ContentBackend.waitFor
        // before the views are read, and its result is not checked.
        ContentBackend.waitFor(() -> true);
        TextView follow = activity.findViewById(R.id.tv_self_media_top_follow);
        assertEquals("新能源研究所", ((TextView) activity.findViewById(R.id.tv_self_media_top_name)).getText().toString());
        follow.performClick();
        // The follow click goes to ContentBackend, and the label must change to the followed text
        // once the answer arrives.
        assertTrue(ContentBackend.waitFor(() -> "已关注".contentEquals(follow.getText())));
    }

    @Test
    public void eventTabLoadsTheActivityPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The event fragment is hosted in a bare FragmentActivity and attached with commitNow, so
        // its WebView exists at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, EventWebFragment.newInstance()).commitNow();
        WebView web = host.findViewById(R.id.web_event);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/app_activity/newactivity?source=24"));
    }

    @Test
    public void splashAdPageLeadsToTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashWebActivity.class)
                .putExtra("url", "https://m.site.example/ad");
        SplashWebActivity activity = Robolectric.buildActivity(SplashWebActivity.class, intent).setup().get();
        // Unlike the other pages, the splash page loads its URL exactly as given, with no added
        // parameters.
        assertEquals("https://m.site.example/ad", shadowOf((WebView) activity.findViewById(R.id.wv_container)).getLastLoadedUrl());
        activity.findViewById(R.id.iv_web_back).performClick();
        // The back button starts MainActivity and finishes the splash page.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boxPageOpensAScannedLinkWithoutQueryWithTheScanFlag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxWebActivity.class)
                .putExtra("url", "https://m.autodeal.example/box?a=1");
        BoxWebActivity activity = Robolectric.buildActivity(BoxWebActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.requestCameraPermission();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "https://m.autodeal.example/box/9"));
        // The box page's WebView has the same id as the common page's, and a scanned link gets the
        // same isSanCode, source and versionCode parameters.
        assertEquals("https://m.autodeal.example/box/9?isSanCode=1&source=24&versionCode=1",
                shadowOf((WebView) activity.findViewById(R.id.common_web_content)).getLastLoadedUrl());
    }
}
