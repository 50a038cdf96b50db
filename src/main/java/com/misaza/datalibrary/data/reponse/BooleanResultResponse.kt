/*
 * Wraps a single boolean result in a data class with value equality.
 */
package com.misaza.datalibrary.data.reponse

data class BooleanResultResponse(val result:Boolean)
