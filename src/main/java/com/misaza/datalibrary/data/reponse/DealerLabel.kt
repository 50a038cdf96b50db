/*
 * Pairs a label's id with its text, held in label_name.
 */
package com.misaza.datalibrary.data.reponse

data class DealerLabel(//经销商标签
    val label_name: String,
    val id: Int
)
