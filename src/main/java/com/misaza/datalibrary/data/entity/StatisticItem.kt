/*
 * Holds one analytics event record (user identifiers, device, event key with key-value payload,
 * timestamp and version) for Java serialization.
 */
package com.misaza.datalibrary.data.entity

import java.io.Serializable

data class StatisticItem(
    val DEVICE_MODEL:String,
    val EVENT_KEY:String,
    val EVENT_KV_JSON:Map<String,Any>,
    val EVENT_TS:Long,
    val PLATFORM:String,
    val USER_ID:String,
    val USER_OPENID:String,
    val USER_UNIONID:String,
    val USER_UUID:String,
    val VERSION:String
) : Serializable
