/*
 * Turns the callback-based setData of a dex delegate into a suspend call. It returns the string
 * given to onData, or null when onError fires.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import com.syrafen.wmpad.buz.dex.IDexDataback
import com.syrafen.wmpad.buz.dex.IDexDelegate
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T : IDexDelegate> T.setDataKt(jsonData: String): String? =
    suspendCancellableCoroutine { continuation ->
        setData(jsonData, object : IDexDataback {
            override fun onData(data: String) {
                // The isActive check stops a second callback, or one after cancellation, from
                // resuming the continuation again.
                if (continuation.isActive){
                    continuation.resume(data)
                }
            }

            override fun onError(error: Throwable?) {
                // resume with null
                if (continuation.isActive){
                    continuation.resume(null)
                }
            }
        })
    }
