/*
 * Models a payment reply: a status code, an optional message, and a nullable result holding an
 * order number plus signed payment fields.
 */
package com.misaza.datalibrary.data.reponse

import com.google.gson.annotations.SerializedName

data class PayResponse(val code: Int, val msg: String?, val result: PayResult?) {
    data class PayResult(val jsonDataMap: JsonDataMap, val orderNo: String)
    /**
     * Gson fills _package from the JSON key "package", which is a Kotlin keyword.
     */
    data class JsonDataMap(val appid: String, val noncestr: String, @SerializedName("package") val _package: String, val partnerid: String, val prepayid: String, val sign: String, val timestamp: String)
}
