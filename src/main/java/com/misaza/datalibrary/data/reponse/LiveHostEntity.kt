package com.misaza.datalibrary.data.reponse

/**
 * accountType and city are plain Int codes, not enums or names.
 */
data class LiveHostEntity(
    val id: Int,
    val accountType: Int, // 账户类型
    val city: Int,
    val coverImg: String, // 封面
    val headerImg: String, // 头像
    val introduce: String, // 简介
    val mcName: String, // 主播名
    val toMcDetail: String // 跳转主播详情URL
)
