/*
 * Holds one review entry: content text, order and score Ints, and tagname.
 */
package com.misaza.datalibrary.data.reponse

data class ReviewContent (
    val content: String,
    val order: Int,
    val score: Int,
    val tagname: String
)
