/*
 * Holds one task entry as an immutable value; only buttonText may be null.
 */
package com.misaza.datalibrary.data.reponse

data class TaskInfo(
    val buttonText: String?,
    val completeCounts: Int,
    val dataIds: List<Int>,
    val dayPoint: List<Int>,
    val isDone: Int,
    val taskCode: String,
    val taskDesc: String,
    val taskName: String,
    val taskPoint: Int,
    val totalCompleteCounts: Int
)
