/*
 * Collects a car-purchase demand from the user: the car model, body colour, buy time, buy type,
 * pick-up and register cities, an optional extra requirement and agreement consent. The boolean
 * intent extra "special" picks one of two modes, and that choice drives the layout, the server
 * requests, the option lists and the submit path. Option lists for the buy-time and buy-type
 * dialogs arrive asynchronously through onRequestSuccess, and onSelect maps the chosen dialog
 * position back into the same list. Picker screens return their results through onActivityResult
 * by request code. Normal mode sends the demand with AppApi.updateApply, while special mode
 * validates locally and hands the data to CompleteInfoActivity.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.dialog.BottomListDialog;
import com.misaza.app.dialog.BottomListDialog.DialogSelectListener;
import com.misaza.app.entity.CarColor;
import com.misaza.app.entity.CarInfoForDemand;
import com.misaza.app.entity.City;
import com.misaza.app.entity.CompleteInfoImage;
import com.misaza.app.entity.DialogItem;
import com.misaza.app.entity.SHCompleteInfo;
import com.misaza.app.entity.WeekDayBuyTime;
import com.misaza.app.entity.WeekDayBuyTimeSH;
import com.misaza.app.entity.ZmtSelectInfo;
import com.misaza.app.utils.RecordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车款信息，选择车系等信息录入页面
 *
 */
public class CarRequirementActivity extends BaseActivity implements View.OnClickListener,
        ApiRequestListener, DialogSelectListener {


    //购车方式
    private static final String SELECT_BUY_TYPE_KEY = "select_buy_type";
    //购车时间
    private static final String SELECT_BUY_TIME_KEY = "select_buy_time";
    /**
     * Sent as the platform argument of AppApi.getCompleteInfo in requestSpecialInfo.
     */
    private static final String PLATFORM = "android";
    //选择车款项code
    private static final int REQUEST_CAR_STYLE = 0;
    //请求报名code
    private static final int REQUEST_APPLY = 1;
    //选择颜色code
    private static final int REQUEST_COLOR = 2;
    //上牌城市code
    private static final int REQUEST_LICENSE_CITY = 3;
    //提车城市code
    private static final int REQUEST_BUY_CITY = 4;
    //其他要求
    private static final int REQUEST_REQUIREMENT = 5;
    /**
     * Shows the extra requirement text and opens OtherRequirementActivity when tapped.
     */
    private TextView requirementView;
    /**
     * Null until a colour comes back from SelectCarColorActivity; it goes into the car map in
     * submitSpecialDemand.
     */
    private String carColor;
    private TextView plateCityView;
    private TextView buyCityView;
    /**
     * Kept from the city picker, but only their ids (licenseCityId, buyCityId) are passed on to
     * CompleteInfoActivity.
     */
    private City licenseCity, buyCity;
    private String licenseCityId;
    private TextView titleView;
    private ImageView backButton;
    private TextView styleNameView;
    private TextView modelView;
    private TextView priceView;
    private TextView buyTimeView;
    private TextView buyTypeView;
    private TextView accomplishCountView;
    private Button submitButton;
    private String fromSource;
    private String styleId;
    /**
     * Records which dialog is open, because both dialogs share this activity as their
     * DialogSelectListener; onSelect reads it to decide which field the pick fills.
     */
    private String pendingSelectKey;
    /**
     * Passed through unchanged to updateApply and to CompleteInfoActivity.
     */
    private String sk;
    private String applyId;
    /**
     * Stays -1 until a model returns from ChooseCarStyleActivity, so the normal submit sends -1
     * and the colour picker receives -1 if no model was chosen.
     */
    private int modelId = -1;
    private String price;
    private String styleName;
    /**
     * Parsed as an int on submit; empty or non-numeric text becomes -1.
     */
    EditText budgetInput;
    /**
     * Holds the option's code (special) or value (normal), never the label; the label only goes
     * into buyTimeView.
     */
    private String planBuyTime;
    /**
     * Same as planBuyTime, but for the buy-type dialog.
     */
    private String buyType;
    private CheckedTextView agreementCheck;
    private TextView agreementView;
    /**
     * May hold an empty string after the requirement screen returns, even though the view then
     * keeps its previous text.
     */
    private String userOtherDemand;
    private String buyCityId;
    /**
     * Passed to getCompleteInfo. setViews reads it from the intent before that request is sent.
     */
    private int operation = 1;
    private ImageView carPicView;
    /**
     * Read from the intent in setViews; it chooses the layout, the request in requestCompleteInfo,
     * the dialog lists and the submit path.
     */
    private boolean special;
    private TextView promoView;
    private TextView colorView;
    /**
     * Stays 0 when the extra is missing or not numeric.
     */
    private int brandId;
    private LinearLayout specialInfoLayout;
    private RelativeLayout demandLayout;
    /**
     * The zmt lists come from getZmtSelect and feed the normal-mode dialogs; the ssg lists come
     * from getCompleteInfo and feed the special-mode dialogs. Each stays null until its response
     * arrives, and a dialog does not open while its list is null or empty.
     */
    private List<WeekDayBuyTime> zmtBuyTimes;
    private List<WeekDayBuyTimeSH> ssgOrderTimes;
    private List<WeekDayBuyTime> zmtBuyTypes;
    private List<WeekDayBuyTimeSH> ssgOrderStyles;
    private View divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903053);
        initBitmapUtils();
        // Must run before setViews and setListeners, which dereference the view fields it fills.
        getViews();
        setViews();
        setListeners();
        // This runs after setViews, so `special` is already read from the intent when
        // requestCompleteInfo picks its call. setViews reads `operation` from the intent before
        // it calls requestSpecialInfo.
        readIntentExtras();
    }

    /**
     * Shows the style name and price passed in, then fires two requests. Missing string extras
     * become null and are shown or stored as null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("extra_from");
        operation = intent.getIntExtra("operation", -1);
        styleId = intent.getStringExtra("styleId");
        sk = intent.getStringExtra("sk");
        // Integer.valueOf(null) throws NumberFormatException, so a missing extra is swallowed here
        // and brandId keeps its default 0.
        try {
            brandId = Integer.valueOf(intent.getStringExtra("brandId"));
        } catch (Exception e) {

        }
        applyId = intent.getStringExtra("applyId");
        styleName = intent.getStringExtra("styleName");
        price = intent.getStringExtra("price");
        styleNameView.setText(styleName);
        priceView.setText(price);
        requestCompleteInfo();
        // Sent in both modes, although the zmt lists are only read when special is false.
        requestZmtSelect();
    }

    @Override
    public void getViews() {
        requirementView = (TextView) findViewById(R.id.tv_normal_requirement);
        divider = findViewById(R.id.divider);
        specialInfoLayout = (LinearLayout) findViewById(R.id.ll_special_info);
        plateCityView = (TextView) findViewById(R.id.tv_register_city_value);
        buyCityView = (TextView) findViewById(R.id.tv_buy_city_value);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.bt_back);
        modelView = (TextView) findViewById(R.id.tv_car_style);
        buyTimeView = (TextView) findViewById(R.id.tv_buy_time);
        buyTypeView = (TextView) findViewById(R.id.tv_buy_way);
        submitButton = (Button) findViewById(R.id.bt_apply);
        budgetInput = (EditText) findViewById(R.id.et_buy_price);
        agreementCheck = (CheckedTextView) findViewById(R.id.ctv_agreement_check);
        agreementView = (TextView) findViewById(R.id.tv_agreement);
        demandLayout = (RelativeLayout) findViewById(R.id.rl_demand);
        accomplishCountView = (TextView) findViewById(R.id.tv_accomplish_count);
        styleNameView = (TextView) findViewById(R.id.tv_style_name);
        priceView = (TextView) findViewById(R.id.tv_retail_price);
        promoView = (TextView) findViewById(R.id.tv_requirement_reward);
        colorView = (TextView) findViewById(R.id.tv_car_color);
        carPicView = (ImageView) findViewById(R.id.iv_car_demand);
    }

    /**
     * Most cases ignore resultCode and only check that data is non-null, so a picker closed
     * without a result intent leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CAR_STYLE:
                if (data != null) {
                    CarInfoForDemand carInfo = (CarInfoForDemand) data.getSerializableExtra("carInfo");
                    if (carInfo != null) {
                        String styleName = carInfo.getModelName();
                        // modelId is what the colour picker later needs.
                        modelId = carInfo.getModelId();
                        String price = carInfo.getFactoryPrice();
                        String year = carInfo.getModelYear();

                        // Year and model name are joined with no separator; year "2016" and name
                        // "X" give "2016X". The factory price then replaces the price taken from
                        // the intent.
                        modelView.setText(year + styleName);
                        priceView.setText(price);
                        modelView.setTextColor(getResources().getColor(R.color.text_black));
                        // The colour row only appears in special mode, and only after a model
                        // exists to choose colours for.
                        if (special) {
                            colorView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case REQUEST_APPLY:
                // The success page's back-button result closes this page too.
                if (resultCode == SignSucessActivity.resultCode) {
                    finish();
                }
                break;
            case REQUEST_COLOR:
                if (data != null) {
                    ArrayList<CarColor> colorList = (ArrayList<CarColor>) data.getSerializableExtra("extra_selected_color");
                    // The first entry flagged selected wins. If none is flagged, carColor and the
                    // view keep their earlier values.
                    for (CarColor color : colorList) {
                        if (color.isSelected()) {
                            carColor = color.getColor();
                            colorView.setText(carColor);
                            colorView.setTextColor(getResources().getColor(R.color.text_black));
                            break;
                        }
                    }
                }
                break;
            case REQUEST_LICENSE_CITY:
                if (data != null) {
                    licenseCity = (City) data.getSerializableExtra("extra_selected_city");
                    String name = licenseCity.getName();
                    // The id is what gets submitted; the name is only displayed.
                    licenseCityId = licenseCity.getId();
                    plateCityView.setText(name);
                    plateCityView.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_BUY_CITY:
                if (data != null) {
                    buyCity = (City) data.getSerializableExtra("extra_selected_city");
                    String name = buyCity.getName();
                    buyCityId = buyCity.getId();
                    buyCityView.setText(name);
                    buyCityView.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_REQUIREMENT:
                if (data != null) {
                    userOtherDemand = data.getStringExtra("extra_requirement_content");
                    // The text view changes only for a non-empty result, but userOtherDemand is
                    // overwritten either way.
                    if (!TextUtils.isEmpty(userOtherDemand)) {
                        requirementView.setText(userOtherDemand);
                        requirementView.setTextColor(getResources().getColor(R.color.text_black));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Most branches log an event through RecordUtils before acting, but
        // the city, agreement and colour taps do not.
        switch (v.getId()) {
            case R.id.bt_back:
                RecordUtils.onEvent(this, 2131558654);
                finish();
                break;
            case R.id.tv_car_style:
                RecordUtils.onEvent(this, 2131558656);
                startSelectCarStyle();
                break;
            case R.id.tv_buy_way:
                RecordUtils.onEvent(this, 2131558655);
                showBuyTypeDialog();
                break;
            case R.id.tv_buy_time:
                RecordUtils.onEvent(this, 2131558657);
                showBuyTimeDialog();
                break;
            case R.id.tv_register_city_value:
                startChooseCity(AskPriceChooseCityActivity.MODE_REGISTER, REQUEST_LICENSE_CITY);
                break;
            case R.id.tv_buy_city_value:
                startChooseCity(AskPriceChooseCityActivity.MODE_TAKE_CAR, REQUEST_BUY_CITY);
                break;
            case R.id.bt_apply:

                RecordUtils.onEvent(this, 2131558658);
                // Special mode validates and forwards to another screen; normal mode calls the
                // server directly.
                if (special) {
                    submitSpecialDemand();
                } else {
                    submitNormalDemand();
                }
                break;
            case R.id.ctv_agreement_check:
                // The check state is flipped by hand on every tap of the check view.
                agreementCheck.setChecked(agreementCheck.isChecked() ? false : true);
                break;
            case R.id.tv_agreement:
                openAgreement();
                break;
            case R.id.tv_normal_requirement:
                startActivityForResult(new Intent(this, OtherRequirementActivity.class), REQUEST_REQUIREMENT);
                break;
            case R.id.tv_car_color:
                startSelectColor();
                break;
            default:
                break;
        }

    }

    private void openAgreement() {
        // WebViewActivity is told by TYPE_URL to treat "content" as an address to load.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("type", WebViewActivity.TYPE_URL);
        intent.putExtra("title", "蓝鲸平台协议");
        intent.putExtra("content", "http://agreement.example/h5/agreement/user?");
        startActivity(intent);
    }

    /**
     * 提交报名
     */
    private void submitNormalDemand() {
        // The agreement is the only field checked; every other value may be missing and is then
        // sent as -1.
        if (!agreementCheck.isChecked()) {
            ShowMessage.show(this, "必须同意蓝鲸平台协议");
            return;
        }
        int userId = -1;
        // Each parse below falls back to -1 on null or bad input; for example a null planBuyTime
        // gives day -1 and budget text "abc" gives money -1.
        try {
            userId = Integer.valueOf(mSession.getUid());
        } catch (Exception e) {

        }

        int type = -1;
        try {
            type = Integer.valueOf(buyType);
        } catch (Exception e) {
        }

        long apply = -1;
        try {
            apply = Long.valueOf(applyId);
        } catch (Exception e) {
        }
        int day = -1;
        try {
            day = Integer.valueOf(planBuyTime);
        } catch (Exception e) {
        }
        int money = -1;
        try {
            money = Integer.valueOf(budgetInput.getText().toString());
        } catch (Exception e) {
        }

        // Success returns as UPDATE_APPLY_JSON to onUpdateApplySuccess; failure goes to
        // onRequestFailed, which shows the server message.
        AppApi.updateApply(this, this, userId, type, apply, day, money,
                sk, modelId);
    }

    private void showBuyTypeDialog() {
        // The key is set even when no list is loaded and no dialog opens; a later dialog then
        // resets it.
        pendingSelectKey = SELECT_BUY_TYPE_KEY;
        if (special) {
            if (ssgOrderStyles != null && ssgOrderStyles.size() > 0) {
                // Items are added in list order, so the dialog position in onSelect indexes the
                // same list.
                List<DialogItem> timeList = new ArrayList<>();
                for (WeekDayBuyTimeSH time : ssgOrderStyles) {
                    timeList.add(new DialogItem(time.getName(), false));
                }
                new BottomListDialog(this, timeList, this).show();
            }
        } else {
            if (zmtBuyTypes != null && zmtBuyTypes.size() > 0) {
                List<DialogItem> timeList = new ArrayList<>();
                for (WeekDayBuyTime time : zmtBuyTypes) {
                    timeList.add(new DialogItem(time.getName(), false));
                }
                new BottomListDialog(this, timeList, this).show();
            }
        }
    }


    private void showBuyTimeDialog() {
        // Same pattern as showBuyTypeDialog, applied to the buy-time lists.
        pendingSelectKey = SELECT_BUY_TIME_KEY;
        if (special) {
            if (ssgOrderTimes != null && ssgOrderTimes.size() > 0) {
                List<DialogItem> timeList = new ArrayList<>();
                for (WeekDayBuyTimeSH time : ssgOrderTimes) {
                    timeList.add(new DialogItem(time.getName(), false));
                }
                new BottomListDialog(this, timeList, this).show();
            }
        } else {
            if (zmtBuyTimes != null && zmtBuyTimes.size() > 0) {
                List<DialogItem> timeList = new ArrayList<>();
                for (WeekDayBuyTime time : zmtBuyTimes) {
                    timeList.add(new DialogItem(time.getName(), false));
                }
                new BottomListDialog(this, timeList, this).show();
            }
        }
    }

    private void startSelectCarStyle() {
        Intent intent = new Intent(this, ChooseCarStyleActivity.class);
        // The current styleId limits the models offered; the choice returns under
        // REQUEST_CAR_STYLE.
        intent.putExtra("pageFrom", ChooseBrandActivity.fromCarDemandKey);
        intent.putExtra("styleId", styleId);
        startActivityForResult(intent, REQUEST_CAR_STYLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause ends the page timing that onResume starts, and both use the same page name.
        RecordUtils.onPause(this);
        RecordUtils.onPageEnd(this, getString(2131558653));
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onResume(this);
        RecordUtils.onPageStart(this, getString(2131558653));
    }

    @Override
    public void setListeners() {
        requirementView.setOnClickListener(this);
        plateCityView.setOnClickListener(this);
        buyCityView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        modelView.setOnClickListener(this);
        buyTimeView.setOnClickListener(this);
        buyTypeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        modelView.setFocusable(true);
        modelView.setFocusableInTouchMode(true);
        // A separate listener class hides the keyboard when the budget field loses focus.
        budgetInput.setOnFocusChangeListener(new BudgetFocusListener(this));
        colorView.setOnClickListener(this);
    }

    private void startSelectColor() {
        Intent intent = new Intent(this, SelectCarColorActivity.class);
        // modelId is -1 if no model has been chosen yet.
        intent.putExtra("extra_model_id", modelId);
        startActivityForResult(intent, REQUEST_COLOR);
    }

    @Override
    public void setViews() {
        AppUtils.initActivity(this);
        special = getIntent().getBooleanExtra("special", false);
        titleView.setText(2131558575);
        modelView.setText(2131558887);
        agreementCheck.setOnClickListener(this);
        // Special mode hides the normal demand block and the divider and shows the special info
        // block instead.
        if (special) {
            promoView.setText("完善一下信息可参与砍价活动，最高返现金5000元");
            promoView.setBackgroundResource(R.color.promo_background);
            promoView.setTextColor(getResources().getColor(R.color.app_red));
            demandLayout.setVisibility(View.GONE);
            specialInfoLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            submitButton.setText(2131558800);
            buyTypeView.setText("请选择购车方式（卖车或置换）");
            // Falls back to the field's current value 1 when the extra is absent.
            operation = getIntent().getIntExtra("operation", operation);
            requestSpecialInfo();
        } else {
            submitButton.setText("立即报名");
            buyTypeView.setText("买新车还是置换");
        }
    }

    @Override
    public void onRequestStart(Action action) {

    }

    @Override
    public void onRequestSuccess(Action action, Object data) {
        switch (action) {
            case GET_ACCOMPLISH_COUNT_JSON:
                onAccomplishCount(data);
                break;
            case UPDATE_APPLY_JSON:
                onUpdateApplySuccess(data);
                break;
            case ZMT_SELECT_JSON:
                onZmtSelectLoaded(data);
                break;
            case GET_COMPLETE_INFO_IMAGE_JSON:
                onCompleteInfoImage(data);
                break;
            case GET_COMPLETE_INFO_JSON:
                onSpecialCompleteInfo(data);
                break;
        }
    }

    /**
     * Replaces both normal-mode option lists; until this runs, the normal-mode dialogs do not
     * open.
     */
    private void onZmtSelectLoaded(Object data) {
        if (data instanceof ZmtSelectInfo) {
            ZmtSelectInfo zmtSelectInfo = (ZmtSelectInfo) data;
            zmtBuyTimes = zmtSelectInfo.getZmt_buy_time();
            zmtBuyTypes = zmtSelectInfo.getZmt_buy_type();
        }
    }

    private void requestZmtSelect() {
        AppApi.getZmtSelect(this, this);
    }

    private void onUpdateApplySuccess(Object data) {
        ShowMessage.show(this, "报名成功");
        // Started for a result so that the success page's result code can close this page in
        // onActivityResult.
        startActivityForResult(new Intent(this, SignSucessActivity.class),
                REQUEST_APPLY);
    }

    private void requestCompleteInfo() {
        // Relies on special having been set in setViews before this call.
        String uid = mSession.getUid();
        if (special) {
            AppApi.getCompleteInfoImage(this, this, uid);
        } else {
            AppApi.getAccomplishCount(this, this, uid);
        }
    }

    private void onCompleteInfoImage(Object data) {
        if (data instanceof CompleteInfoImage) {
            String imageUrl = ((CompleteInfoImage) data).getPic();
            // pictureUtils is prepared by initBitmapUtils in onCreate.
            pictureUtils.display(carPicView, imageUrl);
        }
    }

    private void requestSpecialInfo() {
        AppApi.getCompleteInfo(this, this, PLATFORM, operation);
    }

    private void onSpecialCompleteInfo(Object data) {
        // Fills the lists that the special-mode dialogs and onSelect index.
        if (data instanceof SHCompleteInfo) {
            SHCompleteInfo info = (SHCompleteInfo) data;
            ssgOrderTimes = info.getSsg_order_time();
            ssgOrderStyles = info.getSsg_order_style();
        }
    }


    private void submitSpecialDemand() {
        // Checks run in a fixed order, and the first one that fails shows its message and stops
        // the submit.
        String style = modelView.getText().toString();
        // A view still showing its placeholder counts as unchosen; the model check uses the same
        // resource id that setViews puts into modelView.
        if (getString(2131558887).equals(style)) {
            ShowMessage.show(this, "请选择车款");
            return;
        }

        String color = colorView.getText().toString();
        if (getString(2131558992).equals(color)) {
            ShowMessage.show(this, "请选择车身颜色");
            return;
        }

        // Buy time and buy type are checked by their stored code, not by the label shown.
        if (TextUtils.isEmpty(planBuyTime)) {
            ShowMessage.show(this, "请选择购车时间");
            return;
        }

        if (TextUtils.isEmpty(buyType)) {
            ShowMessage.show(this, "请选择购车方式");
            return;
        }

        String pickCity = buyCityView.getText().toString();
        if (pickCity.equals(getString(2131559055))) {
            ShowMessage.show(this, "请选择提车城市");
            return;
        }

        String licenseCity = plateCityView.getText().toString();
        if (licenseCity.equals(getString(2131558954))) {
            ShowMessage.show(this, "请选择上牌城市");
            return;
        }

        if (!agreementCheck.isChecked()) {
            ShowMessage.show(this, "必须同意蓝鲸平台协议");
            return;
        }

        Intent intent = new Intent(this, CompleteInfoActivity.class);
        // The list always holds exactly one car map. styleId becomes -1 when it is null or not
        // numeric.
        ArrayList<Map<String, Object>> cars = new ArrayList<>();
        Map<String, Object> oneCar = new HashMap<>();
        int sid = -1;
        try {
            sid = Integer.valueOf(styleId);
        } catch (Exception e) {
        }
        oneCar.put("modelId", modelId);
        oneCar.put("styleId", sid);
        oneCar.put("brandId", brandId);
        oneCar.put("carColor", carColor);
        cars.add(oneCar);

        // ArrayList and HashMap are Serializable, so the list travels as a serializable extra.
        intent.putExtra("carInfos", cars);
        intent.putExtra("buyCityId", buyCityId);
        intent.putExtra("licenseCityId", licenseCityId);
        intent.putExtra("userName", mSession.getUserName());
        intent.putExtra("styleId", styleId);
        intent.putExtra("phone", mSession.getUserContact());
        intent.putExtra("buyType", buyType);
        intent.putExtra("planBuyTime", planBuyTime);
        intent.putExtra("userOtherDemand", userOtherDemand);
        intent.putExtra("applyId", applyId);
        intent.putExtra("sk", sk);
        intent.putExtra("extra_from", fromSource);

        // Started without expecting a result, so this page stays underneath.
        startActivity(intent);

    }

    /**
     * 得到报名人数
     */
    private void onAccomplishCount(Object data) {
        // The count is shown only when the payload is an Integer; any other payload leaves the
        // view unchanged.
        if (data instanceof Integer) {
            int count = (Integer) data;
            accomplishCountView.setText(String.valueOf(count));
        }
    }

    /**
     * type is one of the AskPriceChooseCityActivity modes, MODE_REGISTER for the register city or
     * MODE_TAKE_CAR for the pick-up city. The result arrives under requestCode.
     */
    private void startChooseCity(int type, int requestCode) {
        Intent intent = new Intent(this, AskPriceChooseCityActivity.class);
        // The mode value tells the picker which kind of city list to show.
        intent.putExtra("extra_all_take_or_register", type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestFailed(Action action, Object data) {
        // Each failed action only shows the error message; the option lists stay null, so their
        // dialogs keep refusing to open.
        onErrorMessage(data);
        switch (action) {
            case GET_ACCOMPLISH_COUNT_JSON:
                break;
            case UPDATE_APPLY_JSON:
                break;
            case ZMT_SELECT_JSON:
                break;
            case GET_COMPLETE_INFO_IMAGE_JSON:
                break;
            case GET_COMPLETE_INFO_JSON:
                break;

        }
    }


    @Override
    public void onSelect(DialogItem item, int position) {
        // position indexes the list that the dialog was built from. For example, the second item
        // in normal mode gives zmtBuyTimes.get(1).getValue(), which is stored, while the item
        // label is displayed.
        if (SELECT_BUY_TIME_KEY.equals(pendingSelectKey)) {
            if (special) {
                planBuyTime = ssgOrderTimes.get(position).getCode();
            } else {
                planBuyTime = zmtBuyTimes.get(position).getValue();
            }
            String content = item.getContent();
            buyTimeView.setText(content);
            buyTimeView.setTextColor(getResources().getColor(R.color.text_black));
        } else if (SELECT_BUY_TYPE_KEY.equals(pendingSelectKey)) {
            if (special) {
                // Special mode stores getCode from the ssg list; normal mode stores getValue from
                // the zmt list.
                buyType = ssgOrderStyles.get(position).getCode();
            } else {
                buyType = zmtBuyTypes.get(position).getValue();
            }
            String content = item.getContent();
            buyTypeView.setText(content);
            buyTypeView.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    private void onErrorMessage(Object data) {
        // Only ResponseErrorMessage payloads produce a message; anything else fails silently.
        if (data instanceof ResponseErrorMessage) {
            ResponseErrorMessage error = (ResponseErrorMessage) data;
            ShowMessage.show(this, error.getMessage());
        }
    }


    /** The budget field: the keyboard goes once the field loses focus. */
    static class BudgetFocusListener implements View.OnFocusChangeListener {
        /**
         * Held so the listener can reach the input method service through the activity.
         */
        private final CarRequirementActivity activity;

        BudgetFocusListener(CarRequirementActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The keyboard is hidden only when focus leaves the field; flag 0 requests no extra
            // hide behaviour.
            if (!hasFocus) {
                ((android.view.inputmethod.InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
}
