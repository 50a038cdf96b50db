/*
 * Declares the Retrofit GET endpoints for car listings, brands, price filters, activities,
 * information, push messages, app version and the user's collections, cars, messages and tickets.
 * Each method returns an RxJava Observable that emits the parsed response type. Methods that take
 * a map send each entry as a query parameter. Simpler lookups take typed @Query arguments instead.
 */
package api;

import com.misaza.app.data.response.AutoShowCountResponse;
import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.CarCollectQueryResponse;
import com.misaza.app.data.response.CarFestivalInfoResponse;
import com.misaza.app.data.response.CarListResponse;
import com.misaza.app.data.response.CollectRecordResponse;
import com.misaza.app.data.response.CollectResponse;
import com.misaza.app.data.response.InformationResponse;
import com.misaza.app.data.response.MessageListResponse;
import com.misaza.app.data.response.MyCarCountResponse;
import com.misaza.app.data.response.MyCarListResponse;
import com.misaza.app.data.response.PopularBrandResponse;
import com.misaza.app.data.response.PriceConditionResponse;
import com.misaza.app.data.response.PushMessageListResponse;
import com.misaza.app.data.response.ServiceEntryResponse;
import com.misaza.app.data.response.TicketDetailResponse;
import com.misaza.app.data.response.TicketListResponse;
import com.misaza.app.data.response.VersionInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AdConfigApi {
    /**
     * Root for every relative path below. Retrofit requires the base URL to end in '/', and a path
     * with no leading slash is appended to it, so 'adConfig/tcj/car/price' is requested under this
     * root.
     */
    public static final String BASE_URL = "https://api.autodeals.example/";

    @GET("adConfig/tcj/car/cardInfoByPrice")
    Observable<CarListResponse> getCarListByPrice(@QueryMap Map<String, Object> map);

    /**
     * The primitive int is always sent, so a city id of 0 is sent as cityId=0 rather than being
     * omitted.
     */
    @GET("adConfig/tcj/car/hotBranch")
    Observable<PopularBrandResponse> getPopularBrands(@Query("cityId") int cityId);

    @GET("adConfig/tcj/car/price")
    Observable<PriceConditionResponse> getPriceCondition();

    @GET("adConfig/tcj/carFestvialInfo")
    Observable<CarFestivalInfoResponse> getCarFestivalInfo(@QueryMap Map<String, Object> query);

    @GET("adConfig/tcj/queryAllTCActivity")
    Observable<AutoShowCountResponse> getAutoShowCount();

    @GET("adConfig/tcj/queryAllTCActivityList")
    Observable<AutoShowListResponse> queryAutoShowList(@QueryMap Map<String, Object> param);

    @GET("adConfig/information/list")
    Observable<InformationResponse> getInformationList(@QueryMap Map<String, Object> query);

    @GET("adConfig/appInfo/getAppPushLogList")
    Observable<PushMessageListResponse> getPushMessageList(@QueryMap Map<String, Object> query);

    @GET("adConfig/appInfo/cityIcons")
    Observable<ServiceEntryResponse> getServiceEntries(@QueryMap Map<String, Object> query);

    /**
     * The record data travels as query parameters of a GET, so every entry ends up in the request
     * URL rather than in a body.
     */
    @GET("adConfig/appInfo/saveOrUpdateAppRecord")
    Observable<BaseResponse> saveAppRecord(@QueryMap Map<String, Object> storage);

    @GET("adConfig/appInfo/version")
    Observable<VersionInfoResponse> getVersionInfo(@Query("plat") int plat);

    @GET("adConfig/user/act/collect")
    Observable<CollectResponse> collectCar(@QueryMap Map<String, Object> map);

    @GET("adConfig/user/act/saveOrDelMyCar")
    Observable<BaseResponse> saveOrDeleteMyCar(@QueryMap Map<String, Object> map);

    @GET("adConfig/user/collection/list")
    Observable<CollectRecordResponse> getCollectRecord(@QueryMap Map<String, Object> query);

    @GET("adConfig/user/message/list")
    Observable<MessageListResponse> getMessageList(@Query("phone") String phone, @Query("userId") int userId);

    @GET("adConfig/user/mycar/list")
    Observable<MyCarListResponse> getMyCarList(@QueryMap Map<String, Object> map);

    @GET("adConfig/user/mycar/myCarCountNum")
    Observable<MyCarCountResponse> getMyCarCount(@QueryMap Map<String, Object> query);

    /**
     * The ticket id goes into the query string as id=<value>, for example id=15 for ticket 15.
     */
    @GET("adConfig/user/ticket/showTicketDetail")
    Observable<TicketDetailResponse> getTicketDetail(@Query("id") int id);

    @GET("adConfig/user/ticket/ticketList")
    Observable<TicketListResponse> getTicketList(@Query("phone") String phone);

    @GET("adConfig/user/verify/collection")
    Observable<CarCollectQueryResponse> queryCarCollect(@QueryMap Map<String, Object> query);
}
