/*
 * Declares Retrofit endpoints for car data: rankings, reviews, brands, styles and editions, deal
 * prices and statistics, saved cars and new-energy choices. Calls come in two forms. Suspend
 * functions return the decoded AbsResponse and throw on failure, for coroutine callers. RxJava
 * Observables start the request only when subscribed. Most paths are relative to the base URL
 * given to Retrofit, but paths that begin with a slash resolve from the host root instead.
 */
package com.misaza.datalibrary.data.api

import com.misaza.datalibrary.data.entity.CarBrandListEntity
import com.misaza.datalibrary.data.entity.CarModelListEntity
import com.misaza.datalibrary.data.entity.CarRankEntity
import com.misaza.datalibrary.data.entity.DealCarListEntity
import com.misaza.datalibrary.data.entity.IPOCarResponse
import com.misaza.datalibrary.data.entity.VehicleModelEditionListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CarBrandListResponse
import com.misaza.datalibrary.data.reponse.CarConditionListResponse
import com.misaza.datalibrary.data.reponse.CarModelDealListResponse
import com.misaza.datalibrary.data.reponse.CarModelIdsRsponse
import com.misaza.datalibrary.data.reponse.CarModelReviewDetailResponse
import com.misaza.datalibrary.data.reponse.CarModelReviewListResponse
import com.misaza.datalibrary.data.reponse.CarStyleDealListResponse
import com.misaza.datalibrary.data.reponse.CollectResponse
import com.misaza.datalibrary.data.reponse.DealPriceResponse
import com.misaza.datalibrary.data.reponse.EVCarChoiceResponse
import com.misaza.datalibrary.data.reponse.VehicleEditionDealDataResponse
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse
import com.misaza.datalibrary.data.reponse.VehicleModelScoreResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CarApi {

    /**
     * The four ranking calls differ only in one path segment. Their Observable return types are
     * declared nullable, so Kotlin callers must use a safe call or a null check on the result.
     */
    @GET("aconfig/m/ranking/show/popular/listbycondition")
    fun getPopularRankList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<CarRankEntity>?

    @GET("aconfig/m/ranking/show/safety/listbycondition")
    fun getSafetyRankList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<CarRankEntity>?

    @GET("aconfig/m/ranking/show/reducedprice/listbycondition")
    fun getReducedPriceRankList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<CarRankEntity>?

    @GET("aconfig/m/ranking/show/sales/listbycondition")
    fun getSalesRankList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<CarRankEntity>?

    @GET("evaluateapi/api/car/evaluate/v4.5/listbycsidforpage")
    suspend fun getReviewList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : AbsResponse<CarModelReviewListResponse>

    /**
     * evaluateId is a Long, written into the query as its decimal text, e.g. evaluateId=42.
     */
    @GET("evaluateapi/api/car/evaluate/v4.5/detailbyevaluateid")
    suspend fun getReviewDetail(
        @Query("evaluateId") evaluateId: Long
    ): AbsResponse<CarModelReviewDetailResponse>

    /**
     * Both ids go into the query exactly as the caller's strings, e.g. brandId=3&styleId=7.
     */
    @GET("baseData/app/car/tcModel")
    fun getModelEditions(
        @Query("brandId") brandId: String,
        @Query("styleId") styleId: String)
            : Observable<VehicleModelEditionListEntity>

    /**
     * Shares the tcBrand path with getAllBrands and getBrandListByCondition. This variant filters
     * by newEnergyFlag, uses the coroutine form and unwraps through AbsResponse.
     */
    @GET("baseData/app/car/tcBrand")
    suspend fun getBrandsByEnergyFlag(
        @Query("newEnergyFlag") newEnergyFlag: Int
    ): AbsResponse<CarBrandListResponse>

    @POST("baseData/app/car/wxChoseCarConditions")
    suspend fun getChoseCarConditions(@Body body: Map<String, @JvmSuppressWildcards Any>)
            : AbsResponse<CarConditionListResponse>

    @GET("baseData/app/car/tcBrand")
    fun getAllBrands(): Observable<CarBrandListEntity>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, so a base ending in /x/ still yields
     * /autostorage/api/carmodel/querybynewestcaryearbasemodel. csIds is sent as a single query
     * value.
     */
    @GET("/autostorage/api/carmodel/querybynewestcaryearbasemodel")
    suspend fun getModelsByCsIds(@Query("csIds") csIds:String)
            : AbsResponse<CarModelIdsRsponse>


    @GET("baseData/app/car/tcStyle")
    fun getStyleList(
        @QueryMap params: Map<String, String>
    ): Observable<CarModelListEntity>

    @POST("evaluateapi/app/style/score/get/compete")
    fun getStyleCompeteScore(
        @Header("Content-Type") type: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Observable<AbsResponse<VehicleModelScoreResponse>>


    @GET("baseData/app/car/wxCarDetailNew")
    suspend fun getVehicleModelData(@QueryMap paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : AbsResponse<VehicleModelDataResponse>

    @POST("dealApi/app/deal/car/list")
    suspend fun getDealCars(@Body paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : AbsResponse<CarModelDealListResponse>

    @POST("dealApi/app/deal/style/list")
    suspend fun getDealStyleList(@Body paramsMap: Map<String, @JvmSuppressWildcards Any>)
            : AbsResponse<CarStyleDealListResponse>

    @GET("dealApi/app/stats/model/list")
    fun getDealModelStats(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<DealCarListEntity>

    /**
     * Path values are substituted and URL-encoded: cityId 1 and carStyleId 25 give
     * /dealApi/app/deal/style/price/1/25. Because of the leading slash, that path resolves from
     * the host root.
     */
    @GET("/dealApi/app/deal/style/price/{cityId}/{carStyleId}")
    fun getStylePrice(@Path("cityId") cityId: Int,
                      @Path("carStyleId") carStyleId: Int
    ): Observable<AbsResponse<DealPriceResponse>>


    @GET("dealApi/app/deal/stats/detail/page")
    fun getDealDetailPage(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<VehicleEditionDealDataResponse>>

    @GET("baseData/app/car/tcBrand")
    fun getBrandListByCondition(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<CarBrandListEntity>

    /**
     * checkCollectCar, saveCollectCar and cancelCollectCar all decode into CollectResponse. Only
     * the save call sends a JSON body; the other two use query parameters.
     */
    @GET("baseData/app/collectCar/checkCollectCarIsExstis")
    fun checkCollectCar(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<CollectResponse>>

    @POST("baseData/app/collectCar/saveCarInfo")
    fun saveCollectCar(@Body params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<CollectResponse>>

    @GET("baseData/app/collectCar/cancelCollectCar")
    fun cancelCollectCar(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<CollectResponse>>

    /**
     * Sends no parameters of its own and is awaited as a coroutine.
     */
    @GET("baseData/app/car/carChoiceForEv")
    suspend fun getEvCarChoice()
            : AbsResponse<EVCarChoiceResponse>

    @GET("baseData/app/car/timeToMarket")
    fun getTimeToMarketCars(@QueryMap params: Map<String, @JvmSuppressWildcards Any>)
            : Observable<AbsResponse<IPOCarResponse>>
}
