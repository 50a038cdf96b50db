/*
 * A Parcelable date-range condition: the begin and end values and the selection flag are ignored
 * when comparing or hashing, so sets and lists treat conditions with the same baseInfo as one.
 */
package com.misaza.datalibrary.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelfMediaDateCondition(
    @JvmField
    var beginValue: String? = null,

    @JvmField
    var endValue: String? = null,

    @JvmField
    var baseInfo: String? = null,

    @JvmField
    var isSelected: Boolean = false
) : Parcelable{
    // Two conditions are considered equal when their baseInfo matches
    override fun equals(other: Any?): Boolean {
        return if (other is SelfMediaDateCondition){
            other.baseInfo == baseInfo
        }else super.equals(other)
    }

    /**
     * A null baseInfo hashes to 0, which agrees with equals, since two null baseInfo values
     * compare equal.
     */
    override fun hashCode(): Int = baseInfo?.hashCode() ?: 0
}
