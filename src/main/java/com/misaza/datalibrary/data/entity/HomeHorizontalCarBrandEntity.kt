/*
 * Wraps a list of records, each pairing csId and csName with two logo strings.
 */
package com.misaza.datalibrary.data.entity

data class HomeHorizontalCarBrandEntity(

	val result: List<Result>
) {
	data class Result(
			val csId: Int,
			val csLogo: String,
			val cbLogo: String,
			val csName: String
	)
}
