/*
 * Runs an input/output check against a device through a dex delegate looked up by service key and
 * wifi map key, and then uploads the results. testInput sends the task's input and output codes.
 * handlerData takes "input_output_back" replies and raises one event per matching input.
 * submitResult sends an end command and posts a pass/fail list to the backend. The delegate is
 * created in init, which registers this object as a callback, and onCleared removes that callback
 * by id.
 */
package com.syrafen.wmpad.ui.wififlow

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.app.padCode
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.app.task
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.base.Event
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.buz.dex.IDexCallback
import com.syrafen.wmpad.buz.dex.IDexDataback
import com.syrafen.wmpad.buz.dex.IDexDelegate
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.params.DtuResultUpParam
import com.syrafen.wmpad.model.params.DtuResultUpProps
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class InputOutputVM @Inject constructor(
    internal val deviceBuz: DeviceBuz,
    private val serialDexManager: SerialDexManager
) : BaseViewModel(), IDexCallback {

    override val id: String
        get() = "InputOutputVM"

    /**
     * Starts from the current task's output list, or an empty list when there is no task.
     */
    val outputDatas =
        MutableLiveData<ArrayList<LinkedHashMap<String, String>>>(task?.taskAutoProp?.output ?: arrayListOf())
    val inputDatas = MutableLiveData<ArrayList<LinkedHashMap<String, String>>>(task?.taskAutoProp?.input ?: arrayListOf())

    /**
     * The Triple holds the matched input map, whether the device reported "0", and that map's
     * index in inputDatas.
     */
    val inputEvent = MutableLiveData<Event<Triple<HashMap<String, String>, Boolean, Int>>>()

    val resultLiveData = MutableLiveData<Pair<Boolean, String?>>()

    /**
     * The delegate can be null; every call on it is then skipped without any error.
     */
    private val dexDelegate: IDexDelegate? by lazy {
        serialDexManager.provideDexImpl(service_key, StartActivity.WIFI_MAP_KEY)
    }

    /**
     * Copied into the upload parameter, so it must be set before submitResult is called.
     */
    var imei: String = ""

    init {
        dexDelegate?.addCallback(this)
    }

    fun submitResult(
        errorDatas: Set<HashMap<String, String>>,
        otherDatas: List<HashMap<String, String>>,
        inputErrorDatas: Set<HashMap<String, String>>,
        inputOtherDatas: List<HashMap<String, String>>
    ) {
        // The end command goes out before the upload starts, whether or not the upload later
        // succeeds.
        val data = JSONObject().put("cmd", "input_output_end")
        dexDelegate?.setData(data.toString())

        // Entries are added in this order: output failures, output passes, input failures, input
        // passes. A failure carries "false" and false, and a pass carries "true" and true.
        val autoProps = arrayListOf<DtuResultUpProps>().apply {
            errorDatas.forEach { item ->
                add(DtuResultUpProps(item["name"], item["code"], "false", false, "output"))
            }
            otherDatas.forEach { item ->
                add(DtuResultUpProps(item["name"], item["code"], "true", true, "output"))
            }
            inputErrorDatas.forEach { item ->
                add(DtuResultUpProps(item["name"], item["code"], "false", false, "input"))
            }
            inputOtherDatas.forEach { item ->
                add(DtuResultUpProps(item["name"], item["code"], "true", true, "input"))
            }
        }
        val dtuResultUpParam = DtuResultUpParam(
            imei, true, false, padCode, task?.id ?: "", autoProps,
        )
        // On error, (false, null) is posted so observers always get a result; on success, the
        // backend's result flag and device id are posted.
        launchWithLoadingAndErrorFunc({
            resultLiveData.value = Pair(false, null)
            Logger.d(it)
        }) {
            Logger.d(dtuResultUpParam)
            val dtuUpResult = deviceBuz.submitResult(dtuResultUpParam)
            resultLiveData.value = Pair(dtuUpResult.result, dtuUpResult.deviceId)
        }
    }

    fun testInput() {
        val data = JSONObject().put("cmd", "input_output")
        val inputArray = JSONArray().apply {
            // Entries without a "code" key are skipped. Each kept entry becomes a one-key object,
            // e.g. code "X1" and name "Door" give {"X1":"Door"}.
            task?.taskAutoProp?.input?.forEach {
                val inputItem = JSONObject()
                if (it["code"] != null) {
                    inputItem.put(it["code"]!!, it["name"])
                    put(inputItem)
                }
            }
        }
        data.put("input", inputArray)
        val outputArray = JSONArray().apply {
            task?.taskAutoProp?.output?.forEach {
                val outputItem = JSONObject()
                if (it["code"] != null) {
                    outputItem.put(it["code"]!!, it["name"])
                    put(outputItem)
                }
            }
        }
        data.put("output", outputArray)
        dexDelegate?.setData(data.toString())
    }

    fun closeBuz() {
        // Closes the delegate under the same map key that was used to obtain it.
        closeDexDelegate(StartActivity.WIFI_MAP_KEY, serialDexManager)
    }

    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        val msg = JSONObject(jsonData)
        // Any other cmd is ignored.
        if (msg.optString("cmd") != "input_output_back") return
        val deviceListArr = msg.optJSONArray("params")
        if (deviceListArr != null) {
            for (idx in 0 until deviceListArr.length()) {
                // The reply is matched to the first input with the same code; codes with no match
                // are dropped.
                inputDatas.value?.find {
                    it["code"] == deviceListArr.optJSONObject(idx).optString("code")
                }?.let {
                    launch {
                        // A missing value defaults to "1", so only an explicit "0" gives true.
                        val inputValue = deviceListArr.optJSONObject(idx).optString("value", "1") == "0"
                        inputEvent.value = Event(Triple(it, inputValue, inputDatas.value!!.indexOf(it)))
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removal is by id, so id must not change while the callback is registered.
        dexDelegate?.removeCallback(id)
    }
}
