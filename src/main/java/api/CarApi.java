/*
 * Declares Retrofit endpoints for car search, brands, models, styles, details, prices, city
 * lookup, sign-up and quick login, each returning an RxJava Observable. Most are GETs with query
 * parameters. The @FormUrlEncoded POSTs send their map entries as form fields, and
 * getChooseConditions sends its map as a converted request body. Some responses come wrapped in
 * the generic AbsResponse, others in dedicated response classes. The paths span several service
 * prefixes, all resolved against the one base URL.
 */
package api;

import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarDetailsResponse;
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
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse;
import com.misaza.datalibrary.data.reponse.DealPriceResponse;
import com.misaza.datalibrary.data.reponse.HotSearchResponse;
import com.misaza.datalibrary.data.reponse.RecommendVehicleModelResponse;
import com.misaza.datalibrary.data.reponse.SearchAssociateListResponse;
import com.misaza.datalibrary.data.reponse.SearchContentListResponse;
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse;
import com.misaza.datalibrary.data.reponse.SearchSelfMediaResultResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CarApi {
    /**
     * Relative paths such as 'baseData/car/details' are appended to this root, which must end in
     * '/'.
     */
    public static final String BASE_URL = "https://api.autodeals.example/";

    @GET("adConfig/tcj/getTcAllActivityByCityId")
    Observable<CarRelativeActivityListResponse> getCarActivities(@QueryMap Map<String, Object> query);

    @GET("adConfig/weChatConfig/groupByShareInfo")
    Observable<ShareResponse> getShareInfo(@Query("cityId") long cityId);

    /**
     * Retrofit URL-encodes the name fragment, so spaces and non-ASCII characters are escaped
     * before sending. A null fragment omits the parameter.
     */
    @GET("autostorage/api/car/listbyname")
    Observable<AbsResponse<SearchAssociateListResponse>> searchAssociateList(@Query("name") String nameFragment);

    @GET("autostorage/api/car/querysummarybyname")
    Observable<AbsResponse<SearchResultCarResponse>> searchCarByName(@Query("name") String carName);

    /**
     * Retrofit repeats carIds once per array element. For example, getCarParams(1, 10, 20) sends
     * isNewColor=1&carIds=10&carIds=20, and an empty array sends no carIds parameter at all.
     */
    @GET("autostorage/api/carmodel/params/list")
    Observable<CarModelConfigurationResponse> getCarParams(@Query("isNewColor") int showPic, @Query("carIds") int... ids);

    @GET("baseData/app/car/carChoice")
    Observable<AbsResponse<ChooseHeaderResponse>> getCarChoice(@QueryMap Map<String, Object> query);

    @GET("baseData/app/car/carStyleSearch")
    Observable<CarListResponse> searchCarStyles(@QueryMap Map<String, Object> query);

    @GET("baseData/app/car/hotStyleForSearch")
    Observable<AbsResponse<HotSearchResponse>> getHotSearchStyles();

    @GET("baseData/app/car/match")
    Observable<AbsResponse<RecommendVehicleModelResponse>> getRecommendModels();

    /**
     * getCarBrands and getBrandList issue the identical GET to the same path and parse the same
     * CarBrandResponse.
     */
    @GET("baseData/app/car/tcBrand")
    Observable<CarBrandResponse> getCarBrands();

    @GET("baseData/app/car/tcBrand")
    Observable<CarBrandResponse> getBrandList();

    /**
     * The argument name differs from the wire name: carStyleId is sent as styleId.
     */
    @GET("baseData/app/car/tcModel")
    Observable<CarModelListResponse> getCarModels(@Query("styleId") int carStyleId);

    @GET("baseData/app/car/tcStyle")
    Observable<BrandCarListResponse> getBrandCarList(@QueryMap Map<String, Object> query);

    /**
     * styleId is sent under the query name cId, next to cityId. Both are primitives, so both are
     * always present.
     */
    @GET("baseData/car/details")
    Observable<CarDetailsResponse> getCarDetails(@Query("cityId") int cityId, @Query("cId") int styleId);

    @GET("baseData/car/promise")
    Observable<QaPromiseResponse> getQaPromise();

    @GET("baseData/car/wxCarDetail")
    Observable<CarStyleInfoResponse> getCarStyleDetail(@QueryMap Map<String, Object> query);

    @GET("baseData/car/wxCarDetailPic")
    Observable<CarModelImageResponse> getCarImages(@QueryMap Map<String, Object> query);

    /**
     * Coordinates are passed as strings and sent exactly as given, so the caller controls their
     * format and precision. A null coordinate is dropped from the query.
     */
    @GET("baseData/city/location")
    Observable<CityResponse> getCityByLocation(@Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("baseData/city/openCitysThreeAndUpper")
    Observable<OpenCityResponse> getOpenCities(@Query("type") int type);

    @GET("baseData/search/hotstyle")
    Observable<PopCarModelListResponse> getHotPopularModels(@QueryMap Map<String, Integer> query);

    /**
     * The whole map is handed to the configured converter and sent as the POST body, not as query
     * or form fields.
     */
    @POST("baseData/app/car/wxChoseCarConditions")
    Observable<ConditionResponse> getChooseConditions(@Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("adConfig/tcj/applyForTcjAsyn")
    Observable<SignUpResponse> applySignUp(@FieldMap Map<String, Object> map);

    @GET("adConfig/tcj/applySupplementGroupBy")
    Observable<SupplementResponse> getSupplementGroups();

    @GET("adConfig/tcj/supplementForM")
    Observable<SupplementResponse> getSupplementDetails(@QueryMap Map<String, Object> map);

    @GET("adConfig/tcj/toSuc")
    Observable<SignUpSuccessResponse> getSignUpSuccess(@QueryMap Map<String, Object> query);

    /**
     * The same condition map can be posted here to list matching styles, or to countCarStyles
     * below to get only the count.
     */
    @FormUrlEncoded
    @POST("baseData/app/car/wxChoseCarByCondition")
    Observable<CarStyleListResponse> chooseCarByCondition(@FieldMap Map<String, Object> chooseConditionMap);

    @FormUrlEncoded
    @POST("baseData/car/queryChoseCarCsCountCondition")
    Observable<CarStyleSearchResultCountResponse> countCarStyles(@FieldMap Map<String, Object> chooseConditionMap);

    /**
     * Both ints are substituted into the path segments. For example, cityId 1 and cmId 42 request
     * dealApi/app/deal/car/price/1/42.
     */
    @GET("dealApi/app/deal/car/price/{cityId}/{cmId}")
    Observable<AbsResponse<DealPriceResponse>> getDealPrice(@Path("cityId") int cityId, @Path("cmId") int cmId);

    @GET("find/android/author/searchAuthorToA")
    Observable<AbsResponse<SearchSelfMediaResultResponse>> searchSelfMedia(@QueryMap Map<String, Object> map);

    /**
     * Unlike searchSelfMedia just above, which sends its map as a query, this search sends its map
     * as form fields in a POST body.
     */
    @FormUrlEncoded
    @POST("find/android/content/searchContentToA")
    Observable<AbsResponse<SearchContentListResponse>> searchContent(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("misaza-kit-api/quickLoginIn/loginAnd")
    Observable<OneKeyLoginResponse> oneKeyLogin(@FieldMap Map<String, Object> map);
}
