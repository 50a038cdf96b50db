/*
 * Holds one ad's image, title, target URLs and integer target type.
 */
package com.misaza.datalibrary.data.entity

data class AdEntity(
    val img: String,
    val target_url: String,
    val target_jump_url:String,
    val target_type:Int,
    val title: String

)
