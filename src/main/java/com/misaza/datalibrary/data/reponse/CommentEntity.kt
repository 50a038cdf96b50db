/*
 * Carries one comment record and lets it pass through an Android Parcel. writeToParcel writes the
 * fields in declaration order, and CREATOR's createFromParcel reads them back in that same order.
 * Each nullable Long or Int is preceded by an int flag, 0 for null and 1 for present, while
 * nullable strings use the Parcel's own null handling. Both sides must change together whenever a
 * field is added, removed or reordered, or every later field is read from the wrong position.
 */
package com.misaza.datalibrary.data.reponse

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CommentEntity(
    val commentDt: String,
    val commentDtTxt: String?,
    val firstId: Long?,
    val contentId: Int,
    val contentTitle: String,
    val contentType: Int,
    val contentCoverImg: String,
    val id: Long,
    val info: String,
    var likeNum: Int,
    var replyNum: Int?,
    val userHeadImg: String,
    val userId: Int,
    val userNick: String,
    val replyId:Long?,
    val replyUserId:Int?,
    val replyUserNick:String?,
    val replyInfo:String?,
    val contentLinkUrl:String?,
    var hasLike: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentEntity> =
            object : Parcelable.Creator<CommentEntity> {
                // Arguments are read in constructor order; the !! calls throw if a non-null string
                // field arrives as null.
                override fun createFromParcel(source: Parcel): CommentEntity {
                    // Nullable values are preceded by a 0/1 presence flag
                    return CommentEntity(
                        source.readString()!!,
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readLong(),
                        source.readString()!!,
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<CommentEntity?> {
                    return arrayOfNulls<CommentEntity>(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(commentDt)
        dest.writeString(commentDtTxt)
        // Example: firstId = 42 writes 1 then 42; firstId = null writes only 0, so the reader
        // skips the long.
        if (firstId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(firstId)
        }
        dest.writeInt(contentId)
        dest.writeString(contentTitle)
        dest.writeInt(contentType)
        dest.writeString(contentCoverImg)
        dest.writeLong(id)
        dest.writeString(info)
        dest.writeInt(likeNum)
        if (replyNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // replyNum is a var, so Kotlin cannot smart-cast it after the null check, hence the !!
            // here.
            dest.writeInt(replyNum!!)
        }
        dest.writeString(userHeadImg)
        dest.writeInt(userId)
        dest.writeString(userNick)
        if (replyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(replyId)
        }
        if (replyUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(replyUserId)
        }
        // Nullable strings need no flag, because writeString accepts null and readString returns
        // it.
        dest.writeString(replyUserNick)
        dest.writeString(replyInfo)
        dest.writeString(contentLinkUrl)
        dest.writeInt(hasLike)
    }
}
