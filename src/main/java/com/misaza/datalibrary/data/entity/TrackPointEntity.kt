/*
 * Describes one tracking event with user and device details, with PLATFORM defaulting to ANDROID.
 */
package com.misaza.datalibrary.data.entity

import com.google.gson.Gson

data class TrackPointEntity(
     val VERSION:String,
     val USER_ID:Int,
     val USER_APPID:String,
     val USER_TOKEN:String,
     val EVENT_ID: String,
     val EVENT_KV_JSON:Map<String,Any>,
     val EVENT_TS:Long,
     val DEVICE_MODEL:String,
     val PLATFORM:String = "ANDROID"
) {
     /**
      * Builds a new Gson on each call, so property names such as EVENT_ID become the JSON keys.
      */
     fun toJson():String{
          return Gson().toJson(this)
     }
}
