/*
 * Models a server response holding three lists of live-room entries, and makes each entry
 * Parcelable so it can be passed through Android Parcels. Result groups the focus, history and
 * playing lists. LiveDataEntity writes its twenty fields in a fixed order in writeToParcel, and
 * CREATOR reads them back in that same order. Parcel data carries no field names, so any field
 * that is added, removed or reordered must be changed in both places together.
 */
package com.misaza.datalibrary.data.reponse

import android.os.Parcel
import android.os.Parcelable

/**
 * result is nullable, so a response may carry no Result at all.
 */
data class LiveDataListResponse(val result: Result?) {
    data class Result(
            val videoFocus: List<LiveDataEntity>,
            val videoHistory: List<LiveDataEntity>,
            val videoPlaying: List<LiveDataEntity>
    )

    data class LiveDataEntity(
            val coverImg: String,
            val id: Int,
            val roomDesc: String,
            val roomStartTimeStr: String,
            val roomStatus: Int,
            val roomStatusStr: String,
            val roomTitle: String,
            val viewCounts: Int,
            val viewCountsStr: String,
            val likeCounts: String,
            val likeCountsStr: String,
            val bjName: String?,
            val bjHeadImg: String?,
            val fileUrl: List<String>,
            val urlWx: String?,
            val appletId: String?,
            val roomShareImg: String?,
            val urlH5: String?,
            val toMcDetail: String?,
            val screenType: Int
    ) : Parcelable {
        /**
         * Fields are written by position only; writeString accepts null for the nullable strings,
         * and fileUrl is written as a string list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(coverImg)
            parcel.writeInt(id)
            parcel.writeString(roomDesc)
            parcel.writeString(roomStartTimeStr)
            parcel.writeInt(roomStatus)
            parcel.writeString(roomStatusStr)
            parcel.writeString(roomTitle)
            parcel.writeInt(viewCounts)
            parcel.writeString(viewCountsStr)
            parcel.writeString(likeCounts)
            parcel.writeString(likeCountsStr)
            parcel.writeString(bjName)
            parcel.writeString(bjHeadImg)
            parcel.writeStringList(fileUrl)
            parcel.writeString(urlWx)
            parcel.writeString(appletId)
            parcel.writeString(roomShareImg)
            parcel.writeString(urlH5)
            parcel.writeString(toMcDetail)
            parcel.writeInt(screenType)
        }

        /**
         * Returning 0 declares that the contents hold no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LiveDataEntity> {
                override fun createFromParcel(parcel: Parcel): LiveDataEntity {
                    // Reads each value in write order. The !! on the non-null String fields and on
                    // fileUrl throws NullPointerException if the parcel holds null there, while
                    // the nullable fields keep whatever was read.
                    return LiveDataEntity(
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.createStringArrayList()!!,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt()
                    )
                }

                // Returns an array of the requested size filled with nulls, for use when a Parcel
                // reads an array of entities.
                override fun newArray(size: Int): Array<LiveDataEntity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
