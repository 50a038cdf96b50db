/*
 * Keeps a user's orders in two UsedCarOrder lists, quickSell and sellCar. On a bare instance
 * either list is null, and the getters return the stored lists.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's used-car orders: quick sales and sales.
 */
public class UsedCarOrderListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<UsedCarOrder> quickSell;
	private List<UsedCarOrder> sellCar;

	public List<UsedCarOrder> getQuickSell() {
		return quickSell;
	}

	public List<UsedCarOrder> getSellCar() {
		return sellCar;
	}
}
