package com.misaza.datalibrary.data.reponse

/**
 * 获取车系下的车型分数Response
 */
data class VehicleModelScoreResponse(val result:List<VehicleModelScoreDetail>)
