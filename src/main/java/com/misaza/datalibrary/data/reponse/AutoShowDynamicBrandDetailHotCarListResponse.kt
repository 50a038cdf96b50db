/*
 * Holds a parsed list of hot car entries for one brand, each carrying deal and total counts.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowDynamicBrandDetailHotCarListResponse(val result: List<Result>) {
    data class Result(val brandId: Int,
                      val csLogo: String,
                      val csName: String,
                      val dealCount: Int,
                      val styleId: Int,
                      val sumCount: Int)
}
