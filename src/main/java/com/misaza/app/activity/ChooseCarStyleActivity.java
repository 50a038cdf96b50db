/*
 * Shows the car models of one style, or of a given list of model ids, across year tabs in a
 * ViewPager, and shows a gift picture if the server returns one. onCreate reads the extras, finds
 * and wires the views, attaches the page adapter, then requests the models and the gift picture. A
 * model picked in a fragment arrives through onCarModelSelected. The model and the brand,
 * style-map and style objects from the extras are turned into one CarInfoForDemand. pageFromValue
 * decides what happens next: the result goes back to the caller, a goods detail page opens, or a
 * car demand page opens. The tab shown sets the model year sent with the choice.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.misaza.api.utils.LogUtils;
import com.misaza.api.widget.indicator.lineIndicator.TabPageIndicator;
import com.misaza.app.R;
import com.misaza.app.adapter.ChooseCarStylePageAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CarBrand;
import com.misaza.app.entity.CarBrandStyle;
import com.misaza.app.entity.CarInfoForDemand;
import com.misaza.app.entity.CarModel;
import com.misaza.app.entity.CarStyleMap;
import com.misaza.app.entity.GiftPic;
import com.misaza.app.fragment.ChooseCarStyleFragment.CarModelInterface;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

/**
 * Discription:选车型页面
 */
public class ChooseCarStyleActivity extends BaseFragmentActivity implements View.OnClickListener, ApiRequestListener,
		CarModelInterface, ProgressBarViewClickListener {
	public static final String styleIdKey = "styleId";                  //车款id Key
	/**
	 * ChooseBrandActivity writes its own page source under this key when it opens this page.
	 */
	public static final String pageFromKey = "pageFrom";                //页面来源Key
	public static final String newStyleActivityKey = "NewStyleActivity";//判断是否从新车页面跳转到品牌页面   

	public static final String carBrandIdKey = "carBrandId";            //品牌id Key
	public static final String isBuyKey = "isBuy";                      //是否需要立即购买

	/**
	 * Passed with the city id to the gift picture request.
	 */
	private static final String singleModelFlag = "1";                 //礼品图片请求的参数
	private ProgressBarView progressBar;                               //进度条
	private ImageView tipImage;                                        //小费图片
	private TabPageIndicator tabIndicator;                             //Fragment对应页面的切换指示器
	private ViewPager viewPager;                                       //fragment的页面
	ChooseCarStylePageAdapter pageAdapter;                             //fragemnt页面的适配器
	private CarBrand carBrand;                                         //汽车品牌
	private CarStyleMap carStyleMap;                                   //汽车车款对
	private CarBrandStyle carBrandStyle;                               //汽车品牌风格
	private String styleIdValue;                                       //车型
	private String carModelIds;                                        //车型的id
	private String pageFromValue;                                      //页面来源跳转
	private String isBuyValue;                                         //用于判断是否立即购买
	private GiftPic giftPic;
	Context activityContext;                                           //当前上下文
	/**
	 * Title of the current year tab; it is sent as the model year of a chosen model, so it is kept
	 * in step with the pager.
	 */
	String pageTitle = "";                                             //页面的名称
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_car_style);
		
		// Runs first because it creates pageAdapter, which initPager attaches to the pager.
		readIntentExtras();
		findViews();
		bindListeners();
		initPager();
		requestData(true);
	}

	private void findViews() {
	    initTitleView();
	    tipImage = (ImageView) findViewById(R.id.right_imv);
	    progressBar = (ProgressBarView) findViewById(R.id.progress_bar);
	    tabIndicator = (TabPageIndicator) findViewById(R.id.tabs);
	    viewPager = (ViewPager) findViewById(R.id.view_pager);
	    // The layout's other indicator and pager are the used-car style screen's: no room here.
	    findViewById(R.id.activity_choose_car_style_tabIndicator).setVisibility(View.GONE);
	    findViewById(R.id.activity_choose_car_style_viewPager).setVisibility(View.GONE);
	}

	private void bindListeners() {
	    backIV.setOnClickListener(this);
	    tipImage.setOnClickListener(this);
	    progressBar.setProgressBarViewClickListener(this);
	    tabIndicator.setOnPageChangeListener(new StylePageChangeListener(this));
	}
	private void initPager() {
		titleTV.setText(R.string.choose_car_style);
		viewPager.setAdapter(pageAdapter);
		tabIndicator.setViewPager(viewPager);
    }

    @Override
	public void onRequestStart(Action action) {
		// Both the model request and the gift request show loading on the same progress view.
		progressBar.showLoading();
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
        switch (action) {
            case MODELMAP_JSON:
            case ATTRMODEL_JSON:
                progressBar.hideLoading();
                // Both model actions give a list of year pages and are handled alike; an empty
                // list shows the empty view.
                if (result instanceof ArrayList<?>) {
                    ArrayList list = (ArrayList) result;
                    if (list.size() > 0) {
                        pageAdapter.setYears(list);
						tabIndicator.notifyDataSetChanged();
						// Set by hand for the first tab because the page listener reports only
						// later page changes, so without this a model picked on the first tab
						// would be sent with an empty year.
						pageTitle = (String) pageAdapter.getPageTitle(0);
                    } else {
                        progressBar.showEmpty();
                    }
                }
                break;
            case GIFTPIC_JSON:
                if (result instanceof GiftPic) {
                    giftPic = (GiftPic) result;
                    // An empty picture address hides the tip image, so the gift link cannot be
                    // tapped.
                    if (TextUtils.isEmpty(giftPic.getPic())) {
                        tipImage.setVisibility(View.GONE);
                    } else {
                        tipImage.setVisibility(View.VISIBLE);
                        pictureUtils.display(tipImage, giftPic.getPic());
                    }
                }
                break;
        }
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
        switch (action) {
            case MODELMAP_JSON:
            case ATTRMODEL_JSON:
                // A server message is shown as is; other failures show the generic failure view.
                if(result instanceof ResponseErrorMessage){
                    ResponseErrorMessage error = (ResponseErrorMessage) result;
                    progressBar.showError(error.getMessage());
                } else {
                    progressBar.showError();
                }
                break;
            case GIFTPIC_JSON:
                // A failed gift request only hides the image; the model pages are not affected.
                tipImage.setVisibility(View.GONE);
            break;
        }
	}

	@Override
	public void onCarModelSelected(CarModel carModel) {
		LogUtils.log("carModel:---:" + carModel);
		LogUtils.log("carBrand:---:" + carBrand);
		LogUtils.log("carStyleMap:---:" + carStyleMap);
		LogUtils.log("carBrandStyle:---:" + carBrandStyle);
		
		CarInfoForDemand info = new CarInfoForDemand();
		if (carBrand != null) {
			// The ids arrive as strings and are parsed to ints, so each must hold a plain integer
			// or parseInt throws NumberFormatException.
			info.setFirmBrandId(Integer.parseInt(carBrand.getId()));
		}
		if (carStyleMap != null) {
			info.setBrandId(Integer.parseInt(carStyleMap.getBrandId()));
			info.setBrandName(carStyleMap.getBrandName());
		}
		if (carBrandStyle != null) {
			info.setStyleId(Integer.parseInt(carBrandStyle.getId()));
			info.setStyleName(carBrandStyle.getStyleName());
			info.setStylePicUrl(carBrandStyle.getLogo());
		}
		if (carModel != null) {
			info.setModelId(Integer.parseInt(carModel.getId()));
			info.setModelName(carModel.getModelName());
			info.setFactoryPrice(carModel.getFactoryPrice());
		}
		// The year is the title of the tab shown when the model was picked.
		info.setModelYear(pageTitle);

		if (ChooseBrandActivity.fromCarDemandKey.equals(pageFromValue)) {
			// 从发布需求跳转
			Intent intent = getIntent();
			intent.putExtra("carInfo", info);
			this.setResult(RESULT_OK, intent);
			this.finish();
		} else if (newStyleActivityKey.equals(pageFromValue)) {
			// 从新车页面跳转
			if ("0".equals(isBuyValue)) {
				Intent intentshop = new Intent(activityContext, GoodsDetailActivity.class);
				intentshop.putExtra("styleId", styleIdValue);
				intentshop.putExtra("brandId", this.getIntent().getStringExtra(carBrandIdKey));
				startActivity(intentshop);
			} else if ("1".equals(isBuyValue)) {
				Intent intent = new Intent(ChooseCarStyleActivity.this, CarDemandActivity.class);
				intent.putExtra("extra_model_id", carModel.getId());
				intent.putExtra("extra_demand_type", CarDemandActivity.demandTypeDefault);

				startActivity(intent);
			}
		} else {
			// From any other source, the model opens a car demand page with the default demand
			// type; this page stays open.
			Intent intent = new Intent(this, CarDemandActivity.class);
			intent.putExtra("extra_model_id", carModel.getId());
			intent.putExtra("extra_demand_type", CarDemandActivity.demandTypeDefault);

			startActivity(intent);
		}
	}
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
        case R.id.head_left_imgv:
            finish();
            RecordUtils.onEvent(activityContext,R.string.B86);
            break;
        case R.id.right_imv:
            RecordUtils.onEvent(activityContext,R.string.B86_4);
            // Does nothing until the gift request has succeeded.
            if (giftPic != null) {
                Intent intent = new Intent(activityContext, WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.TYPE_URL);

                intent.putExtra("needShare", true);
                intent.putExtra("shareTitle", giftPic.getTipShareTitle());
                intent.putExtra("shareContent", giftPic.getTipShareContent());
                intent.putExtra("shareImageUrl", giftPic.getTipSharePic());
                intent.putExtra("shareWebUrl", giftPic.getTipShareUrl());
                intent.putExtra("unNeedToken", true);
                // The gift's link is loaded as a URL page, with the share fields filled from the
                // same gift data.
                intent.putExtra("content", giftPic.getHref());
                intent.putExtra("title", giftPic.getTitle());

                startActivity(intent);
            }
            break;
	    }
	}


	/**
	 * 读取意图中的数据
	 */
	private void readIntentExtras() {
		initBitmapUtils();

		activityContext = this;

		Intent intent = getIntent();
		// Each of these may be null if the caller left it out; onCarModelSelected checks them for
		// null before use.
		carBrand = (CarBrand) intent.getSerializableExtra("carBrand");
		carStyleMap = (CarStyleMap) intent.getSerializableExtra("carStyleMap");
		carBrandStyle = (CarBrandStyle) intent.getSerializableExtra("carBrandStyle");

		styleIdValue = getIntent().getStringExtra(styleIdKey);
		// If this extra is present, the models are loaded by these ids instead of by style.
		carModelIds = getIntent().getStringExtra("carModelIds");
		pageFromValue = getIntent().getStringExtra(pageFromKey);
		isBuyValue = getIntent().getStringExtra(isBuyKey);
		pageAdapter = new ChooseCarStylePageAdapter(getSupportFragmentManager(), null, this);
	}

	/**
	 * 请求数据
	 */
	private void requestData(boolean isShow) {
		if (isShow) {
			progressBar.showLoading();
		}

		if (TextUtils.isEmpty(carModelIds)) {
			// 车系车款
			AppApi.getModelsByStyle(this, styleIdValue, this);
		} else {
			// 车型
			AppApi.getModelsByIds(this, carModelIds, this);
		}

		// The gift picture is asked for again on every load, using the session's city.
		AppApi.getGiftPic(this, session.getCityId(), this, singleModelFlag);
	}

	@Override
	public void onRetryClick() {
		// 进度条上的刷新重新加载页面数据
		requestData(true);
	}

	@Override
	public void onEmptyRetryClick() {

	}

	/**
	 * Public entry that does the same full reload as the retry button, with loading shown.
	 */
	public void onReload() {
		// 页面数据重新加载
		requestData(true);
	}
	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, activityContext);
	}
	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, activityContext);
		RecordUtils.onEvent(activityContext, R.string.B85);
	}

	/** The model year of the tab shown is the year a chosen model goes back with. */
	static class StylePageChangeListener implements ViewPager.OnPageChangeListener {
		private final ChooseCarStyleActivity activity;

		StylePageChangeListener(ChooseCarStyleActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// String.valueOf turns the adapter's CharSequence title into the year string that
			// onCarModelSelected sends.
			activity.pageTitle = String.valueOf(activity.pageAdapter.getPageTitle(position));
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
