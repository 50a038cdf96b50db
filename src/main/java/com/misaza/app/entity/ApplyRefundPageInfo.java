/*
 * Feeds the refund-request entry page with the order being refunded and the list of cancel
 * reasons, each a ServerConstConfig.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：申请退款入口pojo
 * */
public class ApplyRefundPageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private OrderDetail order;
	
	private List<ServerConstConfig> ssg_cancel_reason;

	public OrderDetail getOrder() {
		return order;
	}

	public List<ServerConstConfig> getSsg_cancel_reason() {
		return ssg_cancel_reason;
	}

	public void setOrder(OrderDetail order) {
		this.order = order;
	}

	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setSsg_cancel_reason(List<ServerConstConfig> ssg_cancel_reason) {
		this.ssg_cancel_reason = ssg_cancel_reason;
	}
	
	
	
}
