/*
 * Top-level Result, separate from the nested Result classes: DealRecord list plus two Ints.
 */
package com.misaza.datalibrary.data.reponse

data class Result(
    val list: List<DealRecord>,
    val recordsTotal: Int,
    val nationwideFlag: Int
)
