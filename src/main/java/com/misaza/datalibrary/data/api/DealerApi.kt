/*
 * Declares Retrofit endpoints for dealers and price requests: dealer car models and sale info,
 * dealers near a position, car details, low-price reminders, price applications and dealer detail.
 * Every method returns an RxJava Observable of AbsResponse, so nothing is sent until a subscriber
 * attaches. Map arguments go either into a Gson JSON body or into the URL query, depending on
 * whether @Body or @QueryMap marks them. Each payload type is decoded by the converter the
 * Retrofit instance was built with.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse
import com.misaza.datalibrary.data.entity.AgencyObtainPriceResponse
import com.misaza.datalibrary.data.entity.AgencyResponse
import com.misaza.datalibrary.data.entity.LowerPriceNoticeCarModelResponse
import com.misaza.datalibrary.data.entity.LowerPriceNoticeSaveResponse
import com.misaza.datalibrary.data.entity.ObtainPriceAgencyListResponse
import com.misaza.datalibrary.data.entity.ObtainPriceInfoResponse
import com.misaza.datalibrary.data.entity.ObtainPriceSubmitResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DealerApi {

    @POST("api/car/model/getDealerCarModelList")
    fun getDealerCarModelList(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AgencyObtainPriceResponse>>

    @POST("api/car/model/getDealerSaleCarInfo")
    fun getDealerSaleCarInfo(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<AgencyCarBrandListResponse>>

    @POST("api/dealer/getCsDealerDetailListByPosition")
    fun getDealerListByPosition(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ObtainPriceAgencyListResponse>>

    /**
     * Parameters go into the query string, so every map value is sent as its text form.
     */
    @GET("baseData/app/car/wxCarDetail")
    fun getCarDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<LowerPriceNoticeCarModelResponse>>

    @GET("autostorage/api/carmodel/getbycarid")
    fun getCarModelById(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ObtainPriceInfoResponse>>

    @POST("dealApi/app/remind/save")
    fun saveLowerPriceRemind(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<LowerPriceNoticeSaveResponse>>

    @POST("adConfig/tcj/applyForTcjAsyn")
    fun applyForObtainPrice(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<ObtainPriceSubmitResponse>>

    /**
     * dealerId is an Int placed in the query, e.g. dealerId=12.
     */
    @GET("adConfig/app/dealer/detail")
    fun getDealerDetail(@Query("dealerId") dealerId: Int)
            : Observable<AbsResponse<AgencyResponse>>
}
