/*
 * Turns raw HTTP responses from the app's API into typed objects. parseResponse reads the body and
 * decrypts it with DesUtils when the "des" header parses as true. It records the "webtime" header
 * in a static field, then unwraps the JSON envelope by its "code", "result" and "msg" fields. On
 * code 10000 the result is extracted as text and may be cached through HttpCacheManager; on
 * another code with a "msg" a ResponseErrorMessage is returned instead. The extracted text goes to
 * parseByAction, which picks a Gson type per AppApi.Action; payment responses are further split by
 * parseThirdPartyPay.
 */
package com.misaza.app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.misaza.api.http.ResponseInfo;
import com.misaza.api.utils.DesUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.app.entity.AddAplyResponse;
import com.misaza.app.entity.AddressListResult;
import com.misaza.app.entity.AlipayPluginEntity;
import com.misaza.app.entity.AppraisementResult;
import com.misaza.app.entity.CarInfo;
import com.misaza.app.entity.CommentListResult;
import com.misaza.app.entity.CompleteInfoImage;
import com.misaza.app.entity.FastSellingCarOuter;
import com.misaza.app.entity.HomeBannders;
import com.misaza.app.entity.HomePlates;
import com.misaza.app.entity.LauchConfiguration;
import com.misaza.app.entity.PayWapEntity;
import com.misaza.app.entity.Profile;
import com.misaza.app.entity.Response;
import com.misaza.app.entity.SearchResultEntity;
import com.misaza.app.entity.SelledCarListResult;
import com.misaza.app.entity.SignSucessInfo;
import com.misaza.app.entity.SignedDetail;
import com.misaza.app.entity.SoldServiceInfo;
import com.misaza.app.entity.SpecialCarList;
import com.misaza.app.entity.SuggestWords;
import com.misaza.app.entity.UpgradeInfo;
import com.misaza.app.entity.User;
import com.misaza.app.entity.UserUploadImg;
import com.misaza.app.entity.WeiXinPayEntity;
import com.misaza.app.entity.ZmtSelectInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseFactory {
	public static final String TAG = "ApiResponseFactory";
	/**
	 * Static, so shared by every call on every thread. It is overwritten by each parsed response
	 * that carries at least one webtime header; a response without that header leaves the previous
	 * value in place.
	 */
	private static String lastWebTime="";
	/**
	 * Returns null when the content is null or when anything inside the parsing try fails. It
	 * returns a ResponseErrorMessage for a non-10000 code that has a "msg". Otherwise it returns
	 * whatever parseByAction yields for the extracted text. key is the caller's cache key and is
	 * used only when isCache is true; payType is passed through untouched for payment parsing.
	 */
	public static Object parseResponse(Context context, AppApi.Action action,
			ResponseInfo ri, String key, boolean isCache, String payType) {
		Session.getInstance(context);
		Object entity = null;
		// The cast sits outside the try, so a non-String content fails with ClassCastException
		// straight to the caller rather than returning null.
		String content = (String) ri.content;

		if (content != null) {

			String jsonResult = content;
			// Boolean.valueOf ignores case. A header value of "true" or "TRUE" triggers
			// decryption, while "1", "yes" or a missing header leaves the body as plain text.
			Header isEncrypted = ri.getHeader("des");
			boolean encryptFlag = false;
			if (isEncrypted != null) {
				encryptFlag = Boolean.valueOf(isEncrypted.getValue());
			}
			if (encryptFlag) {
				
				jsonResult = DesUtils.decrypt(jsonResult);
			}
			// Only the first webtime header is kept; any further ones are ignored.
			Header[] age = ri.getHeaders("webtime");
			if(age!=null&&age.length>0){
			lastWebTime=age[0].getValue();//公共变量保存最新请求的tiem 记录
			}

			LogUtils.debug("jsonResult:" + jsonResult);
			
			
			// Malformed JSON, for example an empty body after decryption, throws JSONException
			// here and ends in the catch below with a null return.
			try {
				JSONObject jsonObject = new JSONObject(jsonResult);
				String jsonText = "";
				// Without a "code" key no unwrapping happens and jsonText stays "". Gson's
				// fromJson returns null for empty input, so most actions then yield null.
				if (jsonObject.has("code")) {
					int code = jsonObject.getInt("code");
					if (10000 == code) {
						// Fallback chain: a result object, then a result array, then the result as
						// plain text, then the whole envelope. For {"code":10000,"result":"ok"}
						// the first two attempts throw and jsonText becomes "ok". If there is no
						// "result" key at all, jsonText becomes the full envelope text.
						try {
							jsonText = jsonObject.getJSONObject("result")
									.toString();
						} catch (JSONException e) {
							try {
								jsonText = jsonObject.getJSONArray("result")
										.toString();
							} catch (JSONException e1) {
								try {
									jsonText = jsonObject.getString("result");
								} catch (Exception e2) {
									jsonText = jsonObject.toString();
								}
							}
						}

						// Only the extracted result text is cached, not the envelope. The entry is
						// stored under the caller's key with the server's "key" header and uses
						// the webtime header as its expiry. Both headers are dereferenced
						// directly. If getHeader yields null for a missing one, the
						// NullPointerException lands in the outer catch and the whole call returns
						// null.
						if (isCache) {
							String responseKey = ri.getHeader("key")
									.getValue();
							String expireTime = ri.getHeader("webtime")
									.getValue();
							HttpCacheManager cacheManager = HttpCacheManager
									.getInstance(context);
							cacheManager.saveCache(key, responseKey,
									expireTime, jsonText);
						}
					} else {
						// A failure response with a "msg" returns early as a ResponseErrorMessage
						// holding the code, the message and the decrypted full JSON. Without "msg"
						// nothing is returned here, and jsonText stays "" for parseByAction.
						String errorMessage = "";
						try {
							if (jsonObject.has("msg")) {
								errorMessage = jsonObject.getString("msg");
								ResponseErrorMessage errorBody = new ResponseErrorMessage();
								errorBody.setCode(code);
								errorBody.setMessage(errorMessage);
								errorBody.setJson(jsonResult);
								return errorBody;
							}
						} catch (JSONException e) {
							// Reached only if reading "msg" threw. The read is retried, and if it
							// fails again the result is taken as text so parseByAction can still
							// run.
							try {

								errorMessage = jsonObject.getString("msg");
								ResponseErrorMessage errorBody = new ResponseErrorMessage();
								errorBody.setCode(code);
								errorBody.setMessage(errorMessage);
								errorBody.setJson(jsonResult);
								return errorBody;
							} catch (JSONException je) {
								try {
									jsonText = jsonObject.getString("result");
								} catch (Exception e2) {
									LogUtils.error(je.toString());
								}
							}
						}
					}
				}
				// Common exit for both branches. jsonText is the extracted result on success, or
				// "" or the result text on a failure response that had no usable "msg".
				entity = parseByAction(action, jsonText, jsonObject, payType);
			} catch (Exception e) {
				// 异常捕获，可能打印类中的语句出现异常：当返回结果为空时，也是JSONException，打印字符串
				LogUtils.error("" + " has other unknown Exception", e);
				e.printStackTrace();
				return null;
			}
		}
		return entity;
	}

	/**
	 * A new Gson is built on every call. Each action maps to one of these outcomes: a typed object
	 * through the matching token's getType(), the raw jsonText, the constant 1, or null.
	 * jsonObject is the full envelope and is read only by GET_NEWSTYLE_JSON and the two
	 * add-comment actions. Gson parse errors propagate to the caller, and parseResponse turns them
	 * into a null result.
	 */
	public static Object parseByAction(AppApi.Action action, String jsonText,
			JSONObject jsonObject, String payType) {
		Gson gson = new GsonBuilder().create();
		if (jsonText != null) {
			switch (action) {
			// Test actions print the text to standard output and give the caller no entity.
			case TEST_GET_JSON:
				System.out.println(jsonText);
				return null;
			case TEST_POST_JSON:
				System.out.println(jsonText);
				return null;

			case USER_LOGIN_JSON:
				User user = gson.fromJson(jsonText, new UserLoginToken()
						.getType());
				return user;
			case LAUCH_CONFIGURATION_JSON:
				LauchConfiguration ret = gson.fromJson(jsonText,
						new LaunchConfigurationToken().getType());
				return ret;
			case GET_WITHDRAW_DETAIL_JSON:
				return gson.fromJson(jsonText,
						new WithdrawDetailToken().getType());

			case GET_USER_INFO:
				Profile profile = gson.fromJson(jsonText, new ProfileToken()
						.getType());
				return profile;
			// Actions like this one hand back the extracted result text unparsed, leaving
			// interpretation to the caller.
			case TOCKEN_REP_JSON:
				return jsonText;
			case GET_WITHDRAW_USER_INFO_JSON:
				Object accountInfo = gson.fromJson(jsonText,
						new WithdrawUserInfoToken().getType());
				return accountInfo;
			case GET_MIX_ORDER_LIST_JSON:
				return gson.fromJson(jsonText,
						new MixOrderListToken().getType());
			case ADD_WITHDRAW_RED_JSON:
				return gson.fromJson(jsonText,
						new WithdrawRedResponseToken().getType());
			case NEWCAR_DOIT_JSON:
				return jsonText;

			case USER_QUICK_LOGIN_JSON:
				User userQL = gson.fromJson(jsonText,
						new UserQuickLoginToken().getType());
				return userQL;
			case GET_SUGGEST_WORDS_JSON:
				SuggestWords suggestWords = gson.fromJson(jsonText,
						new SuggestWordsToken().getType());
				return suggestWords;
			case HOT_WORDS_JSON:
				ArrayList<String> hotWordsList = gson.fromJson(jsonText,
						new HotWordsListToken().getType());
				return hotWordsList;
			case SEARCH_QUERY_JSON:
				SearchResultEntity result = gson.fromJson(jsonText,
						new SearchResultToken().getType());
				return result;
			case INDEX_JSON:
				HomePlates homePlates = gson.fromJson(jsonText,
						new HomePlatesToken().getType());
				return homePlates;
			case HOTSTYLE_JSON:
				ArrayList hotStylesList = gson.fromJson(jsonText,
						new HotStyleListToken().getType());

				return hotStylesList;
			case HOME_PICS_JSON:
				HomeBannders homePics = gson.fromJson(jsonText,
						new HomeBannersToken().getType());
				return homePics;
			case ATTRMODEL_JSON:
				ArrayList modelMapList = gson.fromJson(jsonText,
						new AttrModelListToken().getType());
				return modelMapList;
			// MODELMAP_JSON reuses the token of ATTRMODEL_JSON, and BRANDCARSTYLE_JSON below
			// reuses the token of STYLEMAP_JSON, so each pair yields the same shape.
			case MODELMAP_JSON:
				return gson.fromJson(jsonText,
						new AttrModelListToken().getType());
			case ATTRCARSTYLE_JSON:
				return gson.fromJson(jsonText,
						new AttrCarStyleToken().getType());
			case CARINFOS_JSON:
				Object carinfo = gson.fromJson(jsonText,
						new CarInfosToken().getType());
				return carinfo;
			case STYLEMAP_JSON:
				ArrayList styleList = gson.fromJson(jsonText,
						new BrandCarStyleListToken().getType());
				return styleList;
			case BRANDCARSTYLE_JSON:
				return gson.fromJson(jsonText,
						new BrandCarStyleListToken().getType());
			case TOPBRAND_JSON:
				Object topBrandMap = gson.fromJson(jsonText,
						new TopBrandToken().getType());
				return topBrandMap;
			case BRANDMAP_JSON:
				return gson.fromJson(jsonText,
						new BrandMapListToken().getType());
			case GIFTPIC_JSON:
				Object giftPic = gson.fromJson(jsonText,
						new GiftPicToken().getType());
				return giftPic;
			case GET_MOBILE_CODE_JSON:
				Response response = gson.fromJson(jsonText,
						new MobileCodeResponseToken().getType());
				return response;
			// Reads the array straight from the envelope's "result" instead of jsonText. If
			// "result" is not an array, the exception is printed and the caller gets null.
			case GET_NEWSTYLE_JSON:
				List listStyle = null;
				try {
					listStyle = gson.fromJson(jsonObject.getJSONArray("result").toString(),
							new NewStyleListToken().getType());
				} catch (Exception e) {
					e.printStackTrace();
					listStyle = null;
				}
				return listStyle;
			case GET_ALL_CITIES_JSON:
				Object allCities = gson.fromJson(jsonText,
						new AllCitiesToken().getType());
				return allCities;
			case GET_HOT_CITIES_JSON:
				Object hotCities = gson.fromJson(jsonText,
						new HotCitiesToken().getType());
				return hotCities;
			case GET_OPENED_CITIES_JSON:
				Object openedCities = gson.fromJson(jsonText,
						new OpenedCitiesToken().getType());
				return openedCities;
			case GET_CITY_BY_LOCATION_JSON:
				return gson.fromJson(jsonText,
						new CityByLocationToken().getType());
			case GET_TAKE_CAR_CITIES_JSON:
				Object takeCarCities = gson.fromJson(jsonText,
						new TakeCarCitiesToken().getType());
				return takeCarCities;
			case GET_SERVER_CONST_CONFIGURATION_JSON:
				Object serverConstConfiguration = gson
						.fromJson(jsonText,
								new ServerConstConfigurationToken().getType());
				return serverConstConfiguration;
			case GET_ORDER_DETAIL_JSON:
				Object orderDetail = gson.fromJson(jsonText,
						new OrderDetailToken().getType());
				return orderDetail;
			case ADD_ORDER_JSON:
				return jsonText;
			case CANCEL_ORDER_JSON:
				return jsonText;
			case GET_ACCOMPLISH_COUNT_JSON:
				// The result text must be a plain integer: "12" gives 12, while "" or "1.5" throws
				// NumberFormatException, which parseResponse turns into null.
				Integer accomplishCount = Integer.parseInt(jsonText);
				return accomplishCount;
			case GET_ORDER_LIST_JSON:
				Object orderList = gson.fromJson(jsonText,
						new OrderListToken().getType());
				return orderList;
			case GET_WEEKEND_ORDER_LIST_JSON:
				Object weekendOrder = gson.fromJson(jsonText,
						new WeekendOrderListToken().getType());
				return weekendOrder;
			case GET_COMMENT_LIST:
				CommentListResult commentListResult = gson.fromJson(jsonText,
						new CommentListToken().getType());
				return commentListResult;
			case CONFIRM_SSG_ORDER_JSON:
				Object confirm = gson.fromJson(jsonText,
						new ConfirmSsgOrderToken().getType());
				return confirm;

			case AVAILABLE_RED_PACKAGE_JSON:
				Object availableRedPackage = gson.fromJson(
						jsonText, new AvailableRedPackageToken().getType());
				return availableRedPackage;
			// The result is expected to look like {"data":{"third_pay_ways":[...]}}, and only that
			// nested array is handed to Gson.
			case GET_PAYWAYS_JSON:
				JSONArray thirdPayWays = null;
				try {
					thirdPayWays = new JSONObject(jsonText)
							.getJSONObject("data").getJSONArray(
									"third_pay_ways");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Object payWays = gson.fromJson(thirdPayWays.toString(),
						new PayWaysToken().getType());
				return payWays;
			case PAY_PAYMENT_PAY_JSON:
				return parseThirdPartyPay(jsonText, gson, payType);
			// org.json's isNull is true both for a missing key and for an explicit JSON null. So
			// {"recommendOperation":null} and {} both return the string "success", a list is
			// parsed otherwise, and a JSON error gives null.
			case PAY_RESULT_JSON:
				Object recommendOperationList = null;
				try {
					JSONObject result2 = new JSONObject(jsonText);
					if (result2.isNull("recommendOperation")) {
						return "success";
					} else {
						recommendOperationList = gson
								.fromJson(result2.getJSONArray(
										"recommendOperation").toString(),
										new RecommendOperationListToken()
												.getType());
					}

				} catch (JSONException e) {
					e.printStackTrace();
					recommendOperationList = null;
				}

				return recommendOperationList;
			case GET_CAR_COLOR_BY_MODEL_JSON:
				return gson.fromJson(jsonText,
						new CarColorByModelToken().getType());
			case GET_ORDER_NUM_JSON:
				Object orderNumByStatus = gson.fromJson(
						jsonText, new OrderNumToken().getType());
				return orderNumByStatus;
			// The logout, setup, change and verification posts ignore the body and return 1 as a
			// success marker. Failure responses with a "msg" never reach this point, because
			// parseResponse returns early for them.
			case POST_LOGOUT_JSON:
				return 1;
			case POST_SETUP_JSON:
				return 1;
			case POST_CHANGEUP_JSON:
				return 1;
			case POST_CHANGEUN_JSON:
				return 1;
			case POST_CHECKVC_JSON:
				return 1;

			case GET_GOODS_DETAIL_JSON:
				Object goodsDetail = gson.fromJson(jsonText,
						new GoodsDetailToken().getType());
				return goodsDetail;
			case GET_CITIES_JSON:
				Object cities = gson.fromJson(jsonText,
						new CitiesToken().getType());
				return cities;
			case USER_UPLOAD_IMG_JSON:
				UserUploadImg userUploadImg = gson.fromJson(jsonText,
						new UserUploadImgToken().getType());
				return userUploadImg;
			case GET_SUBSCRIBE_JSON:
				return jsonText;
			case ADD_APPLY_JSON:
				AddAplyResponse addAplyResponse = gson.fromJson(jsonText,
						new AddApplyToken().getType());
				return addAplyResponse;
			case GET_SELLED_CAR_LIST_JSON:
				SelledCarListResult selledCarListResult = gson.fromJson(
						jsonText, new SelledCarListToken().getType());
				return selledCarListResult;
			case GET_SELLCAR_ADDRESS_JSON:
				AddressListResult addressListResult = gson.fromJson(jsonText,
						new SellCarAddressListToken().getType());
				return addressListResult;
			case GET_FAQ_JSON:
				Object faqResult = gson.fromJson(jsonText,
						new FaqToken().getType());
				return faqResult;

			case GET_CAR_DEMAND_INFO_JSON:
				Object demandResult = gson.fromJson(jsonText,
						new CarDemandInfoToken().getType());
				return demandResult;
			case GET_CAR_INFO_JSON:
				CarInfo carInfo = gson.fromJson(jsonText,
						new CarInfoToken().getType());
				return carInfo;
			case GET_USED_CAR_CITIES_JSON:
				List usedCarCities = gson.fromJson(jsonText,
						new UsedCarCitiesToken().getType());
				return usedCarCities;
			case GET_USED_CAR_BRAND_JSON:
				Map brandMap = gson.fromJson(
						jsonText, new UsedCarBrandMapToken().getType());
				return brandMap;
			case GET_USED_CAR_SERIES_JSON:
				Map seriesMap = gson.fromJson(
						jsonText, new UsedCarSeriesMapToken().getType());
				return seriesMap;
			case GET_USED_CAR_MODEL_JSON:
				Map modelMap = gson.fromJson(
						jsonText, new UsedCarModelMapToken().getType());
				return modelMap;
			case GET_USED_CAR_GUZHI_JSON:
				AppraisementResult appraisementResult = gson.fromJson(jsonText,
						new UsedCarAppraisementToken().getType());
				return appraisementResult;
			case NEWCAR_UPLOADPIC:
				return jsonText;
			case GET_REFUND_DETAIL_JSON:
				Object refundDetail = gson.fromJson(jsonText,
						new RefundDetailToken().getType());
				return refundDetail;
			case GET_FEEDBACK_TYPE_JSON:
				Object feedbackTypeList = gson.fromJson(jsonText,
						new FeedbackTypeToken().getType());
				return feedbackTypeList;
			case ADD_FEEDBACK_JSON:
				// The result text must be a JSON boolean such as true or false. Empty text yields
				// null, not false.
				Boolean booleanReponse = gson.fromJson(jsonText,
						new AddFeedbackToken().getType());
				return booleanReponse;
			case UPDATE_APPLY_JSON:
				return jsonText;
			case GET_APPLY_REFUND_INFO_JSON:
				Object applyRefundInfoList = gson.fromJson(
						jsonText, new ApplyRefundInfoToken().getType());
				return applyRefundInfoList;
			case APPLY_REFUND_JSON:
				return jsonText;
			case UPLOAD_IMAGE_FOR_NEW_CAR:
				return gson.fromJson(
						jsonText, new UploadImageForNewCarToken().getType());
			case GET_USED_CAR_PICS_JSON:
				return gson.fromJson(jsonText, new UsedCarPicsToken().getType());
			case ACTION_UPGRADE_JSON:
				UpgradeInfo upgradeInfo = gson.fromJson(jsonText,
						new UpgradeInfoToken().getType());
				return upgradeInfo;
			case MESSAGE_VIEW_JSON:
				return jsonText;
			case ZMT_SELECT_JSON:
				ZmtSelectInfo zmtSelectInfo = gson.fromJson(jsonText,
						new ZmtSelectToken().getType());
				return zmtSelectInfo;
			case GET_SOLD_SERVICE:
				SoldServiceInfo soldServiceInfo = gson.fromJson(jsonText,
						new SoldServiceToken().getType());
				return soldServiceInfo;
			case SUBMIT_SH_CAR_REQUIREMENT_JSON:
				SignSucessInfo signSucessInfo = gson.fromJson(jsonText,
						new SignSuccessInfoToken().getType());
				return signSucessInfo;
			case NEWCAR_INITMSG:
				FastSellingCarOuter fastSellingCarOuter = gson.fromJson(
						jsonText, new FastSellingCarToken().getType());
				return fastSellingCarOuter;
			case GET_RED_LIST_JSON:
				Object redListInfoOuter = gson.fromJson(jsonText,
						new RedListToken().getType());
				return redListInfoOuter;
			case GET_OK_RED_LIST_JSON:
				Object okRedListOuter = gson.fromJson(jsonText,
						new OkRedListToken().getType());
				return okRedListOuter;
			case GET_BANK_LIST_JSON:
				return gson.fromJson(jsonText,
						new BankListToken().getType());
			// Both comment actions deserialize the whole envelope, not just the result, so the
			// target type sees code, msg and result together.
			case SSG_ADD_COMMENT_JSON:
			case WEEKEND_ADD_COMMENT_JSON:
				Object addCommentOuter = gson.fromJson(
						jsonObject.toString(), new AddCommentToken().getType());
				return addCommentOuter;
			case SELL_CAR_ORDER_LIST_JSON:
				Object sellCarOrderListOuter = gson.fromJson(
						jsonText, new SellCarOrderListToken().getType());
				return sellCarOrderListOuter;
			case GET_RED_ENVELOPE_COUNT_JSON:
				Object redEnvelopeCountOuter = gson.fromJson(
						jsonText, new RedEnvelopeCountToken().getType());
				return redEnvelopeCountOuter;
			case GROUP_BUY_ADDRESS_JSON:
				Object groupBuyAddress = gson.fromJson(jsonText,
						new GroupBuyAddressToken().getType());
				return groupBuyAddress;
			case GET_RED_WAP_URL_JSON:
				Object redWapUrlOuter = gson.fromJson(jsonText,
						new RedWapUrlToken().getType());
				return redWapUrlOuter;
			case GET_RED_STATUS_JSON:
				Object redStatus = gson.fromJson(jsonText,
						new RedStatusToken().getType());
				return redStatus;
			case GET_COMPLETE_INFO_JSON:
				Object completeInfoListResult = gson.fromJson(
						jsonText, new CompleteInfoToken().getType());
				return completeInfoListResult;
			// Two actions share one token, so both evaluation endpoints must return the same
			// shape.
			case GET_SSG_EVALUATE_JSON:
			case GET_WEEKEND_EVALUATE_JSON:
				Object evaluate = gson.fromJson(jsonText,
						new EvaluateToken().getType());
				return evaluate;
			case GET_COMPLETE_INFO_IMAGE_JSON:
				CompleteInfoImage completeInfoImage = gson.fromJson(jsonText,
						new CompleteInfoImageToken().getType());
				return completeInfoImage;
			case COMMENT_SHARE_REPORT_JSON:
				Object shareReportOut = gson.fromJson(jsonText,
						new CommentShareReportToken().getType());
				return shareReportOut;
			case GET_SPECIAL_LIST_JSON:
				SpecialCarList specialCarList = gson.fromJson(jsonText,
						new SpecialCarListToken().getType());
				return specialCarList;
			case POST_SIGNED_DETAIL_JSON:
				SignedDetail signedDetail = gson.fromJson(jsonText,
						new SignedDetailToken().getType());
				return signedDetail;
			case POST_UPLOAD_CRASH_JSON:
				return jsonText;
			// An action without a case here yields null, which callers cannot tell apart from a
			// failed parse.
			default:
				return null;
			}
		}
		// A null jsonText skips every case.
		return null;
	}

	/**
	 * Dispatches on the "payType" field inside the result JSON, which is separate from the payType
	 * parameter. The parameter is only copied into the WeChat entity. Any other field value, or a
	 * JSONException such as a missing "payType", ends in a null return.
	 */
	private static Object parseThirdPartyPay(String jsonText, Gson gson,
			String payType) {
		try {
			JSONObject result = new JSONObject(jsonText);
			// App-based Alipay uses the whole result text as-is for the plugin entity.
			if ("alipayAppHandle".equals(result.getString("payType"))) {
				AlipayPluginEntity alipayPluginEntity = gson.fromJson(jsonText,
						new AlipayPluginToken().getType());

				return alipayPluginEntity;
			} else if ("tenpayAppHandle".equals(result.getString("payType"))) {
				// The "json" field holds URL-encoded JSON. For example,
				// %7B%22appid%22%3A%22a1%22%7D decodes with UTF-8 to {"appid":"a1"} and is then
				// parsed as an object.
				JSONObject weixinPayResult = null;
				try {
					weixinPayResult = new JSONObject(URLDecoder.decode(result
							.getString("json"), "utf-8"));
				} catch (UnsupportedEncodingException e1) {
					// Every Java platform must support UTF-8, so this catch is not expected to
					// run.
					e1.printStackTrace();
				}
				// The entity is filled from the whole result object. The caller-supplied payType
				// then replaces whatever Gson set for that field.
				WeiXinPayEntity weiXinPayEntity = gson.fromJson(result.toString(),
						new WeiXinPayToken().getType());
				weiXinPayEntity.setPayType(payType);

				// The WeChat SDK request needs all seven fields from the decoded JSON. A missing
				// key throws JSONException, which the outer catch turns into a null return.
				PayReq req = new PayReq();
				req.appId = weixinPayResult.getString("appid");
				req.partnerId = weixinPayResult.getString("partnerid"); // 商户号
				req.prepayId = weixinPayResult.getString("prepayid"); // 预支付交易会话ID
				req.packageValue = weixinPayResult.getString("package"); // 扩展字段
				req.nonceStr = weixinPayResult.getString("noncestr"); // 随机字符串
				req.timeStamp = weixinPayResult.getString("timestamp"); // 时间截
				req.sign = weixinPayResult.getString("sign"); // 签名

				weiXinPayEntity.setPayReq(req);
				return weiXinPayEntity;
			} else if ("alipayWapHandle".equals(result.getString("payType"))) {
				try {

					PayWapEntity payWapEntity = gson.fromJson(result.toString(),
							new PayWapToken().getType());
					payWapEntity.setUrl(URLDecoder.decode(result
							.getString("json"), "utf-8"));
					return payWapEntity;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Reached for an unrecognised payType value or after a caught exception.
		return null;

	} 
}
