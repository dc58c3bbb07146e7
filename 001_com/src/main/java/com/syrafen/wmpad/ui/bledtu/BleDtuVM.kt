/*
 * Bridges a serial/Bluetooth device service to the UI and to the server: the view model registers
 * itself as the callback of the device delegate, which then delivers "json$$slot" messages to
 * handlerData. Each message is routed by its "cmd" field to a per-slot status message, a per-slot
 * colour status or, for "info", a merge into that slot's map followed by an upload through
 * DeviceBuz. infoMap holds the device data, with one map per slot, shared by handlerData and
 * submitResult. All UI output goes through the two LiveData fields as one-shot Event pairs of
 * (payload, slot).
 */
package com.syrafen.wmpad.ui.bledtu

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.app.DtuUiStatus
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.app.padCode
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.app.task
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.base.Event
import com.syrafen.wmpad.base.http.ApiException
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.buz.dex.IDexCallback
import com.syrafen.wmpad.buz.dex.IDexDataback
import com.syrafen.wmpad.buz.dex.IDexDelegate
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.params.DtuResultUpParam
import com.syrafen.wmpad.model.params.DtuResultUpProps
import com.syrafen.wmpad.model.vo.CmdBean
import com.syrafen.wmpad.ui.bledtu.BleDtuActivity.Companion.BLE_MAP_KEY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class BleDtuVM @Inject constructor(
    private val deviceBuz: DeviceBuz,
    private val serialDexManager: SerialDexManager
) : BaseViewModel(), IDexCallback {

    /**
     * Resolved on first use, which is the init block below, so the callback is registered as soon
     * as the view model is constructed.
     */
    private val dexDelegate: IDexDelegate? by lazy {
        serialDexManager.provideDexImpl(service_key, BLE_MAP_KEY)
    }

    /**
     * Fixed key passed to removeCallback in onCleared; it must stay stable to unregister the same
     * callback that was added.
     */
    override val id: String
        get() = "BleDtuVM"


    override fun onCleared() {
        super.onCleared()
        dexDelegate?.removeCallback(id)
    }

    private val gson by lazy { Gson() }

    /**
     * Carries a status text with its level (0, 1 or 2) and the slot index it belongs to.
     */
    val msgBean: MutableLiveData<Event<Pair<CmdBean, Int>>> by lazy {
        MutableLiveData()
    }

    val statusBean: MutableLiveData<Event<Pair<DtuUiStatus, Int>>> by lazy {
        MutableLiveData()
    }

    private val autoProps = ArrayList<DtuResultUpProps>()

    init {
        dexDelegate?.addCallback(this)
    }

    /**
     * Four slots, matching the SERIAL_COUNT of 4 sent in startSerial; the slot number parsed from
     * each message indexes this array directly.
     */
    var infoMap: Array<HashMap<String, String>> =
        arrayOf(HashMap(), HashMap(), HashMap(), HashMap())


    fun closeBuz() {
        closeDexDelegate(BLE_MAP_KEY, serialDexManager)
    }

    /**
     * Caller params are copied first, so the task's baud rate and the fixed serial count override
     * any same keys the caller passed.
     */
    fun startSerial(params: HashMap<String, String>? = null) {
        var startParams = HashMap<String, String>()
        params?.let {
            startParams.putAll(it)
        }
        task?.let { mTask ->
            mTask.bandRate?.let {
                startParams["BAUNDRATE"] = it.toString()
            }
        }
        startParams["SERIAL_COUNT"] = "4"

        Logger.d(startParams)

        serialDexManager.provideDexImpl(service_key, BLE_MAP_KEY)?.init(startParams)
        serialDexManager.provideDexImpl(service_key, BLE_MAP_KEY)
            ?.open()
    }

    /**
     * Input is "<json>$$<slot>", for example {"cmd":"syn"}$$2 clears slot 2; a non-numeric slot
     * part makes the whole message be ignored.
     */
    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        var jsonDatas = jsonData.split("\$\$")
        var jsonOb = JSONObject(jsonDatas[0])
        Logger.d(jsonData)
        jsonDatas[1].toIntOrNull()?.let {
            // optString yields an empty string for a missing "cmd", which matches no branch below.
            var cmd = jsonOb.optString("cmd")
            cmd?.let { _cmd ->
                when (_cmd) {
                    "ble_bk" -> {
                        // A missing "result" reads as 0 and is reported as a scan failure; values
                        // other than 0, 1 and 2 send nothing.
                        var result = jsonOb.optInt("result")
                        when (result) {
                            0 -> {
                                sendToUI(CmdBean("蓝牙扫描模块失败", 0), it)
                            }
                            1 -> {
                                sendToUI(CmdBean("蓝牙已成功扫描到该模块", 1), it)
                            }
                            2 -> {
                                sendToUI(CmdBean("蓝牙未扫描到该模块，正在重新尝试", 2), it)
                            }
                        }
                    }

                    "info" -> {
                        val infoBack = jsonOb.optString("params")
                        sendToUI(CmdBean("模块信息:" + infoBack, 2), it)
                        val infoHashMap =
                            gson.fromJson<HashMap<String, String>>(infoBack, object : TypeToken<HashMap<String, String>>() {}.type) ?: HashMap()
                        Logger.d(infoHashMap)

                        infoMap[it].putAll(infoHashMap)
                        // Both identity keys are filled from Bluetooth_Mac, or set to empty when
                        // it is absent; submitResult later reads "imei" as the request's
                        // identifier.
                        infoMap[it]["Gsm_Imei"] = infoMap[it]["Bluetooth_Mac"] ?: ""
                        infoMap[it]["imei"] = infoMap[it]["Bluetooth_Mac"] ?: ""
                        sendToUI(CmdBean("开始上报服务器", 2), it)
                        submitResult(it)
                    }
                    "nak" -> {
                        sendToUI(CmdBean("收到Nak信号", 1), it)
                    }
                    "syn" -> {
                        // A new session starts with an empty slot, so values left from the
                        // previous device cannot leak into the next upload.
                        infoMap[it].clear()
                        sendToUI(DtuUiStatus.CLEAR, it)
                        sendToUI(CmdBean("收到Syn信号", 1), it)

                    }
                }
            }
        }
    }

    /**
     * Builds one prop per entry of the task's base list, in list order; an entry whose code is
     * found in the slot's map carries that value and true, the others carry only name and code.
     */
    fun submitResult(pos: Int) {
        autoProps.clear()
        task?.let { task ->
            task.taskAutoProp?.let {
                it.base?.let { baseList ->
                    baseList.forEach { baseItem ->
                        val bsCode = baseItem["code"]

                        if (infoMap[pos].containsKey(bsCode)) {
                            autoProps.add(
                                DtuResultUpProps(
                                    baseItem["name"], baseItem["code"],
                                    infoMap[pos][bsCode], true, "base"
                                )
                            )
                        } else {
                            autoProps.add(
                                DtuResultUpProps(
                                    baseItem["name"], baseItem["code"],
                                    propType = "base"
                                )
                            )
                        }
                    }
                }
            }
        }
        val params = DtuResultUpParam(
            imei = infoMap[pos]["imei"] ?: "",
            isFinal = true,
            isBegin = true,
            padId = padCode,
            taskId = task?.id ?: "",
            // A copy, so the next slot's submitResult clearing autoProps cannot change this request.
            autoProps = ArrayList(autoProps)
        )

        // The first block handles thrown errors; a response whose result is false is handled
        // separately inside the body.
        launchWithErrorfunc({
            sendToUI(DtuUiStatus.RED, pos)
            if (it is ApiException) {
                sendToUI(CmdBean("上报失败:${it.msg}", 0), pos)
            } else {
                sendToUI(CmdBean("上报失败", 0), pos)
            }
            Logger.d(it)
        }) {

            var result = deviceBuz.submitResult(params)
            if (result.result) {
                sendToUI(DtuUiStatus.BLUE, pos)
                sendToUI(CmdBean("上报成功", 1), pos)
            } else {
                sendToUI(DtuUiStatus.RED, pos)
                sendToUI(CmdBean("上报失败", 0), pos)
            }
        }
    }

    /**
     * Launched and switched to the main thread so that callers on device callback threads can
     * still set LiveData.value.
     */
    private fun sendToUI(status: DtuUiStatus, pos: Int) {
        launch {
            withContext(Dispatchers.Main) {
                statusBean.value = Event(Pair(status, pos))
            }
        }
    }

    private fun sendToUI(bean: CmdBean, pos: Int) {
        launch {

            //在UI线程更新LiveData
            withContext(Dispatchers.Main) {
                msgBean.value = Event(Pair(bean, pos))
            }
        }
    }


}
