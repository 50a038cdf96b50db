/*
 * Holds one AdConfigApi service and wraps its calls. Most methods copy their arguments into a
 * fresh HashMap under the key names the endpoint expects and return the service's Observable
 * unchanged. The ticket and popular brand calls pass their single argument straight through. No
 * method keeps state between calls; the only shared member is the service built in the
 * constructor.
 */
package com.misaza.app.data;

import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.CarCollectQueryResponse;
import com.misaza.app.data.response.CollectRecordResponse;
import com.misaza.app.data.response.CollectResponse;
import com.misaza.app.data.response.MyCarListResponse;
import com.misaza.app.data.response.PopularBrandResponse;
import com.misaza.app.data.response.PushMessageListResponse;
import com.misaza.app.data.response.TicketDetailResponse;
import com.misaza.app.data.response.TicketListResponse;

import api.AdConfigApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the presenters' typed arguments into request maps for AdConfigApi (auto shows, tickets,
 * the user's cars, collections, push messages, popular brands). Nothing is sent until the caller
 * subscribes.
 */
public class ApiRepository {

    /**
     * Built in the constructor and shared by every request method; each new ApiRepository calls
     * createService again.
     */
    private final AdConfigApi adConfigApi;

    public ApiRepository() {
        adConfigApi = RetrofitClient.getInstance()
                .createService(AdConfigApi.class, AdConfigApi.BASE_URL);
    }

    public Observable<AutoShowListResponse> getAutoShowList(int cityId, int pageNum, int pageSize) {
        // A new map per call, so concurrent requests never share parameters; the int arguments are
        // autoboxed to Integer values.
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        return adConfigApi.queryAutoShowList(params);
    }

    public Observable<TicketDetailResponse> getTicketDetail(int ticketId) {
        // No map here: the id goes to the service method as its single argument, as do the phone
        // and cityId in the two other pass-through calls.
        return adConfigApi.getTicketDetail(ticketId);
    }

    public Observable<TicketListResponse> getTicketList(String phone) {
        return adConfigApi.getTicketList(phone);
    }

    public Observable<MyCarListResponse> getMyCarList(String phone, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", token);

        return adConfigApi.getMyCarList(params);
    }

    /**
     * Adds, updates or removes one of the user's cars; the map's actionFlag says which.
     */
    public Observable<BaseResponse> submitForm(Map<String, Object> params) {
        // The caller's map goes out as is, so it must already hold actionFlag and every field that
        // action uses.
        return adConfigApi.saveOrDeleteMyCar(params);
    }

    public Observable<CollectRecordResponse> getCollectRecords(String phone, int userId, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("userId", userId);
        params.put("pageNum", pageNum);

        return adConfigApi.getCollectRecord(params);
    }

    /**
     * Collects a car style (type 1) or cancels the collection record id (type 2).
     */
    public Observable<CollectResponse> collectCar(String phone, String token, int styleId, int type, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", token);
        params.put("styleId", styleId);
        params.put("type", type);
        // Every key is put on every call, so whichever of styleId and id the type does not use is
        // still sent, carrying whatever value the caller passed.
        params.put("id", id);

        return adConfigApi.collectCar(params);
    }

    public Observable<CarCollectQueryResponse> getCarCollectQuery(String phone, String name, int styleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("name", name);
        params.put("styleId", styleId);

        return adConfigApi.queryCarCollect(params);
    }

    public Observable<PushMessageListResponse> getPushMessageList(String deviceToken, String userId,
                                                                  int pageSize, int pageNo) {
        Map<String, Object> params = new HashMap<>();
        // Here userId is a String, while getCollectRecords sends it as an int, and paging uses
        // pageNo rather than pageNum; the keys follow each endpoint, and renaming one changes what
        // that endpoint receives.
        params.put("deviceToken", deviceToken);
        params.put("userId", userId);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);

        return adConfigApi.getPushMessageList(params);
    }

    public Observable<PopularBrandResponse> getPopularBrands(int cityId) {
        return adConfigApi.getPopularBrands(cityId);
    }
}
