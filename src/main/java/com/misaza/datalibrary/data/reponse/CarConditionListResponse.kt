/*
 * Wraps exactly one ConditionsEntity as the response's sole result field.
 */
package com.misaza.datalibrary.data.reponse

import com.misaza.datalibrary.data.entity.ConditionsEntity

data class CarConditionListResponse(val result:ConditionsEntity)
