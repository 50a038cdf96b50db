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

import io.reactivex.z_2;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AdConfigApi {
    /**
     * Retrofit requires a base URL ending in "/". The relative paths below have no leading slash,
     * so they are appended after it.
     */
    public static final String BASE_URL = "https://api.autodeals.example/";

    /**
     * Each QueryMap entry becomes its own query parameter. Retrofit rejects a null key or value
     * when the request is built.
     */
    @GET("adConfig/tcj/car/cardInfoByPrice")
    z_2<CarListResponse> getCarListByPrice(@QueryMap Map<String, Object> map);

    @GET("adConfig/tcj/car/hotBranch")
    z_2<PopularBrandResponse> getPopularBrands(@Query("cityId") int cityId);

    @GET("adConfig/tcj/car/price")
    z_2<PriceConditionResponse> getPriceCondition();

    /**
     * The path string is sent exactly as written, so respelling it targets a different endpoint.
     */
    @GET("adConfig/tcj/carFestvialInfo")
    z_2<CarFestivalInfoResponse> getCarFestivalInfo(@QueryMap Map<String, Object> query);

    @GET("adConfig/tcj/queryAllTCActivity")
    z_2<AutoShowCountResponse> getAutoShowCount();

    @GET("adConfig/tcj/queryAllTCActivityList")
    z_2<AutoShowListResponse> queryAutoShowList(@QueryMap Map<String, Object> param);

    @GET("adConfig/information/list")
    z_2<InformationResponse> getInformationList(@QueryMap Map<String, Object> query);

    @GET("adConfig/appInfo/getAppPushLogList")
    z_2<PushMessageListResponse> getPushMessageList(@QueryMap Map<String, Object> query);

    @GET("adConfig/appInfo/cityIcons")
    z_2<ServiceEntryResponse> getServiceEntries(@QueryMap Map<String, Object> query);

    /**
     * This save goes out as a GET, so every field travels in the query string.
     */
    @GET("adConfig/appInfo/saveOrUpdateAppRecord")
    z_2<BaseResponse> saveAppRecord(@QueryMap Map<String, Object> storage);

    @GET("adConfig/appInfo/version")
    z_2<VersionInfoResponse> getVersionInfo(@Query("plat") int plat);

    @GET("adConfig/user/act/collect")
    z_2<CollectResponse> collectCar(@QueryMap Map<String, Object> map);

    @GET("adConfig/user/act/saveOrDelMyCar")
    z_2<BaseResponse> saveOrDeleteMyCar(@QueryMap Map<String, Object> map);

    @GET("adConfig/user/collection/list")
    z_2<CollectRecordResponse> getCollectRecord(@QueryMap Map<String, Object> query);

    /**
     * userId is a primitive int, so it is always sent. Retrofit leaves out phone when it is null.
     */
    @GET("adConfig/user/message/list")
    z_2<MessageListResponse> getMessageList(@Query("phone") String phone, @Query("userId") int userId);

    @GET("adConfig/user/mycar/list")
    z_2<MyCarListResponse> getMyCarList(@QueryMap Map<String, Object> map);

    @GET("adConfig/user/mycar/myCarCountNum")
    z_2<MyCarCountResponse> getMyCarCount(@QueryMap Map<String, Object> query);

    @GET("adConfig/user/ticket/showTicketDetail")
    z_2<TicketDetailResponse> getTicketDetail(@Query("id") int id);

    @GET("adConfig/user/ticket/ticketList")
    z_2<TicketListResponse> getTicketList(@Query("phone") String phone);

    @GET("adConfig/user/verify/collection")
    z_2<CarCollectQueryResponse> queryCarCollect(@QueryMap Map<String, Object> query);
}
