/*
 * Response model reusing LiveDataListResponse.LiveDataEntity as its nullable result.
 */
package com.misaza.datalibrary.data.reponse

data class LivePlaybackResponse(
        val result: LiveDataListResponse.LiveDataEntity?
)
