/*
 * Wraps a list of hot search items, each pairing a csId with a csName.
 */
package com.misaza.datalibrary.data.reponse

data class HotSearchResponse(val result: List<SearchItem>) {
    data class SearchItem(val csId: Int, val csName: String)
}
