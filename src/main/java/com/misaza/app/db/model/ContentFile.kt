/*
 * Immutable record holding one file's id, name, info text and URL.
 */
package com.misaza.app.db.model

data class ContentFile(
        val id: Int,
        val fileName: String,
        val fileInfo: String,
        val fileUrl: String
)
