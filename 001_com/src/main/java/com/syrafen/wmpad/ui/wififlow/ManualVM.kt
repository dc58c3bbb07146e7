/*
 * Drives the manual check step of the Wi-Fi flow. It runs a serial handshake through a dex
 * delegate and uploads the operator's pass/fail results. The handshake goes like this: "ack" is
 * sent, a "nak" reply triggers an "ack_imei" request, an "imei>>" reply stores the IMEI and sends
 * Wi-Fi credentials, and "nak_wifi" signals the screen test. submitResult sends whatever `imei`
 * holds at call time, so it should run after the IMEI reply has arrived. The callback is
 * registered in init and removed in onCleared.
 */
package com.syrafen.wmpad.ui.wififlow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.app.WIFI_PWD_KEY
import com.syrafen.wmpad.app.WIFI_SSID_KEY
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.app.padCode
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.app.task
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.buz.dex.IDexCallback
import com.syrafen.wmpad.buz.dex.IDexDataback
import com.syrafen.wmpad.buz.dex.IDexDelegate
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.params.DtuResultUpParam
import com.syrafen.wmpad.model.params.DtuResultUpProps
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class ManualVM @Inject constructor(
    val deviceBuz: DeviceBuz,
    private val serialDexManager: SerialDexManager
) : BaseViewModel(), IDexCallback {
    val screentestLiveData = MutableLiveData<Boolean>()
    /**
     * Starts from the current task's manual items, or an empty list when the task or its props are
     * null.
     */
    val manualDatas = MutableLiveData<ArrayList<LinkedHashMap<String, String>>>(task?.taskAutoProp?.man ?: ArrayList())
    val resultLiveData = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * Accessed in init, so the delegate is created during construction. closeBuz closes it under
     * the same WIFI_MAP_KEY.
     */
    private val dexDelegate: IDexDelegate? by lazy {
        serialDexManager.provideDexImpl(
            service_key,
            StartActivity.WIFI_MAP_KEY
        )
    }
    /**
     * Empty until an "imei>>" message arrives.
     */
    var imei = ""

    init {
        dexDelegate?.addCallback(this)
    }

    /**
     * Reads the "name" and "code" entries of each map. Items in errorDatas are marked failed and
     * items in otherDatas passed, all tagged "man". For example, 2 errors and 3 others give 5
     * props.
     */
    fun submitResult(
        errorDatas: Set<HashMap<String, String>>,
        otherDatas: List<HashMap<String, String>>
    ) {
        val autoProps = ArrayList<DtuResultUpProps>()
        errorDatas.forEach {
            autoProps.add(
                DtuResultUpProps(
                    it["name"],
                    it["code"],
                    "false",
                    false,
                    "man"
                )
            )
        }
        otherDatas.forEach {
            autoProps.add(
                DtuResultUpProps(
                    it["name"],
                    it["code"],
                    "true",
                    true,
                    "man"
                )
            )
        }

        val dtuParams = DtuResultUpParam(
            imei,
            errorDatas.isNotEmpty(),
            true,
            padCode,
            task?.id ?: "",
            autoProps
        )
        // On failure the observer gets false with no device id.
        launchWithLoadingAndErrorFunc({
            resultLiveData.value = false to null
            Logger.d(it)
        }) {
            Logger.d(dtuParams)
            val result = deviceBuz.submitResult(dtuParams)
            resultLiveData.value = result.result to result.deviceId
        }
    }

    fun closeBuz() {
        closeDexDelegate(StartActivity.WIFI_MAP_KEY, serialDexManager)
    }

    fun testLed() {
        viewModelScope.launch {
            val originJson = JSONObject().put("cmd", "ack")
            dexDelegate?.setData(originJson.toString())
            delay(1000)
        }
    }

    override val id: String
        get() = "ManualVM"

    /**
     * Matches exact strings for "nak" and "nak_wifi", but matches the "imei>>" prefix
     * case-insensitively.
     */
    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
        if (jsonData == "nak") {
            viewModelScope.launch {
                // Waits 2 seconds before asking the device for its IMEI again.
                delay(2000)
                val requestJson = JSONObject().put("cmd", "ack_imei")
                dexDelegate?.setData(requestJson.toString())
            }
        } else if (jsonData.startsWith("imei>>", true)) {
            // Takes only the segment after the first ">>", so "imei>>123" yields "123".
            Logger.d("received imei:${jsonData.split(">>")[1]}")
            imei = jsonData.split(">>")[1]
            viewModelScope.launch {
                delay(1000)
                val requestJson = JSONObject().put("cmd", "ack_wifi")
                // Falls back to fixed literals when Hawk has no stored SSID or password.
                requestJson.put("ssid", Hawk.get<Any>(WIFI_SSID_KEY) ?: "HiWiFi_test111")
                requestJson.put("pwd", Hawk.get<Any>(WIFI_PWD_KEY) ?: "YOUR_WIFI_PASSWORD")
                dexDelegate?.setData(requestJson.toString())
            }
        } else if (jsonData == "nak_wifi") {
            launch {
                // postValue lets the update be queued from a non-main thread.
                screentestLiveData.postValue(true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removal is keyed by `id`, so it must match the value this class returns.
        dexDelegate?.removeCallback(id)
    }
}
