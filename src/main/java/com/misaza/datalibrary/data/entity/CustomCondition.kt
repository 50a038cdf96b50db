/*
 * A selectable range option with begin and end values and a label. equals and hashCode use only
 * baseInfo. Two options with the same baseInfo but different ranges or selection state therefore
 * match in contains, indexOf and sets. The parcel form is three strings followed by isSelected as
 * 1 or 0.
 */
package com.misaza.datalibrary.data.entity

import android.os.Parcel
import android.os.Parcelable

data class CustomCondition(@JvmField var beginValue: String? = null, @JvmField var endValue: String? = null, @JvmField var baseInfo: String? = null, @JvmField var isSelected: Boolean = false) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (other is CustomCondition) {
            this.baseInfo == other.baseInfo
        } else {
            // For any non-CustomCondition this is identity equality, so it returns false.
            super.equals(other)
        }
    }

    // equality is by baseInfo only, so the hash must be too
    override fun hashCode(): Int {
        return baseInfo?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.beginValue)
        dest.writeString(this.endValue)
        dest.writeString(this.baseInfo)
        dest.writeInt(if (this.isSelected) {
            1
        } else {
            0
        })
    }

    companion object CREATOR : Parcelable.Creator<CustomCondition> {
        override fun createFromParcel(parcel: Parcel): CustomCondition {
            // Kotlin evaluates arguments left to right, which matches the write order; readInt()
            // != 0 turns the stored 1 back into true.
            return CustomCondition(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CustomCondition?> {
            return arrayOfNulls(size)
        }
    }

}
