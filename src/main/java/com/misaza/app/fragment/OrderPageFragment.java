/*
 * Hosts two order-list tabs in a ViewPager with an underline indicator, and shows each tab's order
 * count next to its title. The tab views are found in onCreateView, the indicator listener is set
 * in onViewCreated, and the tabs and adapter are built in onActivityCreated, in that order.
 * onOrderNumUpdate formats counts by tab position, and onPageSelected recolours the selected tab.
 * When this fragment is hidden it stops the cached list fragments' timers, and when it is shown
 * again it reloads both lists. Page-view analytics start in onResume and end in onPause.
 */
package com.misaza.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.LogUtils;
import com.misaza.api.widget.indicator.lineIndicator.UnderlinePageIndicator;
import com.misaza.app.R;
import com.misaza.app.activity.ShareDialogActivity;
import com.misaza.app.adapter.OrderPageAdapter;
import com.misaza.app.adapter.OrderPageAdapter.updateOrderNumListener;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.utils.RecordUtils;

import java.util.ArrayList;

/**
 * Receives count updates through updateOrderNumListener, passed to OrderPageAdapter as this.
 */
public class OrderPageFragment extends BaseFragment implements OnPageChangeListener,
      updateOrderNumListener {
   // 统计页面名称
   private static final String PAGE_NAME = "order_activity";
   private ViewPager viewPager;  // 对应的viewPager
   private UnderlinePageIndicator tabIndicator;
   private LinearLayout firstTabLayout;
   private TextView firstTabTitle;
   private TextView firstTabCount;
   private LinearLayout secondTabLayout;
   private TextView secondTabTitle;
   private TextView secondTabCount;
   /**
    * The child manager keeps the tab fragments tied to this fragment rather than to the activity.
    */
   private FragmentManager fragmentManager;
   private TextView titleText2;
   @Override
   public void onRequestStart(Action action) {
   }

   @Override
   public void onRequestSuccess(Action action, Object data) {

   }

   private void bindPageListener() {
      // Page changes reach onPageSelected through the indicator, not directly from the pager.
      tabIndicator.setOnPageChangeListener(this);
   }

   /**
    * Runs from onCreateView, so these fields are set before onViewCreated and onActivityCreated
    * use them.
    */
   private void findViews(View view) {
      titleText2 = (TextView)view.findViewById(R.id.title_text2);

      firstTabLayout = (LinearLayout) view.findViewById(R.id.order_quotation_tab1);
      firstTabTitle = (TextView) view.findViewById(R.id.order_quoattion_text);
      firstTabCount = (TextView) view.findViewById(R.id.order_quotation_num);
      secondTabLayout = (LinearLayout) view.findViewById(R.id.order_car_tab2);
      secondTabTitle = (TextView) view.findViewById(R.id.order_car_buy_text);
      secondTabCount = (TextView) view.findViewById(R.id.order_car_buy_num);
      tabIndicator = (UnderlinePageIndicator) view.findViewById(R.id.order_tab_indicator);
      viewPager = (ViewPager) view.findViewById(R.id.order_view_pager);
   }

   @SuppressLint("NewApi")
   private void setupTabs() {
      titleText2.setText(getString(R.string.title_order));
      ArrayList<TextView> tabTitles = new ArrayList<TextView>();
      tabTitles.add(firstTabTitle);
      tabTitles.add(secondTabTitle);

      ArrayList<View> tabLayouts = new ArrayList<View>();
      tabLayouts.add(firstTabLayout);
      tabLayouts.add(secondTabLayout);

      // The starting colours match the first tab being selected, the same as onPageSelected gives
      // for index 0.
      firstTabTitle.setTextColor(getResources().getColor(R.color.qytx_chat_blue));
      firstTabCount.setTextColor(getResources().getColor(R.color.qytx_chat_blue));
      secondTabTitle.setTextColor(getResources().getColor(R.color.qytx_home_mainmenu_text));
      secondTabCount.setTextColor(getResources().getColor(R.color.qytx_home_mainmenu_text));

      tabIndicator.setFades(false);
      tabIndicator.setSelectedColor(getResources().getColor(R.color.qytx_chat_blue));
      tabIndicator.setSelectedTabColor(getResources().getColor(R.color.qytx_chat_blue));
      tabIndicator.setTabDefaultColor(getResources().getColor(R.color.qytx_home_mainmenu_text));
      // Both lists are in the same order, so index 0 is always the first tab in each.
      tabIndicator.setTabViews(tabTitles);
      tabIndicator.setTabViews2(tabLayouts);

      fragmentManager = getChildFragmentManager();
      String[] tags = getResources().getStringArray(R.array.order_list_items);
      OrderPageAdapter orderPageAdapter = new OrderPageAdapter(fragmentManager, tags, this);
      viewPager.setAdapter(orderPageAdapter);
      // View.generateViewId needs API 17, which is why the version check and the NewApi
      // suppression are here. Older devices keep the ID from the layout.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
         viewPager.setId(View.generateViewId());
      }
      // Linked after setAdapter, so the indicator sees a pager that already has its pages.
      tabIndicator.setViewPager(viewPager);
   }

   private NewCarOrderListFragment getNewCarFragment() {
      // Returns null when no instance of this type has been cached.
      return (NewCarOrderListFragment)FragmentFactory.getCachedFragment(FragmentFactory.TYPE_NEW_CAR);
   }

   private WeekendOrderListFragment getWeekendFragment() {
      return (WeekendOrderListFragment)FragmentFactory.getCachedFragment(FragmentFactory.TYPE_WEEKEND);
   }

   @Override
   public void onOrderNumUpdate(String num, int position) {
      // For example, "120" shows "(99+)", "7" shows "(7)", and "0" or an empty string clears the
      // count. A value that is not a number makes Integer.valueOf throw NumberFormatException.
      if (position == 0) {
         if (TextUtils.isEmpty(num)) {
            firstTabCount.setText("");
         }
         else {
            int numInt = Integer.valueOf(num);
            if (numInt > 99) {
               firstTabCount.setText("(99+)");
            }
            else if (numInt == 0) {
               firstTabCount.setText("");
            }
            else {
               firstTabCount.setText("(" + numInt + ")");
            }
         }
      }
      else if (position == 1) {
         // Uses the same formatting rules as the first tab, for the second tab's count.
         if (!TextUtils.isEmpty(num)) {
            int numInt = Integer.valueOf(num);
            if (numInt > 99) {
               secondTabCount.setText("(99+)");
            }
            else if (numInt == 0) {
               secondTabCount.setText("");
            }
            else {
               secondTabCount.setText("(" + numInt + ")");
            }
         }
         else {
            secondTabCount.setText("");
         }
      }
   }

   @Override
   public void onRequestFailed(Action action, Object data) {

   }

   @Override
   public String getFragmentName() {
      return PAGE_NAME;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      setupTabs();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      switch (requestCode) {
         // Both request codes are handled in the same way, and only when the result is RESULT_OK
         // and data came back.
         case 10001:
         case 10002: {
            if (resultCode == Activity.RESULT_OK) {
               if (data != null) {
                  String tips = data.getStringExtra("tips");// 文字
                  String price = data.getStringExtra("price");// 价格
                  String lookUrl = data.getStringExtra("lookUrl");// 报价单URL
                  String giftUrl = data.getStringExtra("giftUrl");// 优惠券URL

                  ShareDialogActivity.start(getActivity(), price, tips, lookUrl, giftUrl);
               }
            }
         }
         break;

         default: {

         }
         break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // With a null parent, the layout_ attributes on the layout's root element are not applied.
      View view = inflater.inflate(R.layout.active_order_page, null);
      findViews(view);
      return view;
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Any exception in here, including one from a list fragment that has not been cached yet
      // when the page is shown, is only logged.
      try {
         NewCarOrderListFragment newCarListFragment = getNewCarFragment();
         WeekendOrderListFragment weekendListFragment = getWeekendFragment();
         if(hidden) {
            if(newCarListFragment != null)
               newCarListFragment.stopTimer();

            if(weekendListFragment != null)
               weekendListFragment.cancelTimers();

         }else {
            // Showing the page reloads both lists from page 1, with their loading views.
            newCarListFragment.loadOrders(true, true);
            weekendListFragment.loadData(true, true);
         }
      }catch (Exception e) {
         LogUtils.debug("在切换订单得过程中出现异常");
      }
   }

   @Override
   public void onPageScrollStateChanged(int arg0) {

   }

   @Override
   public void onPageScrolled(int arg0, float arg1, int arg2) {

   }

   @Override
   public void onPageSelected(int index) {
      switch (index) {
         case 0:
            firstTabTitle.setTextColor(getResources().getColor(R.color.qytx_chat_blue));
            firstTabCount.setTextColor(getResources().getColor(R.color.qytx_chat_blue));
            secondTabTitle.setTextColor(getResources()
                  .getColor(R.color.qytx_home_mainmenu_text));
            secondTabCount.setTextColor(getResources()
                  .getColor(R.color.qytx_home_mainmenu_text));
            break;
         case 1:
            // Records an analytics event each time the second tab is selected.
            RecordUtils.onEvent(getActivity(), R.string.event_car_order_page_open);
            secondTabTitle.setTextColor(getResources().getColor(R.color.qytx_chat_blue));
            secondTabCount.setTextColor(getResources().getColor(R.color.qytx_chat_blue));
            firstTabTitle.setTextColor(getResources().getColor(R.color.qytx_home_mainmenu_text));
            firstTabCount.setTextColor(getResources().getColor(R.color.qytx_home_mainmenu_text));
            break;
         default:
            break;
      }
   }


   @Override
   public void onPause() {
      super.onPause();
      // Ends the page-view period that onResume started, under the same page name.
      RecordUtils.onPause(getActivity());
      RecordUtils.onPageEnd(getActivity(), PAGE_NAME);
   }

   @Override
   public void onResume() {
      super.onResume();
      RecordUtils.onResume(getActivity());
      RecordUtils.onPageStart(getActivity(), PAGE_NAME);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Safe to call at this point because onCreateView has already set tabIndicator.
      bindPageListener();
   }
}
