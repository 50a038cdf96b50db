/*
 * Carries a share title, link, picture and text, the text also split into a list, plus an integer
 * hasCarInfo value, all nested under one result object.
 */
package com.misaza.datalibrary.data.reponse

data class ShareTicketForAppRespnse(
        val result: Result
) {
    data class Result(
            val shareTitle: String,
            val shareUrl: String,
            val sharePic: String,
            val shareContent: String,
            val shareContentArray: MutableList<String>,
            val hasCarInfo: Int
    )
}
