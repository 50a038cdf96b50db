/*
 * Models a splash response as one result with an id, a cover image URL, a link URL and a list of
 * AdvertExtend entries.
 */
package com.misaza.datalibrary.data.reponse

data class SplashResponse(
        val result: Result
) {
    data class Result(
            val id: Int,
            val coverUrl: String,
            val linkUrl: String,
            val advertExtendList: MutableList<AdvertExtend>
    )

    /**
     * Each entry of Result.advertExtendList, holding its own id alongside advert and data ids, a
     * type, a description and a delete flag.
     */
    data class AdvertExtend(
            val advertId: Int,
            val dataDesc: String,
            val dataId: Int,
            val dataPid: Int,
            val dataType: Int,
            val deleteFlag: Boolean,
            val id: Int,
            val optUser: Int
    )
}
