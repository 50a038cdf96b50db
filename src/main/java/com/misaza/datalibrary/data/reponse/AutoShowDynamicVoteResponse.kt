/*
 * Immutable data classes nest a vote response: the outer class wraps one Result carrying code, msg
 * and a list of Data entries, one per vote option.
 */
package com.misaza.datalibrary.data.reponse

data class AutoShowDynamicVoteResponse(
    val result: Result
) {
    data class Result(
        val code: String,
        val data: List<Data>,
        val msg: String
    ) {
        /**
         * Every field is declared non-null with no default, so each value must be supplied when a
         * Data is built.
         */
        data class Data(
            val dynomicId: Int,
            val dynomicVoteId: Int,
            val id: Int,
            val percentage: Int,
            val realVoteCnts: Int,
            val realVoteCntsCount: Int,
            val sort: Int,
            val voteOption: String,
            val voteTitle: String,
            val whetherVote: Boolean
        )
    }
}
