/*
 * Immutable record of one car entry: id, name, picture URL, price text.
 */
package com.misaza.app.db.model

data class SimpleCarInfo(
        val csId: Int,
        val csName: String,
        val csPicUrl: String,
        val referPrice: String
)
