/*
 * Carries one task-completion outcome as plain data: counts, points, a message, and money amounts
 * kept as strings. isDone is the only field that can be reassigned.
 */
package com.misaza.datalibrary.data.reponse

data class TaskCompleteResult( val changeMoney: String,
                               val completeCounts: Int,
                               var isDone: Int,
                               val money: String,
                               val msg: String,
                               val point: Int,
                               val taskCode: String,
                               val total: Int,
                               val totalCompleteCounts: Int
)
