/*
 * Shows the detail of one order: car model, purchase choices and the assigned adviser. On first
 * view creation, the order number is read from the "order_no" argument and AppApi.getOrderDetail
 * is requested with this fragment as callback. On success the OrderDetail is stored, bound to the
 * views, and passed to an optional OnGetOrderDone listener. On failure a message is shown and the
 * progress view's retry requests the detail again. Because orderDetail is kept, a recreated view
 * rebinds it without another request.
 */
package com.misaza.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.OrderDetail;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.views.CircleImageView;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

/**
 * 售价页面-订单详情
 * 
 */
public class QuotingPriceOrderInfoFragment extends BaseFragment implements ProgressBarView.ProgressBarViewClickListener {

  private ProgressBarView progressBarView;

  /**
   * Set in onAttach and used for the request, the toasts and the drawables, so it must be set
   * before onCreateView runs.
   */
  private Activity activity;
  private String orderNo;
  /**
   * 订单详情参数
   */
  private TextView styleNameText; // 车型名称
  private TextView modelNameText; // 款型名称
  private ImageView styleImage; // 图片
  private TextView factoryPriceText; // 参考价
  private TextView carColorText; // 车辆颜色
  private TextView planBuyTimeText; // 预计购车时间
  private TextView buyTypeText; // 购买方式
  private TextView licenseCityText; // 上牌城市
  private TextView buyCityText; // 购车城市
  private ImageView salerEmptyImage; // 无顾问时的占位图

  private LinearLayout salerLayout;
  private CircleImageView salerHead; // 顾问头像
  private TextView salerName; // 顾问名称
  private TextView salerPhone; // 顾问电话
  private TextView sellNumText; // 销量
  private TextView activityNumText; // 活动数
  private TextView salerScore;
  private RatingBar salerRating; // 顾问评分

  /**
   * Optional; bindOrderDetail calls it only when it is set.
   */
  private OnGetOrderDone onGetOrderDoneListener;
  /**
   * Kept across view recreation, so onViewCreated can rebind it instead of requesting it again.
   */
  OrderDetail orderDetail;

  @Override
  public void onRequestStart(AppApi.Action action) {
    progressBarView.hideLoading();
  }

  @Override
  public void onRequestSuccess(AppApi.Action action, Object data) {
    progressBarView.hideLoading();

    // Data of any other type is ignored, but the loading view has still been hidden.
    if (data instanceof OrderDetail) {
      orderDetail = (OrderDetail) data;
      bindOrderDetail();
    }
  }

  public void setOnGetOrderDoneListener(OnGetOrderDone listener) {
    onGetOrderDoneListener = listener;
  }

  private void findViews(View view) {
    progressBarView = (ProgressBarView) view.findViewById(R.id.order_info_progressbar);
    styleNameText = (TextView) view.findViewById(R.id.style_name);
    modelNameText = (TextView) view.findViewById(R.id.model_name);
    styleImage = (ImageView) view.findViewById(R.id.order_detail_logo);
    factoryPriceText = (TextView) view.findViewById(R.id.price_factory);
    carColorText = (TextView) view.findViewById(R.id.order_car_color);
    planBuyTimeText = (TextView) view.findViewById(R.id.order_plan_buy_time);
    buyTypeText = (TextView) view.findViewById(R.id.order_buy_type);
    licenseCityText = (TextView) view.findViewById(R.id.order_city_name);
    buyCityText = (TextView) view.findViewById(R.id.order_buy_city);

    salerEmptyImage = (ImageView) view.findViewById(R.id.quotation_saler_empty);
    salerLayout = (LinearLayout) view.findViewById(R.id.quotation_saler_layout);
    salerHead = (CircleImageView) view.findViewById(R.id.saler_img);
    salerName = (TextView) view.findViewById(R.id.saler_name);
    salerPhone = (TextView) view.findViewById(R.id.saler_phone);
    salerRating = (RatingBar) view.findViewById(R.id.saler_rating);
    salerScore = (TextView) view.findViewById(R.id.saler_score);
    sellNumText = (TextView) view.findViewById(R.id.sell_num);
    activityNumText = (TextView) view.findViewById(R.id.acticity_num);
  }

  private void loadOrderDetail() {
    progressBarView.showLoading();
    // Results come back through onRequestSuccess or onRequestFailed.
    AppApi.getOrderDetail(activity, orderNo, this);
  }

  /**
   * Needs a non-null orderDetail and views already found by findViews.
   */
  private void bindOrderDetail() {
    // 车型信息
    styleNameText.setText(orderDetail.getStyleName());
    modelNameText.setText(orderDetail.getModelName());
    // pictureUtils and displayConfig are set in initPictureTools, which shows the default car
    // drawable while loading and if loading fails.
    pictureUtils.display(styleImage, orderDetail.getStylePic(), displayConfig);
    factoryPriceText.setText(orderDetail.getFactoryPriceStr());

    // 购买信息
    carColorText.setText(orderDetail.getCarColor());
    planBuyTimeText.setText(orderDetail.getPlanBuyTimeName());
    buyTypeText.setText(orderDetail.getBuyTypeName());
    licenseCityText.setText(orderDetail.getLicenseCityName());
    buyCityText.setText(orderDetail.getBuyCityName());

    // 专属顾问
    if (orderDetail.getSsgTz() == null) {
      // INVISIBLE keeps the adviser block's space in the layout while the placeholder image shows.
      salerLayout.setVisibility(View.INVISIBLE);
      salerEmptyImage.setVisibility(View.VISIBLE);
    } else {
      salerLayout.setVisibility(View.VISIBLE);
      salerEmptyImage.setVisibility(View.INVISIBLE);
      // The head image is only requested when its URL is not empty.
      if (!TextUtils.isEmpty(orderDetail.getSsgTz().getHead())) {
        BitmapDisplayConfig salerHeadDisplay = new BitmapDisplayConfig();
        salerHeadDisplay.setLoadingDrawable(activity.getResources().getDrawable(R.drawable.ic_face_default));
        salerHeadDisplay.setLoadFailedDrawable(activity.getResources().getDrawable(R.drawable.ic_face_default));
        pictureUtils.display(salerHead, orderDetail.getSsgTz().getHead(), salerHeadDisplay);
      }
      salerName.setText(orderDetail.getSsgTz().getName());
      salerPhone.setText(orderDetail.getSsgTz().getPhone());

      // Appending "" turns the number into text. Passing an int to setText would be read as a
      // string resource ID.
      activityNumText.setText(orderDetail.getSsgTz().getActivityNum() + "");
      sellNumText.setText(orderDetail.getSsgTz().getSellNum() + "");

      // The same score fills both the formatted label and the rating bar.
      salerScore.setText(String.format(getString(R.string.saler_score), orderDetail
          .getSsgTz().getSalerScore() + ""));
      salerRating.setRating((float) orderDetail.getSsgTz().getSalerScore());
    }

    // 通知监听者订单已加载
    if (onGetOrderDoneListener != null) {
      onGetOrderDoneListener.onOrderDetailLoaded(orderDetail);
    }
  }

  @Override
  public void onRequestFailed(AppApi.Action action, Object data) {
    // A server message that is not empty is shown first; otherwise a fixed fallback message is
    // shown.
    if (data instanceof ResponseErrorMessage) {
      ResponseErrorMessage error = (ResponseErrorMessage) data;
      if (!TextUtils.isEmpty(error.getMessage()))
        ShowMessage.show(activity, error.getMessage());
      else {
        ShowMessage.show(activity, "获取订单信息失败");
      }
    } else {
      ShowMessage.show(activity, "获取订单信息失败");
    }
    // The error state offers retry, which reaches onRetryClick and loads the detail again.
    progressBarView.showError();
  }

  @Override
  public void onRetryClick() {
    loadOrderDetail();
  }

  @Override
  public void onEmptyRetryClick() {

  }

  public void onLoadMoreAction() {
    loadOrderDetail();
  }

  /**
   * Called from onCreateView, after onAttach has stored activity.
   */
  @Override
  protected void initPictureTools() {
    pictureUtils = PictureUtils.getInstance(activity);
    displayConfig = new BitmapDisplayConfig();
    displayConfig.setLoadingDrawable(activity.getResources().getDrawable(R.drawable.ic_car_default));
    displayConfig.setLoadFailedDrawable(activity.getResources().getDrawable(R.drawable.ic_car_default));
  }

  @Override
  public String getFragmentName() {
    return "";
  }

  /**
   * Must follow findViews, because it uses progressBarView and salerPhone.
   */
  public void bindListeners() {
    progressBarView.setProgressBarViewClickListener(this);
    salerPhone.setOnClickListener(new OrderDetailClickListener(this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // With a null parent, the layout_ attributes on the layout's root element are not applied.
    View view = inflater.inflate(R.layout.activity_quotation_order_page, null);

    findViews(view);
    bindListeners();
    initPictureTools();

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first time, the arguments must carry "order_no"; after that, the detail already held is
    // shown again.
    if (orderDetail == null) {
      orderNo = this.getArguments().getString("order_no");
      loadOrderDetail();
    } else {
      bindOrderDetail();
    }
  }

  /** A tap on the adviser's phone number dials it. */
  static class OrderDetailClickListener implements View.OnClickListener {
    private final QuotingPriceOrderInfoFragment fragment;

    OrderDetailClickListener(QuotingPriceOrderInfoFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      // Without a detail or an adviser there is no number to dial.
      if (fragment.orderDetail == null || fragment.orderDetail.getSsgTz() == null) {
        return;
      }
      // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
      // needed.
      fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.orderDetail.getSsgTz().getPhone())));
    }
  }

  /**
   * 获取订单内容监听
   */
  public interface OnGetOrderDone {

    /**
     * Called from bindOrderDetail once all the detail views are filled.
     */
    public void onOrderDetailLoaded(OrderDetail orderDetail);
  }
}
