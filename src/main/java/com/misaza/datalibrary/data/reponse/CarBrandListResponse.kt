/*
 * Maps string keys to lists of CarBrandEntity, kept in sorted key order by TreeMap.
 */
package com.misaza.datalibrary.data.reponse

import com.misaza.datalibrary.data.entity.CarBrandEntity
import java.util.TreeMap

data class CarBrandListResponse(val result:TreeMap<String, List<CarBrandEntity>>)
