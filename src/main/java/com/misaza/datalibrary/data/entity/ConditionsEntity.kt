package com.misaza.datalibrary.data.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ConditionsEntity() : Parcelable {

    //变速器类型
    @JvmField
    var transmissionType: ArrayList<CarConditionEntity>? = null
    //驱动方式类型
    @JvmField
    var driverType: ArrayList<CarConditionEntity>? = null
    //进气方式
    @JvmField
    var inletType: ArrayList<CarConditionEntity>? = null
    //燃油类型数据
    @JvmField
    var fuelType: ArrayList<CarConditionEntity>? = null

    @JvmField
    var csLevel: ArrayList<CarConditionEntity>? = null

    //废气排量数据
    @JvmField
    var envStandard: ArrayList<CarConditionEntity>? = null

    /**
     * Range-style filters use CustomCondition, which carries beginValue and endValue, rather than
     * CarConditionEntity.
     */
    @JvmField
    var seatNum: ArrayList<CustomCondition>? = null

    @JvmField
    var displacement: ArrayList<CustomCondition>? = null

    @JvmField
    var carReferPrice: ArrayList<CustomCondition>? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int and none of the lists. createFromParcel must read exactly that one int to
     * stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ConditionsEntity> {
        override fun createFromParcel(parcel: Parcel): ConditionsEntity {
            // Consumes the int written above. The returned entity has every list null.
            parcel.readInt()
            return ConditionsEntity()
        }

        override fun newArray(size: Int): Array<ConditionsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
