/*
 * Wraps one author's profile in a result object; the identity and profile fields are var and can
 * change, while the content and browse counts, follow status and nullable role name are read-only.
 */
package com.misaza.datalibrary.data.entity

data class AuthorInfoEntity(
        val result :Result
) {
    data class Result(
            var id : Int,
            var name : String,
            var headImg : String,
            var roleId :Int,
            var intro : String,
            var phone : String,
            var coverUrl : String,
            var likeNum : Int,
            val contentNum : Int,
            val browseNum : Int,
            val followStatus : Int ,//用户关注状态
            val roleName : String?
    )
}
