/*
 * Wraps a list of author entries, each carrying profile text, an influence score, a follow status
 * and several loosely typed Any fields.
 */
package com.misaza.datalibrary.data.entity

data class RecAuthorRank(var result: List<Result>) {

	data class Result(

		val browseNum: Any,
		val contentNum: Any,
		val coverUrl: String,
		val followStatus: Int,
		val headImg: String,
		val id: Int,
		val influence: Double,
		val intro: String,
		val likeNum: Any,
		val name: String,
		val phone: Any,
		val roleId: Any,
		val roleName: Any,
		val h5Url: String
	)
}
