package com.misaza.datalibrary.data.reponse

/**
 * 车系的车型分数详情
 */
data class VehicleModelScoreDetail(
    val avgFuel: Int,//平均油耗
    val carComfortTotal: String,
    val carCountriesId: Int,
    val carDisplay: Int,//车型显示状
    val carEndPrice: String,//车型指导价
    val carExteriorTotal: String,
    val carInteriorTotal: String,
    val carLevelId: Int,
    val carOilwearTotal: String,
    val carOperatTotal: String,
    val carPowerTotal: String,
    val carPowerTypeId: Int,
    val carQualityTotal: String,
    val carSpaceTotal: String,
    val id: Int,
    val peopleCount: Int,
    val rank: Int,//排名
    val styleId: Int,//车型id
    val styleImgUrl: String,
    val styleName: String,//车型名字
    val totalScore: String,//综合得分
    val yearStyle: Int,
    val rankMap: Map<String, String>,
)
