/*
 * Lets the user pick a car brand, then a style of that brand, or set car filters instead, and
 * passes the final choice back to its caller. Three requests start at creation: the hot brands,
 * the brand map and the filter options. They all report to the one onRequestSuccess switch, which
 * copies results into lists the adapters were built on. A brand tap stores selectedBrand, opens
 * the right drawer and requests that brand's styles in the current modeFlag. The style page,
 * search page and filter results page all use request code 1, and an OK result from any of them is
 * handed on unchanged to this page's caller. After the hot-brand title is measured, a countdown
 * timer scrolls it to the left every 10 ms.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.widget.searchView.SliderView;
import com.misaza.app.R;
import com.misaza.app.adapter.BrandAdapter;
import com.misaza.app.adapter.BrandStyleExpandableAdapter;
import com.misaza.app.adapter.ChooseBrandHotBrandAdapter;
import com.misaza.app.adapter.CountryAdapter;
import com.misaza.app.adapter.DisplacementAdapter;
import com.misaza.app.adapter.LevelAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CarBrand;
import com.misaza.app.entity.CarBrandStyle;
import com.misaza.app.entity.CarStyleMap;
import com.misaza.app.entity.ChooseCarConditionList;
import com.misaza.app.entity.TopBrand;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Tools;
import com.misaza.app.views.PriceRangeView;
import com.misaza.app.views.PriceRangeView.PriceChangeInterface;
import com.misaza.app.views.ProgressBarView;

import java.util.ArrayList;

/**
 * Discription:选品牌页面
 */
public class ChooseBrandActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ApiRequestListener, PriceChangeInterface {

    /**
     * Sent as the search mode of the style request; modeFlag holds one of these two values and the
     * left and right mode buttons switch between them.
     */
    private final String noFilterMode = "0";     //查询没有筛选的车型，按车款查具体车型
    private final String filterMode = "1";       //查询筛选后的车型
    private ImageView backButton;                       //返回按钮
    private TextView brandTab;                          //选品牌tab
    private TextView filterTab;                         //车筛选tab
    private ImageView searchButton;                     //查找车型按钮
    private RelativeLayout brandPanel;                  //品牌面板
    private SliderView letterSlider;                    //字母索引
    private LinearLayout filterPanel;                   //筛选面板
    private TextView resetButton;                       //筛选面板的重置按钮
    private TextView confirmButton;                     //筛选面板的查看结果按钮
    private Button leftModeButton;                      //组别1的左侧按钮，返回查询没有筛选的车型，按车款查具体车型
    private Button rightModeButton;                     //组别2的右侧按钮，返回查询筛选后的车型
    private ProgressBarView brandProgress;              //品牌列表页面的进度控件
    private ProgressBarView styleProgress;              //车款列表页面的进度控件
    /**
     * Package-private, like several fields below, so the static nested listener classes can reach
     * it through their activity reference.
     */
    DrawerLayout drawerLayout;                          //滑动面板
    LinearLayout topBrandLayout;                        //热点品牌背景，用以设置滚动文字
    private TextView topBrandTitle;                     //热点品牌标题
    private GridView hotBrandGrid;                      //热点品牌列表
    ListView brandListView;                             //品牌列表
    private ExpandableListView brandStyleList;			//车型列表
    private GridView levelGrid;                         //等级列表（豪华车、跑车等）
    private GridView countryGrid;                       //国别列表（日系、德系等）
    private GridView displacementGrid;                  //排量列表
    private TextView priceText;                         //价格范围显示
    private PriceRangeView priceRangeView;              //价格拖动条
    BrandAdapter brandAdapter;                          //品牌适配器
    private ChooseBrandHotBrandAdapter hotBrandAdapter; //热点品牌适配器
	BrandStyleExpandableAdapter brandStyleAdapter;		//车型适配器
    private LevelAdapter levelAdapter;                  //等级的适配器
    private CountryAdapter countryAdapter;              //国别的适配器
    private DisplacementAdapter displacementAdapter;    //排量的适配器
    private ArrayList<CarBrand> brandList;              //品牌列表
    ArrayList<CarBrand> hotBrandList;                   //热点品牌列表
    private ArrayList<CarStyleMap> styleMapList;		//车型列表
    /**
     * The low and high ends from priceRangeView, in 万 (ten-thousands), as updatePriceText shows
     * them.
     */
    private int[] priceRange;                           //价格范围
    /**
     * Set on each brand or hot-brand tap; switchMode, the style retry and the style child click
     * all read it.
     */
    CarBrand selectedBrand;                             //被点击的品牌
    String pageFromValue;                               //来源页面

	/**
	 * Pixel width of the hot-brand title text, from measureText; the title is reset once its left
	 * edge has moved this far past zero.
	 */
	private int titleWidth;								//热点品牌滚动标题的宽度
	/**
	 * Width of the hot-brand bar, read once it has been laid out; used as the margin the title
	 * jumps back to.
	 */
	int titleResetMargin;                          		//滚动标题恢复到最初的左边距
	int titleStartMargin;                          		//滚动标题开始的左边距

    private WeekCountdownTimer weekTimer;               //一周倒数计时器

    public static String pageFromKey = "page_from";             //来源页面的key
    public static String fromCarDemandKey = "FromCarDemand";    //来源于发布需求
    /**
     * Starts in the unfiltered mode, so the first style request for a brand uses "0" until a mode
     * button is pressed.
     */
    String modeFlag = noFilterMode;                        	 //模式的标志
    private String sessionToken;                        //缓存的token
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_brand);
		
		// Must run before getViews and setViews: it reads the token and page source and builds the
		// lists and adapters that setViews attaches.
		initAdapters();
        getViews();
		setListeners();
		setViews();
		// Needs the views and listeners set up first, because onRequestStart and the results write
		// straight to the progress views and adapters.
		requestData(true);
	}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is created in setViews during onCreate, so it exists here; cancelling it stops
        // the ticks that would keep moving the title after the page is gone.
        weekTimer.cancel();
    }
	@Override
	public void getViews() {
        backButton = (ImageView) findViewById(R.id.toolbar_back_btn);
        brandTab = (TextView) findViewById(R.id.toolbar_left_tab);
        filterTab = (TextView) findViewById(R.id.toolbar_right_tab);
        searchButton = (ImageView) findViewById(R.id.toolbar_search_btn);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        brandPanel = (RelativeLayout) findViewById(R.id.brand_panel_rl);
        brandListView = (ListView) findViewById(R.id.brand_listview);
        // Added before setAdapter in setViews. The header takes list position 0, so brand
        // positions are shifted by the header count; the slider and onItemClick both allow for
        // this.
        brandListView.addHeaderView(createHeaderView());
        topBrandTitle = (TextView) findViewById(R.id.top_brand_title);
        hotBrandGrid = (GridView) findViewById(R.id.hot_brand_grid);
        letterSlider = (SliderView) findViewById(R.id.letter_slider);
        filterPanel = (LinearLayout) findViewById(R.id.filter_panel_ll);
        levelGrid = (GridView) findViewById(R.id.level_select_grid);
        countryGrid = (GridView) findViewById(R.id.country_select_grid);
        displacementGrid = (GridView) findViewById(R.id.displacement_select_grid);
        resetButton = (TextView) findViewById(R.id.reset_button);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        priceText = (TextView) findViewById(R.id.title_text);
        priceRangeView = (PriceRangeView) findViewById(R.id.price_range_view);
        leftModeButton = (Button) findViewById(R.id.mode_left_button);
        rightModeButton = (Button) findViewById(R.id.mode_right_button);
        brandStyleList = (ExpandableListView) findViewById(R.id.brand_style_list);
		// No expand or collapse arrow is shown, since the groups are all kept open.
		brandStyleList.setGroupIndicator(null);
        brandProgress = (ProgressBarView) findViewById(R.id.progress_bar);
        styleProgress = (ProgressBarView) findViewById(R.id.style_progress_bar);
        
        topBrandTitle = (TextView) findViewById(R.id.top_brand_title);
        topBrandLayout = (LinearLayout) findViewById(R.id.top_brand_layout);
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
        brandTab.setOnClickListener(this);
        filterTab.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        leftModeButton.setOnClickListener(this);
        rightModeButton.setOnClickListener(this);
        brandListView.setOnItemClickListener(this);
        hotBrandGrid.setOnItemClickListener(this);
        brandStyleList.setOnItemClickListener(this);
        priceRangeView.setPriceChangeInterface(this);
        
        // Each nested listener holds this activity and reads its package-private fields.
        letterSlider.setOnItemClickListener(new SliderItemClickListener(this));
        
        brandStyleList.setOnGroupClickListener(new BrandGroupClickListener(this));
        
        brandStyleList.setOnChildClickListener(new BrandChildClickListener(this));
        
        brandProgress.setProgressBarViewClickListener(new BrandRetryListener(this));
        
        styleProgress.setProgressBarViewClickListener(new BrandStyleRetryListener(this));
        
        // The listener unlocks the drawer while it is open and locks it shut once it closes.
        drawerLayout.setDrawerListener(new DrawerStateListener(this));
		
	}
	@Override
	public void setViews() {
		// Locked shut, the drawer cannot be swiped open; only openDrawer in onItemClick shows it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        brandListView.setAdapter(brandAdapter);
        hotBrandGrid.setAdapter(hotBrandAdapter);
        levelGrid.setAdapter(levelAdapter);
        countryGrid.setAdapter(countryAdapter);
        displacementGrid.setAdapter(displacementAdapter);
        brandStyleList.setAdapter(brandStyleAdapter);

        // 604800000 ms is seven days and 10 ms is the tick, so the timer calls scrollTopBrand
        // about every 10 ms for up to a week; it is started only once a non-empty title arrives.
        weekTimer = new WeekCountdownTimer(ChooseBrandActivity.this, 604800000L, 10L);
	}

	@Override
	public void onRequestStart(Action action) {
		// Called for every action; all but the style request drive the brand list's progress view.
		if (action != Action.BRANDCARSTYLE_JSON) {
			// The style request is left out because requestCarInfos already shows loading on
			// styleProgress, not on the brand list.
			brandProgress.showLoading();
		}
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
        switch (action) {
            case BRANDMAP_JSON:
                brandProgress.hideLoading();
                if (result != null && result instanceof ArrayList<?>) {
                    ArrayList<CarBrand> tempList = (ArrayList<CarBrand>) result;
                    // Refilled in place rather than replaced, because the adapter was built on
                    // this same list object.
                    brandList.clear();
                    brandList.addAll(tempList);
                    brandAdapter.setBrands(brandList);
                    // The adapter works out the index letters from the new brands; they are copied
                    // into an array for the slider. If there are none, the slider keeps the
                    // letters it had.
                    ArrayList<String> letterList = brandAdapter.getLetters();
                    if (letterList != null && letterList.size()>0) {
                        String[] letters = new String[letterList.size()];
                        for (int i=0; i<letterList.size(); i++) {
                            letters[i] = letterList.get(i);
                        }
                        letterSlider.setDataChanged(letters);
                    }
                }
                break;
            case BRANDCARSTYLE_JSON:
				if (result instanceof ArrayList<?>) {
					styleProgress.hideLoading();
					ArrayList<CarStyleMap> stylemaps = (ArrayList<CarStyleMap>) result;
					// A non-empty result replaces the previous brand's styles; an empty one only
					// shows the empty view.
					if (stylemaps != null && stylemaps.size() > 0) {
						styleMapList.clear();
						styleMapList.addAll(stylemaps);
						brandStyleAdapter.setStyles(styleMapList);
						// Every group is expanded, and BrandGroupClickListener ignores group taps,
						// so all styles stay visible.
						for (int i = 0; i < styleMapList.size(); i++) {
							brandStyleList.expandGroup(i);
						}
					} else {
						styleProgress.showEmpty();
					}
				}
				break;
            case TOPBRAND_JSON:
                if (result != null && result instanceof TopBrand) {
                    TopBrand data = (TopBrand) result;
                    topBrandTitle.setText(data.getActivity());
					if (!TextUtils.isEmpty(data.getActivity())) {
						// Width is measured before layout so the delayed task can give the title
						// its full text width.
						titleWidth = measureText(data.getActivity());
						// Delayed by 70 ms so the bar has been laid out and its getWidth is no
						// longer zero when TitleOffsetTask reads it.
						topBrandLayout.postDelayed(new TitleOffsetTask(this), 70);
						weekTimer.start();
					}

                    ArrayList<CarBrand> tempList = data.getList();
                    hotBrandList.clear();
                    hotBrandList.addAll(tempList);
                    hotBrandAdapter.setBrands(hotBrandList);
                }
                break;
            case CARINFOS_JSON:
                if (result != null && result instanceof ChooseCarConditionList) {
                    ChooseCarConditionList data = (ChooseCarConditionList) result;
                    // The three option lists go to adapters whose ids the confirm button sends
                    // under matching keys: level ids as "bos", country ids as "brandSeries",
                    // displacement ids as "levels".
                    levelAdapter.setConditions(data.getBos());
                    countryAdapter.setConditions(data.getSeries());
                    displacementAdapter.setConditions(data.getLevle());
                }
                break;
		}
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		// A style failure is shown on styleProgress, every other failure on brandProgress: the server
		// message when a ResponseErrorMessage comes back, otherwise the generic failure view.
		switch (action) {
        case BRANDMAP_JSON:
            if(result instanceof ResponseErrorMessage) {
                ResponseErrorMessage error = (ResponseErrorMessage) result;
                brandProgress.showError(error.getMessage());
            }else {
                brandProgress.showError();
            }
            break;
        case BRANDCARSTYLE_JSON:
            if(result instanceof ResponseErrorMessage) {
                ResponseErrorMessage error = (ResponseErrorMessage) result;
                styleProgress.showError(error.getMessage());
            }else {
                styleProgress.showError();
            }
            break;
        case TOPBRAND_JSON:
        case CARINFOS_JSON:
        case STYLEMAP_JSON:
            if(result instanceof ResponseErrorMessage) {
                ResponseErrorMessage error = (ResponseErrorMessage) result;
                brandProgress.showError(error.getMessage());
            }else {
                brandProgress.showError();
            }
            break;
		}
	}
	/**
	 * Returns the text's width in pixels at the text_body size, rounded to the nearest pixel by
	 * adding 0.5 before truncating: 123.4 gives 123 and 123.6 gives 124.
	 */
	private int measureText(String text) {
		Paint paint = new Paint();
		paint.setColor(mContext.getResources().getColor(R.color.black));
		paint.setTextSize(mContext.getResources().getDimension(R.dimen.text_body));
		paint.setAntiAlias(true);
		return (int) (paint.measureText(text) + 0.5);
	}

    @Override
    public void onBackPressed() {
        // An open style drawer is closed first, so the first back press does not leave the page.
        if(drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            //收起抽屉面板
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_btn:
                //返回按钮被点击
                onBackPressed();
                RecordUtils.onEvent(mContext,R.string.B111);
                break;
            case R.id.toolbar_left_tab:
                //选品牌tab被点击
                brandTab.setEnabled(false);
                filterTab.setEnabled(true);
                brandPanel.setVisibility(View.VISIBLE);
                filterPanel.setVisibility(View.GONE);
                RecordUtils.onEvent(mContext,R.string.B112);
                break;
            case R.id.toolbar_right_tab:
                //筛选车tab被点击
                filterTab.setEnabled(false);
                brandTab.setEnabled(true);
                brandPanel.setVisibility(View.GONE);
                filterPanel.setVisibility(View.VISIBLE);
                // Switching to the filter tab also closes a style drawer that is still open. The
                // analytics event is recorded only when no drawer was open.
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerLayout.closeDrawers();
                } else {
                    RecordUtils.onEvent(mContext,R.string.B116);
                }
                break;
            case R.id.toolbar_search_btn:
                //搜索车型按钮被点击
                RecordUtils.onEvent(mContext,R.string.B118);
                Intent toSearch = new Intent(mContext, SearchActivity.class);
                toSearch.putExtra("pageFrom", pageFromValue);
                // Request code 1, like the filter results and the style page; onActivityResult
                // forwards any OK result.
                startActivityForResult(toSearch,1);
                break;
            case R.id.reset_button:
                RecordUtils.onEvent(mContext,R.string.B115);
                priceText.setText(R.string.no_restrict);
                priceRangeView.reset();
                countryAdapter.clearSelected();
                displacementAdapter.clearSelected();
                levelAdapter.clearSelected();
                break;
            case R.id.confirm_button:
                //确认查看结果按钮被点击
                RecordUtils.onEvent(mContext,R.string.B114);
                Intent intent = new Intent(mContext, ScreeningResultsActivity.class);
                intent.putStringArrayListExtra("brandSeries", countryAdapter.getSelectedIds());
                intent.putStringArrayListExtra("levels",displacementAdapter.getSelectedIds());
                intent.putStringArrayListExtra("bos",levelAdapter.getSelectedIds());
                intent.putExtra("pageFrom", pageFromValue);
                // The current price range goes as strings, e.g. low 20 and high 50 become "20" and
                // "50".
                intent.putExtra("lowestPrice", priceRangeView.getPrice()[0]+"");
                intent.putExtra("highestPrice", priceRangeView.getPrice()[1]+"");
                startActivityForResult(intent,1);
                break;
            case R.id.mode_left_button:
                //左边的模式选择
                switchMode(true);
                RecordUtils.onEvent(mContext,R.string.B118_1);
                break;
            case R.id.mode_right_button:
                //右边的模式选择
                RecordUtils.onEvent(mContext,R.string.B118_2);
                switchMode(false);
                break;
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// Only an OK result that carries data is passed back, and this page then closes; a
			// cancelled child leaves the user here.
			if (resultCode == RESULT_OK && data != null) {
				setResult(RESULT_OK, data);
				finish();
			}
			break;
		}

	}
    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEndAndPause(this,mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(this,mContext);
        RecordUtils.onEvent(mContext, R.string.B117);
        RecordUtils.onEvent(mContext,R.string.B118_custom);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.brand_listview:
                // Position 0 is the header view, whose item is not a CarBrand, so a tap on it is
                // ignored.
                if (!(adapterView.getItemAtPosition(position) instanceof CarBrand)) {
                    break;
                }
                RecordUtils.onEvent(mContext, R.string.B113);
                //品牌选项被点击
                drawerLayout.openDrawer(Gravity.RIGHT);

                CarBrand bean = (CarBrand) adapterView.getItemAtPosition(position);
				selectedBrand = bean;

				// Uses the current modeFlag, so the mode picked for one brand stays in effect for
				// the next.
				requestCarInfos(true, bean.getId(), modeFlag);
                break;
            case R.id.hot_brand_grid:
                //热点品牌选项被点击
                drawerLayout.openDrawer(Gravity.RIGHT);

                // Grid items are cast to CarBrand without the check the list needs, since the grid
                // has no header.
                bean = (CarBrand) adapterView.getItemAtPosition(position);

				selectedBrand = bean;

				requestCarInfos(true, bean.getId(), modeFlag);
                break;
        }
    }
    @Override
    public void onPriceChanged(int[] price) {
        updatePriceText();
    }
    /**
     * 请求该页面所需信息<br>
     * 1、热点品牌<br>
     * 2、品牌列表<br>
     * 3、筛选信息
     */
    private void requestData(boolean isShow) {
		if (isShow) {
			brandProgress.showLoading();
		}

        AppApi.getTopBrand(mContext, sessionToken, this);
        AppApi.getBrandMap(mContext, sessionToken, this);

        AppApi.getCarInfos(mContext, this);
    }

	/**
	 * 请求车型列表
	 * 
	 * @param brandId
	 */
	final void requestCarInfos(boolean isShow, String brandId, String searchMode) {
		if (isShow) {
			styleProgress.showLoading();
		}

		AppApi.getBrandCarStyles(mContext, brandId, sessionToken, searchMode, this);
	}

	/**
	 * 创建头布局
	 */
	private View createHeaderView() {
		return View.inflate(this, R.layout.hot_brand_header2, null);
	}

    private void initAdapters() {
        sessionToken = mSession.getToken();
        pageFromValue = getIntent().getStringExtra(pageFromKey);
        initBitmapUtils();

        brandList = new ArrayList<CarBrand>();
        hotBrandList = new ArrayList<CarBrand>();
        styleMapList = new ArrayList<CarStyleMap>();
        brandAdapter = new BrandAdapter(mContext, pictureUtils, brandList);
        hotBrandAdapter = new ChooseBrandHotBrandAdapter(mContext, pictureUtils, hotBrandList);
        brandStyleAdapter = new BrandStyleExpandableAdapter(mContext, pictureUtils, styleMapList);
        levelAdapter = new LevelAdapter(mContext);
        countryAdapter = new CountryAdapter(mContext, pictureUtils);
        displacementAdapter = new DisplacementAdapter(mContext);
    }
    private void switchMode(boolean isLeft) {
        if(isLeft) {
            leftModeButton.setEnabled(false);
            rightModeButton.setEnabled(true);
            modeFlag= noFilterMode;
        } else {
            leftModeButton.setEnabled(true);
            rightModeButton.setEnabled(false);
            modeFlag=filterMode;
        }
        //模式选择后应该立即查询数据
        requestCarInfos(true, selectedBrand.getId(), modeFlag);
    }
    private void updatePriceText() {
        priceRange = priceRangeView.getPrice();
        // Worked cases: [70, 100] shows "70万+"; [0, 100] shows no_restrict; [20, 100] shows
        // "20万+"; [20, 50] shows "20-50万". Because the checks are strict, [0, 70] also falls
        // through to "0-70万".
        if (priceRange[0] >= 70 && priceRange[1] >= 70) {
            priceText.setText("70万+");
        } else if (priceRange[0] == 0 && priceRange[1] > 70) {
            priceText.setText(R.string.no_restrict);
        } else if (priceRange[0] > 0 && priceRange[1] > 70) {
            priceText.setText(priceRange[0] + "万+");
        } else {
            priceText.setText(priceRange[0] + "-" + priceRange[1] + "万");
        }
    }
	final void scrollTopBrand() {
		int left = topBrandTitle.getLeft();
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topBrandTitle.getLayoutParams();
		// Once the title's left edge is at or past -titleWidth, the whole title is off the left
		// side. It is then placed 50 dp short of the bar's width, so it comes back in from the
		// right.
		if (left <= -titleWidth) {
			// 此处减去50dp
			lp.leftMargin = titleResetMargin - Tools.dip2px(mContext, 50);
		} else {
			// Two pixels per tick; at the 10 ms tick that is about 200 px per second.
			lp.leftMargin -= 2;
		}
		topBrandTitle.setLayoutParams(lp);
	}

	/** A letter of the slider: the brand list goes to the first brand of that letter ("*": the hot brands on top). */
	static class SliderItemClickListener implements SliderView.OnItemClickListener {
		private final ChooseBrandActivity activity;

		SliderItemClickListener(ChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(String item) {
			// The map comes from the adapter's current brands; a letter it does not contain leaves
			// the list where it is.
			Integer index = activity.brandAdapter.getLetterIndexMap().get(item);
			if (index != null) {
				// The header count is added because the adapter index does not count the header
				// row.
				activity.brandListView.setSelection(index + activity.brandListView.getHeaderViewsCount());
			}
		}
	}

	/** The style groups stay open: a tap on a group does nothing. */
	static class BrandGroupClickListener implements ExpandableListView.OnGroupClickListener {
		private final ChooseBrandActivity activity;

		BrandGroupClickListener(ChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			// Returning true consumes the tap, so the default collapse never happens.
			return true;
		}
	}

	/** A style of the chosen brand: its models, on the car style page, whose choice comes back here. */
	static class BrandChildClickListener implements ExpandableListView.OnChildClickListener {
		private final ChooseBrandActivity activity;

		BrandChildClickListener(ChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			// The child is assumed to be a CarBrandStyle and its group a CarStyleMap; all three
			// objects go to the style page as serializable extras.
			CarBrandStyle style = (CarBrandStyle) activity.brandStyleAdapter.getChild(groupPosition, childPosition);
			Intent intent = new Intent(activity, ChooseCarStyleActivity.class);
			intent.putExtra("carBrand", activity.selectedBrand);
			intent.putExtra("carStyleMap", (CarStyleMap) activity.brandStyleAdapter.getGroup(groupPosition));
			intent.putExtra("carBrandStyle", style);
			intent.putExtra(ChooseCarStyleActivity.styleIdKey, style.getId());
			intent.putExtra(ChooseCarStyleActivity.pageFromKey, activity.pageFromValue);
			// Started from the activity with request code 1, so the style page's result reaches
			// ChooseBrandActivity.onActivityResult.
			activity.startActivityForResult(intent, 1);
			return true;
		}
	}

	/** The brand list failed to load: all three requests again. */
	static class BrandRetryListener implements ProgressBarView.ProgressBarViewClickListener {
		private final ChooseBrandActivity activity;

		BrandRetryListener(ChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRetryClick() {
			activity.requestData(true);
		}
	}

	/** The styles of the chosen brand failed to load: asked again in the current mode. */
	static class BrandStyleRetryListener implements ProgressBarView.ProgressBarViewClickListener {
		private final ChooseBrandActivity activity;

		BrandStyleRetryListener(ChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRetryClick() {
			// Nothing is asked for until a brand has been chosen.
			if (activity.selectedBrand != null) {
				activity.requestCarInfos(true, activity.selectedBrand.getId(), activity.modeFlag);
			}
		}
	}

	/** The style drawer can be swiped shut while it is open, and stays locked shut otherwise. */
	static class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
		private final ChooseBrandActivity activity;

		DrawerStateListener(ChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDrawerOpened(View drawerView) {
			activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		}

		@Override
		public void onDrawerClosed(View drawerView) {
			activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		}
	}

	/** Moves the hot-brand title on each tick, for a week at most. */
	static class WeekCountdownTimer extends CountDownTimer {
		private final ChooseBrandActivity activity;

		WeekCountdownTimer(ChooseBrandActivity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			activity.scrollTopBrand();
		}

		@Override
		public void onFinish() {
		}
	}

	/**
	 * Once the hot-brand bar is laid out: the title gets its measured width and starts at its own
	 * margin; it comes back in from the bar's right edge.
	 */
	static class TitleOffsetTask implements Runnable {
		private final ChooseBrandActivity activity;

		TitleOffsetTask(ChooseBrandActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.topBrandTitle.getLayoutParams();
			// Stores the title's current left margin as titleStartMargin.
			activity.titleStartMargin = lp.leftMargin;
			// The bar's width becomes the reset point that scrollTopBrand returns the title to.
			activity.titleResetMargin = activity.topBrandLayout.getWidth();
			lp.width = activity.titleWidth;
			activity.topBrandTitle.setLayoutParams(lp);
		}
	}

}
