/*
 * Shows the user's booked tickets and lets them sign up for a new one. onCreate binds the views
 * and gets the presenter back through onResult2. It then asks for the tickets of the stored phone
 * number and the auto shows of the stored city, and the presenter answers through the show*
 * callbacks. Sign-up needs two choices. The city comes from a popup fed by showAutoShows, or is
 * filled in on first load. The car style comes from an end-side drawer that steps from a brand
 * list (showCarBrands) to a second list (showBrandCars) through onItemClicked. The pickingCity
 * flag decides how each auto-show response is used.
 */
package com.misaza.app.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.SecondCarBrandAdapter;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.AutoShowInfo;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.data.entity.SecondBrandEntity;
import com.misaza.app.data.entity.TicketInfoEntity;
import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.SignUpResponse;
import com.misaza.app.data.response.TicketListResponse;
import com.misaza.app.festival.adapter.BrandListWithTitleAdapter;
import com.misaza.app.festival.adapter.PopupCityAutoShowAdapter;
import com.misaza.app.my.adapter.MyTicketAdapter;
import com.misaza.app.util.PhoneUtils;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.web_container.WebActivity;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 我的约票
 */
public class MyTicketsActivity extends BaseActivity implements MyCenterContract.View2, OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_tickets)
    RecyclerView rvTickets;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.loading_progress)
    View loadingProgress;
    @BindView(R.id.rl_tickets_title)
    RelativeLayout rlTicketsTitle;
    @BindView(R.id.et_tel_no)
    EditText etTelNo;
    @BindView(R.id.tv_auto_show_protocol)
    TextView tvAutoShowProtocol;
    @BindView(R.id.drawer_layout_tickets)
    DrawerLayout drawerLayoutTickets;
    @BindView(R.id.rv_brand_container)
    RecyclerView rvBrandContainer;
    @BindView(R.id.rv_second_brand_container)
    RecyclerView rvSecondBrandContainer;
    @BindView(R.id.rv_car_container)
    RecyclerView rvCarContainer;
    @BindView(R.id.ll_empty_in_tickets)
    LinearLayout llEmptyInTickets;
    @BindView(R.id.ll_auto_show_city)
    LinearLayout llAutoShowCity;
    @BindView(R.id.tv_selected_city)
    TextView tvSelectedCity;
    @BindView(R.id.tv_auto_show_style)
    TextView tvAutoShowStyle;

    @BindColor(R.color.black_333)
    int gray333;

    @BindColor(R.color.orange_ffbd8c)
    int orange;

    /**
     * Backing list shared with ticketAdapter. showTickets changes it in place and then notifies,
     * so the adapter always sees this same instance.
     */
    private List<TicketInfoEntity> tickets;

    /**
     * When true, the next auto-show response opens the city popup. When false, it only tries to
     * pre-fill the city from the first entry.
     */
    private boolean pickingCity = true;
    /**
     * Set together with selectedCityCode, from the same AutoShowInfo (its id and its cityId).
     * submitSignUp treats an empty value as "no city chosen".
     */
    private String selectedCityId;
    /**
     * Stays null until a car style row is tapped in the drawer. submitSignUp refuses to send while
     * it is null.
     */
    private CarStyleEntity selectedCarStyle;
    private int selectedCityCode;
    private MyTicketAdapter ticketAdapter;

    private MyCenterContract.Presenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tickets);

        ButterKnife.bind(this);
         rlTicketsTitle.setBackgroundColor(Color.WHITE);

        // presenter is assigned only in onResult2, and loadTickets and loadAutoShows below
        // dereference it, so the constructor must have called onResult2 by the time it returns.
        new MyCenterPresenterImpl(this);
        initTicketList();
        loadTickets();

        // Cleared before the first loadAutoShows, so the initial response pre-fills the city label
        // instead of popping up the picker.
        pickingCity = false;
        loadAutoShows();

        setupProtocolText();
        // Pre-fills the phone field with the stored number, which is the same number loadTickets
        // queries with.
        etTelNo.setText(AppPrefs.getPhoneNo());
    }


    /**
     * Runs its checks in order: city, car style, non-empty phone, phone format. The first one that
     * fails shows its toast and returns without any request. When all pass, the brand and style
     * ids come from selectedCarStyle, and both the city id and the city code are sent.
     */
    private void submitSignUp() {
        if(TextUtils.isEmpty(selectedCityId)) {
            showToast("请选择城市");
            return;
        }
        if(selectedCarStyle == null) {
            showToast("请选择车型");
            return;
        }

        final String phoneNo = etTelNo.getText().toString();
        if(TextUtils.isEmpty(phoneNo)) {
            showToast("请输入手机号");
            return;
        }

        if(!PhoneUtils.isMobileNo(phoneNo)) {
            showToast("请输入正确的手机号");
            return;
        }

        setLoadingIndicator(true);
        presenter.signUp(selectedCarStyle.brandId, selectedCarStyle.id,
                phoneNo, selectedCityId, selectedCityCode,1);
    }

    /**
     * presenter is dereferenced here too, so onResult2 must have run before the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onAction();
    }

    /**
     * iv_back is bound to both overloads. A tap on it runs this method and then the iv_back branch
     * of the switch below.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.ll_auto_show_city, R.id.ll_choose_style, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_auto_show_city:
                // Set to true so the response opens the popup. Nothing in this class sets it back
                // to false afterwards, so later responses also open the picker.
                pickingCity = true;
                loadAutoShows();
                break;
            //选择车型
            case R.id.ll_choose_style:
                // The spinner is shown before the brand request, and showCarBrands later opens the
                // drawer with the result.
                setLoadingIndicator(true);
                presenter.loadCarBrands(AppPrefs.getCityId());
                break;

            case R.id.tv_sign_up:
                submitSignUp();
                break;
            default:break;
        }
    }

    /**
     * Builds the adapter over the shared tickets list and turns off nested scrolling on the
     * RecyclerView. It subscribes to the adapter's item-click stream and keeps that subscription
     * through addDisposable, so each tapped ticket opens its detail screen.
     */
    private void initTicketList() {
        tickets = new ArrayList<>();
        ticketAdapter = new MyTicketAdapter(this, tickets);
        rvTickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTickets.setAdapter(ticketAdapter);
        rvTickets.setNestedScrollingEnabled(false);
        addDisposable(ticketAdapter.getItemClicks().subscribe(new Consumer<TicketInfoEntity>() {
            @Override
            public void accept(TicketInfoEntity ticket) throws Exception {
                openTicketDetail(ticket);
            }
        }));
    }

    /**
     * Needs a non-null inner response and a non-empty data list. Then it replaces the list
     * contents and hides the empty view. Otherwise it only shows the empty view and leaves the
     * current rows in place.
     */
    @Override
    public void showTickets(TicketListResponse response) {
        if(response.response != null && response.response.result.data != null && response.response.result.data.size() > 0) {
            tickets.clear();
            tickets.addAll(response.response.result.data);
            ticketAdapter.notifyDataSetChanged();

            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches leave only the second-level list visible inside the drawer. For a null or
     * empty result it installs an adapter over an empty list and shows llEmptyInTickets, so rows
     * from an earlier brand are not left on screen. Either way this activity is the click
     * listener, so the rows feed back into onItemClicked.
     */
    @Override
    public void showBrandCars(BrandCarListResponse response) {
        if(response.response != null && response.response.result != null && response.response.result.size() > 0) {
            llEmptyInTickets.setVisibility(View.GONE);

            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvCarContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(this, response.response.result);
            adapter.setItemClickListener(this);
            rvSecondBrandContainer.setAdapter(adapter);
            return;
        }

        llEmptyInTickets.setVisibility(View.VISIBLE);

        rvBrandContainer.setVisibility(View.GONE);
        rvSecondBrandContainer.setVisibility(View.VISIBLE);
        rvCarContainer.setVisibility(View.GONE);
        rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SecondCarBrandAdapter adapter = new SecondCarBrandAdapter(this, new ArrayList<SecondBrandEntity>());
        adapter.setItemClickListener(this);
        rvSecondBrandContainer.setAdapter(adapter);
    }

    /**
     * Only the non-empty branch opens the drawer. The empty branch resets the brand list with an
     * empty TreeMap and shows the in-drawer empty view.
     */
    @Override
    public void showCarBrands(CarBrandResponse response) {
        if(response.response != null && response.response.result != null && response.response.result.size() > 0) {
            llEmptyInTickets.setVisibility(View.GONE);

            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvCarContainer.setVisibility(View.GONE);
            drawerLayoutTickets.openDrawer(Gravity.END);
            rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            // Section keys are copied from the result map's keySet, so their order follows that
            // map's iteration order.
            List<String> keys = new ArrayList<>(response.response.result.keySet());
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, response.response.result, keys);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);

            return;
        }

        llEmptyInTickets.setVisibility(View.VISIBLE);

        rvBrandContainer.setVisibility(View.VISIBLE);
        rvSecondBrandContainer.setVisibility(View.GONE);
        rvCarContainer.setVisibility(View.GONE);
        rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<String> keys = new ArrayList<>();
        BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, new TreeMap<String, List<CarBrandEntity>>(), keys);
        adapter.setOnItemClickListener(this);
        rvBrandContainer.setAdapter(adapter);
    }

    @Override
    public void showLoadError() {
        showToast(getString(R.string.msg_server_error));
    }

    @Override
    public void showSignUpResult(SignUpResponse response) {
        // On success the ticket list is requested again, so the new ticket shows up. Otherwise the
        // header message is shown.
        if(response.isSuccess() && response.response.result != null) {
            showToast(response.response.result.msg);
            loadTickets();
        } else {
            showToast(response.responseHeader.message);
        }
    }

    @Override
    public void showAutoShows(AutoShowListResponse response) {
        // A missing response or result is logged and shown to the user using the header message,
        // and nothing else changes.
        if(response.response == null || response.response.result == null) {
            com.blankj.ALog.d(response.responseHeader.message);
            showToast(response.responseHeader.message);
            return;
        }

        final AutoShowListResponse.Response.Result result = response.response.result;

        if(pickingCity) {
            showCityPicker(result.data);
        } else {
            if(result.data != null && result.data.size() > 0) {
                AutoShowInfo info = response.response.result.data.get(0);
                // Only the first auto show is considered. If its cityId equals the stored city id
                // (for example both 110), it becomes the selected city. Otherwise the city label
                // stays as it was.
                if(AppPrefs.getCityId() == info.cityId) {
                    selectedCityCode = info.cityId;
                    selectedCityId = info.id;
                    tvSelectedCity.setText(info.title);
                    tvSelectedCity.setTextColor(gray333);
                }
            }
        }

    }

    //查询约票信息
    private void loadTickets() {
        setLoadingIndicator(true);
        presenter.loadTickets(AppPrefs.getPhoneNo());
    }

    private void loadAutoShows() {
        setLoadingIndicator(true);
        presenter.loadAutoShows(AppPrefs.getCityId());
    }

    /**
     * The tapped row's tag carries its AutoShowInfo. A sourceId parameter is appended with the
     * right separator: "a.html" becomes "a.html?sourceId=24" and "a.html?x=1" becomes
     * "a.html?x=1&sourceId=24".
     */
    private void openAutoShow(View itemView) {
        AutoShowInfo entity = (AutoShowInfo) itemView.getTag();
        Intent intent = new Intent(this, WebActivity.class);
        String url = entity.url;
        //增加 sourceId=24参数
        if(url.contains("?")) {
            url += "&sourceId=24";
        } else {
            url += "?sourceId=24";
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openTicketDetail(TicketInfoEntity ticket) {
        Intent intent = new Intent(this, TicketDetailActivity.class);
        intent.putExtra("ticketId", ticket.id);
        startActivity(intent);
    }

    /**
     * Only the last 10 characters of the prompt string are clickable. For a 30-character string
     * the span covers indexes 20 to 30, so the string must be at least 10 characters long.
     * updateDrawState draws that part in orange without an underline. The LinkMovementMethod is
     * what makes a tap on the span reach onClick.
     */
    private void setupProtocolText() {
        final SpannableString ss = new SpannableString(getString(R.string.prompt_agree_protocol));
        ss.setSpan(new ClickableSpan() {
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(orange);
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                showUserProtocol();
            }
        }, ss.length() - 10, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvAutoShowProtocol.setText(ss);
        tvAutoShowProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showUserProtocol() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://static.autoexpo.example/protocol/customer/userServiceText.html");
        startActivity(intent);
    }

    /**
     * The click position i indexes autoShows directly, so the popup adapter must list entries in
     * the same order. Picking one sets the label, selectedCityId and selectedCityCode together,
     * then closes the popup.
     */
    private void showCityPicker(final List<AutoShowInfo> autoShows) {

        final PopupCityAutoShowAdapter expoCityAdapter = new PopupCityAutoShowAdapter(MyTicketsActivity.this, autoShows);
        final ListPopupWindow cityPopup = new ListPopupWindow(MyTicketsActivity.this);
        cityPopup.setAdapter(expoCityAdapter);
        cityPopup.setAnchorView(llAutoShowCity);
        cityPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AutoShowInfo entity = autoShows.get(i);
                tvSelectedCity.setText(entity.title);
                tvSelectedCity.setTextColor(gray333);
                selectedCityId = entity.id;
                selectedCityCode = entity.cityId;
                cityPopup.dismiss();
            }
        });
        cityPopup.show();
    }

    /**
     * A single listener serves the drawer adapters and the auto-show rows. It branches on the
     * clicked view's id and reads the item data from the view's tag.
     */
    @Override
    public void onItemClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_pre:
                // The tag must be an Integer here. Tag 1 closes the drawer, and tag 2 steps back
                // from the second list to the brand list.
                switch ((int) v.getTag()) {
                    case 1:
                        drawerLayoutTickets.closeDrawer(Gravity.END);
                        break;
                    case 2:
                        rvSecondBrandContainer.setVisibility(View.GONE);
                        rvBrandContainer.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        break;
                }
                break;
            // This case expects a CarBrandEntity tag and asks for that brand's cars in the stored
            // city. showBrandCars then switches the drawer to the second list.
            case 2131362935:
                CarBrandEntity brandEntity = (CarBrandEntity) v.getTag();
                presenter.loadBrandCars(AppPrefs.getCityId(), brandEntity.id);
                break;
            case R.id.ll_item_auto_show:
                openAutoShow(v);
                break;
            // Picking a style stores it for submitSignUp, closes the drawer and shows the style
            // name in the dark text color.
            case R.id.rl_car_style:
                CarStyleEntity carStyleEntity = (CarStyleEntity) v.getTag();
                selectedCarStyle = carStyleEntity;

                drawerLayoutTickets.closeDrawer(Gravity.END);
                tvAutoShowStyle.setText(carStyleEntity.styleName);
                tvAutoShowStyle.setTextColor(gray333);
                break;
            default:
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if(active) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * The presenter hands itself back through this callback. It is the only place the presenter
     * field is assigned.
     */
    @Override
    public void onResult2(MyCenterContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
