/*
 * Reply channel that carries either a JSON result string or an optional error.
 */
package com.syrafen.wmpad.buz.dex

import androidx.annotation.Keep

@Keep
interface IDexDataback {
    fun onData(jsonData: String)
    fun onError(error: Throwable? = null)
}
