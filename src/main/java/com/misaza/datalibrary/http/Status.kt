package com.misaza.datalibrary.http

/** The stage a RequestState reports. */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
