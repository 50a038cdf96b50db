/*
 * Bundles nine lists of car filter options into one Parcelable. Six lists hold CarConditionEntity
 * and three hold CustomCondition, and any of them may be null. writeToParcel and
 * CREATOR.createFromParcel form a matched pair: a leading int, then the lists through writeValue
 * and readValue in field order. @JvmField exposes each list to Java as a plain field.
 */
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

    @JvmField
    var seatNum: ArrayList<CustomCondition>? = null

    @JvmField
    var displacement: ArrayList<CustomCondition>? = null

    @JvmField
    var carReferPrice: ArrayList<CustomCondition>? = null

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int, then every list in field order. createFromParcel must read them in the same
     * order to stay in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeValue(transmissionType)
        out.writeValue(driverType)
        out.writeValue(inletType)
        out.writeValue(fuelType)
        out.writeValue(csLevel)
        out.writeValue(envStandard)
        out.writeValue(seatNum)
        out.writeValue(displacement)
        out.writeValue(carReferPrice)
    }

    /**
     * Naming the companion CREATOR gives Java the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConditionsEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ConditionsEntity {
            // Consumes the int written above, then reads the lists back in the order written.
            parcel.readInt()
            // Passing this class's loader lets readValue resolve the element classes when it
            // rebuilds each list.
            val loader = ConditionsEntity::class.java.classLoader
            return ConditionsEntity().apply {
                // The cast checks only that the value is an ArrayList or null, because generics
                // are erased. If the read order drifts from the write order, a wrong element type
                // fails later, when an element is used, not at this line.
                transmissionType = parcel.readValue(loader) as ArrayList<CarConditionEntity>?
                driverType = parcel.readValue(loader) as ArrayList<CarConditionEntity>?
                inletType = parcel.readValue(loader) as ArrayList<CarConditionEntity>?
                fuelType = parcel.readValue(loader) as ArrayList<CarConditionEntity>?
                csLevel = parcel.readValue(loader) as ArrayList<CarConditionEntity>?
                envStandard = parcel.readValue(loader) as ArrayList<CarConditionEntity>?
                seatNum = parcel.readValue(loader) as ArrayList<CustomCondition>?
                displacement = parcel.readValue(loader) as ArrayList<CustomCondition>?
                carReferPrice = parcel.readValue(loader) as ArrayList<CustomCondition>?
            }
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ConditionsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
