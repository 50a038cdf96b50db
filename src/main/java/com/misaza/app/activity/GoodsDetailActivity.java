/*
 * Shows the detail page for one car style: header, ratings, price, group-buy terms, up to three
 * comments and an optional embedded web page. onCreate builds the views and listeners and sets up
 * the image config. readIntentAndLoad then checks styleId, brandId and the session token before
 * requesting the detail; pull-to-refresh, retry and no-network taps repeat that request. A
 * successful detail response is stored in goodsDetail and fanned out to the bind methods. The
 * action button follows the detail's state code: "0" starts a subscription, "1" sends an apply
 * request that leads on to the requirement screen, and "2" marks the button as already subscribed.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.CustomScrollView;
import com.misaza.api.widget.CustomScrollView.OnScrollListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomScrollView;
import com.misaza.app.R;
import com.misaza.app.adapter.FilmImageGalleryAdapter;
import com.misaza.app.core.ApiRequestFactory;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AddAplyResponse;
import com.misaza.app.entity.CommentInfo;
import com.misaza.app.entity.CommentItem;
import com.misaza.app.entity.GoodsDetail;
import com.misaza.app.util.CommonUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.StringFormatUtil;
import com.misaza.app.views.CircleImageView;
import com.misaza.app.views.HighlightedTextView;
import com.misaza.app.views.HorizontalListView;
import com.misaza.app.views.MyGridView;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements OnClickListener,
		OnScrollListener, OnRefreshListener<CustomScrollView>, ApiRequestListener,
		ProgressBarViewClickListener {
	
	public static final int REQUEST_CODE = 2;

	private RelativeLayout topAnchorLayout, bottomBar;
	private ProgressBarView progressBar;
	
	/**
	 * Cleared after the first successful detail load, so later refreshes skip the full-screen
	 * loading view and rely on the pull-to-refresh indicator.
	 */
	private boolean firstLoad = true;

	private FrameLayout centeredFrame, headerContainer;
	private ImageView logoImage;
	private TextView styleNameText;

	private TextView commentTotalText;
	private RatingBar totalRatingBar;

	private TextView groupbuyDateText, shopText, freeText, lowestText, priorityText, allFreeText,
			contentText, signUpText;
	private RatingBar commentRatingBar;
	private Button actionButton;
	private TextView factoryPriceText;

	private LinearLayout commentSection;
	private TextView commentScoreText;
	private TextView commentMoreText;
	private LinearLayout commentListLayout;
	
	private LinearLayout webContainer;
	private WebView detailWebView;

	private String brandId, token;
	/**
	 * -1 marks a missing or unparsable styleId; readIntentAndLoad refuses to send a request with
	 * it.
	 */
	private int styleId = -1;

	/**
	 * Null until a detail response arrives; onBuyClicked does nothing while it is null, and each
	 * successful refresh replaces it.
	 */
	private GoodsDetail goodsDetail;

	private BitmapDisplayConfig imageDisplayConfig;
	
	PullToRefreshCustomScrollView refreshScrollView;

	@Override
	public void onScroll(int scrollY) {
		// The bar's top is the larger of the scroll offset and the anchor's top. With the anchor
		// at 600, a scrollY of 200 keeps the bar at 600, while a scrollY of 900 moves it to 900,
		// so it follows the scroll.
		int topLayoutBottom = topAnchorLayout.getTop();
		int bottomBarTop = Math.max(scrollY, topLayoutBottom);

		// Positions the bar directly through layout rather than through its layout params.
		bottomBar.layout(0, bottomBarTop, bottomBar.getWidth(), bottomBarTop + bottomBar.getHeight());
	}

	@Override
	public void onRefresh(PullToRefreshBase<CustomScrollView> refreshView) {
		requestGoodsDetail();
	}

	@Override
	public void getViews() {
		topAnchorLayout = (RelativeLayout) findViewById(R.id.goods_detail_top_anchor_layout);
		bottomBar = (RelativeLayout) findViewById(R.id.goods_detail_bottom_bar);
		progressBar = (ProgressBarView) findViewById(R.id.goods_detail_progress_bar_view);
		backIV = (ImageView) findViewById(R.id.titlebar_back_btn);
		titleTV = (TextView) findViewById(R.id.titlebar_title_text);
		nextTV = (TextView) findViewById(R.id.titlebar_next_btn);

		headerContainer = (FrameLayout) findViewById(R.id.goods_detail_header);
		// The logo and style name are looked up inside the header container, just as the price and
		// button are looked up inside the bottom bar.
		logoImage = (ImageView) headerContainer.findViewById(R.id.goods_detail_logo_image);
		styleNameText = (TextView) headerContainer.findViewById(R.id.goods_detail_style_name_text);

		commentTotalText = (TextView) findViewById(R.id.goods_detail_comment_total_text);
		totalRatingBar = (RatingBar) findViewById(R.id.goods_detail_total_rating_bar);
		commentRatingBar = (RatingBar) findViewById(R.id.goods_detail_comments_rating_bar);

		factoryPriceText = (TextView) bottomBar.findViewById(R.id.film_detail_price_text);
		actionButton = (Button) bottomBar.findViewById(R.id.film_detail_action_button);

		commentSection = (LinearLayout) findViewById(R.id.goods_detail_comments_section);
		commentScoreText = (TextView) commentSection.findViewById(R.id.goods_detail_comments_score_text);
		commentMoreText = (TextView) commentSection.findViewById(R.id.goods_detail_comments_view_more);
		commentListLayout = (LinearLayout) commentSection.findViewById(R.id.goods_detail_comments_list);

		webContainer = (LinearLayout) findViewById(R.id.goods_detail_web_container);
		detailWebView = (WebView) findViewById(R.id.goods_detail_web_view);

		groupbuyDateText = (TextView) findViewById(R.id.goods_detail_groupbuy_date_text);
		shopText = (TextView) findViewById(R.id.goods_detail_shop_text);
		freeText = (TextView) findViewById(R.id.goods_detail_free_text);
		lowestText = (TextView) findViewById(R.id.goods_detail_lowest_text);
		priorityText = (TextView) findViewById(R.id.goods_detail_priority_text);
		allFreeText = (TextView) findViewById(R.id.goods_detail_all_free_text);
		contentText = (TextView) findViewById(R.id.goods_detail_content_text);
		signUpText = (TextView) findViewById(R.id.goods_detail_sign_up_text);

		refreshScrollView = (PullToRefreshCustomScrollView) findViewById(R.id.goods_detail_refresh_scroll_view);
	}

	@Override
	protected void initBitmapUtils() {
		super.initBitmapUtils();

		// One cover drawable stands in both while loading and on failure, for the logo and the
		// comment avatars alike.
		imageDisplayConfig = new BitmapDisplayConfig();
		imageDisplayConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.cover));
		imageDisplayConfig.setLoadFailedDrawable(getResources().getDrawable(R.drawable.cover));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			RecordUtils.onEvent(this, getString(R.string.br_goods_detail_back));
			finish();
			break;
		case R.id.titlebar_next_btn:
			openGroupBuyProcess();
			break;
		case R.id.film_detail_action_button:
			onBuyClicked();
			break;
		case R.id.goods_detail_comments_view_more:
			openCommentList();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail_layout);

		getViews();
		setViews();
		setListeners();

		// Image settings are prepared before readIntentAndLoad can start a request whose response
		// binds images.
		initBitmapUtils();
		readIntentAndLoad();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPause(this);
		RecordUtils.onPageEnd(this, getString(R.string.br_act_title_goods_detail));
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onResume(this);
		RecordUtils.onPageStart(this, getString(R.string.br_act_title_goods_detail));
	}

	@Override
	public void setListeners() {
		actionButton.setOnClickListener(this);
		nextTV.setOnClickListener(this);
		commentMoreText.setOnClickListener(this);
		refreshScrollView.setOnRefreshListener(this);

		backIV.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);

		refreshScrollView.getRefreshableView().setOnScrollListener(this);
		
		// Runs once on the first layout: it gives the anchor the scroll view's height, then
		// unregisters itself. Below API 16 the older removal method is used, because
		// removeOnGlobalLayoutListener is not available there.
		refreshScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				topAnchorLayout.getLayoutParams().height = refreshScrollView.getHeight();
				
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
					refreshScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					refreshScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
	}

	@Override
	public void setViews() {
		backIV.setVisibility(View.VISIBLE);
		titleTV.setText(getString(R.string.goods_detail_title));
		
		// Centres the progress container within its RelativeLayout parent.
		centeredFrame = (FrameLayout) findViewById(R.id.progress_container);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		centeredFrame.setLayoutParams(params);

		nextTV.setVisibility(View.VISIBLE);
		nextTV.setText(R.string.goods_detail_process);
		nextTV.setTextColor(getResources().getColor(R.color.title_bar_next_text_color));
	}

	@Override
	public void onRetryClick() {
		requestGoodsDetail();
	}

	public void onNoNetworkClick() {
		requestGoodsDetail();
	}

	private void openGroupBuyProcess() {
		RecordUtils.onEvent(this, getString(R.string.goods_detail_process));
		Intent intent = new Intent();
		intent.setClass(this, GroupBuyProcessActivity.class);
		startActivity(intent);
	}

	private void openLogin() {
		startActivity(new Intent(this, LoginActivity.class));
	}

	private void bindHeader() {
		String logo = goodsDetail.getLogo();
		String content = goodsDetail.getContent();
		String styleName = goodsDetail.getStyleName();

		// Null or empty strings become "" so the text views never receive null.
		styleName = TextUtils.isEmpty(styleName) ? "" : styleName;
		content = TextUtils.isEmpty(content) ? "" : content;

		pictureUtils.display(logoImage, logo, imageDisplayConfig);
		styleNameText.setText(styleName);
		contentText.setText(content);
	}

	private void bindCommentRating() {
		String commentTotal = goodsDetail.getCommentTotal();

		// A null or non-numeric total leaves the rating at 0, while the text still shows the raw
		// string with the score suffix.
		float commentTotalValue = 0;
		try {
			commentTotalValue = Float.valueOf(commentTotal);
		} catch (Exception e) {
		}

		totalRatingBar.setRating(commentTotalValue);
		commentTotalText.setText(commentTotal + "分");
	}

	private void bindPriceInfo() {
		String factoryPrice = goodsDetail.getFactoryPrice();
		factoryPriceText.setText(factoryPrice);

		actionButton.setVisibility(View.VISIBLE);

		String state = goodsDetail.getState();

		// The state code picks the button label. "2" switches to the disabled subscribed look, and
		// any other value keeps the label from the layout.
		if ("0".equals(state)) {
			// 预约中
			actionButton.setText(R.string.groupbuy_action_btn_reserve_text_red);
		} else if ("1".equals(state)) {
			// 报名中
			actionButton.setText(R.string.groupbuy_action_btn_sign_text);
		} else if ("2".equals(state)) {
			setSubscribedState();
		}
	}

	private void bindGroupbuyInfo() {
		String groupbuyDate = goodsDetail.getGroupbuyDate();
		String regular4sShop = goodsDetail.getRegular4sShop();
		String isFree = goodsDetail.getIsFree();
		String isLowest = goodsDetail.getIsLowest();
		String isPriorityBy4S = goodsDetail.getIsPriorityBy4S();
		String isAllFree = goodsDetail.getIsAllFree();
		String manNum = goodsDetail.getManNum();
		String state = goodsDetail.getState();

		// The sign-up count appears only in state "1", e.g. manNum "35" gives "35人报名"; states
		// other than "0" and "1" leave its visibility as it was.
		if ("0".equals(state)) {
			// 预约中
			signUpText.setVisibility(View.GONE);
		} else if ("1".equals(state)) {
			// 报名中
			signUpText.setVisibility(View.VISIBLE);
			signUpText.setText(manNum + "人报名");
		}

		// An empty date falls back to a placeholder string.
		if (TextUtils.isEmpty(groupbuyDate)) {
			groupbuyDateText.setText(R.string.no_groupbuy_date_set_content);
		} else {
			groupbuyDateText.setText(groupbuyDate);
		}

		shopText.setText(regular4sShop);
		freeText.setText(isFree);
		lowestText.setText(isLowest);
		priorityText.setText(isPriorityBy4S);
		allFreeText.setText(isAllFree);
	}

	private void bindComments() {
		CommentInfo commentInfo = goodsDetail.getComment();

		if (commentInfo != null) {
			commentSection.setVisibility(View.VISIBLE);

			String commentCount = commentInfo.getCommentTotal();
			commentCount = TextUtils.isEmpty(commentCount) ? "" : commentCount;

			String commentTotal = commentInfo.getCount();
			int commentTotalValue = 0;
			float commentCountValue = 0;
			// Both values are parsed in one try. If the count "abc" fails to parse, the score
			// parse is skipped, so both stay 0 even when the score is "4.5".
			try {
				commentTotalValue = Integer.valueOf(commentTotal);
				commentCountValue = Float.valueOf(commentCount);
			} catch (Exception e) {
			}

			commentRatingBar.setRating(commentCountValue);

			commentScoreText.setText(commentCount + "分");

			// At most three comments are listed, so the view-more link is hidden for three or
			// fewer and otherwise shows the total count.
			if (commentTotalValue <= 3) {
				commentMoreText.setVisibility(View.INVISIBLE);
			} else {
				commentMoreText.setText(String.format(getString(R.string.comments_view_more_text),
						commentTotal));
			}

			List<CommentItem> commentItems = commentInfo.getCommentList();
			// Clearing first keeps a refresh from appending a second set of comments, and lets
			// addCommentItems count attached children from zero.
			commentListLayout.removeAllViews();
			if (commentItems != null && commentItems.size() > 0) {
				addCommentItems(commentListLayout, commentItems);
			}
		} else {
			commentSection.setVisibility(View.GONE);
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void loadGroupWebView() {
		String groupUrl = goodsDetail.getGroupUrl();
		
		// Without a URL the web section is hidden. With one, JavaScript is on, scroll bars are
		// off, and session parameters are appended to the URL before loading.
		if (!TextUtils.isEmpty(groupUrl)) {
			webContainer.setVisibility(View.VISIBLE);
			
			detailWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			detailWebView.getSettings().setJavaScriptEnabled(true);

			detailWebView.setVerticalScrollBarEnabled(false);
			detailWebView.setVerticalScrollbarOverlay(false);
			detailWebView.setHorizontalScrollBarEnabled(false);
			detailWebView.setHorizontalScrollbarOverlay(false);
			
			detailWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
				}
			});
			
			String urlToLoad = ApiRequestFactory.appendSessionParams(groupUrl, mSession);
			detailWebView.loadUrl(urlToLoad);
		} else {
			webContainer.setVisibility(View.GONE);
		}
	}

	private void readIntentAndLoad() {
		Intent intent = this.getIntent();
		
		try {
			// A missing extra makes Integer.valueOf throw; the exception is caught, so styleId
			// stays -1.
			styleId = Integer.valueOf(intent.getStringExtra("styleId"));
		} catch (Exception e) {
		}
		
		brandId = intent.getStringExtra("brandId");
		token = mSession.getToken();

		// All three values are required; otherwise a message and the empty state are shown and no
		// request is made.
		if (styleId == -1 || TextUtils.isEmpty(brandId) || TextUtils.isEmpty(token)) {
			ShowMessage.show(this, "参数为空");
			progressBar.showEmpty();
		} else {
			requestGoodsDetail();
		}
	}

	private void requestGoodsDetail() {
		if (AppUtils.isNetworkAvailable(GoodsDetailActivity.this)) {
			// Offline, the error view is shown instead, and its retry callback calls this method
			// again.
			if (firstLoad) {
				progressBar.showLoading();
			}

			AppApi.getGoodsDetail(this, this, styleId, token, brandId);
		} else {
			progressBar.showError();
		}
	}

	private void openCommentList() {
		Intent intent = new Intent(this, CommentListActivity.class);

		// brandId is passed on as an int extra, and 0 is used when it is missing or not numeric.
		int brandIdToOpen = 0;
		try {
			brandIdToOpen = Integer.valueOf(brandId);
		} catch (Exception e) {
		}

		intent.putExtra("brandId", brandIdToOpen);

		startActivity(intent);
	}
	
	private void onBuyClicked() {
		// Without a session token the user is sent to log in instead of acting.
		if (TextUtils.isEmpty(mSession.getToken())) {
			// 未登录用户去登录
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			if (goodsDetail != null) {
				String state = goodsDetail.getState();

				if ("0".equals(state)) {
					// 预约
					RecordUtils.onEvent(this, getString(R.string.br_goods_detail_buy_reserve));
					// The button stays disabled until a subscribe callback re-enables it, which
					// blocks repeat taps while the request is out.
					actionButton.setEnabled(false);
					AppApi.subscribe(this, this, String.valueOf(styleId));
				} else if ("1".equals(state)) {
					// 报名
					RecordUtils.onEvent(this, getString(R.string.br_goods_detail_buy_sign));
					actionButton.setEnabled(false);
					String userId = mSession.getUid();
					String userToken = mSession.getToken();
					// auth repeats the session token for the apply request.
					String auth = mSession.getToken();
					String typeId = "brand_tuan";
					// The session token is text, sent as "token"; only numeric text goes as the number
					// "auth" too, any other leaves "auth" out.
					Integer authNumber = null;
					try {
						authNumber = Integer.valueOf(auth);
					} catch (NumberFormatException e) {
					}
					AppApi.addApply(this, this, brandId, styleId, userId, userToken, typeId, authNumber);
				} else if ("2".equals(state)) {
				}
			}
		}
	}

	@Override
	public void onRequestStart(AppApi.Action action) {

	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object response) {
		// Runs for every action, so the loading view and the pull-to-refresh indicator also close
		// after subscribe and apply responses.
		progressBar.hideLoading();
		refreshScrollView.onRefreshComplete();
		
		switch (action) {
		case GET_GOODS_DETAIL_JSON:
			firstLoad = false;
			bindGoodsDetail(response);
			break;
		case ADD_APPLY_JSON:
			onAddApplySuccess(response);
			break;
		case GET_SUBSCRIBE_JSON:
			onSubscribeSuccess(response);
			break;
		default:
			break;
		}
	}

	private void bindGoodsDetail(Object response) {
		// A response of another type is ignored, and any earlier goodsDetail stays on screen.
		if (response instanceof GoodsDetail) {
			goodsDetail = (GoodsDetail) response;

			// The bind methods all read goodsDetail, so it must be assigned first.
			bindHeader();
			bindCommentRating();
			bindPriceInfo();
			bindGroupbuyInfo();
			bindComments();
			
			loadGroupWebView();
		}
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object error) {
		refreshScrollView.onRefreshComplete();
		// Only a ResponseErrorMessage produces a toast; other failures get only the per-action
		// handling below.
		showErrorMessage(error);
		
		switch (action) {
		case GET_GOODS_DETAIL_JSON:
			// Shows the error view, whose retry repeats the detail request.
			progressBar.showError();
			break;
		case ADD_APPLY_JSON:
			// Re-enables the button that onBuyClicked disabled, so the user can try again.
			actionButton.setEnabled(true);
			break;
		case GET_SUBSCRIBE_JSON:
			actionButton.setEnabled(true);
			break;
		}
	}

	private void showErrorMessage(Object error) {
		if (error instanceof ResponseErrorMessage) {
			ResponseErrorMessage errorMessage = (ResponseErrorMessage) error;
			ShowMessage.show(GoodsDetailActivity.this, errorMessage.getMessage());
		}
	}

	/**
	 *  评论以三行显示
	 */
	private void addCommentItems(LinearLayout containerLayout, final List<CommentItem> commentItems) {
		// Every item is inflated and bound, but only the first three are attached. With five
		// items, indexes 0 to 2 are added and 3 and 4 are dropped.
		for (int i = 0; i < commentItems.size(); i++) {
			final CommentItem item = commentItems.get(i);
			View commentItemLayout = View.inflate(mContext, R.layout.group_film_comment_item, null);

			TextView commentDateText = (TextView) commentItemLayout.findViewById(R.id.group_film_comment_item_date_text);
			TextView commentUserNameText = (TextView) commentItemLayout.findViewById(R.id.group_film_comment_item_user_name_text);
			HighlightedTextView commentText = (HighlightedTextView) commentItemLayout.findViewById(R.id.group_film_comment_item_text);
			ImageView commentSwitch = (ImageView) commentItemLayout.findViewById(R.id.group_film_comment_item_content_switch);
			HorizontalListView locationsListView = (HorizontalListView) commentItemLayout.findViewById(R.id.group_film_comment_item_locations_list_view);
			MyGridView picturesGridView = (MyGridView) commentItemLayout.findViewById(R.id.group_film_comment_item_pictures_gallery_view);
			RatingBar commentRatingBar = (RatingBar) commentItemLayout.findViewById(R.id.group_film_comment_item_rating_bar);
			CircleImageView commentUserImage = (CircleImageView) commentItemLayout.findViewById(R.id.group_film_comment_item_user_image);
			ImageView commentExcellentTag = (ImageView) commentItemLayout.findViewById(R.id.group_film_comment_item_excellent_tag);
			View commentSeparator = commentItemLayout.findViewById(R.id.separator_item);

			commentDateText.setText(item.getCommentDate());
			commentUserNameText.setText(item.getUserName());
			commentText.setText(StringFormatUtil.replaceBlank(item.getContent()));
			commentRatingBar.setRating(StringFormatUtil.strtoFloat(item.getScore()));

			//设置用户头像
			String commentUserImageUrl = "";
			if (!TextUtils.isEmpty(item.getMemberPic())) {
				commentUserImageUrl = item.getMemberPic();
			}
			pictureUtils.display(commentUserImage, commentUserImageUrl, imageDisplayConfig);
			commentExcellentTag.setVisibility(item.isFine() ? View.VISIBLE : View.GONE);

			//设置评论图片
			showCommentPictures(picturesGridView, item.getCommentPicList());

			//处理ellipsis显示
			postEllipsisToggle(commentText, commentSwitch);

			//只显示三条
			if (containerLayout.getChildCount() < 3) {
				containerLayout.addView(commentItemLayout);

				// The last attached item hides its separator. That is index 2 when there are three
				// or more items, or the final index when there are fewer, e.g. index 1 of two.
				if (i == 2 ||
						commentItems.size() - 1 == i) {
					commentSeparator.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * 处理TextView的ellipsis显示
	 */
	private void postEllipsisToggle(final TextView commentText,
			final ImageView commentSwitch) {
	
		// Posting defers the check until the text has been laid out, because the line count is
		// only known then. More than three lines shows the expand switch.
		commentText.post(new Runnable() {
		
			@Override
			public void run() {
				if (commentText.getLineCount() > 3) {
					commentSwitch.setVisibility(View.VISIBLE);
					commentSwitch.setOnClickListener(new OnClickListener() {
					
						@Override
						public void onClick(View v) {
							toggleTextEllipsis(commentText, commentSwitch);
						}
					});
				} else {
					commentSwitch.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 显示评论图片
	 */
	private void showCommentPictures(MyGridView picturesGridView, final ArrayList<String> pictureUrls) {
		// Without pictures the grid is hidden. Tapping a picture opens the viewer at that index
		// over the whole list.
		if (pictureUrls != null && pictureUrls.size() > 0) {
			picturesGridView.setVisibility(View.VISIBLE);
			
			FilmImageGalleryAdapter picturesAdapter = new FilmImageGalleryAdapter(mContext, pictureUtils);
			picturesAdapter.addUrls(pictureUrls);
			picturesGridView.setAdapter(picturesAdapter);
			picturesGridView.setOnItemClickListener(new OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				
					CommonUtils.openPicturesViewer(mContext, pictureUrls, position);
				}
			});
		} else {
			picturesGridView.setVisibility(View.GONE);
		}
	}

	/**
	 * 收缩或者展开评论
	 */
	private void toggleTextEllipsis(TextView text, ImageView switcher) {
		// The END ellipsis marks the collapsed state. Expanding lifts the line limit and clears
		// the ellipsis, collapsing restores three lines with it, and the switch icon flips to
		// match.
		if (text.getEllipsize() == TextUtils.TruncateAt.END) {
			text.setMaxLines(Integer.MAX_VALUE);
			text.setEllipsize(null);
			switcher.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand_switcher_up_seletor));
		} else {
			text.setMaxLines(3);
			text.setEllipsize(TextUtils.TruncateAt.END);
			switcher.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand_switcher_down));
		}
	}

	public void onEmptyClick() {
	}
	
	private void onSubscribeSuccess(Object response) {
		// The button is re-enabled first; in the logged-in branch setSubscribedState disables it
		// again.
		actionButton.setEnabled(true);
		
		if (TextUtils.isEmpty(mSession.getToken())) {
			openLogin();
		} else {
			ShowMessage.show(this, getString(R.string.during_reservation_your_email));
			setSubscribedState();
		}
	}

	/**
	 * The subscribed state is final for this screen: new label, bordered background, and the
	 * button disabled.
	 */
	private void setSubscribedState() {
		actionButton.setText(R.string.groupbuy_action_btn_reserved_text);
		actionButton.setBackgroundResource(R.drawable.border_rect_common_selector);
		actionButton.setEnabled(false);
	}

	private void onAddApplySuccess(Object response) {
		actionButton.setEnabled(true);
		
		// Only an AddAplyResponse leads on; its sk and applyId are forwarded to the requirement
		// screen.
		if (response instanceof AddAplyResponse) {
			AddAplyResponse addApplyResponse = (AddAplyResponse) response;
			String sk = addApplyResponse.getSk();
			String applyId = addApplyResponse.getApplyId();
			
			ShowMessage.show(this, getString(R.string.plan_sended));
			
			openCarRequirement(sk, applyId);
		}
	}
	
	private void openCarRequirement(String sk, String applyId) {
		// isSpecial defaults to false when no detail is loaded.
		boolean isSpecialPrice = false;
		
		if (goodsDetail != null) {
			isSpecialPrice = goodsDetail.isSpecial();
		}
		
		Intent intent = new Intent(this, CarRequirementActivity.class);
		intent.putExtra("sk", sk);
		intent.putExtra("applyId", applyId);
		intent.putExtra("brandId", brandId);
		intent.putExtra("styleName", goodsDetail.getStyleName());
		intent.putExtra("price", goodsDetail.getFactoryPrice());
		intent.putExtra("styleId", String.valueOf(styleId));
		intent.putExtra("special", isSpecialPrice);
		intent.putExtra("operation", 1);
		startActivity(intent);
	}

}
