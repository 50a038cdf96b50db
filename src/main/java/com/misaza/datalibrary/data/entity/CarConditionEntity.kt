/*
 * A parcelable filter condition that pairs a parameter id with a value id, plus display text, a
 * raw value and a selection flag. Equality and hashing use only the two ids, so changing text or
 * isSelected keeps set and map lookups stable.
 */
package com.misaza.datalibrary.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarConditionEntity(
    @JvmField
    var valueId: Int = 0,
    @JvmField
    var paramShowValue: String? = null,
    @JvmField
    var paramId: Int = 0,
    var paramValue: String? = null,
    @JvmField
    var isSelected: Boolean = false
) : Parcelable {

    // Two conditions are the same when their parameter and value ids match
    override fun equals(other: Any?): Boolean {
        return if (other is CarConditionEntity) {
            other.paramId == paramId && other.valueId == valueId
        } else {
            // Falls back to identity comparison, which is false for any object of another type.
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Uses the same two ids as equals, for example paramId 2 and valueId 5 give 31 * 2 + 5 =
        // 67.
        return 31 * paramId + valueId
    }
}
