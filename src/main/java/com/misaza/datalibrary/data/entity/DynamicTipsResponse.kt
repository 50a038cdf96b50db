/*
 * Wraps one DynamicTipResult, which may be null, in a result field.
 */
package com.misaza.datalibrary.data.entity

data class DynamicTipsResponse(val result: DynamicTipResult?)
