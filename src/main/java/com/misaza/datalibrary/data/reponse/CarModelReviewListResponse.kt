/*
 * Wraps a nullable ReviewDetailEntity list; null is distinct from an empty list.
 */
package com.misaza.datalibrary.data.reponse

data class CarModelReviewListResponse(val result: List<ReviewDetailEntity>?) {

}
