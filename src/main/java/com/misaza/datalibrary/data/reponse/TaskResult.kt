/*
 * Groups beginner and daily task lists, one sign task, ad entries, money strings and a total.
 */
package com.misaza.datalibrary.data.reponse

data class TaskResult(
    val beginerTaskInfo: List<TaskInfo>,
    val changeMoney: String,
    val dailyTaskInfo: List<TaskInfo>,
    val money: String,
    val signTaskInfo: TaskInfo,
    val adInfoList: List<AdInfoList>,
    val total: Int
)
