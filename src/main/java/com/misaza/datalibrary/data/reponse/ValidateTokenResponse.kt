/*
 * Wraps a single Boolean telling whether a token is valid.
 */
package com.misaza.datalibrary.data.reponse

class ValidateTokenResponse(
    /*是否有效*/
    val result:Boolean
)
