package com.misaza.app.fragment;

import com.misaza.app.entity.OrderDetail;

/**
 * 获取订单内容监听
 */
public interface QuotingPriceOrderInfoFragment$OnGetOrderDone {

  /**
   * Called after the detail views are bound, with the detail object the fragment holds.
   */
  public void onOrderDetailLoaded(OrderDetail orderDetail);
}
