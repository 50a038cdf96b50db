/*
 * Builds a home screen: a pull-to-refresh list of HotStyle rows under an inflated header that
 * holds a looping banner, three plate sections, a center banner grid, three position slots and a
 * bottom grid. onViewCreated runs initData, findViews, bindListeners and bindData in that order;
 * bindData starts the AppApi requests with this fragment as the listener. Results come back
 * through onRequestSuccess and onRequestFailed, split by Action, and fill the views. Clicks read
 * the entity stored in a view's tag or in an adapter, then go through handleEntryClick or
 * handleBannerClick to start another screen. An upgrade path runs from the upgrade info to a
 * dialog, a download with a progress notification, an MD5 check and the package installer.
 */
package com.misaza.app.fragment;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.http.callback.FileDownProgress;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.banner.AdsLooper;
import com.misaza.api.widget.banner.AdsLooper.AdsEntity;
import com.misaza.api.widget.banner.AdsLooper.OnGalleryClickListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView;
import com.misaza.app.R;
import com.misaza.app.activity.AppraisementActivity;
import com.misaza.app.activity.CarDemandActivity;
import com.misaza.app.activity.ChooseBrandActivity;
import com.misaza.app.activity.ChooseCarStyleActivity;
import com.misaza.app.activity.FastSellingCarActivity;
import com.misaza.app.activity.GoodsDetailActivity;
import com.misaza.app.activity.NewStyleActivity;
import com.misaza.app.activity.SearchActivity;
import com.misaza.app.activity.SellCarActivity;
import com.misaza.app.activity.SellCarProcessActivity;
import com.misaza.app.activity.SpecialActivity;
import com.misaza.app.activity.SwitchCityActivity;
import com.misaza.app.activity.WebViewActivity;
import com.misaza.app.activity.WebViewServiceActivity;
import com.misaza.app.adapter.HomeAdapter;
import com.misaza.app.adapter.HomeBottomSpecialAdapter;
import com.misaza.app.adapter.HomeSpecialAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.dialog.MisazaMutiDialog;
import com.misaza.app.entity.AdBanner;
import com.misaza.app.entity.AdSpecial;
import com.misaza.app.entity.City;
import com.misaza.app.entity.HomeBannders;
import com.misaza.app.entity.HomePlate;
import com.misaza.app.entity.HomePlates;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.entity.UpgradeInfo;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.STIDUtil;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;
import com.misaza.app.views.UpgradeDialogRound;
import com.misaza.app.zxing.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		OnGalleryClickListener, OnRefreshListener<ListView>, ApiRequestListener, ProgressBarViewClickListener {
	
	/**
	 * The inner ListView gets the header view in findViews; the rows below it come from
	 * hotStyleAdapter.
	 */
	private PullToRefreshCustomListView hotStyleList;
	/**
	 * Built in initData over the hotStyles list; onRequestSuccess hands it that same list after
	 * each page arrives.
	 */
	HomeAdapter hotStyleAdapter;
	
	/**
	 * Shows loading and error states; its retry click reaches onRetryClick, which calls reloadAll.
	 */
	private ProgressBarView progressBar;
	
	private LinearLayout searchLayout;
	
	/**
	 * Each AdsEntity given to it carries its AdBanner as the object, so onGalleryClick can route
	 * the click.
	 */
	private AdsLooper headerBanner;
	
	/**
	 * A section has one main plate and up to four smaller slots; bindPlateSection fills them and
	 * hides the section when fewer than three plates arrive.
	 */
	private LinearLayout ncSection;
	private LinearLayout ncMainPlate;
	private RelativeLayout ncPlate1;
	private RelativeLayout ncPlate2;
	private RelativeLayout ncPlate3;
	private RelativeLayout ncPlate4;
	
	/**
	 * Laid out and bound the same way as the nc group, from the tc list.
	 */
	private LinearLayout tcSection;
	private LinearLayout tcMainPlate;
	private RelativeLayout tcPlate1;
	private RelativeLayout tcPlate2;
	private RelativeLayout tcPlate3;
	private RelativeLayout tcPlate4;
	
	/**
	 * Laid out and bound the same way as the nc group, from the oc list.
	 */
	private LinearLayout ocSection;
	private LinearLayout ocMainPlate;
	private RelativeLayout ocPlate1;
	private RelativeLayout ocPlate2;
	private RelativeLayout ocPlate3;
	private RelativeLayout ocPlate4;
	
	/**
	 * Its items are AdBanner objects from centerBannerAdapter; onItemClick sends them to
	 * handleBannerClick.
	 */
	private GridView centerBannerGrid;
	/**
	 * Shown only while centerBannerAdapter reports no items.
	 */
	private View emptyView;
	
	/**
	 * Visible only when exactly six position banners arrive in one response.
	 */
	private LinearLayout positionBannerLayout;
	
	/**
	 * The tag of each position layout holds the AdSpecial of the matching position type (1, 2 or
	 * 3), and onClick reads it back.
	 */
	private LinearLayout position1Layout;
	private TextView position1BigTitle;
	private TextView position1SubTitle;
	private ImageView position1Icon;
	
	private RelativeLayout position2Layout;
	private TextView position2BigTitle;
	private TextView position2SubTitle;
	private ImageView position2Icon;
	
	private RelativeLayout position3Layout;
	private TextView position3BigTitle;
	private TextView position3SubTitle;
	private ImageView position3Icon;
	
	/**
	 * Filled with the position banners of types 4, 5 and 6.
	 */
	private GridView bottomSpecialGrid;
	
	/**
	 * Last results from the index and home-pics requests.
	 */
	private HomePlates plates;
	private HomeBannders banners;
	
	private HomeSpecialAdapter centerBannerAdapter;
	private HomeBottomSpecialAdapter bottomSpecialAdapter;
	
	/**
	 * Matched in onActivityResult. SwitchCityClickListener also passes this code to take the same
	 * reload path.
	 */
	private final int switchCityRequestCode = 1000;
	/**
	 * Paired in onActivityResult with the result code 10000.
	 */
	private final int fastSellingRequestCode = 1005;
	
	/**
	 * Sent with each index, pics and hot-style request. Set from the session in initData and again
	 * after a city switch.
	 */
	String cityId = "";
	
	private final int initialPage = 0;
	
	/**
	 * Reset to initialPage on refresh and on city switch. While it equals 0, a hot-style result
	 * replaces the list instead of adding to it.
	 */
	int pageIndex = initialPage;
	/**
	 * Rows asked for per hot-style request.
	 */
	private int pageSize = 20;
	
	
	/**
	 * The host activity, set in initData; it stays null until then, and the intents and analytics
	 * calls below use it.
	 */
	private Context context;
	/**
	 * One list, shared with hotStyleAdapter and changed in place by onRequestSuccess.
	 */
	private ArrayList<HotStyle> hotStyles;
	
	/**
	 * Must run before findViews and bindData, because bindData attaches the adapters created here.
	 */
	private void initData() {
		cityId = session.getCityId();
		hotStyles = new ArrayList<HotStyle>();
		
		// Runs before the adapters are built, since each of them is given pictureUtils.
		initPictureTools();
		context = getActivity();
		
		hotStyleAdapter = new HomeAdapter(context, pictureUtils, hotStyles);
		
		// The screen width in pixels is passed to both grid adapters.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);  
		centerBannerAdapter = new HomeSpecialAdapter(getActivity(), dm.widthPixels, pictureUtils);
		bottomSpecialAdapter = new HomeBottomSpecialAdapter(getActivity(), dm.widthPixels, pictureUtils);
	}
	
	/**
	 * Picks the screen by the banner's page type string: "2" opens the brand chooser, "3" the
	 * style chooser with adParam as styleId, "4" the demand screen with adParam as the model id,
	 * "5" the goods detail page, "6" a web page of adInfoUrl titled with adName. Values that match
	 * none of these start nothing, and a null banner is ignored.
	 */
	private void handleBannerClick(AdBanner banner) {
		if(banner != null) {
			if("1".equals(banner.getPageType())) {
				
			} else if("2".equals(banner.getPageType())) {
				Intent intent = new Intent(context, ChooseBrandActivity.class);
				intent.putExtra(ChooseBrandActivity.pageFromKey, "HomeFragment");
				startActivity(intent);
			} else if("3".equals(banner.getPageType())) {
				Intent intent = new Intent(context, ChooseCarStyleActivity.class);
				intent.putExtra("pageFrom", "HomeFragment");
				intent.putExtra("styleId", banner.getAdParam());
				startActivity(intent);
			} else if("4".equals(banner.getPageType())) {
				
				Intent intent = new Intent(context, CarDemandActivity.class);
				intent.putExtra("extra_model_id", banner.getAdParam());
				
				startActivity(intent);
			} else if("5".equals(banner.getPageType())) {
				if(!TextUtils.isEmpty(banner.getContent())) {
					// split takes a regex, so the pipe goes in a character class to match it
					// literally. "12|34" gives styleId 12 and brandId 34. "12|34|5" gives three
					// parts and "12|" gives one, because trailing empty strings are dropped, so
					// both start nothing.
					String[] params = banner.getContent().split("[|]");
					if(params.length == 2) {
						Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
						intent.putExtra("styleId", params[0]);
						intent.putExtra("brandId", params[1]);
						startActivity(intent);
					}
				}
			} else if("6".equals(banner.getPageType())) {
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content", banner.getAdInfoUrl());
				intent.putExtra("title", banner.getAdName());
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Each of the three banner lists is handled on its own: header banners feed the looper, center
	 * banners feed the grid adapter, and position banners fill three fixed slots plus the bottom
	 * grid.
	 */
	private void showBanners(HomeBannders banners) {
		ArrayList<AdBanner> headerBannerList = banners.getHeader_banner();
		ArrayList<AdBanner> centerBannerList = banners.getCenter_banner();
		ArrayList<AdSpecial> positionBannerList = banners.getPosition_banner();
		
		// A null or empty header list hides the looper instead of clearing it.
		if(headerBannerList != null && headerBannerList.size() > 0) {
			List<AdsEntity> headerBannerEntityList = new ArrayList<AdsLooper.AdsEntity>();
			for(int i = 0 ; i < headerBannerList.size() ; i++) {
				AdBanner banner = headerBannerList.get(i);
				AdsEntity entity = new AdsEntity();
				entity.setObject(banner);
				entity.setImageUrl(banner.getAdImgUrl());
				headerBannerEntityList.add(entity);
			}
			
			headerBanner.setVisibility(View.VISIBLE);
			headerBanner.setData(headerBannerEntityList);
		} else {
			headerBanner.setVisibility(View.GONE);
		}
		
		if(centerBannerList != null && centerBannerList.size() > 0) {
			centerBannerAdapter.setBanners(centerBannerList);
			centerBannerGrid.setVisibility(View.VISIBLE);
		} else {
			centerBannerGrid.setVisibility(View.GONE);
		}
		
		// Decided by the adapter's current count, not by the list in this response.
		if(centerBannerAdapter != null && centerBannerAdapter.getCount() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		
		// Only an exact count of six is accepted. Any other count hides the whole position layout.
		// Types 1 to 3 go to fixed slots and types 4 to 6 are collected for the bottom grid.
		if(positionBannerList != null && positionBannerList.size() == 6) {
			positionBannerLayout.setVisibility(View.VISIBLE);
			
			ArrayList<AdSpecial> adSpecials = new ArrayList<AdSpecial>();
			AdSpecial adSpecial;
			BitmapDisplayConfig displayConfig;
			for(int i = 0 ; i < positionBannerList.size() ; i++) {
				adSpecial = positionBannerList.get(i);
				switch (adSpecial.getPositionType()) {
				case 1:
					// Slot 1 uses default_pic_bg2 as both loading and failure placeholder; slots 2
					// and 3 use default_pic_bg3.
					displayConfig = new BitmapDisplayConfig();
					displayConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.default_pic_bg2));
					displayConfig.setLoadFailedDrawable(getResources().getDrawable(R.drawable.default_pic_bg2));
					
					position1Layout.setTag(adSpecial);
					position1BigTitle.setText(adSpecial.getBigTitle());
					position1SubTitle.setText(adSpecial.getSubTitle());
					pictureUtils.display(position1Icon, adSpecial.getIconUrl(), displayConfig);
					break;
				case 2:
					displayConfig = new BitmapDisplayConfig();
					displayConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.default_pic_bg3));
					displayConfig.setLoadFailedDrawable(getResources().getDrawable(R.drawable.default_pic_bg3));
					
					position2Layout.setTag(adSpecial);
					position2BigTitle.setText(adSpecial.getBigTitle());
					position2SubTitle.setText(adSpecial.getSubTitle());
					pictureUtils.display(position2Icon, adSpecial.getIconUrl(), displayConfig);
					break;
				case 3:
					displayConfig = new BitmapDisplayConfig();
					displayConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.default_pic_bg3));
					displayConfig.setLoadFailedDrawable(getResources().getDrawable(R.drawable.default_pic_bg3));
					
					position3Layout.setTag(adSpecial);
					position3BigTitle.setText(adSpecial.getBigTitle());
					position3SubTitle.setText(adSpecial.getSubTitle());
					pictureUtils.display(position3Icon, adSpecial.getIconUrl(), displayConfig);
					break;
				case 4:
				case 5:
				case 6:
					adSpecials.add(adSpecial);
					break;
				}
			}
			
			// The bottom grid changes only when exactly three of the six are types 4 to 6. With
			// types 1,2,3,4,5,6 that count is three; with 1,1,2,3,4,5 it is two, and the grid
			// keeps its earlier items.
			if(adSpecials.size() == 3) {
				bottomSpecialAdapter.setItems(adSpecials);
			}
		} else 
			positionBannerLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Expects the slot's child 0 to be the view toggled by isShow and child 1 a TextView for the
	 * name. The tag is what onClick passes to handleEntryClick.
	 */
	private void bindPlateItem(HomePlate plate, ViewGroup plateContainer) {
		if(plate.isShow()) {
			plateContainer.getChildAt(0).setVisibility(View.VISIBLE);
		} else {
			plateContainer.getChildAt(0).setVisibility(View.GONE);
		}
		((TextView)plateContainer.getChildAt(1)).setText(plate.getName());
		plateContainer.setTag(plate);
	}
		
	/**
	 * Each of the three plate lists is bound to its own set of slots.
	 */
	private void showPlates(HomePlates plates) {
		bindPlateSection(plates.getNc(), ncSection, ncMainPlate, ncPlate1, ncPlate2, ncPlate3, ncPlate4);
		bindPlateSection(plates.getTc(), tcSection, tcMainPlate, tcPlate1, tcPlate2, tcPlate3, tcPlate4);
		bindPlateSection(plates.getOc(), ocSection, ocMainPlate, ocPlate1, ocPlate2, ocPlate3, ocPlate4);
	}
	
	/**
	 * A HomePlate is routed by its modules string, "1" to "14". Codes "1" to "9" record an
	 * analytics event before starting their screen. An AdSpecial opens SpecialActivity with its
	 * positionId. Null and other types do nothing, which covers slots whose tag was never set.
	 */
	private void handleEntryClick(Object entry) {
		if(entry != null) {
			if(entry instanceof HomePlate) {
				HomePlate plate = (HomePlate) entry;
				if("1".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_car_brand);
					startActivity(new Intent(getActivity(), ChooseBrandActivity.class));
				} else if("2".equals(plate.getModules())) {
					
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_lastest_car);
					startActivity(new Intent(getActivity(), NewStyleActivity.class));
				} else if("3".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_car_insurance);
					// Codes "3" and "10" open WebViewActivity with unNeedToken set. Codes "11" to
					// "13" open WebViewServiceActivity with it set, while "4" to "6" open
					// WebViewServiceActivity without that extra.
					Intent intent  = new Intent(context, WebViewActivity.class);
					intent.putExtra("type", WebViewActivity.TYPE_URL);
					intent.putExtra("unNeedToken", true);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				} else if("4".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_buy_car_with_loan);
					Intent intent  = new Intent(context, WebViewServiceActivity.class);
					intent.putExtra("type", WebViewServiceActivity.TYPE_URL);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				} else if("5".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_order_car_check);
					Intent intent  = new Intent(context, WebViewServiceActivity.class);
					intent.putExtra("type", WebViewServiceActivity.TYPE_URL);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				} else if("6".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_test_drive);
					Intent intent  = new Intent(context, WebViewServiceActivity.class);
					intent.putExtra("type", WebViewServiceActivity.TYPE_URL);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				} else if("7".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_sell_car_personal);
					startActivity(new Intent(getActivity(), SellCarActivity.class));
				} else if("8".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_car_evaluating);
					startActivity(new Intent(getActivity(), AppraisementActivity.class));
				} else if ("9".equals(plate.getModules())) {
					RecordUtils.onEvent(context, R.string.CardlickroutetypeXT_drive_school);
					startActivity(new Intent(context, SellCarProcessActivity.class));
				} else if("10".equals(plate.getModules())) {
					Intent intent  = new Intent(context, WebViewActivity.class);
					intent.putExtra("type", WebViewActivity.TYPE_URL);
					intent.putExtra("unNeedToken", true);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				} else if("11".equals(plate.getModules())) {
					Intent intent = new Intent(context, WebViewServiceActivity.class);
					intent.putExtra("type", WebViewServiceActivity.TYPE_URL);
					intent.putExtra("unNeedToken", true);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				}  else if("12".equals(plate.getModules())) {
					Intent intent = new Intent(context, WebViewServiceActivity.class);
					intent.putExtra("type", WebViewServiceActivity.TYPE_URL);
					intent.putExtra("unNeedToken", true);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				}  else if("13".equals(plate.getModules())) {
					Intent intent = new Intent(context, WebViewServiceActivity.class);
					intent.putExtra("type", WebViewServiceActivity.TYPE_URL);
					intent.putExtra("unNeedToken", true);
					intent.putExtra("content", plate.getUrl());
					intent.putExtra("title", plate.getName());
					startActivity(intent);
				}  else if("14".equals(plate.getModules())) {
					startActivity(new Intent(context, FastSellingCarActivity.class));
				}
			} else if(entry instanceof AdSpecial) {
				AdSpecial adSpecial = (AdSpecial) entry;
				Intent intent = new Intent(context, SpecialActivity.class);
				intent.putExtra("id", adSpecial.getPositionId());
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Needs at least three plates, otherwise the section is hidden. After sorting, plate 0 fills
	 * the main slot and the rest fill the smaller slots by count: three fill slots 2 and 4; four
	 * fill 1, 2 and 4; five or more fill 1 to 4, and plates past index 4 are not shown. With
	 * orders 5, 1, 3, the plate with order 1 is main, 3 goes to slot 2 and 5 to slot 4.
	 */
	private void bindPlateSection(ArrayList<HomePlate> plates, View section, 
			ViewGroup mainPlate, ViewGroup plate1, ViewGroup plate2, ViewGroup plate3, ViewGroup plate4) {
		if(plates != null && plates.size() >= 3) {
			section.setVisibility(View.VISIBLE);
			
			// Sorts the list in place, so the list held inside plates is reordered as well.
			Collections.sort(plates, new PlateOrderComparator(this));
			
			mainPlate.setTag(plates.get(0));
			((TextView)mainPlate.getChildAt(1)).setText(plates.get(0).getName());
			// Without a picture URL, the main plate's image keeps whatever it showed before.
			if(!TextUtils.isEmpty(plates.get(0).getPic()))
				pictureUtils.display((ImageView) mainPlate.getChildAt(0), plates.get(0).getPic());
			
			if(plates.size() == 3) {
				plate1.setVisibility(View.GONE);
				plate3.setVisibility(View.GONE);
				plate2.setVisibility(View.VISIBLE);
				plate4.setVisibility(View.VISIBLE);
				
				bindPlateItem(plates.get(1), plate2);
				bindPlateItem(plates.get(2), plate4);
			} else if(plates.size() == 4) {
				plate1.setVisibility(View.VISIBLE);
				plate3.setVisibility(View.GONE);
				plate2.setVisibility(View.VISIBLE);
				plate4.setVisibility(View.VISIBLE);
				
				bindPlateItem(plates.get(1), plate1);
				bindPlateItem(plates.get(2), plate2);
				bindPlateItem(plates.get(3), plate4);
			} else {
				plate1.setVisibility(View.VISIBLE);
				plate2.setVisibility(View.VISIBLE);
				plate3.setVisibility(View.VISIBLE);
				plate4.setVisibility(View.VISIBLE);

				bindPlateItem(plates.get(1), plate1);
				bindPlateItem(plates.get(2), plate2);
				bindPlateItem(plates.get(3), plate3);
				bindPlateItem(plates.get(4), plate4);
			}
		} else {
			section.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Offers a switch only when user info exists and the current and located city ids are both
	 * non-empty and differ. The two buttons go to ContinueBrowseClickListener and
	 * SwitchCityClickListener.
	 */
	private void showCityChangeDialog() {
		if(session.getUserInfo() != null) {
			String savedCityId = session.getLocationCityId();
			
			String msg = "当前您所在城市为" + session.getLocationCityName() + ",是否切换";

			if(!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(savedCityId) && !cityId.equals(savedCityId)) {
				mutiDialog = new MisazaMutiDialog(getActivity(), R.dimen.pop_dialog_width, "提示", 
						msg, "继续浏览", "切换城市",
						continueBrowseListener, switchCityListener) ;
				mutiDialog.show();
			}
		}
	}
	
	private View createHeaderView() {
		// Inflated without a parent; findViews adds it to the list as a header.
		return View.inflate(getActivity(), R.layout.home_header_view, null);
	}
	
	/**
	 * Stores the manager and notification in fields. The ACTION_UPGRADEDOWN progress updates write
	 * into its RemoteViews, and they re-notify and cancel under the same notificationId, which
	 * replaces or removes this one.
	 */
	private void showDownloadNotification() {
		notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		downloadNotification = new Notification();
		downloadNotification.icon = R.drawable.notificationicon;
		
		downloadNotification.tickerText = "下载通知";
		downloadNotification.contentView = new RemoteViews(getActivity().getPackageName(),
				R.layout.download_notification_layout);
		
		// The tap sends a broadcast whose action is the package name plus ".debug".
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent that matches it.
		Intent notificationIntent = new Intent(getActivity().getPackageName() + ".debug");
        PendingIntent contentIntent = PendingIntent.getBroadcast(getActivity(), 0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        downloadNotification.contentIntent = contentIntent;
        
        notificationManager.notify(notificationId, downloadNotification);
	}
	
	public void findViews(View view) {
		initViews();
		
		progressBar = (ProgressBarView) view.findViewById(R.id.progress_bar);
		
		hotStyleList = (PullToRefreshCustomListView) view.findViewById(R.id.pull_list);
		
		// Added before the lookups that follow, so those whose views sit in the header layout can
		// be found through the fragment's root.
		hotStyleList.getRefreshableView().addHeaderView(createHeaderView());
		
		headerBanner = (AdsLooper) view.findViewById(R.id.banner);
		
		searchLayout = (LinearLayout) view.findViewById(R.id.search_layout);
		
		ncSection = (LinearLayout) view.findViewById(R.id.nc_tag_section);
		ncMainPlate = (LinearLayout) view.findViewById(R.id.nc_plate);
		ncPlate1 = (RelativeLayout) view.findViewById(R.id.nc_plate1);
		ncPlate2 = (RelativeLayout) view.findViewById(R.id.nc_plate2);
		ncPlate3 = (RelativeLayout) view.findViewById(R.id.nc_plate3);
		ncPlate4 = (RelativeLayout) view.findViewById(R.id.nc_plate4);
		
		tcSection = (LinearLayout) view.findViewById(R.id.tc_tag_section);
		tcMainPlate = (LinearLayout) view.findViewById(R.id.tc_plate);
		tcPlate1 = (RelativeLayout) view.findViewById(R.id.tc_plate1);
		tcPlate2 = (RelativeLayout) view.findViewById(R.id.tc_plate2);
		tcPlate3 = (RelativeLayout) view.findViewById(R.id.tc_plate3);
		tcPlate4 = (RelativeLayout) view.findViewById(R.id.tc_plate4);
		
		ocSection = (LinearLayout) view.findViewById(R.id.oc_tag_section);
		ocMainPlate = (LinearLayout) view.findViewById(R.id.oc_plate);
		ocPlate1 = (RelativeLayout) view.findViewById(R.id.oc_plate1);
		ocPlate2 = (RelativeLayout) view.findViewById(R.id.oc_plate2);
		ocPlate3 = (RelativeLayout) view.findViewById(R.id.oc_plate3);
		ocPlate4 = (RelativeLayout) view.findViewById(R.id.oc_plate4);
		
		centerBannerGrid = (GridView) view.findViewById(R.id.center_banner);
		emptyView = view.findViewById(R.id.empty_layout);
		
		positionBannerLayout = (LinearLayout) view.findViewById(R.id.position_banner_layout);
		
		position1Layout = (LinearLayout) view.findViewById(R.id.position1);
		position1BigTitle = (TextView) view.findViewById(R.id.position1_big_title);
		position1SubTitle = (TextView) view.findViewById(R.id.position1_sub_title);
		position1Icon = (ImageView) view.findViewById(R.id.position1_icon);
		
		position2Layout = (RelativeLayout) view.findViewById(R.id.position2);
		position2BigTitle = (TextView) view.findViewById(R.id.position2_big_title);
		position2SubTitle = (TextView) view.findViewById(R.id.position2_sub_title);
		position2Icon = (ImageView) view.findViewById(R.id.position2_icon);
		
		position3Layout = (RelativeLayout) view.findViewById(R.id.position3);
		position3BigTitle = (TextView) view.findViewById(R.id.position3_big_title);
		position3SubTitle = (TextView) view.findViewById(R.id.position3_sub_title);
		position3Icon = (ImageView) view.findViewById(R.id.position3_icon);
		
		bottomSpecialGrid = (GridView) view.findViewById(R.id.bottom_special_grid);
	}


	@Override
	public void onGalleryClick(AdsEntity entity) {
		// The object was set to the AdBanner in showBanners.
		RecordUtils.onEvent(context, R.string.homebanner);

		Object object = entity.getObject();
		if(object != null) {
			handleBannerClick((AdBanner)object);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets paging so the hot-style result replaces the list. None of the three loads shows
		// the progress prompt.
		pageIndex = initialPage;
		loadIndex(false);
		loadHomePics(false);
		loadHotStyles(false);
	}

	@Override
	public void onRequestStart(Action action) {
		// Runs for every action, including the upgrade download.
		progressBar.showLoading();
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		switch (action) {
		case HOTSTYLE_JSON:
			hotStyleList.onRefreshComplete();
			if(result instanceof ArrayList<?>) {
				@SuppressWarnings("unchecked")
				ArrayList<HotStyle> loadedStyles = (ArrayList<HotStyle>) result;
				// Page 0 starts over. Any other page is appended to the rows already there.
				if(pageIndex == 0) {
					hotStyles.clear();
				}
				hotStyles.addAll(loadedStyles);
				hotStyleAdapter.setStyles(hotStyles);
			}
			break;
		case INDEX_JSON:
			if(result instanceof HomePlates) {
				plates = (HomePlates) result;
				showPlates(plates);
			}
			// Loading is hidden only here, so the indicator stays up until the index result
			// arrives.
			progressBar.hideLoading();
			break;
		case HOME_PICS_JSON:
			if(result instanceof HomeBannders) {
				banners = (HomeBannders) result;
				showBanners(banners);
			}
			break;
		case ACTION_UPGRADE_JSON:
			if(result != null) {
				if(result instanceof UpgradeInfo) {
					// Kept for showUpgradeDialog, the upgrade button's URL and the MD5 check after
					// download.
					upgradeInfo = (UpgradeInfo) result;
					//检查升级
					showUpgradeDialog();
				}
			}
			break;
		case ACTION_UPGRADEDOWN:
			if(result instanceof FileDownProgress) {
				FileDownProgress pro = (FileDownProgress) result;
				// Float division, then times 100, then truncation: 1536 of 4096 gives 0.375, then
				// 37.5, then 37. A total of zero makes the division NaN or infinity, which the int
				// cast turns into 0 or Integer.MAX_VALUE.
				int mProgress = (int) ((float) pro.getCurrent() / (float) pro.getTotal() * 100);
				//更新进度通知栏
				downloadNotification.contentView.setTextViewText(R.id.download_progress_prompt, mProgress +"%");
				downloadNotification.contentView.setProgressBar(R.id.download_progress_bar, 100, mProgress, false);
				notificationManager.notify(notificationId, downloadNotification);
			} else if(result instanceof File) {
				// The download is finished, so the flag is cleared before the check, letting a
				// later upgrade start a new download.
				session.setDownloading(false);
				File file = (File) result;
				String md5 = null;
				try {
					// A read failure leaves md5 null, and the file is then treated like a
					// mismatch.
					md5 = AppUtils.getMd5(FileUtils.readFileToByteArray(file));
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(md5 != null && md5.equals(upgradeInfo.getMd5file())) {
					ShowMessage.show(getActivity(), file.getAbsolutePath());
					if(notificationManager != null) {
						notificationManager.cancel(notificationId);
					}
					
					// On a match, the package installer is opened on the file with the APK MIME
					// type. FLAG_ACTIVITY_NEW_TASK starts it as a new task.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Uri uri = Uri.parse("file://" + file.getAbsolutePath());
					intent.setDataAndType(uri, "application/vnd.android.package-archive");
					startActivity(intent);
				} else {
					if(notificationManager != null) {
						notificationManager.cancel(notificationId);
					}
					
					ShowMessage.show(getActivity(), this.getString(R.string.file_damaged));
					// After a mismatch the dialog is offered again, so the user can retry the
					// download.
					showUpgradeDialog();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Needs upgradeInfo to be set already. It shows nothing unless the URL is non-empty and
	 * STIDUtil.needUpdate agrees. Each '|' in the description becomes a line break, so
	 * "Fixes|Speed" shows on two lines. An empty version name gives an empty title, and an empty
	 * description falls back to new_version_tip with the version name.
	 */
	public void showUpgradeDialog() {
		String url = upgradeInfo.getUrl();
		if (url != null && !url.equals("") && STIDUtil.needUpdate(session, upgradeInfo)) {
			String up_description = upgradeInfo.getDescription();
			
			if (up_description != null && !"".equals(up_description)) {
				up_description = upgradeInfo.getDescription().replace("|", "\n");
			}
			session.setVersionFlag(true);
			
			// A forced upgrade puts exitUpgradeListener on the second button. Otherwise
			// cancelUpgradeListener only closes the dialog.
			if (upgradeInfo.isFourceUpGrade()) {
				upgradeDialog = new UpgradeDialogRound(getActivity(),
						R.style.UpgradeDialog, 
						TextUtils.isEmpty(upgradeInfo.getVersionName()) ? "" : "V" + upgradeInfo.getVersionName(),
						TextUtils.isEmpty(up_description) ? getString(R.string.new_version_tip, upgradeInfo.getVersionName()) : up_description,
						false, false,
						upgradeListener, exitUpgradeListener);
				upgradeDialog.show();
			} else {
				upgradeDialog = new UpgradeDialogRound(getActivity(),
						R.style.UpgradeDialog, 
						TextUtils.isEmpty(upgradeInfo.getVersionName()) ? "" : "V" + upgradeInfo.getVersionName(),
						TextUtils.isEmpty(up_description) ? getString(R.string.new_version_tip, upgradeInfo.getVersionName()) : up_description,
						false,
						upgradeListener, cancelUpgradeListener);
				upgradeDialog.show();
			}
		}
	}
	
	/**
	 * The session's downloading flag lets only one download run at a time. It is set before the
	 * request starts and cleared when the file arrives or the request fails.
	 */
	protected void downloadUpgrade(String url) {
		if(!session.isDownloading()) {
			session.setDownloading(true);
			showDownloadNotification();
			AppApi.downloadApk(url, getActivity().getApplicationContext(), session, this);
		} else {
			ShowMessage.show(getActivity(), "下载中,请稍候");
		}
	}

	@Override
	public void onRetryClick() {
		reloadAll();
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		// The base handler runs first for every action, before the cases below.
		super.onRequestFailed(action, result);
		switch (action) {
		case HOTSTYLE_JSON:
			hotStyleList.onRefreshComplete();
			break;
		case INDEX_JSON:
			// An index failure shows the error state, whose retry reloads everything, and hides
			// all three plate sections.
			progressBar.showError();
			
			ncSection.setVisibility(View.GONE);
			tcSection.setVisibility(View.GONE);
			ocSection.setVisibility(View.GONE);
			
			break;
		case HOME_PICS_JSON:
			headerBanner.setVisibility(View.GONE);
			centerBannerGrid.setVisibility(View.GONE);
			break;
		case ACTION_UPGRADEDOWN:
			if(notificationManager != null) {
				notificationManager.cancel(notificationId);
			}
			// Cleared so the dialog below can start a fresh download.
			session.setDownloading(false);
			
			ShowMessage.show(getActivity(), getActivity().getString(R.string.file_damaged));
			showUpgradeDialog();
			break;
		default:
			break;
		}
	}

	public void onReload() {
		reloadAll();
	}

	@Override
	public String getFragmentName() {
		return "HomeFragment";
	}

	public void bindListeners() {
		// errorText shows the city name (see bindData), and a click on it opens the city switcher
		// through onClick.
		errorText.setOnClickListener(this);
		loadingImage.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		// The list, centerBannerGrid and bottomSpecialGrid share one item listener; onItemClick
		// tells them apart by the parent's id.
		hotStyleList.setOnItemClickListener(this);
		ncMainPlate.setOnClickListener(this);
		ncPlate1.setOnClickListener(this);
		ncPlate2.setOnClickListener(this);
		ncPlate3.setOnClickListener(this);
		ncPlate4.setOnClickListener(this);
		
		tcMainPlate.setOnClickListener(this);
		tcPlate1.setOnClickListener(this);
		tcPlate2.setOnClickListener(this);
		tcPlate3.setOnClickListener(this);
		tcPlate4.setOnClickListener(this);
		
		ocMainPlate.setOnClickListener(this);
		ocPlate1.setOnClickListener(this);
		ocPlate2.setOnClickListener(this);
		ocPlate3.setOnClickListener(this);
		ocPlate4.setOnClickListener(this);
		
		hotStyleList.setOnRefreshListener(this);
		
		progressBar.setProgressBarViewClickListener(this);
		
		headerBanner.setOnGalleryClickListener(this);
		
		centerBannerGrid.setOnItemClickListener(this);
		
		position1Layout.setOnClickListener(this);
		position2Layout.setOnClickListener(this);
		position3Layout.setOnClickListener(this);
		
		bottomSpecialGrid.setOnItemClickListener(this);
	}

	public void reloadAll() {
		// Keeps the current pageIndex, unlike onRefresh. Only the hot-style load shows the prompt.
		loadIndex(false);
		loadHomePics(false);
		loadHotStyles(true);
	}

	public void bindData() {
		// errorText shows the city name with a down arrow, and bindListeners makes it the city
		// switcher.
		errorText.setText(session.getCityName());
		errorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bottom_arrow, 0);
		
		errorText.setVisibility(View.VISIBLE);
		errorImage.setVisibility(View.GONE);
		
		searchLayout.setVisibility(View.VISIBLE);
		
		emptyText.setVisibility(View.GONE);
		loadingImage.setImageResource(R.drawable.loading_image);
		
		loadingImage.setVisibility(View.VISIBLE);
		
		// The adapters must be attached before the loads below start, so the results have a view
		// to fill.
		hotStyleList.setAdapter(hotStyleAdapter);
		
		centerBannerGrid.setAdapter(centerBannerAdapter);
		
		bottomSpecialGrid.setAdapter(bottomSpecialAdapter);
		
		loadIndex(false);
		loadHomePics(false);
		loadHotStyles(true);
		
		// Runs after the loads, followed by the check for a city change.
		loadCityInfo();
		
		showCityChangeDialog();
	}

	public void loadCityInfo() {
		// Requests city info only when the session marks the city as changed, then clears that
		// mark.
		if(session.isCityChanged()) {
			AppApi.loadCityInfo(getActivity(), this);
			session.setCityChanged(false);
		}
		
	}

	private void loadIndex(boolean needPrompt) {
		AppApi.loadIndex(getActivity(), cityId, this);
	}

	final void loadHomePics(boolean needPrompt) {
		AppApi.loadHomePics(getActivity(), cityId, this);
	}
	
	final void loadHotStyles(boolean needPrompt) {
		// With needPrompt set, the loading state appears before the request starts.
		if(needPrompt) {
			progressBar.showLoading();
		}
		AppApi.loadHotStyles(getActivity(), cityId, pageIndex, pageSize, this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == switchCityRequestCode
				&& resultCode == Activity.RESULT_OK) {
			// The switcher leaves the new city in the session, so the label and cityId are read
			// back from there. Paging then restarts and all three loads run again.
			String cityName = session.getCityName();
			errorText.setText(cityName);
			cityId = session.getCityId();
			
			pageIndex = initialPage;
			
			loadIndex(false);
			loadHomePics(false);
			loadHotStyles(true);
		} else if (requestCode == fastSellingRequestCode
				&& resultCode == 10000) {			
			startActivity(new Intent(context, FastSellingCarActivity.class));
		}
		// Called for every request and result code, after the branches above.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.error_text:
			RecordUtils.onEvent(context, R.string.homecityswitch);
			
			Intent switchCityIntent = new Intent(getActivity(),
					SwitchCityActivity.class);
			switchCityIntent.putExtra("is_switch_city", true);
			startActivityForResult(switchCityIntent, switchCityRequestCode);
			break;
		case R.id.search_layout:
			RecordUtils.onEvent(context, R.string.homesearch);
			startActivity(new Intent(getActivity(),
					SearchActivity.class));
			break;
		case R.id.qr_code_icon:
			RecordUtils.onEvent(context, R.string.homeqrcode);
			startActivity(new Intent(getActivity(),
					CaptureActivity.class));
			break;
		case R.id.nc_plate:
		case R.id.nc_plate1:
		case R.id.nc_plate2:
		case R.id.nc_plate3:
		case R.id.nc_plate4:
		case R.id.tc_plate:
		case R.id.tc_plate1:
		case R.id.tc_plate2:
		case R.id.tc_plate3:
		case R.id.tc_plate4:
		case R.id.oc_plate:
		case R.id.oc_plate1:
		case R.id.oc_plate2:
		case R.id.oc_plate3:
		case R.id.oc_plate4:
			// The cast tag may be null if the section was never bound; handleEntryClick ignores
			// null.
			handleEntryClick((HomePlate) v.getTag());
			break;
		case R.id.position1:
		case R.id.position2:
		case R.id.position3:
			handleEntryClick((AdSpecial) v.getTag());
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
		// Inflated without a parent; onViewCreated gets this view.
		return inflater.inflate(R.layout.home_fragment_layout, null);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The parent's id picks the branch: center banners go to handleBannerClick, bottom-grid
		// items open SpecialActivity, and anything else is treated as a hot-style row.
		if(parent.getId() == R.id.center_banner) {
			RecordUtils.onEvent(context, R.string.homebannerlist);
			Object object = parent.getItemAtPosition(position);
			if(object != null) {
				handleBannerClick((AdBanner)object);
			}
		} else if(parent.getId() == R.id.bottom_special_grid) {
			AdSpecial adSpecial = (AdSpecial)parent.getItemAtPosition(position);
			if(adSpecial != null) {
				Intent intent = new Intent(getActivity(), SpecialActivity.class);
				intent.putExtra("id", adSpecial.getPositionId());
				startActivity(intent);
			}
		} else {
			//car list
			RecordUtils.onEvent(context, R.string.homestylelist);
			
			// When the parent is the list with its header, getItemAtPosition skips over the header
			// row, and the header itself yields null, which is ignored.
			Object object = parent.getItemAtPosition(position);
			if(object != null) {
				HotStyle hotStyle = (HotStyle) object;
				
				// An isBuy of "1" opens the style chooser with only the style id. Any other value,
				// null included, opens the goods detail page with style and brand ids.
				if(!"1".equals(hotStyle.getIsBuy())) {
					Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
					intent.putExtra("styleId", hotStyle.getId());
					intent.putExtra("brandId", hotStyle.getBrandId());
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), ChooseCarStyleActivity.class);
					intent.putExtra("styleId", hotStyle.getId());
					startActivity(intent);
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the page timing that onResume starts.
		RecordUtils.onPageEndAndPause(getActivity(), getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(getActivity(), getActivity());		
		RecordUtils.onEvent(getActivity(), R.string.homehomepage);

	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Data first, because the adapters created here are attached in bindData. Views come next,
		// because bindListeners and bindData use them.
		initData();
		findViews(view);
		
		bindListeners();
		bindData();
	}
	
	/**
	 * Set in showCityChangeDialog and dismissed by both of its button listeners.
	 */
	MisazaMutiDialog mutiDialog;
	
	public View.OnClickListener switchCityListener = new SwitchCityClickListener(this);
	
	public View.OnClickListener continueBrowseListener = new ContinueBrowseClickListener(this);
	
	UpgradeDialogRound upgradeDialog;
	UpgradeInfo upgradeInfo;
	/**
	 * Static, so one value is shared by every instance of this fragment. It is set by
	 * showDownloadNotification and checked for null before each cancel.
	 */
	public static NotificationManager notificationManager;
	private Notification downloadNotification;
	/**
	 * Used for every notify and cancel, so each progress update replaces the same notification.
	 */
	private final int notificationId = 10001;
	
	private View.OnClickListener exitUpgradeListener = new ExitUpgradeClickListener(this);
	
	private View.OnClickListener upgradeListener = new UpgradeClickListener(this);
	
	private View.OnClickListener cancelUpgradeListener = new CancelUpgradeClickListener(this);

	/** Orders a section's plates by their place (the first is the big one). */
	static class PlateOrderComparator implements Comparator<HomePlate> {
		PlateOrderComparator(HomeFragment fragment) {
		}

		@Override
		public int compare(HomePlate left, HomePlate right) {
			// Ascending by order: left 2 and right 5 give -3, so left comes first.
			return left.getOrder() - right.getOrder();
		}
	}

	/** The city dialog's switch button: the located city becomes the city and the home page loads again. */
	static class SwitchCityClickListener implements View.OnClickListener {
		private final HomeFragment fragment;

		SwitchCityClickListener(HomeFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.mutiDialog.dismiss();
			City located = fragment.session.getLocationCity();
			// With no located city, the dialog still closes and the city stays as it was.
			if (located != null) {
				fragment.session.setCity(located);
				// Reuses the city-switch branch of onActivityResult to refresh the label and
				// cityId, reset paging and reload.
				fragment.onActivityResult(fragment.switchCityRequestCode, Activity.RESULT_OK, null);
			}
		}
	}

	/** The city dialog's keep-browsing button: closes it. */
	static class ContinueBrowseClickListener implements View.OnClickListener {
		private final HomeFragment fragment;

		ContinueBrowseClickListener(HomeFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.mutiDialog.dismiss();
		}
	}

	/** The upgrade dialog's upgrade button: closes it and downloads the new version. */
	static class UpgradeClickListener implements View.OnClickListener {
		private final HomeFragment fragment;

		UpgradeClickListener(HomeFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.upgradeDialog.dismiss();
			// Downloads from the URL of the upgrade info stored when it arrived.
			fragment.downloadUpgrade(fragment.upgradeInfo.getUrl());
		}
	}

	/** The upgrade dialog's later button: closes it. */
	static class CancelUpgradeClickListener implements View.OnClickListener {
		private final HomeFragment fragment;

		CancelUpgradeClickListener(HomeFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.upgradeDialog.dismiss();
		}
	}

	/** A forced upgrade refused: the app can't be used without it, so every screen closes. */
	static class ExitUpgradeClickListener implements View.OnClickListener {
		private final HomeFragment fragment;

		ExitUpgradeClickListener(HomeFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			fragment.upgradeDialog.dismiss();
			// Pops every activity the manager tracks, then finishes the host activity.
			ActivitiesManager.getInstance().popAllActivities();
			fragment.getActivity().finish();
		}
	}
}
