package com.misaza.app.utils;

/** Fixed texts of the older used-car screens. */
public class ConstantValues {

	/** The tabs of the sold-cars list, in the order of SellCarActivity's model ids. */
	public static final String[] TAB_TITLE = { "紧凑型车", "小型车", "SUV", "中型车", "中大型车" };

	/** The papers a seller brings to the inspection. */
	public static final String[] LICENSE_TITLE = { "行驶证", "登记证书", "身份证", "购置税证", "交强险保单" };
}
