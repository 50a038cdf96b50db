/*
 * Robolectric tests that drive the older used-car flows: the city and model pickers, the appraisal
 * form, fast sale, deal comments with photo upload, and the service, sale-success and main-tab
 * screens. Each test gets a fresh backend from start and stop, and tests that need a user call
 * login, which goes through AppApi and copies the returned User into Session. When a screen starts
 * another for a result, the test builds the started screen from Server.started and hands the
 * result back with answer, innermost screen first. Every asynchronous load is awaited on a view
 * condition before the test asserts.
 */
package com.misaza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.Session;
import com.misaza.app.entity.CameraItem;
import com.misaza.app.entity.CommentItem;
import com.misaza.app.entity.UsedCarOrder;
import com.misaza.app.entity.User;
import com.misaza.app.home.Server;
import com.misaza.app.views.MyCameraView;
import com.misaza.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The older used-car, appraisal, comment and service screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OlderUsedCarScreensTest {
    private static final String PHONE = "13800000001";
    /**
     * Per instance and rebuilt before every test, so no test sees orders, comments or codes left
     * by another.
     */
    private Backend backend;

    @Before
    public void start() {
        backend = Server.fresh();
    }

    @After
    public void stop() {
        Server.stop(backend);
    }

    /** Logs in with an SMS code through the older api and keeps the user as the login screen does. */
    private void login() throws InterruptedException {
        // A one-slot array gives the lambda somewhere it can write, since a captured local must be
        // effectively final. Whatever the last request returned lands in slot 0.
        Object[] answer = new Object[1];
        ApiRequestListener listener = (action, result) -> answer[0] = result;
        Map<String, Object> mobile = new HashMap<>();
        mobile.put("mobile", PHONE);
        AppApi.getMobileCode(RuntimeEnvironment.getApplication(), listener, mobile);
        Server.await(() -> answer[0] != null);
        // Cleared between the two calls; otherwise the second await would pass at once on the
        // answer to the code request.
        answer[0] = null;
        // The SMS code is read back from the backend for this phone, so the login uses the code
        // the first request just issued.
        mobile.put("code", backend.lastCode(PHONE));
        AppApi.quickLogin(RuntimeEnvironment.getApplication(), listener, mobile);
        Server.await(() -> answer[0] != null);
        // quickLogin is expected to answer with a User. Its token and uid, plus the phone as
        // contact, are stored where the screens built afterwards read them.
        User user = (User) answer[0];
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        session.setToken(user.getToken());
        session.setUid(user.getUid());
        session.setUserContact(PHONE);
    }

    private static ListView list(PullToRefreshListView view) {
        return view.getRefreshableView();
    }

    @Test
    public void aPickedCityGoesBackToTheCaller() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsedCarCityActivity.class);
        intent.putExtra("city_name", "北京");
        UsedCarCityActivity activity = Robolectric.buildActivity(UsedCarCityActivity.class, intent).setup().get();
        // cityListView is read directly from the activity. An adapter on it means the cities have
        // loaded.
        Server.await(() -> activity.cityListView.getAdapter() != null);
        assertEquals("当前城市-北京", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        // performItemClick takes (view, position, id); no row view is needed, so position 0, the
        // first city, is clicked with a null view.
        activity.cityListView.performItemClick(null, 0, 0);
        // The picker finishes with result code 4033 and the picked city under "city_name".
        assertEquals(4033, shadowOf(activity).getResultCode());
        assertEquals("北京", shadowOf(activity).getResultIntent().getStringExtra("city_name"));
    }

    /** Hands the result the picker screen finished with back to the screen that started it. */
    private static void answer(android.app.Activity caller, Intent started, android.app.Activity picker) {
        // receiveResult finds the request code by matching started against the intents caller
        // started for a result. So started must be the exact intent caller started, or
        // onActivityResult is not reached.
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theAppraisalFormTakesThePickedModelCityAndDateAsksForTheMileageThenShowsThePrice() throws InterruptedException {
        login();
        AppraisementActivity form = Robolectric.buildActivity(AppraisementActivity.class).setup().get();
        form.findViewById(R.id.AppraisementBrandLayout).performClick();
        Intent brandIntent = Server.started(form);
        // Tapping the brand row started the brand picker for a result; building it from that
        // intent keeps the match that answer relies on later.
        UsedCarChooseBrandActivity brands = Robolectric.buildActivity(UsedCarChooseBrandActivity.class, brandIntent).setup().get();
        Server.await(() -> brands.brandListView.getCount() > 0);
        brands.brandListView.performItemClick(null, 0, 0);
        android.widget.ExpandableListView series = brands.findViewById(R.id.activity_usedcar_chooseBrand_styleListView);
        // The series list must hold at least two rows before row 1 is clicked; the click starts
        // the style picker.
        Server.await(() -> series.getCount() > 1);
        series.performItemClick(null, 1, 0);
        Intent styleIntent = Server.started(brands);
        UsedCarChooseCarStyleActivity styles = Robolectric.buildActivity(UsedCarChooseCarStyleActivity.class, styleIntent).setup().get();
        Server.await(() -> styles.findViewById(R.id.list) != null && ((ListView) styles.findViewById(R.id.list)).getCount() > 1);
        ((ListView) styles.findViewById(R.id.list)).performItemClick(null, 1, 0);
        // The results go back innermost first: the brand picker can only finish with a model once
        // the style picker has answered it, and the form is answered last.
        answer(brands, styleIntent, styles);
        answer(form, brandIntent, brands);
        assertEquals("2024款 奥迪A4L 40 TFSI 时尚动感型", ((TextView) form.findViewById(R.id.AppraisementBrandText)).getText().toString());
        form.findViewById(R.id.AppraisementCityLayout).performClick();
        Intent cityIntent = Server.started(form);
        UsedCarCityActivity cities = Robolectric.buildActivity(UsedCarCityActivity.class, cityIntent).setup().get();
        Server.await(() -> cities.cityListView.getAdapter() != null);
        cities.cityListView.performItemClick(null, 0, 0);
        answer(form, cityIntent, cities);
        form.findViewById(R.id.AppraisementDateLayout).performClick();
        // Confirms the date dialog without changing its preset date.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView_dialogDate_confirm).performClick();
        form.findViewById(R.id.AppraisementSubmitView).performClick();
        // Model, city and date are set, but the mileage is empty, so submitting only shows this
        // toast and starts nothing.
        assertEquals("请输入行驶里程", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.AppraisementMileInput)).setText("3");
        form.findViewById(R.id.AppraisementSubmitView).performClick();
        AppraisementResultActivity result = Robolectric.buildActivity(AppraisementResultActivity.class, Server.started(form)).setup().get();
        TextView price = result.findViewById(R.id.AppraisementResultEvalPriceView);
        // The price text ends in 万 once it has loaded. The regex then requires digits, a dot and
        // exactly two decimals, for example 12.34万.
        Server.await(() -> price.getText().toString().endsWith("万"));
        assertTrue(price.getText().toString(), price.getText().toString().matches("\\d+\\.\\d\\d万"));

        UsedCarOrderListActivity orders = Robolectric.buildActivity(UsedCarOrderListActivity.class).setup().get();
        ListView rows = list(orders.findViewById(R.id.activity_usedcar_orderlist_listView));
        // The order list's adapter wraps header rows, so the first order sits at headerViewsCount.
        // The test waits until that item exists.
        Server.await(() -> rows.getAdapter() != null && rows.getAdapter().getItem(rows.getHeaderViewsCount()) != null);
        UsedCarOrder order = (UsedCarOrder) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals("奥迪A4L", order.getStyleName());
        assertEquals("北京", order.getDetectPlace());
    }

    @Test
    public void aRefusedModelListShowsTheServersMessage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsedCarChooseCarStyleActivity.class).putExtra("styleId", "999");
        // A style id the backend refuses. The loading view's second child carries the error text,
        // which is checked once it is non-empty.
        android.view.ViewGroup loading = Robolectric.buildActivity(UsedCarChooseCarStyleActivity.class, intent).setup().get().findViewById(R.id.progressBarView);
        Server.await(() -> ((TextView) loading.getChildAt(1)).getText().length() > 0);
        assertEquals("车系不存在，点击重试", ((TextView) loading.getChildAt(1)).getText().toString());
    }

    @Test
    public void aFastSaleNeedsTheAgreementThenGoesToSaleSuccessAndAmongTheUsedCarOrders() throws InterruptedException {
        login();
        FastSellingCarActivity sell = Robolectric.buildActivity(FastSellingCarActivity.class).setup().get();
        android.widget.LinearLayout rows = sell.findViewById(R.id.ll_car_list_aly);
        // Exactly four condition rows are expected. The first row's dialog item 1 sets its choice
        // text.
        Server.await(() -> rows.getChildCount() == 4);
        assertEquals("定期保养", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_car_item_title)).getText().toString());
        rows.getChildAt(0).performClick();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("非4S店保养", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_car_item_choose)).getText().toString());
        int[] slots = {R.id.cv_fast_camera_slot1, R.id.cv_fast_camera_slot2, R.id.cv_fast_camera_slot3,
                R.id.cv_fast_camera_slot4, R.id.cv_fast_camera_slot5, R.id.cv_fast_camera_slot6,
                R.id.cv_fast_camera_slot7, R.id.cv_fast_camera_slot8, R.id.cv_fast_camera_slot9};
        // Fills all nine photo slots with items already marked uploaded and pointing at the
        // backend, so submit has no upload to wait for.
        for (int slot : slots) {
            CameraItem photo = new CameraItem();
            photo.setState(CameraItem.STATE_UPLOAD_SUCCESS);
            photo.setWebPath(backend.baseUrl() + "/img/upload-" + slot + ".png");
            ((MyCameraView) sell.findViewById(slot)).setData(Arrays.asList(photo));
        }

        // Cleared so the next assertion reads the toast from this click and not one left by the
        // form's loading.
        ShadowToast.reset();
        sell.findViewById(R.id.tv_fast_submit).performClick();
        // Every field is filled but the agreement is not ticked, so submit only warns. Tapping the
        // agreement layout and submitting again starts SaleCarSuccessActivity with the signed-in
        // phone.
        assertEquals(sell.getString(R.string.fast_agreement_warn), ShadowToast.getTextOfLatestToast());
        sell.findViewById(R.id.fast_agreement_layout).performClick();
        sell.findViewById(R.id.tv_fast_submit).performClick();
        Intent success = Server.started(sell);
        assertEquals(SaleCarSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(PHONE, success.getStringExtra(SaleCarSuccessActivity.PHONE_KEY));

        UsedCarOrderListActivity orders = Robolectric.buildActivity(UsedCarOrderListActivity.class).setup().get();
        ListView list = list(orders.findViewById(R.id.activity_usedcar_orderlist_listView));
        Server.await(() -> list.getAdapter() != null && list.getAdapter().getItem(list.getHeaderViewsCount()) != null);
        // After the fast sale, the newest used-car order is expected at headerViewsCount with
        // status 待联系.
        assertEquals("待联系", ((UsedCarOrder) list.getAdapter().getItem(list.getHeaderViewsCount())).getStatusMsg());
    }

    @Test
    public void aDealCommentIsRefusedWithoutTextAndThenShowsInItsBrandsListWithItsPicture() throws InterruptedException {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentUsedCarActivity.class);
        intent.putExtra("orderNo", "SSG20250001");
        CommentUsedCarActivity comment = Robolectric.buildActivity(CommentUsedCarActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.service_rating, R.id.professional_rating, R.id.price_rating}) {
            ((RatingBar) comment.findViewById(id)).setRating(4);
        }
        CameraItem picture = new CameraItem();
        picture.setType(CameraItem.TYPE_NORMAL_ITEM);
        picture.setState(CameraItem.STATE_UPLOAD_SUCCESS);
        picture.setWebPath(backend.baseUrl() + "/img/upload-1.png");
        ((MyCameraView) comment.findViewById(R.id.camera_view)).setData(Arrays.asList(picture));

        // Reset so the await below waits for the toast this click causes, not an earlier one.
        ShadowToast.reset();
        comment.findViewById(R.id.rightTextView).performClick();
        Server.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());

        ((EditText) comment.findViewById(R.id.comment_content)).setText("检测细致，过户很快");
        // The counter counts characters: 检测细致 (4), the full-width comma (1) and 过户很快 (4) make 9.
        assertEquals("已输入9字", ((TextView) comment.findViewById(R.id.comment_tip)).getText().toString());
        comment.findViewById(R.id.rightTextView).performClick();
        Server.await(comment::isFinishing);
        assertTrue(comment.isFinishing());

        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        listIntent.putExtra("brandId", 1);
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, listIntent).setup().get();
        ListView rows = list(comments.findViewById(R.id.lv_evaluation));
        // Waits until there are at least two comment rows after the header and the second one is a
        // CommentItem. The new comment must come first, with its picture path, ahead of the other
        // comment for brand 1.
        Server.await(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 1
                && rows.getAdapter().getItem(rows.getHeaderViewsCount() + 1) instanceof CommentItem);
        CommentItem first = (CommentItem) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals("检测细致，过户很快", first.getContent());
        assertEquals(Arrays.asList(picture.getWebPath()), first.getCommentPicList());
        assertEquals("做工精致；后排地台高", ((CommentItem) rows.getAdapter().getItem(rows.getHeaderViewsCount() + 1)).getContent());
    }

    /** A finger's tap on the middle of the view, as its window gets it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates: a view at (10, 20) that is 40 by 60 is
        // tapped at (30, 50).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Runs one second of main-looper time, so work the touch posted or delayed has run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aTappedPhotoCellPicksAPictureThatIsUploadedAndThenOpensItsPreview() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentUsedCarActivity.class).putExtra("orderNo", "SSG20250001");
        CommentUsedCarActivity comment = Robolectric.buildActivity(CommentUsedCarActivity.class, intent).setup().get();
        MyCameraView camera = comment.findViewById(R.id.camera_view);
        camera.findViewById(R.id.grid_item_camera_add_root).performClick();
        // The add cell opens a chooser; "from album" is expected to start PickPhotoActivity for a
        // result.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.from_album).performClick();
        Intent pick = shadowOf(comment).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), pick.getComponent().getClassName());

        // Puts one image of three bytes into MediaStore, so the picker's grid has exactly one
        // photo to show.
        android.content.ContentValues photo = new android.content.ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        android.net.Uri album = comment.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (java.io.OutputStream out = comment.getContentResolver().openOutputStream(album)) {
            out.write(new byte[]{1, 2, 3});
        }
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.camera_roll_gridview);
        Server.await(() -> grid.getChildCount() == 1);
        // a finger on the photo's box picks the photo
        tap(grid.getChildAt(0).findViewById(R.id.item_pick_photo_select_btn));
        // After the tap, one photo is picked out of a limit of nine.
        assertEquals("1/9", ((TextView) picker.findViewById(R.id.camera_roll_count)).getText().toString());
        picker.findViewById(R.id.camera_roll_confirm).performClick();
        Server.await(picker::isFinishing);
        // The picker's answer goes back to the comment screen. The picked photo becomes cell 0 and
        // uploads to the backend, whose address must prefix the resulting web path.
        answer(comment, pick, picker);
        Server.await(() -> camera.getData().get(0).getState() == CameraItem.STATE_UPLOAD_SUCCESS);
        assertTrue(camera.getData().get(0).getWebPath().startsWith("http://127.0.0.1:" + backend.port() + "/img/upload-"));

        // Tapping a finished image cell starts CommentPhotoActivity.
        camera.findViewById(R.id.grid_item_camera_image_root).performClick();
        assertEquals(CommentPhotoActivity.class.getName(), shadowOf(comment).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picker's answer holding one photo file with the given name. */
    private static Intent picked(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        CameraItem photo = new CameraItem();
        photo.setType(CameraItem.TYPE_NORMAL_ITEM);
        photo.setImagePath(file.getPath());
        return new Intent().putExtra(MyCameraView.EXTRA_CHECKED_ITEMS, new java.util.ArrayList<>(Arrays.asList(photo)));
    }

    @Test
    public void aPhotoAddedWhileAnotherUploadsLeavesTheFirstCellDoneOnceItsUploadAnswers() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentUsedCarActivity.class).putExtra("orderNo", "SSG20250001");
        CommentUsedCarActivity comment = Robolectric.buildActivity(CommentUsedCarActivity.class, intent).setup().get();
        MyCameraView camera = comment.findViewById(R.id.camera_view);
        // The second result arrives while the first upload may still be pending. Both cells must
        // still end as uploaded.
        camera.handleActivityResult(MyCameraView.REQUEST_PICK_PHOTOS, android.app.Activity.RESULT_OK, picked("a.jpg"));
        camera.handleActivityResult(MyCameraView.REQUEST_PICK_PHOTOS, android.app.Activity.RESULT_OK, picked("b.jpg"));
        Server.await(() -> camera.getData().get(0).getState() == CameraItem.STATE_UPLOAD_SUCCESS
                && camera.getData().get(1).getState() == CameraItem.STATE_UPLOAD_SUCCESS);
        // findViewById returns the first match, so this checks the first cell's spinner.
        assertEquals(View.GONE, camera.findViewById(R.id.grid_item_camera_image_progressbar).getVisibility());
    }

    @Test
    public void aPictureGivenOnlyByItsWebAddressShowsAsDoneWithoutASpinner() {
        // No login and no upload: the item has only a web path and no state set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentUsedCarActivity.class).putExtra("orderNo", "SSG20250001");
        CommentUsedCarActivity comment = Robolectric.buildActivity(CommentUsedCarActivity.class, intent).setup().get();
        MyCameraView camera = comment.findViewById(R.id.camera_view);
        CameraItem picture = new CameraItem();
        picture.setType(CameraItem.TYPE_NORMAL_ITEM);
        picture.setWebPath(backend.baseUrl() + "/img/upload-1.png");
        camera.setData(Arrays.asList(picture));
        assertEquals(View.GONE, camera.findViewById(R.id.grid_item_camera_image_progressbar).getVisibility());
        // setData alone must mark a web-only picture as uploaded and hide its spinner.
        assertEquals(CameraItem.STATE_UPLOAD_SUCCESS, camera.getData().get(0).getState());
    }

    @Test
    public void soldServiceShowsTheMaintenancePageAndTheBeautyTabItsOwn() throws InterruptedException {
        SoldServiceActivity activity = Robolectric.buildActivity(SoldServiceActivity.class).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.sold_service);
        // The web view loads its page asynchronously, so the test waits for a recorded URL before
        // checking for the maintenance path.
        Server.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/service/maintenance"));
        activity.findViewById(R.id.right_tab).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/service/beauty"));
    }

    @Test
    public void saleSuccessShowsThePhoneAndATapOnItDials() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleCarSuccessActivity.class);
        intent.putExtra(SaleCarSuccessActivity.PHONE_KEY, "4000000000");
        SaleCarSuccessActivity activity = Robolectric.buildActivity(SaleCarSuccessActivity.class, intent).setup().get();
        TextView message = activity.findViewById(R.id.tv_success_message);
        assertTrue(message.getText().toString().contains("4000000000"));
        android.text.Spanned text = (android.text.Spanned) message.getText();
        // The phone in the message is a ClickableSpan; clicking the first span is expected to
        // start a dial intent for that number.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(message);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void sellingACarShowsTheSoldCarsAndOpensTheBookingWithItsAddressesOnceSignedIn() throws InterruptedException {
        SellCarActivity sell = Robolectric.buildActivity(SellCarActivity.class).setup().get();
        ListView sold = list(sell.findViewById(R.id.pull_refresh_list_view));
        Server.await(() -> sold.getCount() > sold.getHeaderViewsCount() + sold.getFooterViewsCount());
        assertEquals("UC1001", ((com.misaza.app.entity.SelledCarItem) sold.getAdapter().getItem(sold.getHeaderViewsCount())).getCarCode());
        // The sold list loads without a login, but selling does not: the button starts
        // LoginActivity instead.
        sell.sellButton.performClick();
        assertEquals(LoginActivity.class.getName(), Server.started(sell).getComponent().getClassName());

        login();
        SellCarProcessActivity process = Robolectric.buildActivity(SellCarProcessActivity.class).setup().get();
        // Submitting on the process screen starts the booking screen, which is built from that
        // intent. It needs both its addresses and a non-header list row before the first address
        // title is checked.
        process.findViewById(R.id.btn_submit).performClick();
        SellCarAddSuccessActivity booking = Robolectric.buildActivity(SellCarAddSuccessActivity.class, Server.started(process)).setup().get();
        android.widget.LinearLayout addresses = booking.findViewById(R.id.ll_sellcar_address_container);
        ListView hot = list(booking.findViewById(R.id.prlv_sellcar_success_add_listview));
        Server.await(() -> addresses.getChildCount() > 0 && hot.getAdapter().getCount() > hot.getHeaderViewsCount());
        assertEquals("北京奥德4S店", ((TextView) addresses.getChildAt(0).findViewById(R.id.tv_item_sellcar_address_title)).getText().toString());
    }

    @Test
    public void theServiceMenuOpensTheProcessPageSoldServiceAndSellProcess() throws InterruptedException {
        ServiceProcessActivity menu = Robolectric.buildActivity(ServiceProcessActivity.class).setup().get();
        // Each menu row starts its own screen; Server.started(menu) is read right after each
        // click. The web row passes its URL under "content", with a cityId query.
        menu.findViewById(R.id.r_service_process_web).performClick();
        Intent web = Server.started(menu);
        assertTrue(web.getStringExtra("content").contains("/h5/process?cityId="));
        menu.findViewById(R.id.r_service_process_sold).performClick();
        assertEquals(SoldServiceActivity.class.getName(), Server.started(menu).getComponent().getClassName());
        menu.findViewById(R.id.r_service_process_flow).performClick();
        assertEquals(SellCarProcessActivity.class.getName(), Server.started(menu).getComponent().getClassName());
    }

    @Test
    public void theCustomerServiceTabDialsTheServiceNumber() throws InterruptedException {
        // The explicit component mirrors how open sets up screens in the other test class. Child 2
        // of the tab widget is the third tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName("com.misaza.app", MainActivity.class.getName())).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.my_tabwidget)).getChildAt(2).performClick();
        // The call button exists only once that tab's content is in place, so the test waits for
        // it.
        Server.await(() -> main.findViewById(R.id.call) != null);
        main.findViewById(R.id.call).performClick();
        Intent dial = Server.started(main);
        assertEquals("tel:" + main.getString(R.string.tel), dial.getDataString());
    }

    @Test
    public void theMaintenanceOrdersPageCallsTheServiceFromItsScript() throws InterruptedException {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.misaza.app.fragment.MaintCarOrderListFragment orders = new com.misaza.app.fragment.MaintCarOrderListFragment();
        // commitNow attaches the fragment synchronously, so its web view and script interface
        // exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        android.webkit.WebView web = host.findViewById(R.id.wv_about);
        // The interface is looked up by the name the page script uses, AndroidHandler.
        Object script = shadowOf(web).getJavascriptInterface("AndroidHandler");
        // callPhone is run on its own thread, away from the main looper; join ensures it has
        // returned before the test waits for the dialog it raises.
        Thread bridge = new Thread(() -> ((com.misaza.app.fragment.MaintCarOrderListFragment.CallPhoneMCJavaScriptInterface) script).callPhone());
        bridge.start();
        bridge.join();
        Server.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // The dialog's positive button is expected to start a dial intent for the service number
        // in R.string.tel.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertEquals("tel:" + host.getString(R.string.tel), Server.started(host).getDataString());
    }
}
