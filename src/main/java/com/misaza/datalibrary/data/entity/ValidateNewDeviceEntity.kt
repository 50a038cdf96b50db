/*
 * Data class wrapping a required result that holds one mutable Int point.
 */
package com.misaza.datalibrary.data.entity

data class ValidateNewDeviceEntity(val result: Result) {
    data class Result(var point: Int)
}
