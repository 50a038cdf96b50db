/*
 * Wraps one read-only label record with its parent id, name, cover URL and content count.
 */
package com.misaza.datalibrary.data.entity

data class FindLabelEntity(
    val result: Result
) {

    data class Result(
        val id: Int,
        val parentId: Int,
        val name: String,
        val coverUrl: String,
        val contentNum: Int
    )
}
