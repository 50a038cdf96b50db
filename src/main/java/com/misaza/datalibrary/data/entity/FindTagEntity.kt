/*
 * Holds a list of tag records with ids, names, cover URLs and content counts.
 */
package com.misaza.datalibrary.data.entity

class FindTagEntity(
    val result: List<Result>
) {
    data class Result(
        val id: Int,
        val parentId: Int,
        val name: String,
        val coverUrl: String,
        val contentNum: Int
    )
}
