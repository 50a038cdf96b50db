/*
 * Holds tag entries, each linking a CMS tag id and name to a periods id.
 */
package com.misaza.datalibrary.data.reponse

    // 从Json得到的Bean实体类
    data class AutoShowDynamicTagResponse(val result:List<Result>){

        data class Result(
            val cmsTagId: Int,
            val cmsTagName: String,
            val id: Int,
            val periodsId: Int
        )

}
