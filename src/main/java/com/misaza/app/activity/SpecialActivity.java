/*
 * Shows a paged list of car styles for one special page, whose type comes from the "id" intent
 * extra. onCreate sets context, builds the image loader, picks analytics events, finds and wires
 * views, then calls loadData with the spinner. Every response to getSpecialList comes back in
 * onRequestSuccess, which rebinds the header and share data and either replaces or extends
 * styleList, which the adapter shows. The offset field carries the paging position:
 * pull-to-refresh resets it to initialPage, and reaching the last item requests the page at the
 * current offset. Tapping a style opens either the style chooser or the goods detail page.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView;
import com.misaza.app.R;
import com.misaza.app.adapter.HomeAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.entity.SpecialCarList;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.ShareWidgetUtils;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

public class SpecialActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, OnLastItemVisibleListener,
		OnRefreshListener<ListView>, ApiRequestListener,
		ProgressBarViewClickListener {

	/**
	 * String resource ids used as analytics event keys for back, share and page view, picked by
	 * setEventIds from specialType.
	 */
	private int backEventId;
	private int shareEventId;
	private int pageEventId;

	private Context context;

	private ImageView backButton;
	private TextView titleView;
	private ImageView shareButton;
	private PullToRefreshCustomListView listView;
	private ProgressBarView progressBar;
	private HomeAdapter adapter;

	private ImageView headerImage;

	private ArrayList<HotStyle> styleList;

	private int specialType;
	private SpecialCarList specialCarList;

	private String title;
	private String logoUrl;
	private int shareFlag;
	private String sharePic;
	private String shareUrl;
	private String shareSlogan;
	private String shareContent;

	/**
	 * An offset equal to initialPage marks a fresh load whose result replaces the list; pageSize
	 * is both the request size and the full-page test in onRequestSuccess.
	 */
	private final int initialPage = 0;
	private int offset = 0;
	private int pageSize = 20;
	/**
	 * setViews overwrites this with the session's city id parsed as an int, and it is passed as
	 * the first count argument of getSpecialList.
	 */
	private int limit = 10;
	private String limitText = "10";
	private String shareTitle;

	/**
	 * Only the first load shows the full-screen spinner; reload, paging and pull-to-refresh pass
	 * false. Results arrive in onRequestSuccess or onRequestFailed.
	 */
	private void loadData(boolean useProgressBar) {
		if (useProgressBar) {
			progressBar.showLoading();
		}
		AppApi.getSpecialList(context, limit, offset, pageSize, specialType, this);
	}

	/**
	 * A missing "id" extra gives 0, which falls to the default branch of setEventIds.
	 */
	private void initData() {
		specialType = getIntent().getIntExtra("id", 0);
		setEventIds();
	}

	/**
	 * Types 1 to 6 each get their own event triple; any other value uses the association back and
	 * share events with the rushbuy page event. The page event is recorded at once, so context
	 * must already be set, which onCreate does before initData.
	 */
	private void setEventIds() {
		switch (specialType) {
		case 1:
			backEventId = R.string.jump_to_hot_style_from_rushbuy_back;
			shareEventId = R.string.jump_to_hot_style_from_rushbuy_share;
			pageEventId = R.string.jump_to_hot_style_from_rushbuy_page;
			break;
		case 2:
			backEventId = R.string.jump_to_hot_style_from_homepage_back;
			shareEventId = R.string.jump_to_hot_style_from_homepage_share;
			pageEventId = R.string.jump_to_hot_style_from_homepage_page;
			break;
		case 3:
			backEventId = R.string.jump_to_hot_style_from_home_notice_back;
			shareEventId = R.string.jump_to_hot_style_from_home_notice_share;
			pageEventId = R.string.jump_to_hot_style_from_home_notice_page;
			break;
		case 4:
			backEventId = R.string.jump_to_hot_style_from_hot_style_back;
			shareEventId = R.string.jump_to_hot_style_from_hot_style_share;
			pageEventId = R.string.jump_to_hot_style_from_hot_style_page;
			break;
		case 5:
			backEventId = R.string.jump_to_hot_style_from_activity_back;
			shareEventId = R.string.jump_to_hot_style_from_activity_share;
			pageEventId = R.string.jump_to_hot_style_from_activity_page;
			break;
		case 6:
			backEventId = R.string.jump_to_hot_style_from_association_back;
			shareEventId = R.string.jump_to_hot_style_from_association_share;
			pageEventId = R.string.jump_to_hot_style_from_association_page;
			break;
		default:
			backEventId = R.string.jump_to_hot_style_from_association_back;
			shareEventId = R.string.jump_to_hot_style_from_association_share;
			pageEventId = R.string.jump_to_hot_style_from_rushbuy_page;
			break;
		}
		RecordUtils.onEvent(context, pageEventId);
	}

	private void share() {

		// Sharing needs picture, content and URL to be non-empty, otherwise a toast is shown; the
		// title passed on is the slogan, because shareTitle is filled from getShareSlogan.
		if (!TextUtils.isEmpty(sharePic) && !TextUtils.isEmpty(shareContent)
				&& !TextUtils.isEmpty(shareUrl)) {
			ShareWidgetUtils shareWidget = new ShareWidgetUtils(this, getWindow()
					.getDecorView());
			shareWidget.setShareTitle(shareTitle);
			shareWidget.openShare(shareSlogan, shareContent, sharePic, shareUrl);
		} else {
			ShowMessage.show(mContext, "分享内容缺失");
		}
	}

	/**
	 * An empty title or logo leaves whatever is already shown; the share button is visible only
	 * when the server's share flag is exactly 1.
	 */
	private void bindHeader() {
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		if (!TextUtils.isEmpty(logoUrl)) {
			pictureUtils.displayT(headerImage, logoUrl, config);
		}

		if(shareFlag==1){
		    shareButton.setVisibility(View.VISIBLE);
		}else{
		    shareButton.setVisibility(View.GONE);
		}
	}

	public void updateReload() {
		loadData(false);
	}

	@Override
	public void onRequestSuccess(Action actionId, Object object) {
		switch (actionId) {
		case GET_SPECIAL_LIST_JSON:
			listView.completeLoading();

			if (object instanceof SpecialCarList) {

				specialCarList = (SpecialCarList) object;

				if (specialCarList != null) {

					title = specialCarList.getAdpTitle();

					logoUrl = specialCarList.getAdpLogo();

					shareFlag = specialCarList.getIsShare();

					sharePic = specialCarList.getSharePic();
					shareUrl = specialCarList.getShareUrl();
					shareSlogan = specialCarList.getShareSlogan();
					shareContent = specialCarList.getShareCtx();
					shareTitle = specialCarList.getShareSlogan();
					
					bindHeader();

					ArrayList<HotStyle> tmpStyleList = (ArrayList<HotStyle>) specialCarList
							.getCarstyleList();

					// An empty or missing style list changes neither the list nor the more-data
					// flag.
					if (tmpStyleList != null && tmpStyleList.size() > 0) {

						// A response at offset initialPage, from the first load or a
						// pull-to-refresh, replaces the list; later pages append.
						if (offset == initialPage) {
							styleList.clear();
						}

						styleList.addAll(tmpStyleList);
						
						adapter.setStyles(styleList);
	
						// A short page ends paging and leaves offset where it was; a full page
						// takes the next offset from the server. With pageSize 20, a reply of 12
						// items turns loading more off and one of 20 turns it on.
						if (tmpStyleList.size() < pageSize) {
							listView.setHasMoreData(false);
						} else {
							offset = specialCarList.getOffset();
							listView.setHasMoreData(true);
						}
	
					}
					
					// The spinner is hidden only when the response is a SpecialCarList.
					progressBar.hideLoading();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFailed(Action actionId, Object object) {

		// Ends any pull or load-more indicator before anything else; the error view appears only
		// when the failure carries a ResponseErrorMessage.
		listView.completeLoading();

		switch (actionId) {
		case GET_SPECIAL_LIST_JSON:
			if (object instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) object;
				progressBar.showError(errorMessage.getMessage());
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sizes the header image to the screen width at a 5:2 ratio, so a screen 1080 px wide gives an
	 * image of 1080 by 432, and assigns headerImage for bindHeader.
	 */
	public View createHeaderView() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = width * 2 / 5;
		LayoutParams lp = new LayoutParams(width, height);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		View view = View.inflate(this, R.layout.header_view, null);
		headerImage = (ImageView) view.findViewById(R.id.header_img);
		headerImage.setLayoutParams(lp);
		return view;

	}

	@Override
	public void getViews() {

		backButton = (ImageView) findViewById(R.id.fragment_back);
		titleView = (TextView) findViewById(R.id.fragment_title);
		shareButton = (ImageView) findViewById(R.id.share);
		listView = (PullToRefreshCustomListView) findViewById(R.id.special_listview);
		progressBar = (ProgressBarView) findViewById(R.id.special_progressBar);
	}

	/**
	 * Reads context, so it must run after onCreate assigns it; setViews then hands pictureUtils to
	 * the adapter.
	 */
	@Override
	protected void initBitmapUtils() {

		pictureUtils = PictureUtils.getInstance(context);

		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(context.getResources().getDrawable(
				R.drawable.default_img));
		config.setLoadFailedDrawable(context.getResources().getDrawable(
				R.drawable.default_img));

	}

	@Override
	public void onClick(View view) {

		// Each button records its analytics event before acting.
		switch (view.getId()) {
		case R.id.fragment_back:
			RecordUtils.onEvent(context, backEventId);
			finish();
			break;
		case R.id.share:
			RecordUtils.onEvent(context, shareEventId);
			share();
			break;
		default:

			break;
		}

	}

	/**
	 * Retries load without the spinner and keep the current offset.
	 */
	@Override
	public void onRetryClick() {
		loadData(false);
	}

	@Override
	public void onEmptyRetryClick() {
		loadData(false);
	}

	public void loadMoreWhenFling() {
		loadData(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_car);
		// context is needed by initBitmapUtils and initData, views must be found before setViews
		// and setListeners use them, and loadData(true) comes last because it drives the progress
		// bar.
		context = this;

		initBitmapUtils();

		initData();
		getViews();
		setViews();
		setListeners();

		loadData(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 进入车款详情
		RecordUtils.onEvent(mContext, R.string.jump_to_model_list_from_model_list);
		// A tap on the header row returns null here, since the header was added without data, and
		// the null check skips it.
		HotStyle style = (HotStyle) parent.getItemAtPosition(position);

		if (style != null) {
			// 判断是不是支持选配
			if ("1".equals(style.getIsBuy())) {
				// A style whose isBuy is "1" opens the chooser with its id; any other value opens
				// the detail page with style and brand ids.
				Intent intent = new Intent(context, ChooseCarStyleActivity.class);
				intent.putExtra("styleId", style.getId());
				startActivity(intent);
			} else {
				Intent intent = new Intent(context, GoodsDetailActivity.class);
				intent.putExtra("styleId", style.getId());
				intent.putExtra("brandId", style.getBrandId());
				startActivity(intent);
			}

		}

	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);

		progressBar.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		// The header is added before setAdapter, as ListView expects.
		listView.getRefreshableView().addHeaderView(createHeaderView());

		styleList = new ArrayList<HotStyle>();

		adapter = new HomeAdapter(mContext, pictureUtils, styleList);

		limit = Integer.parseInt(mSession.getCityId());
		limitText = mSession.getCityId();

		shareButton.setImageResource(R.drawable.l_btn_share_selector);
		
		listView.setAdapter(adapter);
	}

	@Override
	public void onLastItemVisible() {
		loadMoreWhenFling();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting offset makes the coming response replace the list rather than append to it.
		offset = initialPage;
		loadData(false);
	}

}
