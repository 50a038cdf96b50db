/*
 * Holds a required list of records whose fields are all non-null; need_login is stored as an Int,
 * not a Boolean.
 */
package com.misaza.datalibrary.data.entity

data class MyMenuResponse(
    val result: List<ResultBean>
){
    data class ResultBean(
        val img: String,
        val inner_link: String,
        val inner_link_param: String,
        val need_login: Int,
        val outer_link: String,
        val target_type: String,
        val title: String
    )
}
