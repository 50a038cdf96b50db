/*
 * Holds a result wrapper carrying two Long percentage values: progress and stay.
 */
package com.misaza.datalibrary.data.entity

data class ApolloParameter(
    val result: Result
) {

    data class Result(
        val progress_percent: Long,
        val stay_percent: Long
    )

}
