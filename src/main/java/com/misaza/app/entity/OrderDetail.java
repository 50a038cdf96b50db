/*
 * Holds one car-purchase order as a serializable bag of values: vehicle model and style, price and
 * fee figures kept as text, buyer and recipient details, cities and coordinates, status flags,
 * page links, and nested certificate, rate, red-package and recommendation data. Nothing is
 * computed here. Callers fill the object through the setters and read it back through the getters,
 * and no method checks, converts or copies what is stored. equals compares field by field after an
 * exact class match, and hashCode mixes exactly the same fields in the same order, so equal
 * instances hash alike and can serve as map keys or set members while their contents stay
 * unchanged. toString renders the values as one line for logs and debugging.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Under default Java serialization every non-transient field must be serializable when an instance
 * is written, or writeObject throws NotSerializableException. That includes the list
 * implementations and the OrderCertificateInfos, OrderRates, SsgTzDetail and RecommendOperation
 * objects they reach. There is no explicit constructor, so the implicit no-argument one leaves
 * references null, numbers at 0 and flags false until setters run.
 */
public class OrderDetail implements Serializable{

	/**
	 * Keep this value fixed across compatible edits such as adding a field, so that streams
	 * written earlier still deserialize. A different value makes reading those streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7044320730983946799L;
	
	/**
	 * The setter stores the caller's list and the getter hands the same list back. A change made
	 * through any of those references shows up in this order and in its hashCode.
	 */
	private List<OrderCertificateInfos> certificateInfos;//证件信息
	
	private String outLibraryCost;
	private String trimColor;
	/**
	 * Colours, ids and names are plain strings with no format check. A null value and an empty
	 * string are different states for equals.
	 */
	private String carColor;//车辆颜色
	private String modelId;//车型ID
	private String modelName;//车型名称
	private String styleName;//车款名称
	private String styleId;//车款ID
	private String brandId;//车辆品牌ID
	private String stylePic;//车款图片路径
	private String planBuyTimeName;//计划购车时间
	private String userId;//用户ID
	private String userName;//用户姓名
	private String buyCityId;//购居住城市ID
	private String buyCityName;//居住城市名称
	private String licenseCityId;//上牌城市ID
	private String licenseCityName;//上牌城市名称
	/**
	 * A long has no null, so an order whose pay time was never set reads 0 rather than missing.
	 * equals compares it with !=, unlike the text times further down.
	 */
	private long payTime;//支付时间
	private String phone;//用户手机号
	private String id;//订单ID
	private String customerAddress;//收件地址
	private String customerId;//顾问ID
	private String operatorId;
	private String operatorName;
	/**
	 * Each amount here comes as a raw value plus a Str form. No code in this class derives one
	 * from the other, so a caller that sets one must also set its partner or the two can disagree.
	 */
	private String basePriceStr;//指导价String
	/**
	 * Amounts are compared as text, so "100" and "100.00" make two orders unequal even though the
	 * number is the same.
	 */
	private String basePrice;//指导价
	private String bargainPriceStr;//砍价后的价格本地价格String
	private String bargainPrice;//砍价后的价格本地价格
	private String purchaseTax;//购置税
	private String insuranceMoney;//保险
	private String licensePrice;//上牌费
	private String totalPayMoney;
	private String buyType;//购车类型
	private String checkTaxeH5Url;//查看购置税H5地址
	private String customer;//收件联系人
	private String buyTypeName;//购车类型名称
	private String factoryPriceStr;//厂商指导价String
	private String factoryPrice;//厂商指导价
	private String bargainOverTime;
	private String isInsurance;//是否代缴保险
	private String additionalRemarks;//附加的备注信息
	private String userOtherDemand;
	/**
	 * This numeric status sits beside its text form on the next line. The two are set separately
	 * and nothing in this class cross-checks them; an unset object reports 0 and null.
	 */
	private int appOrderStatus;//APP订单状态
	private String appOrderStatusStr;//APP订单状态
	/**
	 * Holds 0 when unset. This class only stores, compares and prints the value, so any unit comes
	 * from whoever sets it.
	 */
	private long overTime;//订单支付时还需等待的时间
	private String remarks;//备注
	private String orderNo;//订单号
	private String addCondition;//订单需要满足的条件
	/**
	 * Both update and creation times are kept as strings, so equality is by exact characters and
	 * no ordering or parsing happens here.
	 */
	private String updateTime;//订单状态更新时间
	private String createTime;//订单创建时间
	private String cityCode;//城市简码
	private String carryPeriod;//提车时间类型id
	private String carryPeriodStr;//提车时间类型Str
	private String shortUrl;//分享时的短链接
	private String orderIdDecryptStr;//订单号加密信息 
	/**
	 * Coordinates are stored as text, so "1.0" and "1.00" count as different values for equals and
	 * hashCode.
	 */
	private String lon;
	private String lat;
	private String subsidy;//补贴金额(String型）
	private String subsidyStr;//补贴金额(String型）
	private String savePrice;//省金额
	private String savePriceStr;//省金额String
	private String savePriceUnit;
	private String paymentAmountStr;//支付金额 paymentAmount 的String型,即带单位的
	private String paymentAmount;//支付金额
	private String title;
	private String agreeOrderH5Url;
	private String orderRatesH5Url;//查看费率明细
	private String orderTipH5Url;//订单预计省钱详情
	private String certificateDate;//证件填写日期
	private String carCouponH5Url;//车优券链接
	private String buyerCardId;//购车人身份证
	private String buyerName;//购车人姓名
	private String buyerPhone;//购车人手机号
	private String applyPriceTime;//申请砍价时间
	private String inviteBargainUrl;//帮砍页面
	private String bargainUrl;//砍价URL
	/**
	 * Because this is an array, equals and hashCode go through Arrays.equals and Arrays.hashCode
	 * to compare contents rather than identity. A null array and an empty one still differ:
	 * Arrays.hashCode gives 0 for null and 1 for an empty array.
	 */
	private String[] orderTips;//订单小贴士
	private String waitBuyCarOverTime;//待提车时间

	/**
	 * Defaults to false, so an order never given a value reads as not expired. It is read through
	 * isBargainExpired, the boolean bean form.
	 */
	private boolean bargainExpired;//true:已过期
	/**
	 * Only its getter and setter touch this value. equals, hashCode and toString all leave it out,
	 * so two orders that differ only here compare equal, hash alike and print the same.
	 */
	private String orderRatesTotal;//总费率
	private String distanceStr;//门店距离，砍价后返回
	/**
	 * The list is shared with callers in the same way as certificateInfos, and it is compared
	 * through List.equals, which requires the same entries in the same order.
	 */
	private List<OrderRates> orderRates;//分项费率
	
	/**
	 * The flag and the count below are stored independently, and nothing here keeps commentTotal
	 * at 0 when hasComment is false.
	 */
	private boolean hasComment;
	private int commentTotal;
	/**
	 * False until set, and read through isWithdraw.
	 */
	private boolean withdraw;//撤单状态
	/**
	 * Equality and hashing of the whole order depend on SsgTzDetail's own equals and hashCode,
	 * which this class calls directly.
	 */
	private SsgTzDetail ssgTz;
	
	/**
	 * Like ssgTz, this field is compared and hashed through the nested type's own methods, and a
	 * null here matches only a null in the other order.
	 */
	private RecommendOperation recommendOperation;
	
	/**
	 * The count is an int that reads 0 when unset, while the other four red-package values are
	 * strings that stay null until set. All five take part in equals, hashCode and toString.
	 */
	private String redPackageSn;
	private int redPackageCount;
	private String redInfo;
	private String redPackageTitle;
	private String redPackageBody;
	
	
	/**
	 * Returns true at once for the same instance, and false for null or for any other runtime
	 * class. After that, fields are checked one after another and the first difference returns
	 * false, so the result does not depend on the order of the checks. Only when all compared
	 * fields match does the method reach the final true.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is used instead of instanceof, which keeps the check symmetric: an OrderDetail
		// and an instance of a subclass never compare equal in either direction.
		if (getClass() != obj.getClass())
			return false;
		// The cast is safe here because the class check above has already passed.
		OrderDetail other = (OrderDetail) obj;
		// Two nulls count as a match and a null against a value as a mismatch. For example,
		// addCondition null here and "" in the other order returns false. The string and object
		// fields below repeat this pattern; orderTips is the one field that uses Arrays.equals
		// instead.
		if (addCondition == null) {
			if (other.addCondition != null)
				return false;
		} else if (!addCondition.equals(other.addCondition))
			return false;
		if (additionalRemarks == null) {
			if (other.additionalRemarks != null)
				return false;
		} else if (!additionalRemarks.equals(other.additionalRemarks))
			return false;
		if (agreeOrderH5Url == null) {
			if (other.agreeOrderH5Url != null)
				return false;
		} else if (!agreeOrderH5Url.equals(other.agreeOrderH5Url))
			return false;
		// Primitive fields such as this int compare with != directly, with no null case to handle.
		if (appOrderStatus != other.appOrderStatus)
			return false;
		if (appOrderStatusStr == null) {
			if (other.appOrderStatusStr != null)
				return false;
		} else if (!appOrderStatusStr.equals(other.appOrderStatusStr))
			return false;
		if (applyPriceTime == null) {
			if (other.applyPriceTime != null)
				return false;
		} else if (!applyPriceTime.equals(other.applyPriceTime))
			return false;
		// Booleans compare by value, so two orders that were never given this flag both read false
		// and match.
		if (bargainExpired != other.bargainExpired)
			return false;
		if (bargainOverTime == null) {
			if (other.bargainOverTime != null)
				return false;
		} else if (!bargainOverTime.equals(other.bargainOverTime))
			return false;
		if (bargainPrice == null) {
			if (other.bargainPrice != null)
				return false;
		} else if (!bargainPrice.equals(other.bargainPrice))
			return false;
		if (bargainPriceStr == null) {
			if (other.bargainPriceStr != null)
				return false;
		} else if (!bargainPriceStr.equals(other.bargainPriceStr))
			return false;
		if (bargainUrl == null) {
			if (other.bargainUrl != null)
				return false;
		} else if (!bargainUrl.equals(other.bargainUrl))
			return false;
		if (basePrice == null) {
			if (other.basePrice != null)
				return false;
		} else if (!basePrice.equals(other.basePrice))
			return false;
		if (basePriceStr == null) {
			if (other.basePriceStr != null)
				return false;
		} else if (!basePriceStr.equals(other.basePriceStr))
			return false;
		if (brandId == null) {
			if (other.brandId != null)
				return false;
		} else if (!brandId.equals(other.brandId))
			return false;
		if (buyCityId == null) {
			if (other.buyCityId != null)
				return false;
		} else if (!buyCityId.equals(other.buyCityId))
			return false;
		if (buyCityName == null) {
			if (other.buyCityName != null)
				return false;
		} else if (!buyCityName.equals(other.buyCityName))
			return false;
		if (buyType == null) {
			if (other.buyType != null)
				return false;
		} else if (!buyType.equals(other.buyType))
			return false;
		if (buyTypeName == null) {
			if (other.buyTypeName != null)
				return false;
		} else if (!buyTypeName.equals(other.buyTypeName))
			return false;
		if (buyerCardId == null) {
			if (other.buyerCardId != null)
				return false;
		} else if (!buyerCardId.equals(other.buyerCardId))
			return false;
		if (buyerName == null) {
			if (other.buyerName != null)
				return false;
		} else if (!buyerName.equals(other.buyerName))
			return false;
		if (buyerPhone == null) {
			if (other.buyerPhone != null)
				return false;
		} else if (!buyerPhone.equals(other.buyerPhone))
			return false;
		if (carColor == null) {
			if (other.carColor != null)
				return false;
		} else if (!carColor.equals(other.carColor))
			return false;
		if (carCouponH5Url == null) {
			if (other.carCouponH5Url != null)
				return false;
		} else if (!carCouponH5Url.equals(other.carCouponH5Url))
			return false;
		if (carryPeriod == null) {
			if (other.carryPeriod != null)
				return false;
		} else if (!carryPeriod.equals(other.carryPeriod))
			return false;
		if (carryPeriodStr == null) {
			if (other.carryPeriodStr != null)
				return false;
		} else if (!carryPeriodStr.equals(other.carryPeriodStr))
			return false;
		if (certificateDate == null) {
			if (other.certificateDate != null)
				return false;
		} else if (!certificateDate.equals(other.certificateDate))
			return false;
		// List.equals walks both lists in step and needs each pair of entries to be equal under
		// OrderCertificateInfos.equals. The same entries in another order, or a list of another
		// length, make the orders unequal.
		if (certificateInfos == null) {
			if (other.certificateInfos != null)
				return false;
		} else if (!certificateInfos.equals(other.certificateInfos))
			return false;
		if (checkTaxeH5Url == null) {
			if (other.checkTaxeH5Url != null)
				return false;
		} else if (!checkTaxeH5Url.equals(other.checkTaxeH5Url))
			return false;
		if (cityCode == null) {
			if (other.cityCode != null)
				return false;
		} else if (!cityCode.equals(other.cityCode))
			return false;
		if (commentTotal != other.commentTotal)
			return false;
		if (createTime == null) {
			if (other.createTime != null)
				return false;
		} else if (!createTime.equals(other.createTime))
			return false;
		if (customer == null) {
			if (other.customer != null)
				return false;
		} else if (!customer.equals(other.customer))
			return false;
		if (customerAddress == null) {
			if (other.customerAddress != null)
				return false;
		} else if (!customerAddress.equals(other.customerAddress))
			return false;
		if (customerId == null) {
			if (other.customerId != null)
				return false;
		} else if (!customerId.equals(other.customerId))
			return false;
		if (distanceStr == null) {
			if (other.distanceStr != null)
				return false;
		} else if (!distanceStr.equals(other.distanceStr))
			return false;
		if (factoryPrice == null) {
			if (other.factoryPrice != null)
				return false;
		} else if (!factoryPrice.equals(other.factoryPrice))
			return false;
		if (factoryPriceStr == null) {
			if (other.factoryPriceStr != null)
				return false;
		} else if (!factoryPriceStr.equals(other.factoryPriceStr))
			return false;
		if (hasComment != other.hasComment)
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (insuranceMoney == null) {
			if (other.insuranceMoney != null)
				return false;
		} else if (!insuranceMoney.equals(other.insuranceMoney))
			return false;
		if (inviteBargainUrl == null) {
			if (other.inviteBargainUrl != null)
				return false;
		} else if (!inviteBargainUrl.equals(other.inviteBargainUrl))
			return false;
		if (isInsurance == null) {
			if (other.isInsurance != null)
				return false;
		} else if (!isInsurance.equals(other.isInsurance))
			return false;
		if (lat == null) {
			if (other.lat != null)
				return false;
		} else if (!lat.equals(other.lat))
			return false;
		if (licenseCityId == null) {
			if (other.licenseCityId != null)
				return false;
		} else if (!licenseCityId.equals(other.licenseCityId))
			return false;
		if (licenseCityName == null) {
			if (other.licenseCityName != null)
				return false;
		} else if (!licenseCityName.equals(other.licenseCityName))
			return false;
		if (licensePrice == null) {
			if (other.licensePrice != null)
				return false;
		} else if (!licensePrice.equals(other.licensePrice))
			return false;
		if (lon == null) {
			if (other.lon != null)
				return false;
		} else if (!lon.equals(other.lon))
			return false;
		if (modelId == null) {
			if (other.modelId != null)
				return false;
		} else if (!modelId.equals(other.modelId))
			return false;
		if (modelName == null) {
			if (other.modelName != null)
				return false;
		} else if (!modelName.equals(other.modelName))
			return false;
		if (operatorId == null) {
			if (other.operatorId != null)
				return false;
		} else if (!operatorId.equals(other.operatorId))
			return false;
		if (operatorName == null) {
			if (other.operatorName != null)
				return false;
		} else if (!operatorName.equals(other.operatorName))
			return false;
		if (orderIdDecryptStr == null) {
			if (other.orderIdDecryptStr != null)
				return false;
		} else if (!orderIdDecryptStr.equals(other.orderIdDecryptStr))
			return false;
		if (orderNo == null) {
			if (other.orderNo != null)
				return false;
		} else if (!orderNo.equals(other.orderNo))
			return false;
		if (orderRates == null) {
			if (other.orderRates != null)
				return false;
		} else if (!orderRates.equals(other.orderRates))
			return false;
		if (orderRatesH5Url == null) {
			if (other.orderRatesH5Url != null)
				return false;
		} else if (!orderRatesH5Url.equals(other.orderRatesH5Url))
			return false;
		if (orderTipH5Url == null) {
			if (other.orderTipH5Url != null)
				return false;
		} else if (!orderTipH5Url.equals(other.orderTipH5Url))
			return false;
		// Arrays.equals treats two null arrays as equal, then compares lengths, then elements in
		// order using their own equals. Plain equals on arrays would only test whether they are
		// the same object.
		if (!Arrays.equals(orderTips, other.orderTips))
			return false;
		if (outLibraryCost == null) {
			if (other.outLibraryCost != null)
				return false;
		} else if (!outLibraryCost.equals(other.outLibraryCost))
			return false;
		// Long fields compare directly; payTime on the next check is handled the same way.
		if (overTime != other.overTime)
			return false;
		if (payTime != other.payTime)
			return false;
		if (paymentAmount == null) {
			if (other.paymentAmount != null)
				return false;
		} else if (!paymentAmount.equals(other.paymentAmount))
			return false;
		if (paymentAmountStr == null) {
			if (other.paymentAmountStr != null)
				return false;
		} else if (!paymentAmountStr.equals(other.paymentAmountStr))
			return false;
		if (phone == null) {
			if (other.phone != null)
				return false;
		} else if (!phone.equals(other.phone))
			return false;
		if (planBuyTimeName == null) {
			if (other.planBuyTimeName != null)
				return false;
		} else if (!planBuyTimeName.equals(other.planBuyTimeName))
			return false;
		if (purchaseTax == null) {
			if (other.purchaseTax != null)
				return false;
		} else if (!purchaseTax.equals(other.purchaseTax))
			return false;
		if (recommendOperation == null) {
			if (other.recommendOperation != null)
				return false;
		} else if (!recommendOperation.equals(other.recommendOperation))
			return false;
		if (redInfo == null) {
			if (other.redInfo != null)
				return false;
		} else if (!redInfo.equals(other.redInfo))
			return false;
		if (redPackageBody == null) {
			if (other.redPackageBody != null)
				return false;
		} else if (!redPackageBody.equals(other.redPackageBody))
			return false;
		if (redPackageCount != other.redPackageCount)
			return false;
		if (redPackageSn == null) {
			if (other.redPackageSn != null)
				return false;
		} else if (!redPackageSn.equals(other.redPackageSn))
			return false;
		if (redPackageTitle == null) {
			if (other.redPackageTitle != null)
				return false;
		} else if (!redPackageTitle.equals(other.redPackageTitle))
			return false;
		if (remarks == null) {
			if (other.remarks != null)
				return false;
		} else if (!remarks.equals(other.remarks))
			return false;
		if (savePrice == null) {
			if (other.savePrice != null)
				return false;
		} else if (!savePrice.equals(other.savePrice))
			return false;
		if (savePriceStr == null) {
			if (other.savePriceStr != null)
				return false;
		} else if (!savePriceStr.equals(other.savePriceStr))
			return false;
		if (savePriceUnit == null) {
			if (other.savePriceUnit != null)
				return false;
		} else if (!savePriceUnit.equals(other.savePriceUnit))
			return false;
		if (shortUrl == null) {
			if (other.shortUrl != null)
				return false;
		} else if (!shortUrl.equals(other.shortUrl))
			return false;
		if (ssgTz == null) {
			if (other.ssgTz != null)
				return false;
		} else if (!ssgTz.equals(other.ssgTz))
			return false;
		if (styleId == null) {
			if (other.styleId != null)
				return false;
		} else if (!styleId.equals(other.styleId))
			return false;
		if (styleName == null) {
			if (other.styleName != null)
				return false;
		} else if (!styleName.equals(other.styleName))
			return false;
		if (stylePic == null) {
			if (other.stylePic != null)
				return false;
		} else if (!stylePic.equals(other.stylePic))
			return false;
		if (subsidy == null) {
			if (other.subsidy != null)
				return false;
		} else if (!subsidy.equals(other.subsidy))
			return false;
		if (subsidyStr == null) {
			if (other.subsidyStr != null)
				return false;
		} else if (!subsidyStr.equals(other.subsidyStr))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (totalPayMoney == null) {
			if (other.totalPayMoney != null)
				return false;
		} else if (!totalPayMoney.equals(other.totalPayMoney))
			return false;
		if (trimColor == null) {
			if (other.trimColor != null)
				return false;
		} else if (!trimColor.equals(other.trimColor))
			return false;
		if (updateTime == null) {
			if (other.updateTime != null)
				return false;
		} else if (!updateTime.equals(other.updateTime))
			return false;
		if (userId == null) {
			if (other.userId != null)
				return false;
		} else if (!userId.equals(other.userId))
			return false;
		if (userName == null) {
			if (other.userName != null)
				return false;
		} else if (!userName.equals(other.userName))
			return false;
		if (userOtherDemand == null) {
			if (other.userOtherDemand != null)
				return false;
		} else if (!userOtherDemand.equals(other.userOtherDemand))
			return false;
		if (waitBuyCarOverTime == null) {
			if (other.waitBuyCarOverTime != null)
				return false;
		} else if (!waitBuyCarOverTime.equals(other.waitBuyCarOverTime))
			return false;
		if (withdraw != other.withdraw)
			return false;
		// Reached only when no compared field differed.
		return true;
	}
	public String getAddCondition() {
		return addCondition;
	}
	public String getAdditionalRemarks() {
		return additionalRemarks;
	}
	public String getAgreeOrderH5Url() {
		return agreeOrderH5Url;
	}
	public int getAppOrderStatus() {
		return appOrderStatus;
	}
	public String getAppOrderStatusStr() {
		return appOrderStatusStr;
	}
	public String getApplyPriceTime() {
		return applyPriceTime;
	}
	public String getBargainOverTime() {
		return bargainOverTime;
	}
	public String getBargainPrice() {
		return bargainPrice;
	}
	public String getBargainPriceStr() {
		return bargainPriceStr;
	}
	public String getBargainUrl() {
		return bargainUrl;
	}
	public String getBasePrice() {
		return basePrice;
	}
	public String getBasePriceStr() {
		return basePriceStr;
	}
	public String getBrandId() {
		return brandId;
	}
	public String getBuyCityId() {
		return buyCityId;
	}
	public String getBuyCityName() {
		return buyCityName;
	}
	public String getBuyType() {
		return buyType;
	}
	public String getBuyTypeName() {
		return buyTypeName;
	}
	public String getBuyerCardId() {
		return buyerCardId;
	}
	public String getBuyerName() {
		return buyerName;
	}
	public String getBuyerPhone() {
		return buyerPhone;
	}
	public String getCarColor() {
		return carColor;
	}
	public String getCarCouponH5Url() {
		return carCouponH5Url;
	}
	public String getCarryPeriod() {
		return carryPeriod;
	}
	public String getCarryPeriodStr() {
		return carryPeriodStr;
	}
	public String getCertificateDate() {
		return certificateDate;
	}
	/**
	 * Returns the held list itself, not a copy. A caller that adds or removes entries is changing
	 * this order, and its hashCode, in place.
	 */
	public List<OrderCertificateInfos> getCertificateInfos() {
		return certificateInfos;
	}
	public String getCheckTaxeH5Url() {
		return checkTaxeH5Url;
	}
	public String getCityCode() {
		return cityCode;
	}
	public int getCommentTotal() {
		return commentTotal;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCustomer() {
		return customer;
	}
	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getCustomerId() {
		return customerId;
	}
	public String getDistanceStr() {
		return distanceStr;
	}
	public String getFactoryPrice() {
		return factoryPrice;
	}
	public String getFactoryPriceStr() {
		return factoryPriceStr;
	}
	public String getId() {
		return id;
	}
	public String getInsuranceMoney() {
		return insuranceMoney;
	}
	public String getInviteBargainUrl() {
		return inviteBargainUrl;
	}
	/**
	 * The getter is named with get because the value is a String. JavaBeans introspection maps it
	 * to a property called isInsurance.
	 */
	public String getIsInsurance() {
		return isInsurance;
	}
	public String getLat() {
		return lat;
	}
	public String getLicenseCityId() {
		return licenseCityId;
	}
	public String getLicenseCityName() {
		return licenseCityName;
	}
	public String getLicensePrice() {
		return licensePrice;
	}
	public String getLon() {
		return lon;
	}
	public String getModelId() {
		return modelId;
	}
	public String getModelName() {
		return modelName;
	}
	public String getOperatorId() {
		return operatorId;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public String getOrderIdDecryptStr() {
		return orderIdDecryptStr;
	}
	public String getOrderNo() {
		return orderNo;
	}
	/**
	 * Hands out the stored list directly, in the same way as getCertificateInfos.
	 */
	public List<OrderRates> getOrderRates() {
		return orderRates;
	}
	public String getOrderRatesH5Url() {
		return orderRatesH5Url;
	}
	/**
	 * The value returned here has no effect on equality or hashing.
	 */
	public String getOrderRatesTotal() {
		return orderRatesTotal;
	}
	public String getOrderTipH5Url() {
		return orderTipH5Url;
	}
	/**
	 * Returns the stored array itself, so writing into one of its slots changes this order's
	 * equals and hashCode results.
	 */
	public String[] getOrderTips() {
		return orderTips;
	}
	public String getOutLibraryCost() {
		return outLibraryCost;
	}
	public long getOverTime() {
		return overTime;
	}
	public long getPayTime() {
		return payTime;
	}
	public String getPaymentAmount() {
		return paymentAmount;
	}
	public String getPaymentAmountStr() {
		return paymentAmountStr;
	}
	public String getPhone() {
		return phone;
	}
	public String getPlanBuyTimeName() {
		return planBuyTimeName;
	}
	public String getPurchaseTax() {
		return purchaseTax;
	}
	public RecommendOperation getRecommendOperation() {
		return recommendOperation;
	}
	public String getRedInfo() {
		return redInfo;
	}
	public String getRedPackageBody() {
		return redPackageBody;
	}
	public int getRedPackageCount() {
		return redPackageCount;
	}
	public String getRedPackageSn() {
		return redPackageSn;
	}
	public String getRedPackageTitle() {
		return redPackageTitle;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getSavePrice() {
		return savePrice;
	}
	public String getSavePriceStr() {
		return savePriceStr;
	}
	public String getSavePriceUnit() {
		return savePriceUnit;
	}
	public String getShortUrl() {
		return shortUrl;
	}
	public SsgTzDetail getSsgTz() {
		return ssgTz;
	}
	public String getStyleId() {
		return styleId;
	}
	public String getStyleName() {
		return styleName;
	}
	public String getStylePic() {
		return stylePic;
	}
	public String getSubsidy() {
		return subsidy;
	}
	public String getSubsidyStr() {
		return subsidyStr;
	}
	public String getTitle() {
		return title;
	}
	public String getTotalPayMoney() {
		return totalPayMoney;
	}
	public String getTrimColor() {
		return trimColor;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserOtherDemand() {
		return userOtherDemand;
	}
	public String getWaitBuyCarOverTime() {
		return waitBuyCarOverTime;
	}
	/**
	 * Starts at 1 and, for each field in the same order as equals, multiplies the running value by
	 * 31 and adds that field's hash, letting int overflow wrap silently. Nulls add 0, ints add
	 * themselves, booleans add 1231 or 1237, and longs add the XOR of their two 32-bit halves. For
	 * example, with addCondition null the result becomes 31*1+0 = 31, then with additionalRemarks
	 * null it becomes 31*31+0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each step multiplies what came before by 31, so the same values held in two different
		// fields give different totals.
		result = prime * result + ((addCondition == null) ? 0 : addCondition.hashCode());
		result = prime * result + ((additionalRemarks == null) ? 0 : additionalRemarks.hashCode());
		result = prime * result + ((agreeOrderH5Url == null) ? 0 : agreeOrderH5Url.hashCode());
		result = prime * result + appOrderStatus;
		result = prime * result + ((appOrderStatusStr == null) ? 0 : appOrderStatusStr.hashCode());
		result = prime * result + ((applyPriceTime == null) ? 0 : applyPriceTime.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, so flipping a
		// flag changes the hash.
		result = prime * result + (bargainExpired ? 1231 : 1237);
		result = prime * result + ((bargainOverTime == null) ? 0 : bargainOverTime.hashCode());
		result = prime * result + ((bargainPrice == null) ? 0 : bargainPrice.hashCode());
		result = prime * result + ((bargainPriceStr == null) ? 0 : bargainPriceStr.hashCode());
		result = prime * result + ((bargainUrl == null) ? 0 : bargainUrl.hashCode());
		result = prime * result + ((basePrice == null) ? 0 : basePrice.hashCode());
		result = prime * result + ((basePriceStr == null) ? 0 : basePriceStr.hashCode());
		result = prime * result + ((brandId == null) ? 0 : brandId.hashCode());
		result = prime * result + ((buyCityId == null) ? 0 : buyCityId.hashCode());
		result = prime * result + ((buyCityName == null) ? 0 : buyCityName.hashCode());
		result = prime * result + ((buyType == null) ? 0 : buyType.hashCode());
		result = prime * result + ((buyTypeName == null) ? 0 : buyTypeName.hashCode());
		result = prime * result + ((buyerCardId == null) ? 0 : buyerCardId.hashCode());
		result = prime * result + ((buyerName == null) ? 0 : buyerName.hashCode());
		result = prime * result + ((buyerPhone == null) ? 0 : buyerPhone.hashCode());
		result = prime * result + ((carColor == null) ? 0 : carColor.hashCode());
		result = prime * result + ((carCouponH5Url == null) ? 0 : carCouponH5Url.hashCode());
		result = prime * result + ((carryPeriod == null) ? 0 : carryPeriod.hashCode());
		result = prime * result + ((carryPeriodStr == null) ? 0 : carryPeriodStr.hashCode());
		result = prime * result + ((certificateDate == null) ? 0 : certificateDate.hashCode());
		// The list's hashCode combines its elements' hashes in order, which matches the
		// order-sensitive comparison in equals.
		result = prime * result + ((certificateInfos == null) ? 0 : certificateInfos.hashCode());
		result = prime * result + ((checkTaxeH5Url == null) ? 0 : checkTaxeH5Url.hashCode());
		result = prime * result + ((cityCode == null) ? 0 : cityCode.hashCode());
		result = prime * result + commentTotal;
		result = prime * result + ((createTime == null) ? 0 : createTime.hashCode());
		result = prime * result + ((customer == null) ? 0 : customer.hashCode());
		result = prime * result + ((customerAddress == null) ? 0 : customerAddress.hashCode());
		result = prime * result + ((customerId == null) ? 0 : customerId.hashCode());
		result = prime * result + ((distanceStr == null) ? 0 : distanceStr.hashCode());
		result = prime * result + ((factoryPrice == null) ? 0 : factoryPrice.hashCode());
		result = prime * result + ((factoryPriceStr == null) ? 0 : factoryPriceStr.hashCode());
		result = prime * result + (hasComment ? 1231 : 1237);
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((insuranceMoney == null) ? 0 : insuranceMoney.hashCode());
		result = prime * result + ((inviteBargainUrl == null) ? 0 : inviteBargainUrl.hashCode());
		result = prime * result + ((isInsurance == null) ? 0 : isInsurance.hashCode());
		result = prime * result + ((lat == null) ? 0 : lat.hashCode());
		result = prime * result + ((licenseCityId == null) ? 0 : licenseCityId.hashCode());
		result = prime * result + ((licenseCityName == null) ? 0 : licenseCityName.hashCode());
		result = prime * result + ((licensePrice == null) ? 0 : licensePrice.hashCode());
		result = prime * result + ((lon == null) ? 0 : lon.hashCode());
		result = prime * result + ((modelId == null) ? 0 : modelId.hashCode());
		result = prime * result + ((modelName == null) ? 0 : modelName.hashCode());
		result = prime * result + ((operatorId == null) ? 0 : operatorId.hashCode());
		result = prime * result + ((operatorName == null) ? 0 : operatorName.hashCode());
		result = prime * result + ((orderIdDecryptStr == null) ? 0 : orderIdDecryptStr.hashCode());
		result = prime * result + ((orderNo == null) ? 0 : orderNo.hashCode());
		result = prime * result + ((orderRates == null) ? 0 : orderRates.hashCode());
		result = prime * result + ((orderRatesH5Url == null) ? 0 : orderRatesH5Url.hashCode());
		result = prime * result + ((orderTipH5Url == null) ? 0 : orderTipH5Url.hashCode());
		// Arrays.hashCode hashes the contents, matching the content comparison in equals; a null
		// array adds 0 and an empty array adds 1.
		result = prime * result + Arrays.hashCode(orderTips);
		result = prime * result + ((outLibraryCost == null) ? 0 : outLibraryCost.hashCode());
		// Folds the long into an int the way Long.hashCode does. For overTime 1L<<32, shifting
		// gives 1, the XOR gives (1L<<32)|1, and the cast keeps 1; for overTime 5 the result is 5.
		result = prime * result + (int) (overTime ^ (overTime >>> 32));
		result = prime * result + (int) (payTime ^ (payTime >>> 32));
		result = prime * result + ((paymentAmount == null) ? 0 : paymentAmount.hashCode());
		result = prime * result + ((paymentAmountStr == null) ? 0 : paymentAmountStr.hashCode());
		result = prime * result + ((phone == null) ? 0 : phone.hashCode());
		result = prime * result + ((planBuyTimeName == null) ? 0 : planBuyTimeName.hashCode());
		result = prime * result + ((purchaseTax == null) ? 0 : purchaseTax.hashCode());
		result = prime * result + ((recommendOperation == null) ? 0 : recommendOperation.hashCode());
		result = prime * result + ((redInfo == null) ? 0 : redInfo.hashCode());
		result = prime * result + ((redPackageBody == null) ? 0 : redPackageBody.hashCode());
		result = prime * result + redPackageCount;
		result = prime * result + ((redPackageSn == null) ? 0 : redPackageSn.hashCode());
		result = prime * result + ((redPackageTitle == null) ? 0 : redPackageTitle.hashCode());
		result = prime * result + ((remarks == null) ? 0 : remarks.hashCode());
		result = prime * result + ((savePrice == null) ? 0 : savePrice.hashCode());
		result = prime * result + ((savePriceStr == null) ? 0 : savePriceStr.hashCode());
		result = prime * result + ((savePriceUnit == null) ? 0 : savePriceUnit.hashCode());
		result = prime * result + ((shortUrl == null) ? 0 : shortUrl.hashCode());
		result = prime * result + ((ssgTz == null) ? 0 : ssgTz.hashCode());
		result = prime * result + ((styleId == null) ? 0 : styleId.hashCode());
		result = prime * result + ((styleName == null) ? 0 : styleName.hashCode());
		result = prime * result + ((stylePic == null) ? 0 : stylePic.hashCode());
		result = prime * result + ((subsidy == null) ? 0 : subsidy.hashCode());
		result = prime * result + ((subsidyStr == null) ? 0 : subsidyStr.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + ((totalPayMoney == null) ? 0 : totalPayMoney.hashCode());
		result = prime * result + ((trimColor == null) ? 0 : trimColor.hashCode());
		result = prime * result + ((updateTime == null) ? 0 : updateTime.hashCode());
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		result = prime * result + ((userOtherDemand == null) ? 0 : userOtherDemand.hashCode());
		result = prime * result + ((waitBuyCarOverTime == null) ? 0 : waitBuyCarOverTime.hashCode());
		result = prime * result + (withdraw ? 1231 : 1237);
		// If any included field, or the list or array a field points to, changes after the object
		// is placed in a HashSet or used as a HashMap key, this value changes and lookups for that
		// entry miss it.
		return result;
	}
	/**
	 * The is prefix marks a boolean bean getter, so introspection sees the property
	 * bargainExpired.
	 */
	public boolean isBargainExpired() {
		return bargainExpired;
	}
	/**
	 * Bean introspection reads this getter as the property hasComment.
	 */
	public boolean isHasComment() {
		return hasComment;
	}
	public boolean isWithdraw() {
		return withdraw;
	}
	/**
	 * Like every setter below, this one assigns the argument as given, null included, with no
	 * validation or trimming.
	 */
	public void setAddCondition(String addCondition) {
		this.addCondition = addCondition;
	}
	public void setAdditionalRemarks(String additionalRemarks) {
		this.additionalRemarks = additionalRemarks;
	}
	public void setAgreeOrderH5Url(String agreeOrderH5Url) {
		this.agreeOrderH5Url = agreeOrderH5Url;
	}
	/**
	 * Accepts any int; no range of status codes is enforced here.
	 */
	public void setAppOrderStatus(int appOrderStatus) {
		this.appOrderStatus = appOrderStatus;
	}
	public void setAppOrderStatusStr(String appOrderStatusStr) {
		this.appOrderStatusStr = appOrderStatusStr;
	}
	public void setApplyPriceTime(String applyPriceTime) {
		this.applyPriceTime = applyPriceTime;
	}
	public void setBargainExpired(boolean bargainExpired) {
		this.bargainExpired = bargainExpired;
	}
	public void setBargainOverTime(String bargainOverTime) {
		this.bargainOverTime = bargainOverTime;
	}
	public void setBargainPrice(String bargainPrice) {
		this.bargainPrice = bargainPrice;
	}
	public void setBargainPriceStr(String bargainPriceStr) {
		this.bargainPriceStr = bargainPriceStr;
	}
	public void setBargainUrl(String bargainUrl) {
		this.bargainUrl = bargainUrl;
	}
	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}
	public void setBasePriceStr(String basePriceStr) {
		this.basePriceStr = basePriceStr;
	}
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	public void setBuyCityId(String buyCityId) {
		this.buyCityId = buyCityId;
	}
	public void setBuyCityName(String buyCityName) {
		this.buyCityName = buyCityName;
	}
	public void setBuyType(String buyType) {
		this.buyType = buyType;
	}
	public void setBuyTypeName(String buyTypeName) {
		this.buyTypeName = buyTypeName;
	}
	public void setBuyerCardId(String buyerCardId) {
		this.buyerCardId = buyerCardId;
	}
	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}
	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}
	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}
	public void setCarCouponH5Url(String carCouponH5Url) {
		this.carCouponH5Url = carCouponH5Url;
	}
	public void setCarryPeriod(String carryPeriod) {
		this.carryPeriod = carryPeriod;
	}
	public void setCarryPeriodStr(String carryPeriodStr) {
		this.carryPeriodStr = carryPeriodStr;
	}
	public void setCertificateDate(String certificateDate) {
		this.certificateDate = certificateDate;
	}
	/**
	 * Stores the given reference without copying it, so the caller keeps sharing the list with
	 * this order.
	 */
	public void setCertificateInfos(List<OrderCertificateInfos> certificateInfos) {
		this.certificateInfos = certificateInfos;
	}
	public void setCheckTaxeH5Url(String checkTaxeH5Url) {
		this.checkTaxeH5Url = checkTaxeH5Url;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCommentTotal(int commentTotal) {
		this.commentTotal = commentTotal;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setDistanceStr(String distanceStr) {
		this.distanceStr = distanceStr;
	}
	public void setFactoryPrice(String factoryPrice) {
		this.factoryPrice = factoryPrice;
	}
	public void setFactoryPriceStr(String factoryPriceStr) {
		this.factoryPriceStr = factoryPriceStr;
	}
	public void setHasComment(boolean hasComment) {
		this.hasComment = hasComment;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInsuranceMoney(String insuranceMoney) {
		this.insuranceMoney = insuranceMoney;
	}
	public void setInviteBargainUrl(String inviteBargainUrl) {
		this.inviteBargainUrl = inviteBargainUrl;
	}
	public void setIsInsurance(String isInsurance) {
		this.isInsurance = isInsurance;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLicenseCityId(String licenseCityId) {
		this.licenseCityId = licenseCityId;
	}
	public void setLicenseCityName(String licenseCityName) {
		this.licenseCityName = licenseCityName;
	}
	public void setLicensePrice(String licensePrice) {
		this.licensePrice = licensePrice;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	public void setOrderIdDecryptStr(String orderIdDecryptStr) {
		this.orderIdDecryptStr = orderIdDecryptStr;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	/**
	 * Shares the passed list in the same way as setCertificateInfos; passing null leaves the field
	 * null, which equals and hashCode handle.
	 */
	public void setOrderRates(List<OrderRates> orderRates) {
		this.orderRates = orderRates;
	}
	public void setOrderRatesH5Url(String orderRatesH5Url) {
		this.orderRatesH5Url = orderRatesH5Url;
	}
	/**
	 * Changing this value leaves equals and hashCode results unchanged.
	 */
	public void setOrderRatesTotal(String orderRatesTotal) {
		this.orderRatesTotal = orderRatesTotal;
	}
	public void setOrderTipH5Url(String orderTipH5Url) {
		this.orderTipH5Url = orderTipH5Url;
	}
	/**
	 * Keeps the caller's array rather than a copy, so later writes into it change this order's
	 * equality and hash.
	 */
	public void setOrderTips(String[] orderTips) {
		this.orderTips = orderTips;
	}
	public void setOutLibraryCost(String outLibraryCost) {
		this.outLibraryCost = outLibraryCost;
	}
	/**
	 * Any long is accepted, negative values included, since no check is made.
	 */
	public void setOverTime(long overTime) {
		this.overTime = overTime;
	}
	public void setPayTime(long payTime) {
		this.payTime = payTime;
	}
	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}
	public void setPaymentAmountStr(String paymentAmountStr) {
		this.paymentAmountStr = paymentAmountStr;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPlanBuyTimeName(String planBuyTimeName) {
		this.planBuyTimeName = planBuyTimeName;
	}
	public void setPurchaseTax(String purchaseTax) {
		this.purchaseTax = purchaseTax;
	}
	public void setRecommendOperation(RecommendOperation recommendOperation) {
		this.recommendOperation = recommendOperation;
	}
	public void setRedInfo(String redInfo) {
		this.redInfo = redInfo;
	}
	public void setRedPackageBody(String redPackageBody) {
		this.redPackageBody = redPackageBody;
	}
	/**
	 * Any int is accepted here, including negative counts.
	 */
	public void setRedPackageCount(int redPackageCount) {
		this.redPackageCount = redPackageCount;
	}
	public void setRedPackageSn(String redPackageSn) {
		this.redPackageSn = redPackageSn;
	}
	public void setRedPackageTitle(String redPackageTitle) {
		this.redPackageTitle = redPackageTitle;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setSavePrice(String savePrice) {
		this.savePrice = savePrice;
	}
	public void setSavePriceStr(String savePriceStr) {
		this.savePriceStr = savePriceStr;
	}
	public void setSavePriceUnit(String savePriceUnit) {
		this.savePriceUnit = savePriceUnit;
	}
	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}
	/**
	 * Stores the nested object as given; its later mutation changes this order's hash too.
	 */
	public void setSsgTz(SsgTzDetail ssgTz) {
		this.ssgTz = ssgTz;
	}
	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}
	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}
	public void setStylePic(String stylePic) {
		this.stylePic = stylePic;
	}
	public void setSubsidy(String subsidy) {
		this.subsidy = subsidy;
	}
	public void setSubsidyStr(String subsidyStr) {
		this.subsidyStr = subsidyStr;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotalPayMoney(String totalPayMoney) {
		this.totalPayMoney = totalPayMoney;
	}
	public void setTrimColor(String trimColor) {
		this.trimColor = trimColor;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserOtherDemand(String userOtherDemand) {
		this.userOtherDemand = userOtherDemand;
	}
	public void setWaitBuyCarOverTime(String waitBuyCarOverTime) {
		this.waitBuyCarOverTime = waitBuyCarOverTime;
	}
	public void setWithdraw(boolean withdraw) {
		this.withdraw = withdraw;
	}
	/**
	 * Builds one bracketed line of name=value pairs in a fixed order of its own, not the
	 * declaration order. Null fields print as "null", and orderTips goes through Arrays.toString
	 * so its elements show instead of an array identity. Lists and nested objects print through
	 * their own toString, and orderRatesTotal is not printed. A freshly built object starts
	 * "OrderDetail [styleName=null, modelName=null, overTime=0".
	 */
	@Override
	public String toString() {
		return "OrderDetail [styleName=" + styleName + ", modelName=" + modelName + ", overTime=" + overTime
				+ ", appOrderStatusStr=" + appOrderStatusStr + ", licenseCityName=" + licenseCityName + ", buyCityName="
				+ buyCityName + ", bargainOverTime=" + bargainOverTime + ", stylePic=" + stylePic + ", totalPayMoney="
				+ totalPayMoney + ", certificateDate=" + certificateDate + ", orderIdDecryptStr=" + orderIdDecryptStr
				+ ", waitBuyCarOverTime=" + waitBuyCarOverTime + ", id=" + id + ", userName=" + userName
				+ ", createTime=" + createTime + ", phone=" + phone + ", brandId=" + brandId + ", styleId=" + styleId
				+ ", appOrderStatus=" + appOrderStatus + ", userId=" + userId + ", paymentAmount=" + paymentAmount
				+ ", paymentAmountStr=" + paymentAmountStr + ", modelId=" + modelId + ", licenseCityId=" + licenseCityId
				+ ", buyCityId=" + buyCityId + ", payTime=" + payTime + ", applyPriceTime=" + applyPriceTime
				+ ", title=" + title + ", orderNo=" + orderNo + ", shortUrl=" + shortUrl + ", customer=" + customer
				+ ", customerAddress=" + customerAddress + ", basePrice=" + basePrice + ", basePriceStr=" + basePriceStr
				+ ", bargainPrice=" + bargainPrice + ", bargainPriceStr=" + bargainPriceStr + ", purchaseTax="
				+ purchaseTax + ", insuranceMoney=" + insuranceMoney + ", licensePrice=" + licensePrice + ", buyType="
				+ buyType + ", carColor=" + carColor + ", cityCode=" + cityCode + ", remarks=" + remarks
				+ ", factoryPrice=" + factoryPrice + ", factoryPriceStr=" + factoryPriceStr + ", isInsurance="
				+ isInsurance + ", addCondition=" + addCondition + ", carryPeriod=" + carryPeriod + ", customerId="
				+ customerId + ", operatorId=" + operatorId + ", operatorName=" + operatorName + ", trimColor="
				+ trimColor + ", bargainUrl=" + bargainUrl + ", outLibraryCost=" + outLibraryCost + ", userOtherDemand="
				+ userOtherDemand + ", additionalRemarks=" + additionalRemarks + ", updateTime=" + updateTime
				+ ", subsidy=" + subsidy + ", subsidyStr=" + subsidyStr + ", savePriceStr=" + savePriceStr
				+ ", savePrice=" + savePrice + ", savePriceUnit=" + savePriceUnit + ", orderRatesH5Url="
				+ orderRatesH5Url + ", orderTipH5Url=" + orderTipH5Url + ", certificateInfos=" + certificateInfos
				+ ", buyerCardId=" + buyerCardId + ", buyerName=" + buyerName + ", buyerPhone=" + buyerPhone
				+ ", inviteBargainUrl=" + inviteBargainUrl + ", planBuyTimeName=" + planBuyTimeName + ", buyTypeName="
				+ buyTypeName + ", checkTaxeH5Url=" + checkTaxeH5Url + ", orderTips=" + Arrays.toString(orderTips)
				+ ", distanceStr=" + distanceStr + ", carCouponH5Url=" + carCouponH5Url + ", agreeOrderH5Url="
				+ agreeOrderH5Url + ", orderRates=" + orderRates + ", bargainExpired=" + bargainExpired
				+ ", carryPeriodStr=" + carryPeriodStr + ", redPackageTitle=" + redPackageTitle + ", redPackageBody="
				+ redPackageBody + ", lat=" + lat + ", lon=" + lon + ", hasComment=" + hasComment + ", withdraw="
				+ withdraw + ", ssgTz=" + ssgTz + ", commentTotal=" + commentTotal + ", recommendOperation="
				+ recommendOperation + ", redPackageSn=" + redPackageSn + ", redPackageCount=" + redPackageCount
				+ ", redInfo=" + redInfo + "]";
	}
	
}
