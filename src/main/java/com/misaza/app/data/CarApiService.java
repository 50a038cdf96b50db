/*
 * Wraps the Retrofit proxies used for car, dealer, follow and campaign data. Each method turns
 * typed arguments into the parameter map or plain arguments its endpoint takes, and returns the
 * proxy's RxJava Observable unchanged. The constructor builds four proxies once through
 * RetrofitClient: three against the api host and one against the manufacturer host. No method here
 * subscribes, so with Retrofit's RxJava2 adapter nothing is sent until the caller subscribes. The
 * sign-up and supplement calls build sorted TreeMaps, and the sign-up calls pass the phone through
 * Base64Utils.encode; the other calls use HashMaps or pass values straight through.
 */
package com.misaza.app.data;

import android.text.TextUtils;

import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarDetailsResponse;
import com.misaza.app.data.response.CarFestivalInfoResponse;
import com.misaza.app.data.response.CarListResponse;
import com.misaza.app.data.response.CarModelConfigurationResponse;
import com.misaza.app.data.response.CarModelImageResponse;
import com.misaza.app.data.response.CarModelListResponse;
import com.misaza.app.data.response.CarRelativeActivityListResponse;
import com.misaza.app.data.response.CarStyleInfoResponse;
import com.misaza.app.data.response.CarStyleListResponse;
import com.misaza.app.data.response.CarStyleSearchResultCountResponse;
import com.misaza.app.data.response.CityResponse;
import com.misaza.app.data.response.ConditionResponse;
import com.misaza.app.data.response.OneKeyLoginResponse;
import com.misaza.app.data.response.OpenCityResponse;
import com.misaza.app.data.response.PopCarModelListResponse;
import com.misaza.app.data.response.QaPromiseResponse;
import com.misaza.app.data.response.ShareResponse;
import com.misaza.app.data.response.SignUpResponse;
import com.misaza.app.data.response.SignUpSuccessResponse;
import com.misaza.app.data.response.SupplementResponse;
import com.misaza.app.util.Base64Utils;
import com.misaza.datalibrary.data.api.DealerApi2;
import com.misaza.datalibrary.data.api.UserFollowApi;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse;
import com.misaza.datalibrary.data.reponse.DealPriceResponse;
import com.misaza.datalibrary.data.reponse.DealerListDataResponse;
import com.misaza.datalibrary.data.reponse.HotSearchResponse;
import com.misaza.datalibrary.data.reponse.RecommendVehicleModelResponse;
import com.misaza.datalibrary.data.reponse.SearchAssociateListResponse;
import com.misaza.datalibrary.data.reponse.SearchContentListResponse;
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse;
import com.misaza.datalibrary.data.reponse.SearchSelfMediaResultResponse;

import api.AdConfigApi;
import api.CarApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class CarApiService {

    /**
     * Most methods go through this proxy. It shares the api host with the AdConfig and follow
     * proxies, so which field a method uses decides the interface but not the host.
     */
    private final CarApi carRemoteApi;
    private final AdConfigApi carCommonApi;
    /**
     * Only getDealerList uses this proxy, and it is the only one pointed at the manufacturer host.
     */
    private final DealerApi2 manufacturerApi;
    private final UserFollowApi authorOptApi;

    /**
     * Each createService call builds its own OkHttpClient and Retrofit instance, so every new
     * CarApiService builds four separate clients.
     */
    public CarApiService() {
        carRemoteApi = RetrofitClient.getInstance()
                .createService(CarApi.class, "https://api.carbuy.example/");
        carCommonApi = RetrofitClient.getInstance()
                .createService(AdConfigApi.class, "https://api.carbuy.example/");
        manufacturerApi = RetrofitClient.getInstance()
                .createService(DealerApi2.class, "https://manu.carbuy.example/");
        authorOptApi = RetrofitClient.getInstance()
                .createService(UserFollowApi.class, "https://api.carbuy.example/");
    }

    public Observable<PopCarModelListResponse> getPopCarModels(int cityId, int count) {
        // The map is typed to Integer values, so a string parameter could not be added here
        // without changing its type.
        Map<String, Integer> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("count", count);

        return carRemoteApi.getHotPopularModels(params);
    }

    public Observable<QaPromiseResponse> getQaPromise() {
        return carRemoteApi.getQaPromise();
    }

    public Observable<CarListResponse> searchCars(int cityId, String keywords) {
        Map<String, Object> params = new HashMap<>();
        // Only keywords goes into the map, under the key word.
        params.put("word", keywords);

        return carRemoteApi.searchCarStyles(params);
    }

    /**
     * The caller's map is forwarded unchanged, so its keys must already match what countCarStyles
     * expects.
     */
    public Observable<CarStyleSearchResultCountResponse> getCarStyleSearchResultCount(Map<String, Object> params) {
        return carRemoteApi.countCarStyles(params);
    }

    public Observable<CityResponse> getCities(String locationLongitude, String locationLatitude) {
        return carRemoteApi.getCityByLocation(locationLongitude, locationLatitude);
    }

    public Observable<SignUpResponse> signUp(int brandId, int saleModelId, String mobile,
                                      String name, int locationCityId, int callType) {
        // A TreeMap iterates its keys in sorted order whatever the insertion order: brandId,
        // carStyleId, cityId, groupbyType, name, phone. saleModelId goes out as carStyleId and
        // callType as groupbyType.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brandId", brandId);
        params.put("carStyleId", saleModelId);
        // Only the phone number passes through Base64Utils.encode; the name and ids are sent as
        // given.
        params.put("phone", Base64Utils.encode(mobile));
        params.put("name", name);
        params.put("cityId", locationCityId);
        params.put("groupbyType", callType);

        return carRemoteApi.applySignUp(params);
    }

    public Observable<SignUpResponse> signUpGroupBuy(int brandId, int saleModelId, String mobile,
                                      String groupbyNum, int locationCityId, int callType) {
        // Same endpoint and keys as signUp, except that groupbyNum replaces name. The sorted order
        // becomes brandId, carStyleId, cityId, groupbyNum, groupbyType, phone.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brandId", brandId);
        params.put("carStyleId", saleModelId);
        params.put("phone", Base64Utils.encode(mobile));
        params.put("groupbyNum", groupbyNum);
        params.put("cityId", locationCityId);
        params.put("groupbyType", callType);

        return carRemoteApi.applySignUp(params);
    }

    public Observable<SupplementResponse> submitSupplement(String token, long applyId, int splitMoney) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The token travels under the key sk, and the TreeMap orders the keys applyId, sk,
        // splitMoney.
        params.put("sk", token);
        params.put("applyId", applyId);
        params.put("splitMoney", splitMoney);

        return carRemoteApi.getSupplementDetails(params);
    }

    public Observable<SignUpSuccessResponse> getSignUpSuccess(long applyId, int locationCityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("applyId", applyId);
        params.put("cityId", locationCityId);

        return carRemoteApi.getSignUpSuccess(params);
    }

    /**
     * Goes through the follow proxy rather than carRemoteApi, with token, authorId and optType
     * forwarded as given.
     */
    public Observable<AbsResponse<Object>> followAuthor(String token, int authorId, int optType) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("authorId", authorId);
        params.put("optType", optType);

        return authorOptApi.toggleFollow(params);
    }

    public Observable<CarRelativeActivityListResponse> getRelativeActivities(int cityId, int brandId, int carId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("brandId", brandId);
        // carId is sent under the short key cId, as in getCarModelImages and getCarStyleInfo.
        params.put("cId", carId);

        return carRemoteApi.getCarActivities(params);
    }

    public Observable<BrandCarListResponse> getBrandCars(int cityId, String brandKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        // brandKey is stored as a String here, while getBrandCarsById stores an int under the same
        // key for the same endpoint. The two methods differ only in the type of that value.
        params.put("brandId", brandKey);


        return carRemoteApi.getBrandCarList(params);
    }

    public Observable<BrandCarListResponse> getBrandCarsById(int cityId, int brandId){
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("brandId", brandId);

        return carRemoteApi.getBrandCarList(params);
    }

    public Observable<CarModelConfigurationResponse> getCarModelConfigurations(int[] models) {
        // Passes a fixed first argument of 1 together with the id array; an empty array is
        // forwarded as is.
        return carRemoteApi.getCarParams(1, models);
    }

    public Observable<AbsResponse<DealPriceResponse>> getDealPrice(int cityId, int carStyleId) {
        return carRemoteApi.getDealPrice(cityId, carStyleId);
    }

    public Observable<CarModelImageResponse> getCarModelImages(int carId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cId", carId);

        return carRemoteApi.getCarImages(params);
    }

    public Observable<AbsResponse<SearchResultCarResponse>> searchCarResults(String keywords) {
        return carRemoteApi.searchCarByName(keywords);
    }

    public Observable<CarStyleInfoResponse> getCarStyleInfo(int carStyleId,
                                                     boolean isNeedSameLevelCar,
                                                     boolean isNeedAllCarModel,
                                                     int cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cId", carStyleId);
        // Both flags go into the map as Boolean values, alongside cId and cityId.
        params.put("isNeedSameLevelCar", isNeedSameLevelCar);
        params.put("isNeedAllCarModel", isNeedAllCarModel);
        params.put("cityId", cityId);

        return carRemoteApi.getCarStyleDetail(params);
    }

    public Observable<CarStyleListResponse> getCarStyleList(Map<String, Object> params) {
        // The caller builds the whole condition map, which reaches chooseCarByCondition untouched.
        return carRemoteApi.chooseCarByCondition(params);
    }

    public Observable<AbsResponse<ChooseHeaderResponse>> getChooseHeader(int cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);

        return carRemoteApi.getCarChoice(params);
    }

    public Observable<ConditionResponse> getConditions(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);

        return carRemoteApi.getChooseConditions(params);
    }

    public Observable<AbsResponse<SearchContentListResponse>> searchContent(String keywords,
                                                                     int pageSize,
                                                                     int pageNo) {
        Map<String, Object> params = new HashMap<>();
        // keywords is sent under title; pageSize and pageNo are forwarded without any range check.
        params.put("title", keywords);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);

        return carRemoteApi.searchContent(params);
    }

    public Observable<AbsResponse<DealerListDataResponse>> getDealerList(Map<String, Object> params) {
        // Forwards the caller's map unchanged to the manufacturer-host proxy.
        return manufacturerApi.fetchDealerDetailListByPosition(params);
    }

    public Observable<AbsResponse<HotSearchResponse>> getHotSearch() {
        return carRemoteApi.getHotSearchStyles();
    }

    public Observable<OneKeyLoginResponse> oneKeyLogin(String appid, String operator, String ak,
                                                String sdkVersion, String timestamp, String sign,
                                                String reqId, String version) {
        // Each argument is stored under its own name except ak, which goes out as accessToken. No
        // value is encoded or checked here.
        Map<String, Object> params = new HashMap<>();
        params.put("appid", appid);
        params.put("operator", operator);
        params.put("accessToken", ak);
        params.put("sdkVersion", sdkVersion);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("reqId", reqId);
        params.put("version", version);

        return carRemoteApi.oneKeyLogin(params);
    }

    public Observable<AbsResponse<RecommendVehicleModelResponse>> getRecommendVehicleModels() {
        return carRemoteApi.getRecommendModels();
    }

    public Observable<AbsResponse<SearchAssociateListResponse>> searchAssociate(String keyword) {
        return carRemoteApi.searchAssociateList(keyword);
    }

    public Observable<AbsResponse<SearchSelfMediaResultResponse>> searchSelfMedia(String fullName, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("fullName", fullName);
        // TextUtils.isEmpty is true for both null and an empty string. In either case the token
        // key is left out of the map instead of being sent empty.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        return carRemoteApi.searchSelfMedia(params);
    }

    public Observable<ShareResponse> getShare(int position) {
        return carRemoteApi.getShareInfo(position);
    }

    public Observable<CarBrandResponse>getCarBrands(){
        return carRemoteApi.getCarBrands();
    }

    public Observable<CarBrandResponse>getAllCarBrands(){
        return carRemoteApi.getBrandList();
    }

    public Observable<CarDetailsResponse> getCarDetails(int cityId, int carId){
        // cityId and carId are passed as separate arguments, whereas getCarStyleInfo puts the id
        // into a map under cId.
        return carRemoteApi.getCarDetails(cityId, carId);
    }

    /**
     * Uses the AdConfig proxy. Unlike the sign-up calls, it sends phone as given, without
     * Base64Utils.encode.
     */
    public Observable<CarFestivalInfoResponse> getCarFestivalInfo(int cityId, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("phone", phone);

        return carCommonApi.getCarFestivalInfo(params);
    }

    public Observable<CarModelListResponse> getCarModelList(int carStyleId) {
        return carRemoteApi.getCarModels(carStyleId);
    }

    public Observable<OpenCityResponse> getOpenCity(int type){
       // type is forwarded as a plain argument rather than through a map.
       return carRemoteApi.getOpenCities(type);
    }
}
