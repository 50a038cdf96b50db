/*
 * Holds one dynamic tip as a title and a URL.
 */
package com.misaza.datalibrary.data.entity

data class DynamicTipEntity(val title: String, val url: String)
