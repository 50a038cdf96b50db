/*
 * Carries button and description text, an Int SVIP flag, and two links.
 */
package com.misaza.datalibrary.data.entity

data class Result(
    val buttonText: String, // 按钮文本
    val descText: String, // 图文说明
    val isSVIP: Int,
    val url: String,
    val activeUrl: String  //活动链接
)
