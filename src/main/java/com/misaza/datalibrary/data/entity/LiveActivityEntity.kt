/*
 * Holds a live activity's integer begin and end times, head images, id and name.
 */
package com.misaza.datalibrary.data.entity

data class LiveActivityEntity(
    val beginTime: Int,
    val endTime: Int,
    val headImage: List<String>,
    val id: Int,
    val name: String
)
