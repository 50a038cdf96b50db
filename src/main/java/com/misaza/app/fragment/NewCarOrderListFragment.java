/*
 * Shows a paged list of the user's orders, with a countdown on each row and an optional tip banner
 * above it. loadOrders sets pageIndex and calls AppApi.getOrderList with this fragment as
 * callback. onRequestSuccess stores the OrderListEntity and handleOrderData binds it: page 1
 * replaces the rows and restarts a one-second timer, while later pages append. orderSimpleList is
 * the single list shared by the adapter, the item click listener and the countdown handler. The
 * timer runs on its own thread and only posts a message, so rows are counted down and redrawn on
 * the main thread.
 */
package com.misaza.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.activity.OrderDetailActivity;
import com.misaza.app.activity.ShareDialogActivity;
import com.misaza.app.activity.WebViewActivity;
import com.misaza.app.adapter.OrderListAdapter;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.OrderListEntity;
import com.misaza.app.entity.OrderSimpleEntity;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 询底价订单列表
 * 
 */
public class NewCarOrderListFragment extends BaseFragment implements ProgressBarView.ProgressBarViewClickListener {
   /**
    * Request code for the share screen; onActivityResult matches it to reopen the share dialog
    * with the returned extras.
    */
   public static final int REQUEST_CODE_SHARE = 10002;
   private String TAG = "OrderListFragment";
   PullToRefreshListView listView;
   OrderListAdapter orderListAdapter;
   /**
    * Starts as an empty entity, so it is not null before the first load. Each successful load
    * replaces it, and both the tip click and updateLoadMoreState read whichever response came
    * last.
    */
   OrderListEntity orderListEntity = new OrderListEntity();
   /**
    * The adapter holds this same list object, so clearing or appending here and then calling
    * notifyDataSetChanged changes what the list shows.
    */
   List<OrderSimpleEntity> orderSimpleList = new ArrayList<OrderSimpleEntity>();
   private RelativeLayout tipLayout;
   private TextView tipText;
   /**
    * Exists only after a first page with rows has been bound; stopTimer cancels it and sets it
    * back to null.
    */
   private Timer timer;
   private TimerTask timerTask;
   private ProgressBarView progressBarView;
   /**
    * Created on first use in postProgressRunnable with no looper argument, so it binds to the
    * looper of the thread that makes that call.
    */
   Handler handler;
   /**
    * 每页的列表 条数，默认为20
    */
   public int pageSize = 20;
   /**
    * 当前页数，默认为1
    */
   public int pageIndex = 1;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only REQUEST_CODE_SHARE is handled. The resultCode is not checked, so any returned intent
      // that carries data opens the share dialog.
      switch (requestCode) {
         // 分享
         case REQUEST_CODE_SHARE: {
            if (data != null) {
               String tips = data.getStringExtra("tips");// 文字
               String price = data.getStringExtra("price");// 价格

               String lookUrl = data.getStringExtra("lookUrl");// 报价单URL
               String giftUrl = data.getStringExtra("giftUrl");// 优惠券URL

               // Price is passed before tips, in the parameter order that start takes.
               ShareDialogActivity.start(getActivity(), price, tips, lookUrl, giftUrl);
            }
         }
            break;

         default: {

         }
            break;
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // With a null parent, the layout_ attributes on the layout's root element are not applied.
      return View.inflate(getActivity(), R.layout.activity_quotation_web_page, null);
   }

   /**
    * Must run before setupViews, which dereferences every field set here.
    */
   private void findViews(View view) {
      listView = (PullToRefreshListView) view.findViewById(R.id.qoute_web_listview);
      tipLayout = (RelativeLayout) view.findViewById(R.id.qoute_web_tip_layout);
      tipText = (TextView) view.findViewById(R.id.qoute_web_tip_text);
      progressBarView = (ProgressBarView) view.findViewById(R.id.progressbar_view);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Cancelling here stops the timer thread from posting more ticks after the fragment is gone.
      stopTimer();
   }

   private void setupViews() {
      orderListAdapter = new OrderListAdapter(getActivity(), orderSimpleList, this);
      listView.setAdapter(orderListAdapter);
      listView.setOnRefreshListener(refreshListener);
      listView.setOnLastItemVisibleListener(lastItemListener);
      listView.setOnScrollListener(scrollListener);
      listView.setOnItemClickListener(itemClickListener);

      progressBarView.setProgressBarViewClickListener(this);

      tipLayout.setOnClickListener(tipClickListener);
      // The first load resets to page 1 and shows the loading view.
      loadOrders(true, true);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      findViews(view);
      setupViews();
   }

   View.OnClickListener tipClickListener = new TipClickListener(this);

   private void handleOrderData() {
      // Reports the total count in the slot for position 0.
      if (orderNumListener != null) {
         orderNumListener.onOrderNumUpdate(orderListEntity.getOrderNum(), 0);
      }

      if (orderListEntity == null) {
         // 请求失败
         showError();
      }
      else {
         // An empty first page shows the empty message. The method still continues, and
         // bindOrderList leaves the current rows unchanged when the new list is empty.
         if (pageIndex == 1
               && (orderListEntity.getOrderList() == null || orderListEntity.getOrderList().size() == 0)) {
            showNoPriceRecord();
         }

         // Ends the pull or load-more indicator 100 ms later.
         postProgressRunnable();

         // 加载列表
         if (pageIndex == 1) {
            // Setting stackFromBottom to true first means the following call to false is a real
            // change of value, so the list lays out again anchored at the top.
            if (!listView.getRefreshableView().isStackFromBottom()) {
               listView.getRefreshableView().setStackFromBottom(true);
            }

            listView.getRefreshableView().setStackFromBottom(false);
            bindOrderList(orderListEntity, true);
         }
         else {
            bindOrderList(orderListEntity, false);
         }

         //更新加载更多状态
         updateLoadMoreState();

         // 上方文案提示
         if (!TextUtils.isEmpty(orderListEntity.getTipUrl())) {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(orderListEntity.getTipTitle());
         }
         else {
            tipLayout.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public void onRequestStart(AppApi.Action action) {
      hideProgress();
   }

   @Override
   public void onRequestSuccess(AppApi.Action action, Object data) {
      // 关闭加载框
      hideLoading();

      // Only the order list action is handled, and only when the data really is an
      // OrderListEntity.
      switch (action) {
      // 获取订单列表
         case GET_ORDER_LIST_JSON:
            if (data instanceof OrderListEntity) {
               orderListEntity = (OrderListEntity) data;
               handleOrderData();
            }
            break;

         default:
            break;
      }
   }

   PullToRefreshBase.OnRefreshListener<ListView> refreshListener = new RefreshListener(this);

   PullToRefreshBase.OnLastItemVisibleListener lastItemListener = new LastItemVisibleListener(this);

   AbsListView.OnScrollListener scrollListener = new ScrollListener(this);

   AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

   /**
    * A null entity changes nothing. With clearPrevious set, the rows are replaced only when the
    * new list has items. Otherwise the new items are appended, and the adapter is refreshed even
    * when there are none.
    */
   public void bindOrderList(OrderListEntity entity, boolean clearPrevious) {
      if (entity != null) {
         orderListEntity = entity;
         List<OrderSimpleEntity> orderList = entity.getOrderList();
         if (clearPrevious) {
            if (orderList != null && orderList.size() != 0) {
               // 重新开始定时器前先停止旧的
               stopTimer();
               orderSimpleList.clear();

               orderSimpleList.addAll(orderList);
               orderListAdapter.setOrders(orderSimpleList);
               startTimer();
            }
         }
         else {
            if (orderList != null)
               orderSimpleList.addAll(orderList);
            orderListAdapter.setOrders(orderSimpleList);
         }
      }
   }

   /**
    * reset moves back to page 1; otherwise the page advances by one. For example, if pageIndex is
    * 2, the call asks for page 3 with 20 rows. onRequestFailed rolls the advance back.
    */
   public void loadOrders(boolean showProgress, boolean reset) {
      if (showProgress) {
         showLoading();
      }

      if (reset) {
         pageIndex = 1;
      }
      else {
         pageIndex++;
      }

      // Results come back through onRequestSuccess or onRequestFailed.
      AppApi.getOrderList(getActivity(), this, pageIndex, pageSize);
   }

   public void onRefreshAction() {
      loadOrders(true, true);
   }

   @Override
   public void onRequestFailed(AppApi.Action action, Object data) {
      super.onRequestFailed(action, data);

      // A failure also ends the pull indicator and switches the progress view to its error state.
      postProgressRunnable();
      progressBarView.showError();

      switch (action) {
         case GET_ORDER_LIST_JSON:
            if (data instanceof ResponseErrorMessage) {
               ResponseErrorMessage error = (ResponseErrorMessage) data;
               if (!TextUtils.isEmpty(error.getMessage()))
                  ShowMessage.show(getActivity(), error.getMessage());
            }

            // Undoes the increment from loadOrders. If page 3 fails, pageIndex returns to 2, and
            // the next load-more asks for page 3 again.
            pageIndex--;
            if (orderNumListener != null) {
               // A null count clears the first tab's count.
               orderNumListener.onOrderNumUpdate(null, 0);
            }
            showError();
            break;

         default:
            break;
      }
   }

   public void updateLoadMoreState() {
      // More data remains while the loaded rows are fewer than the total, which is parsed from a
      // string. With 40 rows and a total of "45" the result is true; with 45 rows it is false.
      listView.setHasMoreData(orderSimpleList.size() < Integer.valueOf(orderListEntity.getOrderNum()).intValue());
   }

   public void onLoadMoreAction() {
      loadOrders(true, true);
   }

   @Override
   public String getFragmentName() {
      return TAG;
   }

   /**
    * The first tick fires at once, and each later tick follows 1000 ms after the one before, on
    * the Timer's thread.
    */
   private void startTimer() {
      timer = new Timer();
      timerTask = new TimerTickTask(this);
      timer.schedule(timerTask, 0, 1000l);
   }

   /**
    * Can be called when nothing is running; afterwards both fields are null, and startTimer
    * creates new ones.
    */
   public void stopTimer() {
      if (timer != null) {
         timer.cancel();
         timer = null;
      }
      if (timerTask != null) {
         timerTask.cancel();
         timerTask = null;
      }
   }

   @Override
   public void onRetryClick() {
      loadOrders(true, true);
   }

   public void postProgressRunnable() {
      if (handler == null) {
         handler = new Handler();
      }
      // The same runnable is posted each time. Each call schedules one more refresh-complete, 100
      // ms later.
      handler.postDelayed(progressRunnable, 100l);
   }

   public void showLoading() {
      progressBarView.showLoading();
   }

   public void hideLoading() {
      progressBarView.hideLoading();
   }

   public void showError() {
      progressBarView.showError(getString(R.string.common_netword_error_tip));
   }

   public void showNoPriceRecord() {
      progressBarView.showEmpty("暂无询价记录");
   }

   public void hideProgress() {
      progressBarView.hideLoading();
   }

   /**
    * Bound to the main looper when created, so messages sent from the timer thread are handled on
    * the main thread.
    */
   Handler delayedRefreshHandler = new DelayedRefreshHandler(this);

   private Runnable progressRunnable = new ProgressRunnable(this);

   /** Opens the list's tip page. */
   static class TipClickListener implements View.OnClickListener {
      private final NewCarOrderListFragment fragment;

      TipClickListener(NewCarOrderListFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public void onClick(View v) {
         Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
         intent.putExtra("type", WebViewActivity.TYPE_URL);
         // The URL and title are read from the latest response at the moment of the tap.
         intent.putExtra("content", fragment.orderListEntity.getTipUrl());
         intent.putExtra("title", fragment.orderListEntity.getTipTitle());
         fragment.startActivity(intent);
      }
   }

   /** A pull loads the first page again, without the loading view. */
   static class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
      private final NewCarOrderListFragment fragment;

      RefreshListener(NewCarOrderListFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
         // Passes false for the loading view, since the pull indicator already shows progress.
         fragment.loadOrders(false, true);
      }
   }

   /** The last row in view loads the next page. */
   static class LastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
      private final NewCarOrderListFragment fragment;

      LastItemVisibleListener(NewCarOrderListFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public void onLastItemVisible() {
         // Requests the next page quietly; pageIndex advances before the request is sent.
         fragment.loadOrders(false, false);
      }
   }

   /** Scrolling needs nothing of the list's own. */
   static class ScrollListener implements AbsListView.OnScrollListener {
      ScrollListener(NewCarOrderListFragment fragment) {
      }

      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
   }

   /** A tapped order opens its detail. */
   static class ItemClickListener implements AdapterView.OnItemClickListener {
      private final NewCarOrderListFragment fragment;

      ItemClickListener(NewCarOrderListFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // A position outside the loaded orders does nothing, so get cannot go out of range.
         if (position < 0 || position >= fragment.orderSimpleList.size()) {
            return;
         }
         Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
         intent.putExtra("orderNo", fragment.orderSimpleList.get(position).getOrderNo());
         fragment.startActivity(intent);
      }
   }

   /** Each second takes a second off every order's time left and redraws the rows. */
   static class TimerTickTask extends TimerTask {
      private final NewCarOrderListFragment fragment;

      TimerTickTask(NewCarOrderListFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public void run() {
         // The message carries no data; only its arrival matters.
         fragment.delayedRefreshHandler.sendEmptyMessage(0);
      }
   }

   /** On the main thread: counts the orders' time left down and redraws the rows. */
   static class DelayedRefreshHandler extends Handler {
      private final NewCarOrderListFragment fragment;

      DelayedRefreshHandler(NewCarOrderListFragment fragment) {
         super(Looper.getMainLooper());
         this.fragment = fragment;
      }

      @Override
      public void handleMessage(Message msg) {
         // For example, a row with 2500 ms left shows 1500, then 500, then 0. It stays at 0
         // because only positive values are decremented, and Math.max stops it going below zero.
         for (OrderSimpleEntity order : fragment.orderSimpleList) {
            if (order.getLeftTime() > 0) {
               order.setLeftTime(Math.max(0, order.getLeftTime() - 1000));
            }
         }
         if (fragment.orderListAdapter != null) {
            fragment.orderListAdapter.notifyDataSetChanged();
         }
      }
   }

   /** Ends the list's pull or load-more once a load has answered. */
   static class ProgressRunnable implements Runnable {
      private final NewCarOrderListFragment fragment;

      ProgressRunnable(NewCarOrderListFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public void run() {
         // listView is null until findViews has run.
         if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
         }
      }
   }
}
