/*
 * Pairs a title with a url; data-class equality compares both fields.
 */
package com.misaza.datalibrary.data.entity

data class LiveStreamOptionEntity(val title:String, val url:String)
