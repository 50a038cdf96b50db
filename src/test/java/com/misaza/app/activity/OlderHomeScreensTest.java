/*
 * Robolectric tests for the feedback, photo picker, accessory list, poster pager, settings, web
 * page, share, search, main, start, city choice and push screens, each opened with the intent its
 * caller sends. One backend is started for the whole class in start() and stopped in stop(), so
 * tests share its data. For that reason the upgrade test restores the entry it edits in a finally
 * block. Helpers cover repeated steps: login() signs in with a password, afterSplash() runs the
 * start screen until it launches the next screen, chooseOtherCity() taps a city different from the
 * Session's, and push() opens the push alert for one type.
 */
package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.core.Session;
import com.misaza.app.entity.City;
import com.misaza.app.entity.CameraItem;
import com.misaza.app.home.Server;
import com.misaza.app.utils.PushTypeUtils;
import com.misaza.app.utils.ShareToWeixin;
import com.misaza.app.views.MultiDialogRound;
import com.misaza.app.views.UpgradeDialogRound;
import com.misaza.backend.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The older generation's feedback, photo picker, loading assembly and poster screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderHomeScreensTest {
    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = Server.fresh();
    }

    @AfterClass
    public static void stop() {
        Server.stop(backend);
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentOnceWritten() throws InterruptedException {
        // Sets the component explicitly, matching the intent the screen's callers build.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().setClassName("com.misaza.app", FeedbackActivity.class.getName())).setup().get();
        View submit = feedback.findViewById(R.id.titlebar_next_btn);

        submit.performClick();
        // Empty content is refused synchronously, before any request, so no wait is needed.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.feedback_content_edit)).setText("搜索结果太少");
        ((TextView) feedback.findViewById(R.id.feedback_contact_edit)).setText("13800000000");
        submit.performClick();
        // Only after the backend replies does the screen finish, and the success toast is shown
        // then.
        Server.await(feedback::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /** Two pictures on the device. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so queries are allowed to reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Ignores the URI, selection and order, and always returns the same two rows. Each row
            // has two values, an id and then a path, so the caller must ask for exactly two
            // columns in that order; otherwise MatrixCursor.addRow throws
            // IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"1", "/sdcard/DCIM/a.jpg"});
            cursor.addRow(new Object[]{"2", "/sdcard/DCIM/b.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The picker only queries, so type lookup, insert, delete and update return empty
            // results.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedPhotoGoesBackToTheCallerWithinTheLimit() throws InterruptedException {
        // Routes the picker's MediaStore queries to Pictures, so the grid shows exactly its two
        // rows.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // Nothing is selected yet and at most one picture may be chosen, so the second tap below
        // exceeds the limit.
        Intent intent = new Intent().setClassName("com.misaza.app", PickPhotoActivity.class.getName())
                .putExtra("extra_already_selected_count", 0)
                .putExtra("extra_already_selected_items", new ArrayList<CameraItem>())
                .putExtra("extra_max_count", 1);
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        GridView grid = picker.findViewById(R.id.camera_roll_gridview);
        Server.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

        // Position 1 is the second row, b.jpg. The counter then reads chosen over maximum, here
        // 1/1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("1/1", ((TextView) picker.findViewById(R.id.camera_roll_count)).getText().toString());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // A further pick at the limit is refused with a toast and does not change the selection.
        assertEquals("最多上传1张照片", ShadowToast.getTextOfLatestToast());

        picker.findViewById(R.id.camera_roll_confirm).performClick();
        Server.await(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<CameraItem> picked = (ArrayList<CameraItem>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("extra_checked_items");
        assertEquals(1, picked.size());
        // Confirming returns the chosen items with RESULT_OK. The single item carries b.jpg's
        // path.
        assertEquals("/sdcard/DCIM/b.jpg", picked.get(0).getImagePath());
    }

    @Test
    public void loadingAssemblyHandsBackTheCheckedItemsAndTheOtherText() {
        // Both entries start checked, so the first tap on position 1 unchecks that entry.
        Intent intent = new Intent().setClassName("com.misaza.app", LoadingAssemblyActivity.class.getName())
                .putExtra(LoadingAssemblyActivity.EXTRA_ALL_ITEMS, new ArrayList<>(Arrays.asList("备胎", "其他")))
                .putExtra(LoadingAssemblyActivity.EXTRA_CHECK_ITEMS, new ArrayList<>(Arrays.asList("备胎", "其他")));
        LoadingAssemblyActivity screen = Robolectric.buildActivity(LoadingAssemblyActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.accessory_listview);

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        View other = screen.findViewById(R.id.create_release_other_container);
        // While that entry is unchecked, the free-text container stays hidden; the second tap
        // checks it again and shows the container.
        assertEquals(View.GONE, other.getVisibility());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(View.VISIBLE, other.getVisibility());
        ((EditText) screen.findViewById(R.id.create_release_other)).setText("行车记录仪");
        // The back button, not a confirm button, sets the result: the checked list plus the typed
        // text under EXTRA_OTHER.
        screen.findViewById(R.id.head_left_imgv).performClick();

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Arrays.asList("备胎", "其他"), result.getSerializableExtra(LoadingAssemblyActivity.EXTRA_CHECK_ITEMS));
        assertEquals("行车记录仪", result.getStringExtra(LoadingAssemblyActivity.EXTRA_OTHER));
    }

    @Test
    public void posterPagerOpensOnTheTappedPicture() {
        Intent intent = new Intent().setClassName("com.misaza.app", MoviePosterPagerActivity.class.getName())
                .putStringArrayListExtra("urlArrayList", new ArrayList<>(Arrays.asList(
                        backend.baseUrl() + "/img/a.png", backend.baseUrl() + "/img/b.png", backend.baseUrl() + "/img/c.png")))
                .putExtra("selectedPosition", 1);
        MoviePosterPagerActivity pager = Robolectric.buildActivity(MoviePosterPagerActivity.class, intent).setup().get();

        // selectedPosition is zero-based and the indicator is one-based, so position 1 of three
        // URLs reads 2/3.
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.pager_indicator)).getText().toString());
        assertTrue(((androidx.viewpager.widget.ViewPager) pager.findViewById(R.id.movie_pager)).getCurrentItem() == 1);
    }

    @Test
    public void moreChecksForAnUpgradeAndClearsTheCache() throws InterruptedException {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                new Intent().setClassName("com.misaza.app", MoreActivity.class.getName())).setup().get();

        more.findViewById(R.id.upvresion).performClick();
        // The backend's entry has not been changed yet, so the check reports that the app is up to
        // date.
        Server.await(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());

        more.findViewById(R.id.clearCacheLayout).performClick();
        Server.await(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOffersANewerVersionOfTheServerInTheUpgradeDialog() throws Exception {
        // the stand-in's app entry is given a version newer than the manifest's 4.5.18 (300000045)
        java.lang.reflect.Field store = Backend.class.getDeclaredField("store");
        store.setAccessible(true);
        java.lang.reflect.Field entry = store.getType().getDeclaredField("app");
        entry.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<String, Object> app = (java.util.Map<String, Object>) entry.get(store.get(backend));
        // Copies the entry before editing it, so the finally block can put the original values
        // back.
        java.util.Map<String, Object> seeded = new java.util.HashMap<>(app);
        app.put("version", "4.6.0");
        app.put("versionCode", 300000046);
        try {
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class,
                    new Intent().setClassName("com.misaza.app", MoreActivity.class.getName())).setup().get();
            more.findViewById(R.id.upvresion).performClick();
            // A newer versionCode makes the screen show UpgradeDialogRound instead of the
            // up-to-date toast.
            Server.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialogRound);
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradeDialogRound);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Because the backend is shared by the whole class, the original values are restored
            // even if an assertion fails, so later upgrade checks still see the seeded version.
            app.putAll(seeded);
        }
    }

    @Test
    public void webPagesLoadTheirUrlAndTheirScriptsReachTheApp() throws InterruptedException {
        // The page URL ends in "?", leaving room for a query.
        String page = backend.baseUrl() + "/h5/about?";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .setClassName("com.misaza.app", WebViewActivity.class.getName())
                .putExtra("type", 2).putExtra("content", page).putExtra("title", "关于")).setup().get();
        ShadowWebView shownWeb = shadowOf((WebView) web.findViewById(R.id.webview));
        // WebViewActivity may add to the URL, so only the prefix is checked. With unNeedToken set,
        // the service screen must load the URL exactly.
        assertTrue(shownWeb.getLastLoadedUrl().startsWith(page));
        ((WebViewActivity.CallJavaScriptInterface) shownWeb.getJavascriptInterface("AndroidHandler")).callPhone();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MultiDialogRound);

        WebViewServiceActivity service = Robolectric.buildActivity(WebViewServiceActivity.class, new Intent()
                .setClassName("com.misaza.app", WebViewServiceActivity.class.getName())
                .putExtra("type", 2).putExtra("content", page).putExtra("unNeedToken", true)).setup().get();
        ShadowWebView shownService = shadowOf((WebView) service.findViewById(R.id.webview));
        assertEquals(page, shownService.getLastLoadedUrl());
        ((WebViewServiceActivity.LoginJavaScriptInterface) shownService.getJavascriptInterface("AndroidHandler")).needLogin();
        // Asking for a login from the page starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), Server.started(service).getComponent().getClassName());
    }

    @Test
    public void shareDialogOpensTheCouponsAndTheEditorAnswersNotAvailable() throws InterruptedException {
        // A bare Activity stands as the caller, so ShareDialogActivity.start's intent can be read
        // from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareDialogActivity.start(caller, "¥100", "分享得红包", "look", "gift");
        ShareDialogActivity dialog = Robolectric.buildActivity(ShareDialogActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("¥100", ((TextView) dialog.findViewById(R.id.tv_share_dialog_price)).getText().toString());
        dialog.findViewById(R.id.btn_share_dialog_coupon).performClick();
        Intent coupons = shadowOf(dialog).getNextStartedActivity();
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The last argument to start() reaches the coupon screen unchanged as its Pack extra.
        assertEquals("gift", coupons.getStringExtra("Pack"));

        ShareEditActivity editor = Robolectric.buildActivity(ShareEditActivity.class, new Intent()
                .setClassName("com.misaza.app", ShareEditActivity.class.getName()).putExtra("text", "看看这辆车")).setup().get();
        EditText content = editor.findViewById(R.id.et_share_dialog_content);
        // A single space counts as empty, so the content is checked after trimming or for
        // blankness.
        content.setText(" ");
        editor.findViewById(R.id.btn_share_dialog_submit).performClick();
        assertEquals("分享内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("看看这辆车");
        // The counter shows 135 for this five-character text.
        assertEquals("135", ((TextView) editor.findViewById(R.id.tv_share_dialog_counter)).getText().toString());
        editor.findViewById(R.id.btn_share_dialog_submit).performClick();
        Server.await(editor::isFinishing);
        // The test device cannot complete the share, so the editor finishes with a failure toast
        // whose text begins as checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    @Test
    public void searchShowsHotWordsSuggestsWhileTypingAndListsTheResults() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().setClassName("com.misaza.app", SearchActivity.class.getName())).setup().get();
        androidx.viewpager.widget.ViewPager hotWords = search.findViewById(R.id.search_hotwords_viewpager);
        // The hot-word pager gets an adapter only after the backend replies.
        Server.await(() -> hotWords.getAdapter() != null);
        assertTrue(hotWords.getAdapter().getCount() > 0);

        ((EditText) search.findViewById(R.id.search_keyword_edit)).setText("宝马");
        ListView suggestions = search.findViewById(R.id.search_suggest_list);
        // Typing alone triggers suggestions; no button is pressed.
        Server.await(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        assertTrue(suggestions.getAdapter().getCount() > 0);
        search.findViewById(R.id.search_now_button).performClick();
        Intent results = Server.started(search);
        // The search button passes the typed keyword to the result screen as searchContent.
        assertEquals("宝马", results.getStringExtra("searchContent"));

        SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        ListView list = ((com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView) found.findViewById(R.id.result_list))
                .getRefreshableView();
        // Requires at least two rows beyond the headers, allowing for one footer row.
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        assertTrue(list.getAdapter().getCount() >= list.getHeaderViewsCount() + 2);

        found.findViewById(R.id.head_left_imgv).performClick();
        assertTrue(found.isFinishing());
    }

    @Test
    public void olderMainScreenOpensOnItsHomeTabWithTheHotStylesFromTheServer() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.misaza.app", MainActivity.class.getName())).setup().get();
        ListView hotStyles = ((com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView)
                main.findViewById(R.id.pull_list)).getRefreshableView();
        // More rows than headers plus one means at least one style arrived alongside any footer.
        Server.await(() -> hotStyles.getAdapter() != null && hotStyles.getAdapter().getCount() > hotStyles.getHeaderViewsCount() + 1);
        assertTrue(hotStyles.getAdapter().getCount() > hotStyles.getHeaderViewsCount() + 1);
    }

    @Test
    public void h5ShareWithNoWeChatFinishesWithItsMessage() throws InterruptedException {
        // The h5/share link in the uri extra makes the main screen open its share popup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .setClassName("com.misaza.app", MainActivity.class.getName())
                .putExtra("uri", Uri.parse("carapp://umapi.example/h5/share?title=好车&content=看看&url=https%3A%2F%2Fexample.com"))).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_weixin_share).performClick();
        ShareToWeixin share = Robolectric.buildActivity(ShareToWeixin.class, Server.started(main)).setup().get();
        // Robolectric's device has no package for this share target, so ShareToWeixin finishes
        // with its not-installed toast.
        Server.await(share::isFinishing);
        assertTrue(share.isFinishing());
        assertEquals("您还没有安装微信或微信的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellCarProcessLinkOpensTheProcessPage() throws InterruptedException {
        // Signs in before the main screen handles the link.
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .setClassName("com.misaza.app", MainActivity.class.getName())
                .putExtra("uri", Uri.parse("carapp://umapi.example/h5/sellcarprocess"))).setup().get();
        assertEquals(SellCarProcessActivity.class.getName(), Server.started(main).getComponent().getClassName());
    }

    /** Opens the start screen as the launcher does and returns the screen it goes on to once its splash (or advert) is over. */
    private static Intent afterSplash() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent().setClassName("com.misaza.app", StartActivity.class.getName())).setup().get();
        Intent[] next = new Intent[1];
        Server.await(() -> {
            // Advances the main looper one second per poll, so the splash's delayed start fires
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Stores the first started intent in the array, because the lambda cannot assign a
            // local variable.
            return (next[0] = shadowOf(start).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** Taps a listed city other than the current one on the city choice and returns it. */
    private static City chooseOtherCity(SwitchCityActivity cities) throws InterruptedException {
        ListView list = cities.findViewById(R.id.sliderlist_listview);
        // Row 0 is the header, so rows from 1 on are cities.
        Server.await(() -> list.getHeaderViewsCount() > 0);
        // Avoids the current city: if the Session's city id matches row 1, row 2 is tapped
        // instead. For example, with the Session on id 1 and row 1 holding id 1, the tap goes to
        // row 2.
        int position = ((City) list.getItemAtPosition(1)).getId().equals(Session.getInstance(cities).getCityId()) ? 2 : 1;
        list.performItemClick(null, position, position);
        return (City) list.getItemAtPosition(position);
    }

    /**
     * Unlike passwordLogin in the account tests, this waits only for the screen to finish, so a
     * refused login leaves the wait to run out.
     */
    private static void login() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_input)).setText("misaza2025");
        login.findViewById(R.id.password_login_button).performClick();
        Server.await(login::isFinishing);
    }

    @Test
    public void firstStartShowsTheGuideThenTheCityChoiceOpensMainAndALaterStartGoesStraightThere() throws InterruptedException {
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        // Forces the first-start path, so the splash leads to the guide.
        session.setFirstStart(true);
        Intent guide = afterSplash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.switch_enter_btn).performClick();
        // The guide's enter button clears the first-start flag before it opens the city choice.
        assertFalse(session.isFirstStart());
        SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, Server.started(guideScreen)).setup().get();
        City city = chooseOtherCity(cities);
        assertEquals(MainActivity.class.getName(), Server.started(cities).getComponent().getClassName());
        // Choosing the city stores its id in the Session and opens MainActivity.
        assertEquals(city.getId(), session.getCityId());

        login();
        // With the flag cleared and a user signed in, the splash goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void aStartInAnotherCityKeepsTheCityTheUserChose() throws InterruptedException {
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        session.setFirstStart(false);
        City shanghai = new City();
        shanghai.setId("2");
        shanghai.setName("上海");
        shanghai.setCenterx("121.47");
        shanghai.setCentery("31.23");
        // The user chose Shanghai, while both location providers report coordinates in Beijing.
        session.setCity(shanghai);
        Location beijing = new Location(LocationManager.NETWORK_PROVIDER);
        beijing.setLongitude(116.4);
        beijing.setLatitude(39.9);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, beijing);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, beijing);

        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        Server.await(() -> "北京".equals(session.getLocationCityName()));
        assertEquals("北京", session.getLocationCityName());
        // The located city is recorded as the location city name, but the chosen city id 2 is
        // kept.
        assertEquals("2", session.getCityId());
    }

    @Test
    public void theHomeSwitchesCityAndOpensASpecialListingItsStyles() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.misaza.app", MainActivity.class.getName())).setup().get();
        // This TextView, id error_text, shows the current city name and opens the city choice when
        // tapped.
        TextView cityName = main.findViewById(R.id.error_text);
        cityName.performClick();
        Intent choose = Server.started(main);
        SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, choose).setup().get();
        City city = chooseOtherCity(cities);
        // The city screen ends with RESULT_OK, but Robolectric does not pass that result between
        // built activities, so the test delivers it to main by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, null);
        assertEquals(city.getName(), cityName.getText().toString());

        View special = main.findViewById(R.id.position1);
        // The special view receives a tag once its data loads, and tapping it before that opens
        // nothing.
        Server.await(() -> special.getTag() != null);
        special.performClick();
        SpecialActivity styles = Robolectric.buildActivity(SpecialActivity.class, Server.started(main)).setup().get();
        ListView rows = ((com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView)
                styles.findViewById(R.id.special_listview)).getRefreshableView();
        Server.await(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 1);
        assertTrue(rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 1);
    }

    @Test
    public void theCityLettersStandBelowTheHeaderOfTheCityChoice() throws InterruptedException {
        SwitchCityActivity cities = Robolectric.buildActivity(SwitchCityActivity.class, new Intent()
                .setClassName("com.misaza.app", SwitchCityActivity.class.getName()).putExtra("is_switch_city", true)).setup().get();
        ListView list = cities.findViewById(R.id.sliderlist_listview);
        Server.await(() -> list.getHeaderViewsCount() > 0 && list.getChildCount() > 0);
        // Row 0 is the list's header view, so its height is the header height.
        int height = list.getChildAt(0).getHeight();
        assertTrue(height > 0);
        // The letter slider's top margin is set to the header height, so the letters start below
        // the header.
        assertEquals(height, ((ViewGroup.MarginLayoutParams) cities.findViewById(R.id.sliderlist_slider).getLayoutParams()).topMargin);
    }

    @Test
    public void aSharedSpecialsShareButtonOpensTheSharePanel() throws InterruptedException {
        // Puts the Session on city 1 so the home loads that city's specials.
        Session.getInstance(RuntimeEnvironment.getApplication()).setCityId("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.misaza.app", MainActivity.class.getName())).setup().get();
        View special = main.findViewById(R.id.position1);
        Server.await(() -> special.getTag() != null);
        special.performClick();
        SpecialActivity styles = Robolectric.buildActivity(SpecialActivity.class, Server.started(main)).setup().get();
        View share = styles.findViewById(R.id.share);
        // The share button becomes visible only after the special has loaded.
        Server.await(() -> share.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // All five share channels must be shown on the popup panel.
        for (int channel : new int[]{R.id.pop_sina_share, R.id.pop_tenxun_share, R.id.pop_weixin_share,
                R.id.pop_weixin_friend_share, R.id.pop_more_share})
            assertTrue(panel.findViewById(channel).isShown());
    }

    @Test
    public void myTabShowsTheUsersOrderAndRedPacketCounts() throws InterruptedException {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.misaza.app", MainActivity.class.getName())).setup().get();
        ((ViewGroup) main.findViewById(R.id.my_tabwidget)).getChildAt(3).performClick();
        Server.await(() -> main.findViewById(R.id.pendingBadge) != null
                && ((TextView) main.findViewById(R.id.pendingBadge)).getText().length() > 0);
        // The backend reports one pending order and one red packet for the signed-in user.
        assertEquals("1", ((TextView) main.findViewById(R.id.pendingBadge)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.redpacketBadge)).getText().toString());
    }

    /**
     * Opens the push alert with isRunning true and the given custom content; the alert routes by
     * pushType.
     */
    private static PushAlertActivity push(PushTypeUtils.PushType type, String custom) {
        return Robolectric.buildActivity(PushAlertActivity.class, new Intent()
                .setClassName("com.misaza.app", PushAlertActivity.class.getName()).putExtra("title", "通知")
                .putExtra("pushType", type).putExtra("isRunning", true).putExtra("customContentString", custom)).setup().get();
    }

    @Test
    public void pushesRouteByTheirType() throws InterruptedException {
        PushAlertActivity style = push(PushTypeUtils.PushType.CAR_STYLE, "6|车型||42|");
        Intent styleScreen = Server.started(style);
        assertEquals(ChooseCarStyleActivity.class.getName(), styleScreen.getComponent().getClassName());
        // The style id the style screen receives is carried inside the custom content.
        assertEquals("42", styleScreen.getStringExtra("styleId"));
        // The alert finishes once it has routed.
        assertTrue(style.isFinishing());

        PushAlertActivity order = push(PushTypeUtils.PushType.ORDER_DETAIL, "5|订单||7|");
        // The order push here starts LoginActivity instead of an order screen.
        assertEquals(LoginActivity.class.getName(), Server.started(order).getComponent().getClassName());

        String page = backend.baseUrl() + "/h5/news";
        Intent pageScreen = Server.started(push(PushTypeUtils.PushType.ACTIVITY_URL, "3|活动|" + page + "||"));
        // An activity-url push opens PushReceiveActivity. It shows the push title and loads the
        // page URL from the custom content, possibly with more appended.
        PushReceiveActivity received = Robolectric.buildActivity(PushReceiveActivity.class, pageScreen).setup().get();
        assertEquals("通知", ((TextView) received.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf((WebView) received.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith(page));
    }

    @Test
    public void theServicePagesScriptOpensTheCallDialogFromItsOwnThread() throws InterruptedException {
        WebViewServiceActivity service = Robolectric.buildActivity(WebViewServiceActivity.class, new Intent()
                .setClassName("com.misaza.app", WebViewServiceActivity.class.getName())
                .putExtra("type", 2).putExtra("content", backend.baseUrl() + "/h5/about?").putExtra("unNeedToken", true)).setup().get();
        WebViewServiceActivity.LoginJavaScriptInterface script = (WebViewServiceActivity.LoginJavaScriptInterface)
                shadowOf((WebView) service.findViewById(R.id.webview)).getJavascriptInterface("AndroidHandler");
        // Calls the bridge from its own thread, as a WebView calls JavaScript interfaces off the
        // main thread.
        Thread bridge = new Thread(script::callPhone);
        bridge.start();
        bridge.join();
        // The dialog is shown on the main thread only after the call has been handed to it, so the
        // test waits rather than asserting at once.
        Server.await(() -> ShadowDialog.getLatestDialog() instanceof MultiDialogRound);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MultiDialogRound);
    }
}
