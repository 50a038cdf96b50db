/*
 * Response model; its nullable result holds a list of floating-window entries.
 */
package com.misaza.datalibrary.data.reponse

data class LiveFloatWinResponse(
    val result: LiveFloatWinResult?
) {
    data class LiveFloatWinResult(
        val floatWin: List<FloatWin>
    )

    /**
     * One entry with numeric type, id and location plus text fields.
     */
    data class FloatWin(
        val advertType: Int,
        val coverUrl: String,
        val id: Int,
        val linkUrl: String,
        val location: Int,
        val name: String,
        val title: String
    )
}
