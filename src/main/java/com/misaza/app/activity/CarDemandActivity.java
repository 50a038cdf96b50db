/*
 * Runs the car price-inquiry form. On create it reads a model id and a demand type from the intent
 * and asks the server for that model's demand info and for a gift picture. It shows the returned
 * car as the first row, then gathers colours, extra cars, a buying plan, a purchase mode, two
 * cities and a free-text requirement, mostly through screens started for a result and handled in
 * onActivityResult by request code. carDemands and demandItemHolders stay index-aligned, and
 * currentDemandIndex, shared with the nested listeners, says which row a returned car or colour
 * belongs to. Submitting checks input and login, sends the order, saves the choices to the session
 * and opens the quoting screen.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.dialog.BottomListDialog;
import com.misaza.app.dialog.BottomListDialog.DialogSelectListener;
import com.misaza.app.entity.AddOrderRequestBean;
import com.misaza.app.entity.CarColor;
import com.misaza.app.entity.CarDemandInfoResult;
import com.misaza.app.entity.CarInfoForDemand;
import com.misaza.app.entity.City;
import com.misaza.app.entity.DialogItem;
import com.misaza.app.entity.GiftPic;
import com.misaza.app.entity.ServerConstConfig;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarDemandActivity extends BaseActivity implements android.view.View.OnClickListener, ApiRequestListener, DialogSelectListener,
        ProgressBarViewClickListener {

    /**
     * Only demandTypeDefault is ever compared against, so this or any other type keeps the loaded
     * rows fixed: taps do not change the car, long presses do not remove it, and the add button
     * never appears.
     */
    public static final int demandTypeFixed = 100;
    public static final int demandTypeDefault = 101;

    /**
     * The model id is read as a String extra and parsed to int in readIntentExtras.
     */
    public static final String extraModelIdKey = "extra_model_id";
    public static final String extraDemandTypeKey = "extra_demand_type";

    /**
     * Request codes for startActivityForResult. onActivityResult dispatches the picker codes only
     * for RESULT_OK with data, and handles requestLogin separately by its own result code.
     */
    private static final int requestCarInfo = 1;
    private static final int requestColor = 2;
    private static final int requestShangpaiCity = 3;
    private static final int requestTixianCity = 4;
    private static final int requestRequirement = 5;
    private static final int requestLogin = 6;
    private static final int requestPlan = 7;
    /**
     * Sent with the gift picture request in loadDemandInfo.
     */
    private static final String apiTypeCode = "2";

    private int demandType;
    private City shangpaiCity;
    private City tixianCity;

    /**
     * Both option lists come from the demand-info response and stay null until it succeeds. Until
     * then, taps on the plan and purchase-mode texts do nothing.
     */
    private List<ServerConstConfig> orderTimeOptions;
    private List<ServerConstConfig> orderStyleOptions;

    /**
     * One holder per inflated row, in the same order as carDemands, so index i of one list belongs
     * to index i of the other. The list is created lazily by addDemandView.
     */
    ArrayList<DemandItemHolder> demandItemHolders;
    /**
     * Created when the demand-info response arrives. The add button and the row listeners are only
     * reachable after that, once rows exist.
     */
    ArrayList<CarInfoForDemand> carDemands;

    /**
     * Row that the next returned car or colour is written to. It is set before each picker launch:
     * to the list size when appending, or to the holder's index when editing. Its default of 0
     * places the first loaded car in row 0.
     */
    int currentDemandIndex;
    private int modelId;
    /**
     * Null until picked in SelectBuyPlanActivity or restored from the session; checkOrderInput
     * refuses to submit while it is null.
     */
    private ServerConstConfig selectedPlan;
    /**
     * Set from the bottom dialog in onSelect or restored from the session; its code is sent with
     * the order.
     */
    private ServerConstConfig selectedPurchaseMode;

    /**
     * Kept from the GIFTPIC_JSON response so that a tap on the picture can open its href in
     * WebViewActivity.
     */
    private GiftPic giftPic;
    private ProgressBarView progressBarView;

    // views
    private ImageView giftPicView;
    private ImageView backView;

    private TextView titleText;

    LinearLayout demandContainer;
    // 加号只有在已经搜索好一种车型，且选择了车身颜色之后才能显示
    Button addDemandButton;// 点击加号后，重新搜索车型

    private TextView planText;
    private TextView purchaseModeText;
    private TextView shangpaiCityText;
    private TextView tixianCityText;

    private TextView requirementHintText;
    private TextView requirementText;
    private RelativeLayout requirementLayout;
    private TextView hintText;

    private LinearLayout infoLayout;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be found before the listeners are set. The intent extras must be read
        // before loadDemandInfo, because the request sends modelId. restoreSession runs last
        // because it writes into the text views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_demand);
        getViews();
        setViews();
        setListeners();
        initBitmapUtils();
        readIntentExtras();

        loadDemandInfo();

        restoreSession();
    }

    @Override
    protected void onPause() {
        // Page tracking is paired: the end is recorded here and the start in onResume.
        RecordUtils.onPageEndAndPause(this, this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        RecordUtils.onPageStartAndResume(this, this);
        // Counts each return to this page as an event, on top of the page-start record.
        RecordUtils.onEvent(this, R.string.page_ask_price);
        super.onResume();
    }

    @Override
    public void getViews() {
        titleText = (TextView) findViewById(R.id.titleText);
        backView = (ImageView) findViewById(R.id.backView);

        giftPicView = (ImageView) findViewById(R.id.xmhdIV);

        demandContainer = (LinearLayout) findViewById(R.id.carDemandContainer);
        addDemandButton = (Button) findViewById(R.id.addDemandButton);

        planText = (TextView) findViewById(R.id.buyPlanText);
        purchaseModeText = (TextView) findViewById(R.id.purchaseModeText);
        shangpaiCityText = (TextView) findViewById(R.id.shangpaiCityText);
        tixianCityText = (TextView) findViewById(R.id.tixianCityText);

        requirementHintText = (TextView) findViewById(R.id.requirementHintText);
        requirementText = (TextView) findViewById(R.id.requirementText);
        requirementLayout = (RelativeLayout) findViewById(R.id.otherRequirementLayout);

        hintText = (TextView) findViewById(R.id.carInfoHintText);

        infoLayout = (LinearLayout) findViewById(R.id.infoLayout);

        submitButton = (Button) findViewById(R.id.submitButton);

        progressBarView = (ProgressBarView) findViewById(R.id.progressBarView);
    }

    @Override
    public void setViews() {
        titleText.setText(R.string.title_car_demand);
    }

    @Override
    protected void initBitmapUtils() {
        // pictureUtils and config are not declared here, so they are inherited fields. The same
        // placeholder drawable is used while loading and on failure.
        pictureUtils = PictureUtils.getInstance(this);
        config = new BitmapDisplayConfig();
        config.setLoadingDrawable(getResources().getDrawable(R.drawable.image_product));
        config.setLoadFailedDrawable(getResources().getDrawable(R.drawable.image_product));
    }

    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
        giftPicView.setOnClickListener(this);

        addDemandButton.setOnClickListener(this);

        planText.setOnClickListener(this);
        purchaseModeText.setOnClickListener(this);
        shangpaiCityText.setOnClickListener(this);
        tixianCityText.setOnClickListener(this);

        requirementLayout.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        progressBarView.setProgressBarViewClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login is checked first and does not need data. A successful login re-runs submitOrder,
        // so the user does not tap submit again. For every other code, a cancelled picker (no data
        // or not RESULT_OK) leaves the form unchanged.
        if (requestCode == requestLogin && resultCode == LoginActivity.RESULT_LOGIN_OK) {
            submitOrder();
        } else if (null != data && resultCode == RESULT_OK) {
            switch (requestCode) {
            case requestCarInfo:
                CarInfoForDemand carInfo = (CarInfoForDemand) data.getSerializableExtra("carInfo");
                if (carInfo != null) {
                    // 检查当前Index和View个数
                    if (currentDemandIndex >= carDemands.size()) {
                        addDemandView();
                    }
                    addOrUpdateDemand(carInfo);
                    // The new car has no colour yet, so the add button stays hidden until
                    // applyColors sees a colour on the last car.
                    addDemandButton.setVisibility(View.GONE);
                }
                break;
            case requestColor:
                applyColors(data);
                break;
            case requestShangpaiCity:
                applyShangpaiCity(data);
                break;
            case requestTixianCity:
                applyTixianCity(data);
                break;
            case requestRequirement:
                applyRequirement(data);
                break;
            case requestPlan:
                applyPlan(data);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backView:
            RecordUtils.onEvent(this, R.string.question_price_back);
            finish();
            break;
        case R.id.xmhdIV:
            // Nothing happens until the gift picture response has arrived.
            if (null != giftPic) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", giftPic.getTitle());
                intent.putExtra("type", WebViewActivity.TYPE_URL);
                intent.putExtra("content", giftPic.getHref());
                intent.putExtra("unNeedToken", true);
                startActivity(intent);
            }
            break;
        case R.id.addDemandButton:
            // Pointing the index one past the last car makes the returned car an append rather
            // than a replacement.
            currentDemandIndex = carDemands.size();
            Intent intent = new Intent(mContext, ChooseBrandActivity.class);
            intent.putExtra(ChooseBrandActivity.pageFromKey, ChooseBrandActivity.fromCarDemandKey);
            startActivityForResult(intent, requestCarInfo);
            break;
        case R.id.buyPlanText:
            if (orderTimeOptions != null && orderTimeOptions.size() > 0) {
                Intent planIntent = new Intent(this, SelectBuyPlanActivity.class);
                // The option list is passed as a Serializable extra, which is why it is cast to
                // ArrayList.
                planIntent.putExtra("extra_plans", (ArrayList<ServerConstConfig>) orderTimeOptions);
                startActivityForResult(planIntent, requestPlan);
            }
            break;
        case R.id.purchaseModeText:
            if (orderStyleOptions != null && orderStyleOptions.size() > 0) {
                // Dialog items are built in the same order as orderStyleOptions, so the position
                // that onSelect receives indexes straight back into that list.
                List<DialogItem> items = new ArrayList<DialogItem>();
                for (ServerConstConfig styleOption : orderStyleOptions) {
                    items.add(new DialogItem(styleOption.getName(), false));
                }
                new BottomListDialog(this, items, this).show();
            }
            break;
        case R.id.tixianCityText:
            Intent tixianCityIntent = new Intent(this, AskPriceChooseCityActivity.class);
            // The same city picker serves both fields, in its pickup or its registration mode.
            tixianCityIntent.putExtra("extra_all_take_or_register", AskPriceChooseCityActivity.MODE_TAKE_CAR);
            startActivityForResult(tixianCityIntent, requestTixianCity);
            break;
        case R.id.shangpaiCityText:
            Intent cityIntent = new Intent(this, AskPriceChooseCityActivity.class);
            cityIntent.putExtra("extra_all_take_or_register", AskPriceChooseCityActivity.MODE_REGISTER);
            startActivityForResult(cityIntent, requestShangpaiCity);
            break;
        case R.id.otherRequirementLayout:
            RecordUtils.onEvent(this, R.string.question_price_other_requirement);

            Intent requirementIntent = new Intent(this, OtherRequirementActivity.class);
            // The current text is passed so that the editor opens with what was already entered.
            requirementIntent.putExtra("extra_requirement_content", requirementText.getText());
            startActivityForResult(requirementIntent, requestRequirement);
            break;
        case R.id.submitButton:
            submitOrder();
            break;
        default:
            break;
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing extra means demandTypeDefault, the editable mode.
        demandType = intent.getIntExtra(extraDemandTypeKey, demandTypeDefault);
        try {
            // A missing extra yields null, which parseInt also rejects with NumberFormatException.
            // In both failure cases modelId stays 0 and the demand-info request is still sent with
            // 0.
            modelId = Integer.parseInt(intent.getStringExtra(extraModelIdKey));
        } catch (NumberFormatException e) {
            LogUtils.e("Wrong Model ID format");
        }
    }

    private void addDemandView() {
        View view = View.inflate(mContext, R.layout.item_car_demand_info, null);
        DemandItemHolder holder = new DemandItemHolder(this);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.demandItem);
        holder.nameText = (TextView) view.findViewById(R.id.carNameText);
        holder.seriesText = (TextView) view.findViewById(R.id.seriesText);
        holder.priceText = (TextView) view.findViewById(R.id.price);
        holder.colorText = (TextView) view.findViewById(R.id.carColorText);
        // The colour text stays disabled until addOrUpdateDemand fills the row with a car, so a
        // colour cannot be picked for an empty row.
        holder.colorText.setEnabled(false);

        if (demandItemHolders == null) {
            demandItemHolders = new ArrayList<DemandItemHolder>();
        }

        // Each listener captures its own holder, so later removals do not shift which row a tap
        // refers to. The holder's current index is looked up at tap time.
        holder.itemLayout.setOnClickListener(new DemandItemClickListener(this, holder));
        if (demandType == demandTypeDefault) {
            holder.itemLayout.setOnLongClickListener(new DemandItemLongClickListener(this));
            holder.colorText.setOnLongClickListener(new DemandItemLongClickListener(this));
        }
        holder.colorText.setOnClickListener(new DemandItemEditClickListener(this, holder));
        demandItemHolders.add(holder);
        // Inserting at childCount - 1 keeps the container's last child below all rows. For
        // example, with two children the row goes to index 1. With an empty container the index is
        // -1, which appends.
        demandContainer.addView(view, demandContainer.getChildCount() - 1);
    }

    /**
     * This and onRetryClick both re-send both requests, not only the failed one.
     */
    public void onReloadRequested() {
        loadDemandInfo();
    }

    @Override
    public void onRetryClick() {
        loadDemandInfo();
    }

    @Override
    public void onRequestStart(Action action) {
        switch (action) {
        case GIFTPIC_JSON:
            // The picture stays hidden while loading and is shown again only when a non-empty path
            // arrives.
            giftPicView.setVisibility(View.GONE);
            break;
        case GET_CAR_DEMAND_INFO_JSON:
            progressBarView.showLoading();
            break;
        case ADD_ORDER_JSON:
        	// A toast is shown when sending starts; the progress dialog opened in submitOrder
        	// gives the lasting feedback.
        	ShowMessage.show(this, getString(R.string.str_toast_ask_price));
            break;
        }

    }

    @Override
    public void onRequestSuccess(Action action, Object object) {
        switch (action) {
        case GIFTPIC_JSON:
            // A response of any other type, or a GiftPic with an empty path, leaves the picture
            // hidden.
            if (object instanceof GiftPic) {
                giftPic = (GiftPic) object;
                String path = giftPic.getPic();
                if (!TextUtils.isEmpty(path)) {
                    giftPicView.setVisibility(View.VISIBLE);
                    pictureUtils.display(giftPicView, path);
                }
            } else {
                giftPicView.setVisibility(View.GONE);
            }
            break;
        case GET_CAR_DEMAND_INFO_JSON:
            progressBarView.hideLoading();
            if (object instanceof CarDemandInfoResult) {
                CarDemandInfoResult info = (CarDemandInfoResult) object;
                // The options are stored for later taps on the plan and purchase-mode texts.
                orderTimeOptions = info.getSsg_order_time();
                orderStyleOptions = info.getSsg_order_style();
                infoLayout.setVisibility(View.VISIBLE);
                hintText.setText("" + info.getHint());
                // The response parts are converted into one CarInfoForDemand. Ids arrive as
                // strings and are parsed to int, except the style id, which is set as returned. A
                // part that is null leaves its fields unset.
                CarInfoForDemand carInfoForDemand = new CarInfoForDemand();
                if (info.getFirmBrand() != null)
                    carInfoForDemand.setFirmBrandId(Integer.parseInt(info.getFirmBrand().getId()));

                if (info.getBrand() != null) {
                    carInfoForDemand.setBrandId(Integer.parseInt(info.getBrand().getBrandId()));
                    carInfoForDemand.setBrandName(info.getBrand().getBrandName());
                }
                if (info.getStyle() != null) {
                    carInfoForDemand.setStyleId(info.getStyle().getId());
                    carInfoForDemand.setStyleName(info.getStyle().getStyleName());
                    
                }
                if (info.getModel() != null) {
                    carInfoForDemand.setModelId(Integer.parseInt(info.getModel().getId()));
                    // The year gets a suffix appended, so 2015 becomes "2015款", which the row
                    // later shows before the model name.
                    carInfoForDemand.setModelYear(info.getModel().getYear() + "款");
                    carInfoForDemand.setModelName(info.getModel().getModelName());
                    carInfoForDemand.setFactoryPrice(info.getModel().getFactoryPrice());
                    
                }
                if (carInfoForDemand != null) {
                    // The list is created here on the first response. The new row and car go to
                    // currentDemandIndex, which is 0 at this point, so addOrUpdateDemand appends.
                    if (carDemands == null) {
                        carDemands = new ArrayList<CarInfoForDemand>();
                    }
                    addDemandView();
                    addOrUpdateDemand(carInfoForDemand);
                }
            }
            break;
        case ADD_ORDER_JSON:
            ShowProgressDialog.dismiss();
            // The result is taken as the order number. If it is empty, the dialog is dismissed but
            // the form stays open.
            String orderNo = object.toString();
            if (!TextUtils.isEmpty(orderNo)) {
                // The choices are saved only after the order succeeds, so the next inquiry starts
                // with them. finish closes the form so that back does not return to a submitted
                // order.
                saveSession();
                Intent intent = new Intent(mContext, QuotingPriceActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);

                finish();
            }
            break;
        }
    }

    @Override
    public void onRequestFailed(Action action, Object object) {
        switch (action) {
        case GIFTPIC_JSON:
            giftPicView.setVisibility(View.GONE);
            break;
        case GET_CAR_DEMAND_INFO_JSON:
            // The error state lets the user retry, which calls onRetryClick and reloads.
            progressBarView.showError();
            if (object instanceof ResponseErrorMessage) {
                ResponseErrorMessage message = (ResponseErrorMessage) object;
                // The server message is preferred; a fixed text is used when it is empty or the
                // object is not a ResponseErrorMessage.
                if (!TextUtils.isEmpty(message.getMessage())) {
                    ShowMessage.show(this, message.getMessage());
                } else {
                	ShowMessage.show(this, "获取车辆信息失败");
                }
            } else {
            	ShowMessage.show(this, "获取车辆信息失败");
            }
            break;
        case ADD_ORDER_JSON:
            // The dialog from submitOrder must be closed on failure as well as on success.
            ShowProgressDialog.dismiss();
            if (object instanceof ResponseErrorMessage) {
                ResponseErrorMessage message = (ResponseErrorMessage) object;
                ShowMessage.show(this, message.getMessage());
            } else {
            	ShowMessage.show(this, "询价失败");
            }
            break;
        }
    }

    /**
     * Left empty on purpose: no action is needed here.
     */
    public void onEmptyAction() {

    }

    @Override
    public void onSelect(DialogItem item, int position) {
        Log.i("ReorderActivity", "position = " + position);
        if (orderStyleOptions != null) {
            // Ignores positions outside orderStyleOptions, which could happen if the list changed
            // while the dialog was open.
            if (orderStyleOptions.size() > 0 && orderStyleOptions.size() > position) {
                selectedPurchaseMode = orderStyleOptions.get(position);
                purchaseModeText.setText(selectedPurchaseMode.getName());
                purchaseModeText.setTextColor(getResources().getColor(R.color.text_black));
            }
        }
    }

    private void loadDemandInfo() {
        // Both requests go out together; only the demand-info request drives the progress view,
        // while the gift picture toggles its own visibility.
        progressBarView.showLoading();
        AppApi.getCarDemandInfo(this, this, modelId);
        // The gift picture is chosen by the city id stored in the session.
        AppApi.getGiftPic(this, mSession.getCityId(), this, apiTypeCode);
    }

    private void applyColors(Intent data) {
        @SuppressWarnings("unchecked")
        ArrayList<CarColor> colors = (ArrayList<CarColor>) data.getSerializableExtra("extra_selected_color");
        if (colors != null && colors.size() > 0) {
            String carColor = "";
            // The first colour flagged as selected wins and the rest are ignored. If none is
            // flagged, carColor stays empty and the row keeps its previous colour.
            for (CarColor color : colors) {
                if (color.isSelected()) {
                    carColor = color.getColor();
                    break;
                }
            }

            if (carDemands != null && demandItemHolders != null) {
                if (!TextUtils.isEmpty(carColor)) {
                    // currentDemandIndex was set by DemandItemEditClickListener, so the colour
                    // lands on the row that was tapped.
                    carDemands.get(currentDemandIndex).setColor(carColor);
                    demandItemHolders.get(currentDemandIndex).colorText.setText(carColor);
                    demandItemHolders.get(currentDemandIndex).colorText.setTextColor(getResources().getColor(R.color.text_black));
                }
                // The add button appears only in default mode, while fewer than three cars are
                // listed and the last one has a colour. For example, with two cars and a coloured
                // last car the button shows, and a third car can be added. With three cars it
                // stays hidden.
                if (carDemands.size() < 3) {
                    if (demandType == demandTypeDefault
                            && !TextUtils.isEmpty(carDemands.get(carDemands.size() - 1).getColor())) {
                        addDemandButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void applyShangpaiCity(Intent data) {
        // The field is stored even when the name is empty. checkOrderInput later checks the id,
        // not the name.
        shangpaiCity = (City) data.getSerializableExtra("extra_selected_city");
        if (null != shangpaiCity && !TextUtils.isEmpty(shangpaiCity.getName())) {
            // For a city named X the text reads "在X上牌", and it turns black to mark a chosen value.
            shangpaiCityText.setText(String.format("在%s上牌", shangpaiCity.getName()));
            shangpaiCityText.setTextColor(getResources().getColor(R.color.text_black));
        } else {
            LogUtils.e("选择城市格式错误");
        }
    }

    private void applyTixianCity(Intent data) {
        tixianCity = (City) data.getSerializableExtra("extra_selected_city");
        if (null != tixianCity && !TextUtils.isEmpty(tixianCity.getName())) {
            // Same pattern as the other city field, with "在X提车" for a city named X.
            tixianCityText.setText(String.format("在%s提车", tixianCity.getName()));
            tixianCityText.setTextColor(getResources().getColor(R.color.text_black));
        } else {
            LogUtils.e("选择城市格式错误");
        }
    }

    private void applyRequirement(Intent data) {
        String requirement = data.getStringExtra("extra_requirement_content");
        // An empty result clears the text, and the hint switches back from the edit label.
        requirementText.setText(requirement);
        if (!TextUtils.isEmpty(requirement)) {
            requirementHintText.setText(getString(R.string.edit));
        } else {
            requirementHintText.setText(getString(R.string.name_true));
        }
    }

    private void applyPlan(Intent data) {
        // The text changes only for a non-null plan.
        selectedPlan = (ServerConstConfig) data.getSerializableExtra("extra_selected_plan");
        if (selectedPlan != null) {
            planText.setText(selectedPlan.getName());
            planText.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * Not logged in opens the login screen and returns false; the RESULT_LOGIN_OK result later
     * re-enters submitOrder. Checks run in this order and stop at the first gap, so only one
     * message is shown: colors, plan, purchase mode, registration city, pickup city.
     */
    private boolean checkOrderInput() {
        // Every early return below returns this false value; it becomes true only after all checks
        // pass.
        boolean passed = false;

        if (!TextUtils.isEmpty(mSession.getUid())) {
            // Every car needs a colour, and the first one missing stops the check.
            for (int i = 0; i < carDemands.size(); i++) {
                if (TextUtils.isEmpty(carDemands.get(i).getColor())) {
                    ShowMessage.show(this, "请选择车身颜色");
                    return passed;
                }
            }
            if (selectedPlan == null) {
                ShowMessage.show(this, "请选择购车计划");
                return passed;
            }
            if (selectedPurchaseMode == null) {
            	ShowMessage.show(this, "请选择购车方式");
                return passed;
            }
            // A city counts as chosen only with a non-empty id, because the id is what addOrder
            // sends.
            if (shangpaiCity == null || TextUtils.isEmpty(shangpaiCity.getId())) {
            	ShowMessage.show(this, "请选择上牌城市");
                return passed;
            }
            if (tixianCity == null || TextUtils.isEmpty(tixianCity.getId())) {
            	ShowMessage.show(this, "请选择提车城市");
                return passed;
            }
            passed = true;
        } else {
            // The login screen is started here, and onActivityResult resumes submission when it
            // returns RESULT_LOGIN_OK.
            Intent intentLogin = new Intent(this, LoginActivity.class);
            startActivityForResult(intentLogin, requestLogin);
        }

        return passed;
    }

    private void submitOrder() {
        if (checkOrderInput()) {
            String otherRequirement = requirementText.getText().toString();
            if (otherRequirement == null) {
                otherRequirement = "";
            }

            // One request bean per car, in list order, carrying its ids and colour. The form-wide
            // fields are passed separately to addOrder.
            List<AddOrderRequestBean> requestBeans = new ArrayList<AddOrderRequestBean>();
            for (CarInfoForDemand demand : carDemands) {
                AddOrderRequestBean bean = new AddOrderRequestBean();
                bean.setFirmBrandId(demand.getFirmBrandId());
                bean.setBrandId(demand.getBrandId());
                bean.setStyleId(demand.getStyleId());
                bean.setModelId(demand.getModelId());
                bean.setCarColor(demand.getColor());
                requestBeans.add(bean);
            }
            RecordUtils.onEvent(this, R.string.ask_price_common_submit_order);

            // The dialog is dismissed in both onRequestSuccess and onRequestFailed for
            // ADD_ORDER_JSON.
            ShowProgressDialog.show(mContext, null, "询价中，请稍候", false, false);
            // checkOrderInput has already ensured that both cities, the purchase mode and the plan
            // are non-null, so these getters can be called directly.
            AppApi.addOrder(this, this, requestBeans, tixianCity.getId(), shangpaiCity.getId(), selectedPurchaseMode.getCode(),
                    selectedPlan.getCode(), otherRequirement);
        }
    }

    private void addOrUpdateDemand(CarInfoForDemand carInfo) {
        if (carInfo != null) {
            // An index equal to the size appends. An index inside the list replaces that car in
            // place, keeping its position aligned with its holder.
            if (currentDemandIndex == carDemands.size()) {
                carDemands.add(currentDemandIndex, carInfo);
            } else if (currentDemandIndex >= 0 && currentDemandIndex < carDemands.size()) {
                carDemands.remove(currentDemandIndex);
                carDemands.add(currentDemandIndex, carInfo);
            }

            // The holder at the same index is refilled. Its colour text goes back to the gray
            // selection prompt and is enabled, so the colour must be chosen for the car now shown.
            DemandItemHolder holder = demandItemHolders.get(currentDemandIndex);
            holder.colorText.setEnabled(true);
            holder.colorText.setText(mContext.getResources().getString(R.string.selected_color));
            holder.colorText.setTextColor(getResources().getColor(R.color.text_gray2));
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.nameText.setText(carInfo.getStyleName()); // name
            holder.seriesText.setText(carInfo.getModelYear() + " " + carInfo.getModelName()); // series
            holder.priceText.setText(carInfo.getFactoryPrice()); // price
        }
    }

    private void restoreSession() {
        // The session holds the choices saved by the last successful order. Each field is restored
        // only if it was stored.
        ServerConstConfig plan = mSession.getBuyPlan();
        if (plan != null) {
            selectedPlan = plan;
            planText.setText(plan.getName());
            planText.setTextColor(getResources().getColor(R.color.text_black));
        }

        ServerConstConfig purchaseMode = mSession.getBuyType();
        if (purchaseMode != null) {
            selectedPurchaseMode = purchaseMode;
            purchaseModeText.setText(purchaseMode.getName());
            purchaseModeText.setTextColor(getResources().getColor(R.color.text_black));
        }

        City rShangpaiCity = mSession.getRegisterCity();
        if (rShangpaiCity != null) {
            shangpaiCity = rShangpaiCity;
            // Unlike applyShangpaiCity, no check is made for an empty name here; the saved city is
            // shown as stored.
            shangpaiCityText.setText(String.format("在%s上牌", rShangpaiCity.getName()));
            shangpaiCityText.setTextColor(getResources().getColor(R.color.text_black));
        }

        City rTixianCity = mSession.getTakecarCity();
        if (rTixianCity != null) {
            tixianCity = rTixianCity;
            tixianCityText.setText(String.format("在%s提车", rTixianCity.getName()));
            tixianCityText.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    private void saveSession() {
        // The fields are written exactly as they are at submission; checkOrderInput has already
        // required each to be set.
        mSession.setBuyPlan(selectedPlan);
        mSession.setBuyType(selectedPurchaseMode);
        mSession.setRegisterCity(shangpaiCity);
        mSession.setTakecarCity(tixianCity);
    }

    /** The views of one demanded car. */
    static class DemandItemHolder {
        final CarDemandActivity activity;
        RelativeLayout itemLayout;
        TextView nameText;
        TextView seriesText;
        TextView priceText;
        TextView colorText;

        DemandItemHolder(CarDemandActivity activity) {
            this.activity = activity;
        }
    }

    /** A tap on a demanded car: another car for this row, chosen from the brands (not for a fixed demand). */
    static class DemandItemClickListener implements View.OnClickListener {
        private final CarDemandActivity activity;
        private final DemandItemHolder holder;

        DemandItemClickListener(CarDemandActivity activity, DemandItemHolder holder) {
            this.activity = activity;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Rows of a fixed demand cannot be swapped for another car.
            if (activity.demandType != demandTypeDefault) {
                return;
            }
            // The holder's current position is used, so the returned car replaces this row even
            // after earlier rows were removed.
            activity.currentDemandIndex = activity.demandItemHolders.indexOf(holder);
            Intent intent = new Intent(activity, ChooseBrandActivity.class);
            intent.putExtra(ChooseBrandActivity.pageFromKey, ChooseBrandActivity.fromCarDemandKey);
            activity.startActivityForResult(intent, requestCarInfo);
        }
    }

    /** A tap on a car's colour: the colours of its model, this row's colour marked. */
    static class DemandItemEditClickListener implements View.OnClickListener {
        private final CarDemandActivity activity;
        private final DemandItemHolder holder;

        DemandItemEditClickListener(CarDemandActivity activity, DemandItemHolder holder) {
            this.activity = activity;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The index is set before launching, so applyColors writes the result to this row.
            activity.currentDemandIndex = activity.demandItemHolders.indexOf(holder);
            CarInfoForDemand car = activity.carDemands.get(activity.currentDemandIndex);
            Intent intent = new Intent(activity, SelectCarColorActivity.class);
            // The whole list is sent along with the index, together with this car's model id and
            // its current colour.
            intent.putExtra(SelectCarColorActivity.EXTRA_CAR_LIST, activity.carDemands);
            intent.putExtra(SelectCarColorActivity.EXTRA_CURRENT_INDEX, activity.currentDemandIndex);
            intent.putExtra(SelectCarColorActivity.EXTRA_MODEL_ID, car.getModelId());
            intent.putExtra(SelectCarColorActivity.EXTRA_SELECTED_COLOR, car.getColor());
            activity.startActivityForResult(intent, requestColor);
        }
    }

    /** A long press on a demanded car takes it off the demand, as long as another car is left. */
    static class DemandItemLongClickListener implements View.OnLongClickListener {
        private final CarDemandActivity activity;

        DemandItemLongClickListener(CarDemandActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLongClick(View v) {
            // Finds the row whose layout or colour text received the long press.
            for (int i = 0; i < activity.demandItemHolders.size(); i++) {
                DemandItemHolder holder = activity.demandItemHolders.get(i);
                // At least one car must remain. The check i < carDemands.size() skips a row that
                // has a view but no car stored yet.
                if ((holder.itemLayout == v || holder.colorText == v) && activity.carDemands.size() > 1 && i < activity.carDemands.size()) {
                    // The row's top view is removed: the item layout itself if it is a direct
                    // child of the container, otherwise its parent, which is the inflated root.
                    activity.demandContainer.removeView((View) holder.itemLayout.getParent() == activity.demandContainer
                            ? holder.itemLayout : (View) holder.itemLayout.getParent());
                    // Both lists drop the same index so they stay aligned.
                    activity.demandItemHolders.remove(i);
                    activity.carDemands.remove(i);
                    // After a removal, the next add appends at the end.
                    activity.currentDemandIndex = activity.carDemands.size();
                    // The add button reappears when the new last car has a colour. For example,
                    // removing one of three cars leaves two, so the button shows again if the last
                    // of them is coloured.
                    if (!TextUtils.isEmpty(activity.carDemands.get(activity.carDemands.size() - 1).getColor())) {
                        activity.addDemandButton.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
