/*
 * Holds the title, text, picture and link for sharing, wrapped in a single result object.
 */
package com.misaza.datalibrary.data.reponse

data class ShareDataResponse(
        val result: Result
) {
    data class Result(
            val shareContent: String,
            val sharePic: String,
            val shareTitle: String,
            val shareUrl: String
    )
}
