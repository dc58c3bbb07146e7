package com.syrafen.wmpad.base.http

/**
 * The server answered with a failure code; msg is its message and may be null.
 */
class ApiException(val code: Int, val msg: String?) : Exception(msg)
