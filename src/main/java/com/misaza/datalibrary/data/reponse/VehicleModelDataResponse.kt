/*
 * Holds the vehicle style configuration response as plain data classes nested inside a wrapper
 * with a nullable result. Editions nest two ways: modelList holds VehicleModelEditionGroup
 * entries, each listing VehicleModelEditionData, while modelMapGroupByYear adds a further
 * year-keyed layer of those same groups. The edition and recommendation types use @Parcelize so
 * they can be written to a Parcel, and ModelData uses Serializable instead.
 */
package com.misaza.datalibrary.data.reponse

import android.os.Parcelable
import com.misaza.datalibrary.data.entity.CampaignInfoEntity
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

//车型配置数据
data class VehicleModelDataResponse(val result: Result?) {
    /**
     * Only modelList, modelMapGroupByYear and tuanzhang are declared nullable here, so those are
     * the fields callers null-check.
     */
    data class Result(
            val modelList: ArrayList<VehicleModelEditionGroup>?,
            val styleInfo: VehicleModelData,
            val modelMapGroupByYear: ArrayList<VehicleModelEditionGroupByYear>?,
            val tuanzhang: ArrayList<RecommendVehicleModel>?,
            val lastYearHighestCar: ModelData,
            val carScore: List<VehicleScore>,
            val adInfo: HomeBannerEntity.HomeBanner)

    /**
     * The score is kept as a String, so it must be parsed before any numeric comparison.
     */
    data class VehicleScore(val totalScore: String)

    data class VehicleModelData(
            val id: Int,
            val brandName: String,
            val styleName: String,
            val factoryPrice: String,
            val branId: Int,
            val imageNum: Int,
            val minFuel: String,
            val maxFuel: String,
            val brandPicUrl: String,
            val fuelStr: String,
            val levelStr: String,
            val brightConfigList: List<Characteristic>,
            val logo: String,
            val liveStanadarPicUrl: String?,
            val newEnergyFlag: Int,
            val displacement: String,
            val tuanzhang: List<RecommendVehicleModel>,
           val activityInfoList : List<CampaignInfoEntity>?
    )

    data class Characteristic(val configName: String)

    @Parcelize
    data class VehicleModelEditionGroup(val sort: String, val key: String, val value: ArrayList<VehicleModelEditionData>) : Parcelable

    @Parcelize
    data class VehicleModelEditionGroupByYear(val key: String, val value: ArrayList<VehicleModelEditionGroup>)  : Parcelable

    /**
     * driveType and isCompared are var, so they can be changed in place. Because they feed the
     * generated equals and hashCode, don't change them while the object is held in a hash-based
     * set or map.
     */
    @Parcelize
    data class VehicleModelEditionData(
            val id: Int,
            val modelName: String,
            val cityPrice: String,
            val attentionRate: Double,
            val year: String,
            val factoryPrice: String,
            var driveType: String?,
            var isCompared: Boolean) :
            Parcelable

    /**
     * The same type backs both Result.tuanzhang and VehicleModelData.tuanzhang. Its price is a
     * String.
     */
    @Parcelize
    data class RecommendVehicleModel(val csId: Int, val csName: String, val csReferPrices: String, val csPicUrl: String)  : Parcelable

    /**
     * 最高保值车型的返回数据
     */
    data class ModelData(
            var carName: String,
            var factoryPrice: String,
            var id: Int,
            var year: String,
            var logo: String,
            var styleName: String,
            var brandId: Int,
            var csId: Int,
            var cityId: Int,
            var cityName: String,
            val slowChargeTime: String,//慢充
            val fastChargeTime: String,//快充
            val batteryCapacity: String,//电池容量
            val manufacturerDrivingRange: String//续航
    ) : Serializable
}
