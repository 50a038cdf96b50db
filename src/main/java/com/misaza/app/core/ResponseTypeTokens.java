/*
 * Declares one named Gson TypeToken subclass per answer type, so the full generic type, such as
 * ArrayList<WithdrawOrderEntity>, survives erasure and can be handed to Gson through getType().
 * Each class is empty: the type argument in its extends clause is its whole content, and a parser
 * given a token reads the JSON into exactly that type. Several actions share a target type but
 * still get their own class, for example three List<City> tokens and three RedListEntity tokens.
 */
package com.misaza.app.core;

import com.google.gson.reflect.TypeToken;
import com.misaza.app.entity.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The types ApiResponseFactory reads each action's answer as, one TypeToken subclass each.

class UserLoginToken extends TypeToken<User> {
}

/**
 * Parses into the same User type as UserLoginToken, so the two tokens give identical results for
 * the same JSON.
 */
class UserQuickLoginToken extends TypeToken<User> {
}

class LaunchConfigurationToken extends TypeToken<LauchConfiguration> {
}

class WithdrawDetailToken extends TypeToken<WithDrawDetail> {
}

class ProfileToken extends TypeToken<Profile> {
}

class WithdrawUserInfoToken extends TypeToken<RedUserInfoEntity> {
}

/**
 * ArrayList is named here, so Gson builds an ArrayList directly; where a token names the List
 * interface, as NewStyleListToken does, Gson still fills it with an ArrayList by default.
 */
class MixOrderListToken extends TypeToken<ArrayList<WithdrawOrderEntity>> {
}

class WithdrawRedResponseToken extends TypeToken<ResponseSucessMsg> {
}

class SuggestWordsToken extends TypeToken<SuggestWords> {
}

class HotWordsListToken extends TypeToken<ArrayList<String>> {
}

class SearchResultToken extends TypeToken<SearchResultEntity> {
}

class HomePlatesToken extends TypeToken<HomePlates> {
}

class HotStyleListToken extends TypeToken<ArrayList<HotStyle>> {
}

class HomeBannersToken extends TypeToken<HomeBannders> {
}

class AttrModelListToken extends TypeToken<ArrayList<CarModelListYear>> {
}

class AttrCarStyleToken extends TypeToken<ScreenResultEntity> {
}

class CarInfosToken extends TypeToken<ChooseCarConditionList> {
}

class BrandCarStyleListToken extends TypeToken<ArrayList<CarStyleMap>> {
}

class TopBrandToken extends TypeToken<TopBrand> {
}

class BrandMapListToken extends TypeToken<ArrayList<CarBrand>> {
}

class GiftPicToken extends TypeToken<GiftPic> {
}

class MobileCodeResponseToken extends TypeToken<Response> {
}

class NewStyleListToken extends TypeToken<List<CarStyle>> {
}

class AllCitiesToken extends TypeToken<AllCityResult> {
}

class HotCitiesToken extends TypeToken<List<City>> {
}

class OpenedCitiesToken extends TypeToken<List<City>> {
}

class CityByLocationToken extends TypeToken<City> {
}

class TakeCarCitiesToken extends TypeToken<List<City>> {
}

class ServerConstConfigurationToken extends TypeToken<SystemConfigResult> {
}

class OrderDetailToken extends TypeToken<OrderDetail> {
}

class OrderListToken extends TypeToken<OrderListEntity> {
}

class WeekendOrderListToken extends TypeToken<OrderWeekendListEntity> {
}

class CommentListToken extends TypeToken<CommentListResult> {
}

class ConfirmSsgOrderToken extends TypeToken<OrderDetail> {
}

class AvailableRedPackageToken extends TypeToken<RedListEntity> {
}

class PayWaysToken extends TypeToken<List<Payway>> {
}

class RecommendOperationListToken extends TypeToken<List<PayResult>> {
}

class CarColorByModelToken extends TypeToken<List<CarColor>> {
}

/**
 * Values are read as Integer, so a count of 3 arrives as 3, while a fractional JSON number such as
 * 3.5 makes Gson fail with a JsonSyntaxException.
 */
class OrderNumToken extends TypeToken<HashMap<String, Integer>> {
}

class GoodsDetailToken extends TypeToken<GoodsDetail> {
}

class CitiesToken extends TypeToken<SwitchCityResult> {
}

class UserUploadImgToken extends TypeToken<UserUploadImg> {
}

class AddApplyToken extends TypeToken<AddAplyResponse> {
}

class SelledCarListToken extends TypeToken<SelledCarListResult> {
}

class SellCarAddressListToken extends TypeToken<AddressListResult> {
}

class FaqToken extends TypeToken<ArrayList<AnswerItem>> {
}

class CarDemandInfoToken extends TypeToken<CarDemandInfoResult> {
}

class CarInfoToken extends TypeToken<CarInfo> {
}

class UsedCarCitiesToken extends TypeToken<List<UsedCarCity>> {
}

/**
 * For a Map declared by its interface, Gson builds its own LinkedTreeMap, which keeps the keys in
 * the order the JSON lists them; the same holds for the series and model map tokens below.
 */
class UsedCarBrandMapToken extends TypeToken<Map<String, List<UsedCarBrand>>> {
}

class UsedCarSeriesMapToken extends TypeToken<Map<String, List<UsedCarStyle>>> {
}

class UsedCarModelMapToken extends TypeToken<Map<String, List<UsedCarModel>>> {
}

class UsedCarAppraisementToken extends TypeToken<AppraisementResult> {
}

class RefundDetailToken extends TypeToken<RefundDetail> {
}

class FeedbackTypeToken extends TypeToken<ArrayList<String>> {
}

/**
 * The answer is a bare JSON boolean, read as Boolean, and a JSON null gives a null Boolean rather
 * than false.
 */
class AddFeedbackToken extends TypeToken<Boolean> {
}

class ApplyRefundInfoToken extends TypeToken<ApplyRefundPageInfo> {
}

class UploadImageForNewCarToken extends TypeToken<UploadImageEntity> {
}

class UsedCarPicsToken extends TypeToken<AdPics> {
}

class UpgradeInfoToken extends TypeToken<UpgradeInfo> {
}

class ZmtSelectToken extends TypeToken<ZmtSelectInfo> {
}

class SoldServiceToken extends TypeToken<SoldServiceInfo> {
}

class SignSuccessInfoToken extends TypeToken<SignSucessInfo> {
}

class FastSellingCarToken extends TypeToken<FastSellingCarOuter> {
}

class RedListToken extends TypeToken<RedListEntity> {
}

class OkRedListToken extends TypeToken<RedListEntity> {
}

/**
 * Each element is an object of string fields; a numeric or boolean JSON value is kept in its
 * string form, because Gson's String adapter accepts those tokens.
 */
class BankListToken extends TypeToken<ArrayList<HashMap<String, String>>> {
}

/**
 * Object values take Gson's default shapes: nested objects become maps, arrays become lists and
 * numbers become Double.
 */
class AddCommentToken extends TypeToken<HashMap<String, Object>> {
}

class SellCarOrderListToken extends TypeToken<UsedCarOrderListResult> {
}

/**
 * With Object values, Gson reads every JSON number as Double, so a count of 2 comes back as 2.0
 * and callers must convert it before using it as an int.
 */
class RedEnvelopeCountToken extends TypeToken<HashMap<Object, Object>> {
}

class GroupBuyAddressToken extends TypeToken<OfferedAddressDetail> {
}

/**
 * Same untyped map shape as RedEnvelopeCountToken, so the same Double rule applies to any numbers
 * in it.
 */
class RedWapUrlToken extends TypeToken<HashMap<Object, Object>> {
}

class RedStatusToken extends TypeToken<RedEntity> {
}

class CompleteInfoToken extends TypeToken<SHCompleteInfo> {
}

class EvaluateToken extends TypeToken<Evaluate> {
}

class CompleteInfoImageToken extends TypeToken<CompleteInfoImage> {
}

class CommentShareReportToken extends TypeToken<HashMap<String, Object>> {
}

class SpecialCarListToken extends TypeToken<SpecialCarList> {
}

class SignedDetailToken extends TypeToken<SignedDetail> {
}

class AlipayPluginToken extends TypeToken<AlipayPluginEntity> {
}

class WeiXinPayToken extends TypeToken<WeiXinPayEntity> {
}

class PayWapToken extends TypeToken<PayWapEntity> {
}

