/*
 * Builds JSON commands, each with a "cmd" field and sometimes "params", and passes their string
 * form to a delegate obtained from SerialDexManager. The delegate is looked up using service_key
 * and ItStartActivity.ITOOL_MAP_KEY. getCheckPoint first fetches checkpoint data through DeviceBuz
 * and then forwards it. start_buz, uartSend and getInfo send their commands at once. If the
 * delegate is null, every send is silently skipped.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.app.task
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.buz.dex.SerialDexManager
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * <pre>
 *     desc   : 智能工装-开始 VM
 * </pre>
 */
class ItStartVM @Inject constructor(private val deviceBuz: DeviceBuz, private val serialDexProvider: SerialDexManager) : BaseViewModel() {

    /**
     * Resolved once, on first use, and shared by all the send methods; a null result makes every
     * setData call a no-op.
     */
    private val dexDelegate by lazy {
        serialDexProvider.provideDexImpl(service_key, ItStartActivity.ITOOL_MAP_KEY)
    }

    fun getCheckPoint(taskId: String?, gson: Gson, errorFunc: () -> Unit, successFunc: () -> Unit) {
        launchWithErrorfunc({
            errorFunc()
        }, {
            val result = deviceBuz.checkPoint(taskId)
            JSONObject().apply {
                put("cmd", "checkPoint")
                // The Gson output goes in as a string, so the receiver gets nested JSON text
                // rather than a JSON object.
                put("params", gson.toJson(result))
            }.also {
                dexDelegate?.setData(it.toString())
            }
            // Reached only after the data has been handed over; if checkPoint throws, this line is
            // skipped.
            successFunc()
        })
    }


    //组装json. 启动业务
    fun start_buz() {
        JSONObject().apply {
            put("cmd", "buz_start")
        }.apply {
            dexDelegate?.setData(this.toString())
        }
    }

    fun uartSend(params: String) {
        JSONObject().apply {
            put("cmd", "uart")
            put("params", params)
        }.apply {
            dexDelegate?.setData(this.toString())
        }
    }

    fun getInfo() {
        JSONObject().apply {
            put("cmd", "get_info")
        }.apply {
            var jsonArr = JSONArray()

            // Each item becomes a one-key object, for example code "A" and name "x" give
            // {"A":"x"}. Items without a code are dropped, and a null task leaves the array empty.
            task?.taskAutoProp?.base?.forEach { item ->
                item["code"]?.let { code ->
                    jsonArr.put(JSONObject().put(code, item["name"]))
                }
            }
            put("base", jsonArr)

            // A fresh array keeps base entries out of the hardware list.
            jsonArr = JSONArray()

            task?.taskAutoProp?.hardware?.forEach { item ->
                item["code"]?.let { code ->
                    jsonArr.put(JSONObject().put(code, item["name"]))
                }
            }

            put("hardware", jsonArr)
        }.apply {
            Logger.d(this.toString())
            dexDelegate?.setData(this.toString())
        }
    }
}
