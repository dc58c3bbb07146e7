/*
 * Business classes extend this to unwrap server answers, so a caller either gets the typed payload
 * or an ApiException carrying the server's code and message.
 */
package com.syrafen.wmpad.base

import com.syrafen.wmpad.base.http.ApiException
import com.syrafen.wmpad.base.http.BaseResponse

open class BaseBuz {

    /**
     * Hands a successful response's data to block and returns it; a failure code throws
     * ApiException with the server's message.
     */
    fun <T> parseResult(response: BaseResponse<T>, block: (T) -> Unit = {}): T {
        if (!response.isSuccess()) {
            throw ApiException(response.code, response.msg)
        }
        // block runs only after the success check, so it never sees the data of a failed answer.
        block(response.data)
        return response.data
    }
}
