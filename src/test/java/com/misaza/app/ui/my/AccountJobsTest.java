/*
 * Runs one short pass through each account feature at SDK 35: SMS and password login, the my tab,
 * profile editing with the camera and crop, real-name verification, my cars, tickets, follows,
 * wallet and coin tasks, messages and feedback, phone change, account cancellation, and the live
 * rooms and replay. Each test opens a screen, types or clicks as a user would, waits for the class
 * backend to answer, and then checks the screen, the saved prefs or the requests the backend
 * recorded. Several tests bind one RecyclerView holder to a position and then to another, to check
 * that a reused row keeps none of the earlier item's state.
 */
package com.misaza.app.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.misaza.app.R;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.MyCarEntity;
import com.misaza.app.db.RecordDbRepository;
import com.misaza.app.db.model.CollectCarStyleRecord;
import com.misaza.app.home.Server;
import com.misaza.app.login.BindWxActivity;
import com.misaza.app.login.LoginAccountFragment;
import com.misaza.app.login.LoginActivity;
import com.misaza.app.my.EditPersonalInfoActivity;
import com.misaza.app.my.MyCarActivity;
import com.misaza.app.my.MyTicketsActivity;
import com.misaza.app.my.OneKeyLoginActivity;
import com.misaza.app.my.PersonalInfoActivity;
import com.misaza.app.my.TicketDetailActivity;
import com.misaza.app.rxbus.CollectUpdateEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.service.MyCarDataActivity;
import com.misaza.app.service.ServiceCarFragment;
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity;
import com.misaza.app.ui.autoshow.AutoShowTicketActivity;
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.ui.creditscore.CreditScoreActivity;
import com.misaza.app.ui.creditscore.CreditScoreExchangeActivity;
import com.misaza.app.ui.live.LiveActivity;
import com.misaza.app.ui.live.LivePlaybackActivity;
import com.misaza.app.ui.live.adapter.LiveBottomGoodsListAdapter;
import com.misaza.app.ui.live.adapter.LiveGoodsListAdapter;
import com.misaza.app.ui.main.LiveListFragment;
import com.misaza.app.ui.order.PayActivity;
import com.misaza.app.ui.ranking.SelfMediaRankingActivity;
import com.misaza.app.ui.task.TaskCenterActivity;
import com.misaza.app.ui.web.WebOrderActivity;
import com.misaza.app.verified.VerifiedActivity;
import com.misaza.app.verified.VerifiedInfoActivity;
import com.misaza.app.widget.NewUserFirstLoginCoinDialog;
import com.misaza.datalibrary.data.RetrofitProvider;
import com.misaza.datalibrary.data.api.UserFollowApi;
import com.misaza.datalibrary.data.entity.GoodsEntity;
import com.yalantis.ucrop.UCropActivity;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** One short run of each account job, from the screen that starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountJobsTest extends AccountTestSupport {

    @Test
    public void smsLoginKeepsTokenAndProfile() {
        LoginActivity login = open(LoginActivity.class);
        // The last code seen before the request is kept so newCode can tell the fresh code from an
        // older one for the same phone.
        String before = backend.lastCode(PHONE);
        ((TextView) own(login, R.id.et_cell_phone)).setText(PHONE);
        own(login, R.id.tv_get_identify_code).performClick();
        ((TextView) own(login, R.id.et_identify_code)).setText(newCode(before));
        ((CheckBox) own(login, R.id.cb_protocol)).setChecked(true);
        // Login needs the protocol box checked; the screen finishes once it has logged in, and the
        // saved nickname must match the profile the backend holds for the saved token.
        own(login, R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(profile(AppPrefs.getToken()).nick, AppPrefs.getNick());
    }

    @Test
    public void passwordLoginOnTheAccountPage() {
        LoginActivity login = open(LoginActivity.class);
        ((ViewPager) login.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The account page is a fragment in the pager, so its view is taken from the fragment
        // manager to fill that page's own fields.
        View page = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginAccountFragment).findFirst().get().requireView();
        ((TextView) page.findViewById(R.id.et_account)).setText(PHONE);
        ((TextView) page.findViewById(R.id.et_password)).setText("misaza2025");
        // The login button belongs to the activity and serves both pages.
        own(login, R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        assertFalse(AppPrefs.getToken().isEmpty());
    }

    @Test
    public void loginRecreatedOnTheAccountPageStylesThatTabAsSelected() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.vp_content)).setCurrentItem(1);
        // recreate() rebuilds the activity as on a configuration change while the pager is on page
        // 1.
        LoginActivity login = screen.recreate().get();
        waitFor(() -> true);
        TabLayout tabs = login.findViewById(R.id.tl_title);
        // Only the selected tab's label uses black_333, so tab 1 must have it and tab 0 must not.
        int selected = ContextCompat.getColor(login, R.color.black_333);
        assertEquals(selected, ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getCurrentTextColor());
    }

    @Test
    public void oneKeyLoginHandsOverToLoginWhenTheCarrierCannot() {
        OneKeyLoginActivity oneKey = open(OneKeyLoginActivity.class);
        // The one-key login cannot go ahead here, so the screen finishes and hands over to the SMS
        // login screen.
        waitFor(oneKey::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(oneKey).getComponent().getClassName());
    }

    @Test
    public void weChatIsNotHere() {
        LoginActivity login = open(LoginActivity.class);
        ((CheckBox) own(login, R.id.cb_protocol)).setChecked(true);
        // With the protocol checked, the third-party login row must start no screen.
        own(login, R.id.ll_wechat).performClick();
        waitFor(() -> true);
        assertNull(nextStarted(login));
        // The bind screen is opened directly with an openId and a nick, as it would be after a
        // third-party sign-in.
        BindWxActivity bind = open(BindWxActivity.class, new Intent().putExtra("openId", "o1").putExtra("nick", "wx"));
        String before = backend.lastCode(PHONE);
        type(bind, R.id.et_cell_phone, PHONE);
        bind.findViewById(R.id.tv_get_identify_code).performClick();
        type(bind, R.id.et_identify_code, newCode(before));
        bind.findViewById(R.id.tv_bind_submit).performClick();
        // Binding ends in the toast saying the account is not bound; the screen stays open and no
        // token is saved.
        waitFor(() -> "微信账号未绑定，微信登录暂不可用".equals(toast()));
        assertFalse(bind.isFinishing());
        assertTrue(AppPrefs.getToken().isEmpty());
    }

    @Test
    public void myTabShowsUserAndWallet() {
        // The nickname is the one the backend holds for the session just opened.
        String nick = profile(logIn()).nick;
        Activity main = host(MyFragment.Companion.newInstance());
        waitFor(() -> nick.equals(text(main, R.id.tv_my_login)));
        // The balance is shown with two decimals, 15.00 here.
        waitFor(() -> "15.00".equals(text(main, R.id.tv_my_money_num)));
        main.findViewById(R.id.tv_my_focus).performClick();
        assertEquals(MyFollowActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void myTabMemberCardEndsItsSlide60PxDown() {
        Activity main = host(MyFragment.Companion.newInstance());
        // The member card's slide is read as it is set on the view and driven by hand to its end
        // instead of being run.
        Animation slide = main.findViewById(R.id.cl_card).getAnimation();
        Transformation end = new Transformation();
        slide.initialize(0, 0, 0, 0);
        slide.setStartTime(0);
        // Asking for the transformation at start time 0 plus the duration gives the final state of
        // the slide.
        slide.getTransformation(slide.getDuration(), end);
        float[] matrix = new float[9];
        end.getMatrix().getValues(matrix);
        // MTRANS_Y is the y translation in the matrix; the slide must end 60 px down, give or take
        // 1 px.
        assertEquals(60f, matrix[Matrix.MTRANS_Y], 1f);
    }

    @Test
    public void myTabMenuEntriesOpenTheirOwnScreens() {
        logIn();
        Activity main = host(MyFragment.Companion.newInstance());
        // A logged-in user sees four menu entries.
        waitFor(() -> count(main, R.id.rv_my_bottom_menu_list) == 4);
        RecyclerView menu = main.findViewById(R.id.rv_my_bottom_menu_list);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each entry is bound into a fresh holder and clicked, and the class of the screen it
            // started is recorded in order.
            RecyclerView.ViewHolder entry = menu.getAdapter().createViewHolder(menu, 0);
            menu.getAdapter().bindViewHolder(entry, i);
            entry.itemView.performClick();
            opened.add(nextStarted(main).getComponent().getClassName());
        }
        // Positions 0 to 3 open tickets, follows, orders and messages, in that order.
        assertEquals(Arrays.asList(TicketsListActivity.class.getName(), MyFollowActivity.class.getName(),
                WebOrderActivity.class.getName(), MessageActivity.class.getName()), opened);
    }

    @Test
    public void profileNicknameBirthdayAndAvatar() throws Exception {
        String token = logIn();
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        info.findViewById(R.id.ll_user_name).performClick();
        // The edit screen is built from the intent the name row started.
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class, nextStarted(info));
        type(edit, R.id.et_user_info, "新昵称");
        edit.findViewById(R.id.tv_user_info_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("新昵称", profile(token).nick);
        click(info, R.id.ll_user_birthday);
        // The month is zero-based, so 4 is May and the saved birthday reads 1990-05-01.
        pickDate(1990, 4, 1);
        waitFor(() -> "1990-05-01".equals(birthday(token)));
        String head = profile(token).head;
        // Camera and storage permissions are granted up front so the avatar choice goes on to the
        // camera intent.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Item 0 of the avatar dialog is the camera choice, whose intent carries an output URI in
        // EXTRA_OUTPUT.
        click(info, R.id.ll_user_avatar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = nextStarted(info);
        try (OutputStream photo = info.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // A 40 by 30 PNG is written to that URI so the crop step has an image to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        }
        // The camera result carries no data; the photo is read from the URI the screen handed out,
        // and the crop is started next.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStarted(info);
        UCropActivity cropper = open(UCropActivity.class, crop);
        // The crop activity's own result is handed back to the profile screen, after which the
        // head URL in the profile must change.
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> !head.equals(profile(token).head));
    }

    @Test
    public void realNameVerification() {
        String token = logIn();
        VerifiedActivity verify = open(VerifiedActivity.class);
        type(verify, R.id.et_name, "张三");
        type(verify, R.id.et_bank_card, "6222020200112233445");
        type(verify, R.id.et_id_card, "110101199003071234");
        type(verify, R.id.et_phone_no, PHONE);
        String before = backend.lastCode(PHONE);
        verify.findViewById(R.id.tv_get_verification_code).performClick();
        type(verify, R.id.et_verification_code, newCode(before));
        verify.findViewById(R.id.tv_certified_submit).performClick();
        // Success is when the profile is marked verified and the screen has started its next page.
        waitFor(() -> profile(token).isVerification && shadowOf(verify).peekNextStartedActivity() != null);
        VerifiedInfoActivity info = open(VerifiedInfoActivity.class, nextStarted(verify));
        // The info page shows the name masked except its last character, so 张三 reads *三.
        waitFor(() -> "*三".equals(text(info, R.id.tv_name)));
    }

    @Test
    public void addAndEditMyCar() {
        logIn();
        MyCarActivity cars = open(MyCarActivity.class);
        waitFor(() -> count(cars, R.id.rv_my_car_list) > 0);
        // The add-car tile opens the car data screen.
        row(cars, R.id.tv_des_add_car).performClick();
        MyCarDataActivity data = open(MyCarDataActivity.class, nextStarted(cars));
        click(data, R.id.ll_car_model);
        // The model picker's reply gives the name, cmId and styleId that the car data screen
        // saves.
        shadowOf(data).receiveResult(nextStarted(data), Activity.RESULT_OK,
                new Intent().putExtra("name", "宋PLUS").putExtra("cmId", 30101).putExtra("styleId", 301));
        click(data, R.id.ll_car_buy_date);
        // The month is zero-based, so 0 is January.
        pickDate(2024, 0, 15);
        click(data, R.id.tv_save);
        waitFor(data::isFinishing);
        // After saving, the list holds the new car next to the entry it had, two items in all.
        waitFor(() -> count(cars, R.id.rv_my_car_list) == 2);
        // Tapping the car name opens the same data screen to edit that car.
        row(cars, R.id.tv_car_name).performClick();
        MyCarDataActivity edit = open(MyCarDataActivity.class, nextStarted(cars));
        click(edit, R.id.ll_car_buy_date);
        pickDate(2023, 5, 1);
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        waitFor(() -> text(cars, R.id.tv_car_buy_time).contains("2023"));
        // Editing changes the purchase year to 2023 without adding an item, so the count stays 2.
        assertEquals(2, count(cars, R.id.rv_my_car_list));
    }

    @Test
    public void serviceCarCardKeepsTheCarWhenRecreated() {
        // Parsed from JSON, so only id, styleName and carModelName are set on the car.
        MyCarEntity car = new Gson().fromJson("{\"id\":7,\"styleName\":\"宋PLUS DM-i\",\"carModelName\":\"2024款 旗舰型\"}", MyCarEntity.class);
        // commitNow attaches the fragment at once, so it exists before the activity is recreated.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ServiceCarFragment.newInstance(true, car)).commitNow();
        FragmentActivity again = screen.recreate().get();
        assertEquals("宋PLUS DM-i", text(again, R.id.tv_car_title));
        click(again, R.id.iv_car_pic);
        // The car picture passes the same car, id 7, on as a parcelable extra.
        assertEquals(7, ((MyCarEntity) nextStarted(again).getParcelableExtra("car")).id);
    }

    @Test
    public void ticketsAndTheirDetails() {
        logIn();
        // A ticket is claimed for period 1 first so the list holds exactly one entry.
        applyTicket(1);
        TicketsListActivity list = open(TicketsListActivity.class);
        waitFor(() -> count(list, R.id.rv_tickets) == 1);
        list.findViewById(R.id.tv_ticket_details).performClick();
        Intent show = nextStarted(list);
        assertEquals(AutoShowTicketActivity.class.getName(), show.getComponent().getClassName());
        // The detail link opens the ticket page with the period id under key_periodsid.
        assertEquals(1, show.getIntExtra("key_periodsid", 0));
        MyTicketsActivity mine = open(MyTicketsActivity.class);
        waitFor(() -> count(mine, R.id.rv_tickets) > 0);
    }

    @Test
    public void followedVehiclesFromTheLocalDatabaseWhenLoggedOut() {
        // The followed car is written only to the local database, and blockingFirst waits for the
        // insert; logged out, the follow screen lists it from there.
        new RecordDbRepository().insertCollectCarStyle(
                new CollectCarStyleRecord(301L, "宋PLUS DM-i", "15.98万", "", "2025-01-01")).blockingFirst();
        MyFollowActivity follow = open(MyFollowActivity.class);
        waitFor(() -> count(follow, R.id.list_follow_vehicle) == 1);
    }

    @Test
    public void followedAuthorsAreListed() {
        String token = logIn();
        Map<String, Object> form = new HashMap<>();
        form.put("token", token);
        form.put("authorId", 1);
        form.put("optType", 1);
        // The follow is made directly through UserFollowApi, optType 1 for author 1, so the
        // creator list has an author to show.
        RetrofitProvider.INSTANCE.createRetrofit("https://find.example/").create(UserFollowApi.class).toggleFollow(form).blockingFirst();
        // ARG_INDEX 1 opens the follow screen on its second page, the creators.
        MyFollowActivity follow = open(MyFollowActivity.class, new Intent().putExtra(MyFollowActivity.ARG_INDEX, 1));
        // The list is looked up inside the wait because that page's view may not exist yet.
        waitFor(() -> {
            RecyclerView authors = follow.findViewById(R.id.list_followed_creator);
            return authors != null && authors.findViewById(R.id.tv_followed_creator_name) != null;
        });
        assertEquals("老司机说车", text(follow, R.id.tv_followed_creator_name));
    }

    @Test
    public void myTicketsPicksACarStyleInTheDrawer() {
        logIn();
        MyTicketsActivity mine = open(MyTicketsActivity.class);
        click(mine, R.id.ll_choose_style);
        // brands, then the brand's styles, in the drawer at END (a layout without one throws there)
        waitFor(() -> mine.findViewById(R.id.ll_item_choose_brand_root) != null);
        // The first brand row in the drawer loads that brand's styles in the same drawer.
        mine.findViewById(R.id.ll_item_choose_brand_root).performClick();
        waitFor(() -> mine.findViewById(R.id.rl_car_style) != null);
        mine.findViewById(R.id.rl_car_style).performClick();
        // Picking a style fills the style field.
        assertFalse(text(mine, R.id.tv_auto_show_style).isEmpty());
    }

    @Test
    public void myTicketsSignUpThatCannotReachTheServerSaysSo() {
        logIn();
        MyTicketsActivity mine = open(MyTicketsActivity.class);
        waitFor(() -> !text(mine, R.id.tv_selected_city).isEmpty());
        click(mine, R.id.ll_choose_style);
        waitFor(() -> mine.findViewById(R.id.ll_item_choose_brand_root) != null);
        mine.findViewById(R.id.ll_item_choose_brand_root).performClick();
        waitFor(() -> mine.findViewById(R.id.rl_car_style) != null);
        mine.findViewById(R.id.rl_car_style).performClick();
        // With the backend stopped, the sign-up request cannot reach a server and must end in the
        // retry toast.
        backend.stop();
        try {
            click(mine, R.id.tv_sign_up);
            waitFor(() -> "提交失败，请稍后重试".equals(toast()));
        } finally {
            // A fresh backend is started in finally so later tests in the class still have a
            // server even when the wait fails.
            backend = Server.fresh();
        }
    }

    @Test
    public void walletCoinsAndTasks() {
        logIn();
        WalletActivity wallet = open(WalletActivity.class);
        // The balance of 15.00 and two money records are what the backend holds for this user.
        waitFor(() -> "15.00".equals(text(wallet, R.id.tv_account_balance)));
        waitFor(() -> count(wallet, R.id.rl_money_record) == 2);
        CreditScoreActivity coins = open(CreditScoreActivity.class);
        coins.findViewById(R.id.btn_credit_score_exchange).performClick();
        CreditScoreExchangeActivity exchange = open(CreditScoreExchangeActivity.class, nextStarted(coins));
        // The exchange page is ready once its three options and the coin count are shown.
        waitFor(() -> count(exchange, R.id.list_credit_score_exchange_item) == 3 && !text(exchange, R.id.tv_credit_score_exchange_num).isEmpty());
        // exchanging 1000 coins: the money line reads what the coins left exchange for
        String before = text(exchange, R.id.tv_credit_score_exchange_num);
        RecyclerView options = exchange.findViewById(R.id.list_credit_score_exchange_item);
        // The first option, 1000 coins, is bound and clicked to choose it.
        RecyclerView.ViewHolder thousand = options.getAdapter().createViewHolder(options, 0);
        options.getAdapter().bindViewHolder(thousand, 0);
        thousand.itemView.performClick();
        click(exchange, R.id.btn_credit_score_exchange_confirm);
        waitFor(() -> !before.equals(text(exchange, R.id.tv_credit_score_exchange_num)));
        // The money line is the coins left divided by 1000, with two decimals; for example 320
        // coins left read 0.32.
        int left = Integer.parseInt(text(exchange, R.id.tv_credit_score_exchange_num));
        assertEquals(String.format("%.2f", left / 1000.0), text(exchange, R.id.tv_credit_score_exchange_exchange_money_num));
        // the task center signs in on opening and shows the day's reward
        TaskCenterActivity tasks = open(TaskCenterActivity.class);
        // The reward panel turns visible once the sign-in made on opening has answered.
        waitFor(() -> tasks.findViewById(R.id.fl_task_center_reward).getVisibility() == View.VISIBLE);
        RecyclerView list = tasks.findViewById(R.id.list_task_center_item);
        waitFor(() -> list.getChildCount() > 0);
        // 首次登录's 去完成 credits its coins and shows the reward dialog
        RecyclerView.ViewHolder login = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        // The holder is created with position 1's own view type so the task row layout matches.
        list.getAdapter().bindViewHolder(login, 1);
        login.itemView.findViewById(R.id.btn_item_task_state).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof NewUserFirstLoginCoinDialog && d.isShowing()));
        // the last daily task, 关注作者, still to do: its 去完成 opens the creator ranking
        int last = list.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder follow = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(last));
        list.getAdapter().bindViewHolder(follow, last);
        // The last task is still to do, so its button leads to SelfMediaRankingActivity.
        follow.itemView.findViewById(R.id.btn_item_task_state).performClick();
        assertEquals(SelfMediaRankingActivity.class.getName(), nextStarted(tasks).getComponent().getClassName());
        // 320 coins now: the 300-coin gift can be taken, and its 立即兑换 has the red style
        TaskCenterActivity again = open(TaskCenterActivity.class);
        // A second task center is opened so the gifts are read with the new coin total.
        waitFor(() -> count(again, R.id.rv_coin_exchange) == 3);
        RecyclerView gifts = again.findViewById(R.id.rv_coin_exchange);
        RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, 0);
        // A holder of view type 0 is bound to position 1, the 300-coin gift, and its exchange
        // button must have white text.
        gifts.getAdapter().bindViewHolder(gift, 1);
        assertEquals(again.getColor(R.color.white), ((TextView) gift.itemView.findViewById(R.id.ib_coin_exchange)).getCurrentTextColor());
    }

    @Test
    public void taskCenterLoggedOutShowsTasksAndGiftsUnderItsLogin() {
        TaskCenterActivity tasks = open(TaskCenterActivity.class);
        // Logged out, the task list and the three gifts still load.
        waitFor(() -> count(tasks, R.id.list_task_center_item) > 0 && count(tasks, R.id.rv_coin_exchange) == 3);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.btn_task_center_login).getVisibility());
        // No toast may appear while the screen loads logged out.
        assertNull(toast());
    }

    @Test
    public void messagesOpenWhatTheyLinkToAndFeedback() {
        logIn();
        MessageActivity messages = open(MessageActivity.class);
        // Three messages, each linking to a different screen.
        waitFor(() -> count(messages, R.id.rv_message) == 3);
        RecyclerView list = messages.findViewById(R.id.rv_message);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder message = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(message, i);
            // The ll child of the message row takes the click, not the row itself.
            message.itemView.findViewById(R.id.ll).performClick();
            opened.add(nextStarted(messages).getComponent().getClassName());
        }
        assertEquals(Arrays.asList(AutoShowBeforeActivity.class.getName(), CarStyleInfoActivity.class.getName(),
                WalletActivity.class.getName()), opened);
        FeedBackActivity feedback = open(FeedBackActivity.class);
        // Submit stays disabled while the content is empty.
        assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
        type(feedback, R.id.et_content, "希望增加夜间模式");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(feedback::isFinishing);
        // The first recorded feedback request carries the typed text.
        assertEquals("希望增加夜间模式", backend.posted("feedback").get(0).get("content"));
    }

    @Test
    public void changePhoneFromSettings() {
        String token = logIn("13800000002");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.ll_account_security).performClick();
        AccountSecurityActivity security = open(AccountSecurityActivity.class, nextStarted(settings));
        security.findViewById(R.id.tv_phone_des).performClick();
        // The sure button of the confirmation dialog starts the check of the current phone.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        String before = backend.lastCode("13800000002");
        security.findViewById(R.id.tv_get_identify_code).performClick();
        // The code seen before the request lets newCode pick up the one just sent to the current
        // phone.
        type(security, R.id.et_identify_code, newCode("13800000002", before));
        security.findViewById(R.id.tv_bind_submit).performClick();
        waitFor(() -> shadowOf(security).peekNextStartedActivity() != null);
        ChangePhoneNumberActivity change = open(ChangePhoneNumberActivity.class, nextStarted(security));
        type(change, R.id.et_cell_phone, "13800000009");
        change.findViewById(R.id.tv_get_identify_code).performClick();
        // The new number has had no code yet, so there is no earlier code to compare with.
        type(change, R.id.et_identify_code, newCode("13800000009", null));
        change.findViewById(R.id.tv_bind_submit).performClick();
        waitFor(change::isFinishing);
        // The profile for the same token now holds the new number.
        assertEquals("13800000009", profile(token).phone);
    }

    @Test
    public void aRefusedAccountCancellationShowsTheServersMessage() {
        // With an expired token the cancellation is refused, and the server's message is shown as
        // a toast.
        AppPrefs.setToken("expired");
        AccountSecurityActivity security = open(AccountSecurityActivity.class);
        security.findViewById(R.id.tv_log_off_des).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> toast() != null);
        assertEquals("登录已失效，请重新登录", toast());
        // The refusal leaves the token as it was.
        assertEquals("expired", AppPrefs.getToken());
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xhdpi")
    public void liveListRoomAndPlayback() {
        // The live list fragment is hosted in an activity and loads four rooms.
        Activity main = host(LiveListFragment.Companion.newInstance());
        waitFor(() -> count(main, R.id.rv_live_list) == 4);
        RecyclerView list = main.findViewById(R.id.rv_live_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The replay row at position 3 is bound with its own view type; its action button opens
        // the playback screen.
        RecyclerView.ViewHolder replayRow = adapter.createViewHolder(list, adapter.getItemViewType(3));
        adapter.bindViewHolder(replayRow, 3);
        replayRow.itemView.findViewById(R.id.btn_item_live_top_action).performClick();
        LivePlaybackActivity replay = open(LivePlaybackActivity.class, nextStarted(main));
        waitFor(() -> "小美".equals(text(replay, R.id.tv_live_replay_title)));
        // The login is done only now, before the live room is opened.
        logIn();
        LiveActivity room = open(LiveActivity.class, new Intent().putExtra(LiveActivity.EXTRA_LIVE_ID, 1));
        waitFor(() -> "小美".equals(text(room, R.id.tv_live_host_name)));
        // The comment box opens as a dialog, so its edit text and send button are found through
        // the latest dialog.
        click(room, R.id.tv_live_comment);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_layout_live_comment)).setText("好车");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_layout_live_comment_send).performClick();
        waitFor(() -> count(room, R.id.rv_live_comment) >= 1);
        click(room, R.id.cl_live_like);
        // One like raises the count to 881.
        waitFor(() -> "881".equals(text(room, R.id.tv_live_like_count)));
        click(room, R.id.cl_live_goods);
        // The goods sheet is the fragment tagged bottom_goods, and its list must show two goods.
        View goods = room.getSupportFragmentManager().findFragmentByTag("bottom_goods").requireView();
        RecyclerView goodsList = goods.findViewById(R.id.rv_bottom_sheet_goods_list);
        waitFor(() -> goodsList.getChildCount() > 0 && goodsList.getAdapter().getItemCount() == 2);
        LiveActivity coming = open(LiveActivity.class, new Intent().putExtra(LiveActivity.EXTRA_LIVE_ID, 2));
        // Room 2 has not started, so it shows a countdown whose reminder button reads 已预约 after a
        // tap.
        waitFor(() -> "开播提醒".equals(text(coming, R.id.tv_live_countdown_subscribe)));
        click(coming, R.id.tv_live_countdown_subscribe);
        waitFor(() -> "已预约".equals(text(coming, R.id.tv_live_countdown_subscribe)));
    }

    @Test
    public void replayGoesOnWhereItWasWhenTheScreenComesBack() {
        // The controller is kept so the same screen can be paused, stopped and brought back.
        ActivityController<LivePlaybackActivity> screen =
                Robolectric.buildActivity(LivePlaybackActivity.class, new Intent().putExtra("roomId", 3)).setup();
        LivePlaybackActivity replay = screen.get();
        waitFor(() -> "小美".equals(text(replay, R.id.tv_live_replay_title)));
        Player player = ((PlayerView) replay.findViewById(R.id.player_view_live_replay)).getPlayer();
        player.seekTo(60_000);
        // Going through pause, stop, start and resume must leave the player at the 60 s position
        // set before.
        screen.pause().stop().start().resume();
        assertEquals(60_000, player.getCurrentPosition());
    }

    @Test
    public void aSoldOutGoodsInAReusedRowOpensNoOtherGoods() {
        logIn();
        LiveActivity room = open(LiveActivity.class, new Intent().putExtra(LiveActivity.EXTRA_LIVE_ID, 1));
        waitFor(() -> "小美".equals(text(room, R.id.tv_live_host_name)));
        click(room, R.id.cl_live_goods);
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("bottom_goods");
        RecyclerView list = sheet.requireView().findViewById(R.id.rv_bottom_sheet_goods_list);
        // The second goods has 0 where the first has 500, which makes it the sold-out item.
        LiveGoodsListAdapter goods = new LiveGoodsListAdapter(room, (View.OnClickListener) sheet, Arrays.asList(
                new GoodsEntity(1, 1, "车展门票", 500, 80.0, "北京车展单人票", 0, "", "https://goods.example/1"),
                new GoodsEntity(1, 2, "试驾礼包", 0, 9.9, "到店试驾送礼", 0, "", "https://goods.example/2")));
        // One holder is bound to the first goods and then to the sold-out one, as a reused row
        // would be; its buy button must then start nothing.
        LiveGoodsListAdapter.LiveBottomGoodsViewHolder row = goods.createViewHolder(list, 0);
        goods.bindViewHolder(row, 0);
        goods.bindViewHolder(row, 1);
        // Earlier starts are cleared so the null check sees only this click.
        shadowOf(room).clearNextStartedActivities();
        row.itemView.findViewById(R.id.tv_bottom_sheet_goods_buy).performClick();
        assertNull(nextStarted(room));
    }

    @Test
    public void goodsPutAtTheTopRenumberTheGoodsBelow() {
        FragmentActivity host = open(FragmentActivity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        LiveBottomGoodsListAdapter goods = new LiveBottomGoodsListAdapter(host, v -> { });
        list.setAdapter(goods);
        host.setContentView(list);
        GoodsEntity ticket = new GoodsEntity(1, 1, "车展门票", 500, 80.0, "北京车展单人票", 0, "", "https://goods.example/1");
        // The first list holds only the ticket.
        goods.submitList(Arrays.asList(ticket));
        waitFor(() -> list.getChildCount() == 1);
        // The new list puts another goods above the ticket, whose row at position 1 must then show
        // order number 2.
        goods.submitList(Arrays.asList(
                new GoodsEntity(1, 2, "试驾礼包", 5, 9.9, "到店试驾送礼", 0, "", "https://goods.example/2"), ticket));
        // The wait includes the item animations, so the holder read is the settled one.
        waitFor(() -> list.getChildCount() == 2 && !list.isAnimating());
        assertEquals("2", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_bottom_sheet_goods_order_num)).getText().toString());
    }

    @Test
    public void aDoneTaskInAReusedRowStartsNothing() {
        logIn("13800000061");
        TaskCenterActivity tasks = open(TaskCenterActivity.class);
        RecyclerView list = tasks.findViewById(R.id.list_task_center_item);
        waitFor(() -> list.getChildCount() > 0);
        // Crediting the first-login task marks it done for this user.
        RecyclerView.ViewHolder login = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(login, 1);
        login.itemView.findViewById(R.id.btn_item_task_state).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof NewUserFirstLoginCoinDialog && d.isShowing()));
        // 首次登录 is done now; its row reuses the one that showed 绑定微信's 去完成
        TaskCenterActivity again = open(TaskCenterActivity.class);
        RecyclerView rows = again.findViewById(R.id.list_task_center_item);
        waitFor(() -> rows.getChildCount() > 0);
        // The holder is made for position 2's type and bound to 2, then to 1, so the done
        // first-login task reuses a row that held a to-do button.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(2));
        rows.getAdapter().bindViewHolder(row, 2);
        rows.getAdapter().bindViewHolder(row, 1);
        shadowOf(again).clearNextStartedActivities();
        row.itemView.findViewById(R.id.btn_item_task_state).performClick();
        // A done task's button must start no screen.
        assertNull(nextStarted(again));
    }

    @Test
    public void payingAnH5OrderAnswersUnpaid() {
        logIn();
        PayActivity pay = open(PayActivity.class, new Intent()
                .putExtra(PayActivity.EXTRA_TRADE_AMOUNT, "99.00").putExtra(PayActivity.EXTRA_TRADE_ID, "T100"));
        pay.findViewById(R.id.tv_pay_with_amount).performClick();
        // The trade serial for the H5 order cannot be made, so the failure toast shows and the pay
        // screen stays open.
        waitFor(() -> "生成交易流水号失败, 请稍后重试".equals(toast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void avatarPhotoIsCroppedAfterTheProfileScreenWasRecreated() throws Exception {
        logIn();
        // FileProvider keeps the roots it found first, in the folder of an earlier test
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        try {
            ActivityController<PersonalInfoActivity> screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup();
            PersonalInfoActivity info = screen.get();
            shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            click(info, R.id.ll_user_avatar);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            Intent camera = nextStarted(info);
            try (OutputStream photo = info.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
            }
            info = screen.recreate().get(); // the camera app took the memory meanwhile
            // The result is delivered to the recreated screen, which must still find the photo and
            // start the crop.
            shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
            assertEquals(UCropActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        }
    }

    @Test
    public void myTicketsShowsTheEmptyViewWithoutTickets() {
        logIn("13800000053");
        MyTicketsActivity mine = open(MyTicketsActivity.class);
        // A user without tickets sees the empty view and an empty list.
        waitFor(() -> own(mine, R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(mine, R.id.rv_tickets));
    }

    @Test
    public void followedVehicleComesBackOnceAfterItsFollowIsUndone() {
        new RecordDbRepository().insertCollectCarStyle(
                new CollectCarStyleRecord(301L, "宋PLUS DM-i", "15.98万", "", "2025-01-01")).blockingFirst();
        MyFollowActivity follow = open(MyFollowActivity.class);
        waitFor(() -> count(follow, R.id.list_follow_vehicle) == 1);
        // unfollowed and followed again on its page, then another car followed
        RxBus.getInstance().post(new CollectUpdateEvent(301, true, 0));
        RxBus.getInstance().post(new CollectUpdateEvent(301, false, 0));
        RxBus.getInstance().post(new CollectUpdateEvent(302, false, 0));
        // The three events stand for undoing the follow of 301, following it again and following
        // 302; after the looper has run them, 301 must be listed only once and the list must still
        // hold one item.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(follow, R.id.list_follow_vehicle));
    }

    @Test
    public void followedContentShowsTheEmptyViewWithoutFollows() {
        logIn("13800000055");
        Activity page = host(FollowedContentFragment.Companion.newInstance(1));
        // A user with no follows sees the empty layout with its no-articles text.
        waitFor(() -> own(page, R.id.layout_empty_followed_content).getVisibility() == View.VISIBLE);
        assertEquals("暂无关注图文", text(page, R.id.tv_layout_no_data_des));
    }
}
