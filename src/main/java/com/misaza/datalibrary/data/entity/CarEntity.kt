/*
 * An immutable car style record holding its name, logo, brand id and price text.
 */
package com.misaza.datalibrary.data.entity

data class CarEntity(
        val styleId: Int,
        val styleName: String,
        val logo: String,
        val brandId: Int,
        val price: String,
        val pricePrefix: String,
        val priceSuffix: String
)
