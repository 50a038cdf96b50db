/*
 * Nests an unread flag and an unread count, both required non-null fields.
 */
package com.misaza.datalibrary.data.entity

data class MessageCountEntity(val result: Result){
    data class Result(val isUnread:Boolean,val unreadCount:Int)
}
