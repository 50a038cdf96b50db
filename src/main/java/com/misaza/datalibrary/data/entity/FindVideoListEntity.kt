package com.misaza.datalibrary.data.entity

/**
 * 视频实体
 */
class FindVideoListEntity(
    val result: List<FindContentEntity.Result>
)
