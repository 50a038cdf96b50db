/*
 * Wraps one ReviewDetailEntity; result is nullable, so callers must handle its absence.
 */
package com.misaza.datalibrary.data.reponse

data class CarModelReviewDetailResponse(
    val result: ReviewDetailEntity?
)
