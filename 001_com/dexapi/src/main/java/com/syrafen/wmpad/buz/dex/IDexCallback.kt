/*
 * Receiver keyed by id that handles JSON strings, optionally replying through an IDexDataback.
 */
package com.syrafen.wmpad.buz.dex

import androidx.annotation.Keep
import org.json.JSONException

@Keep
interface IDexCallback {
    val id: String

    @Throws(JSONException::class)
    fun handlerData(jsonData: String, databack: IDexDataback? = null)
}
