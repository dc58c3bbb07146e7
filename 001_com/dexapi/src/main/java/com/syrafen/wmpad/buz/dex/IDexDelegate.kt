/*
 * Contract a loaded implementation fulfils: it takes string-pair init data and JSON input with an
 * optional reply channel, and holds callbacks that can be removed by id or by instance.
 */
package com.syrafen.wmpad.buz.dex

import androidx.annotation.Keep
import java.util.HashMap

@Keep
interface IDexDelegate {

    fun init(initData: HashMap<String, String>)
    fun open()
    fun setData(jsonData: String, databack: IDexDataback? = null)
    fun addCallback(callback: IDexCallback)
    fun removeCallback(id: String)
    fun removeCallback(callback: IDexCallback)
    fun close()
}
