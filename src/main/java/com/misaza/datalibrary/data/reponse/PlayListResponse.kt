/*
 * Describes a play list reply whose non-null result carries programme entries, a needRemind flag
 * and a periods id.
 */
package com.misaza.datalibrary.data.reponse

data class PlayListResponse(val result: Result) {
    data class Result(val list:List<Play>,val needRemind: Int,val periodsId:Int)

    /**
     * One programme entry, with begin and end times stored as Long values.
     */
    data class Play(
        val id: Int,
        val imgLink: String,
        val localUrl: String,
        val periodsDictCode: String,
        val programmeBeginTime: Long,
        val programmeEndTime: Long,
        val programmeTitle: String,
        val sort: Int,
        val videoImageUrl: String
    )
}
