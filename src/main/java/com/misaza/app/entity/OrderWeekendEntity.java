/*
 * A serializable card for one entry in the list held by OrderWeekendListEntity, grouping ids,
 * brand and grade text, button settings, price captions, group-buy captions and state, a bargain
 * end time and three boolean flags. It only stores values: a no-argument constructor plus one
 * getter and setter per field, with no validation and no link between fields. Primitive fields
 * read as 0 or false until set, strings as null. Boolean fields use is-prefixed getters, so
 * JavaBeans introspection names their properties assess, groupBuyDetails and redEnvelope.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class OrderWeekendEntity  implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The ids are primitive ints, so an unset id reads as 0, not null.
	 */
	private int applyCityId;
	private int applyId;
	/**
	 * Defaults to false, same as redEnvelope and groupBuyDetails, so "not set" and "false" look
	 * the same.
	 */
	private boolean assess;
	private String bargainDesc;//砍价已完成下方显示
	/**
	 * A long whose unit this class does not define; it is not compared against any clock here.
	 */
	private long bargainEndTime;
	private int brandId;
	private String brandName;
	/**
	 * The three button fields are set independently; nothing checks that a URL is present when a
	 * target or text is.
	 */
	private String btnTarget;//按钮点击操作类型
	private String btnText;//按钮文字
	private String btnUrl;//地址
	/**
	 * Price caption and description are separate strings with no pairing enforced.
	 */
	private String carFactoryPriceDesc;//参考价种类
	private String carFactoryPriceTitle;//参考价顶部描述
	private String cardDesc;
	private String cardTitle;
	private String grade;//车型级别
	private String groupBuyAddTimeDesc;
	private String groupBuyAddTimeTitle;
	private String groupBuyDesc;
	private boolean groupBuyDetails;
	/**
	 * A bare int with no mapping in this class; an unset state reads as 0.
	 */
	private int groupBuyState;
	/**
	 * The lowercase "groupbuy" spelling carries into the accessor names, so bean property names
	 * are groupbuyPriceDesc and groupbuyPriceTitle, while the other group-buy fields use groupBuy;
	 * anything mapping by name must match each spelling exactly.
	 */
	private String groupbuyPriceDesc;
	private String groupbuyPriceTitle;
	private String perfectInfoTitle;
	private int planId;
	private boolean redEnvelope;
	
	/**
	 * Leaves strings null, numbers 0 and flags false.
	 */
	public OrderWeekendEntity(){
		super();
	}
	
	public int getApplyCityId() {
		return applyCityId;
	}
	public int getApplyId() {
		return applyId;
	}
	public String getBargainDesc() {
		return bargainDesc;
	}
	public long getBargainEndTime() {
		return bargainEndTime;
	}
	public int getBrandId() {
		return brandId;
	}
	public String getBrandName() {
		return brandName;
	}
	public String getBtnTarget() {
		return btnTarget;
	}
	public String getBtnText() {
		return btnText;
	}
	public String getBtnUrl() {
		return btnUrl;
	}
	public String getCarFactoryPriceDesc() {
		return carFactoryPriceDesc;
	}
	public String getCarFactoryPriceTitle() {
		return carFactoryPriceTitle;
	}
	public String getCardDesc() {
		return cardDesc;
	}
	public String getCardTitle() {
		return cardTitle;
	}
	public String getGrade() {
		return grade;
	}
	public String getGroupBuyAddTimeDesc() {
		return groupBuyAddTimeDesc;
	}
	public String getGroupBuyAddTimeTitle() {
		return groupBuyAddTimeTitle;
	}
	public String getGroupBuyDesc() {
		return groupBuyDesc;
	}
	public int getGroupBuyState() {
		return groupBuyState;
	}
	public String getGroupbuyPriceDesc() {
		return groupbuyPriceDesc;
	}
	public String getGroupbuyPriceTitle() {
		return groupbuyPriceTitle;
	}
	public String getPerfectInfoTitle() {
		return perfectInfoTitle;
	}
	public int getPlanId() {
		return planId;
	}
	/**
	 * Reads the flag set by setAssess; with no setter call it is false.
	 */
	public boolean isAssess() {
		return assess;
	}
	public boolean isGroupBuyDetails() {
		return groupBuyDetails;
	}
	public boolean isRedEnvelope() {
		return redEnvelope;
	}
	public void setApplyCityId(int applyCityId) {
		this.applyCityId = applyCityId;
	}
	public void setApplyId(int applyId) {
		this.applyId = applyId;
	}
	public void setAssess(boolean assess) {
		this.assess = assess;
	}
	public void setBargainDesc(String bargainDesc) {
		this.bargainDesc = bargainDesc;
	}
	public void setBargainEndTime(long bargainEndTime) {
		this.bargainEndTime = bargainEndTime;
	}
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setBtnTarget(String btnTarget) {
		this.btnTarget = btnTarget;
	}
	public void setBtnText(String btnText) {
		this.btnText = btnText;
	}
	public void setBtnUrl(String btnUrl) {
		this.btnUrl = btnUrl;
	}
	public void setCarFactoryPriceDesc(String carFactoryPriceDesc) {
		this.carFactoryPriceDesc = carFactoryPriceDesc;
	}
	public void setCarFactoryPriceTitle(String carFactoryPriceTitle) {
		this.carFactoryPriceTitle = carFactoryPriceTitle;
	}
	public void setCardDesc(String cardDesc) {
		this.cardDesc = cardDesc;
	}
	public void setCardTitle(String cardTitle) {
		this.cardTitle = cardTitle;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setGroupBuyAddTimeDesc(String groupBuyAddTimeDesc) {
		this.groupBuyAddTimeDesc = groupBuyAddTimeDesc;
	}
	public void setGroupBuyAddTimeTitle(String groupBuyAddTimeTitle) {
		this.groupBuyAddTimeTitle = groupBuyAddTimeTitle;
	}
	 
	public void setGroupBuyDesc(String groupBuyDesc) {
		this.groupBuyDesc = groupBuyDesc;
	}
	public void setGroupBuyDetails(boolean groupBuyDetails) {
		this.groupBuyDetails = groupBuyDetails;
	}
	public void setGroupBuyState(int groupBuyState) {
		this.groupBuyState = groupBuyState;
	}
	public void setGroupbuyPriceDesc(String groupbuyPriceDesc) {
		this.groupbuyPriceDesc = groupbuyPriceDesc;
	}
	public void setGroupbuyPriceTitle(String groupbuyPriceTitle) {
		this.groupbuyPriceTitle = groupbuyPriceTitle;
	}
	public void setPerfectInfoTitle(String perfectInfoTitle) {
		this.perfectInfoTitle = perfectInfoTitle;
	}
	public void setPlanId(int planId) {
		this.planId = planId;
	}
	public void setRedEnvelope(boolean redEnvelope) {
		this.redEnvelope = redEnvelope;
	}
}
