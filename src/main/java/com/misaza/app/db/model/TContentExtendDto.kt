/*
 * Immutable pair linking a content id to a description string.
 */
package com.misaza.app.db.model

data class TContentExtendDto(
        val contentId: Int,
        val dataDesc: String
)
