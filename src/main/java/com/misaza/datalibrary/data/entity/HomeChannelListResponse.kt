/*
 * Wraps channel entries. Only title can be changed, and only h5 and statistic may be null.
 */
package com.misaza.datalibrary.data.entity

data class HomeChannelListResponse (
        val result:List<ChannelEntity>
){
    data class ChannelEntity (
            val id: Int,
            var title: String,
            val pic: String,
            val h5 :String?,
            val statistic :String?
    )
}
