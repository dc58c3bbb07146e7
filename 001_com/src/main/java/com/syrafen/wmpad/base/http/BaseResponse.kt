/*
 * Holds the server's reply envelope; isSuccess only compares code with 200, so any other code,
 * such as 500, counts as a failure.
 */
package com.syrafen.wmpad.base.http

/**
 * Every answer of the server: code SUCCESS_CODE with data, or another code with msg.
 */
data class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
) {
    fun isSuccess() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
