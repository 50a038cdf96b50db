/*
 * One close option with an id, description, image and child strings.
 */
package com.misaza.datalibrary.data.reponse

data class CloseOptionItem(
    val child: List<String>,
    val desc: String,
    val id: Int,
    val img: String
)
