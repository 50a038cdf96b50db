/*
 * Immutable result of a request that pairs a Status with optional data and an optional message.
 * The companion factories fix the status, and only error sets a message. Each check exists both as
 * a function and as a property.
 */
package com.misaza.datalibrary.http

data class RequestState<T>(val status : Status, val data : T?, val message : String? = null ) {


    /**是否是正在加载状态*/
    fun isLoading() = status == Status.LOADING
    val isLoading: Boolean @JvmName("loadingValue") get() = isLoading()

    /**是否加载成功*/
    fun isSuccess() = status == Status.SUCCESS
    val isSuccess: Boolean @JvmName("successValue") get() = isSuccess()

    /**是否加载失败*/
    fun isError() = status == Status.ERROR
    val isError: Boolean @JvmName("errorValue") get() = isError()

    companion object {
        fun <T> success(data: T? = null): RequestState<T> {
            return RequestState(Status.SUCCESS, data, null)
        }


        fun <T> error(message: String? = null, data: T? = null): RequestState<T> {
            return RequestState(Status.ERROR, data, message)
        }

        fun <T> loading(data: T? = null): RequestState<T> {
            return RequestState(Status.LOADING, data, null)
        }
    }



}
