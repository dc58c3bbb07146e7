/*
 * ViewModel for the input/output test step, which talks to a device controller through a serial
 * dex delegate and uploads the verdicts. The delegate is created at construction, and this VM is
 * registered as its callback there and removed in onCleared. testInput sends the task's inputs and
 * outputs to the controller. handlerData turns "input_output_back" replies into per-input
 * inputEvent updates. submitResult sends an end command, uploads every item's pass/fail state
 * through deviceBuz, and reports the outcome in resultLiveData.
 */
package com.syrafen.wmpad.ui.flow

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
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Description:输入输出节点
 */
class InputOutputVM @Inject constructor(
    val deviceBuz: DeviceBuz,
    private val serialDexManager: SerialDexManager
) : BaseViewModel(), IDexCallback {
    //所有输出项数据
    val outputDatas: MutableLiveData<ArrayList<LinkedHashMap<String, String>>> =
        MutableLiveData(task?.taskAutoProp?.output ?: arrayListOf())

    //所有的输入项数据
    val inputDatas: MutableLiveData<ArrayList<LinkedHashMap<String, String>>> =
        MutableLiveData(task?.taskAutoProp?.input ?: arrayListOf())

    //第几个输入Map输入了。 true 合格 false 不合格
    val inputEvent: MutableLiveData<Event<Triple<HashMap<String, String>, Boolean, Int>>> =
        MutableLiveData()


    //任务成功与失败 first 成功 false 失败 second 设备编号
    val resultLiveData = MutableLiveData<Pair<Boolean, String?>>()

    //ge 的控制中心唯一一次
    private val dexDelegate: IDexDelegate? by lazy {
        // Built lazily from the provider. If it returns null, every send and callback call below
        // is skipped through the safe calls.
        serialDexManager.provideDexImpl(
            service_key,
            StartActivity.GE_MAP_KEY
        )
    }

    /**
     * Sent as the device identifier in the upload. It stays empty unless set before submitResult
     * runs.
     */
    var imei : String = ""

    init {
        // Reading dexDelegate here forces the lazy provider to run at construction time, so the
        // delegate exists before any command is sent.
        dexDelegate?.addCallback(this)
    }

    /**
     * 提交结果
     */
    fun submitResult(
        errorDatas: Set<HashMap<String, String>>,
        otherDatas: List<HashMap<String, String>>,
        inputErrorDatas: Set<HashMap<String, String>>,
        inputOtherDatas: List<HashMap<String, String>>
    ) {
        //清除输入输出的结果
        val data = JSONObject().put("cmd", "input_output_end")
        // The end command is sent before the upload starts, so it goes out whether or not the
        // upload succeeds.
        dexDelegate?.setData(data.toString())
        val autoProps = ArrayList<DtuResultUpProps>()
        // Props are appended in this order: output failures, output passes, input failures, input
        // passes. A missing "code" or "name" key is passed on as null.
        errorDatas.forEach {
            val code = it["code"]
            val name = it["name"]
            autoProps.add(DtuResultUpProps(name, code, "false", false, "output"))
        }

        otherDatas.forEach {
            val code = it["code"]
            val name = it["name"]
            autoProps.add(DtuResultUpProps(name, code, "true", true, "output"))
        }

        inputErrorDatas.forEach {
            val code = it["code"]
            val name = it["name"]
            autoProps.add(DtuResultUpProps(name, code, "false", false, "input"))
        }

        inputOtherDatas.forEach {
            val code = it["code"]
            val name = it["name"]
            autoProps.add(DtuResultUpProps(name, code, "true", true, "input"))
        }
        val dtuParams =
            DtuResultUpParam(imei, true, false, padCode, task?.id ?: "", autoProps)
        // If the upload fails, resultLiveData gets (false, null). If it succeeds, it gets the
        // returned flag and deviceId.
        launchWithLoadingAndErrorFunc({
            resultLiveData.value = Pair(false, null)
            Logger.d(it)
        }) {
            Logger.d(dtuParams)
            val result =
                deviceBuz.submitResult(dtuParams)
            resultLiveData.value = Pair(result.result, result.deviceId)
        }
    }

    //测试输入
    fun testInput() {
        // Builds a message like {"cmd":"input_output","input":[{"X1":"Start"}],"output":[...]},
        // with one single-key object per item. Items are read from the task itself, not from the
        // LiveData lists.
        val data = JSONObject().put("cmd", "input_output")
        val inputArray = JSONArray()
        task?.taskAutoProp?.input?.forEach {
            val code = it["code"]
            // Items with no code are left out of the message.
            if (code != null) {
                inputArray.put(JSONObject().put(code, it["name"]))
            }
        }

        data.put("input", inputArray)

        val outputArray = JSONArray()
        task?.taskAutoProp?.output?.forEach {
            val code = it["code"]
            if (code != null) {
                outputArray.put(JSONObject().put(code, it["name"]))
            }
        }
        data.put("output", outputArray)
        dexDelegate?.setData(data.toString())
    }

    /**
     * 关闭控制中心
     */
    fun closeBuz() {
        // Shuts down the controller stored under the same key that the lazy delegate was obtained
        // with.
        closeDexDelegate(StartActivity.GE_MAP_KEY, serialDexManager)
    }

    @Throws(JSONException::class)
    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        // A malformed message makes the JSONObject constructor throw JSONException, which this
        // method declares.
        val obj = JSONObject(jsonData)
        if (obj.optString("cmd") != "input_output_back") {
            return
        }
        // Each param is matched to an input map by code. Params whose code matches no input are
        // ignored.
        obj.optJSONArray("params")?.let { jsonArray ->
            for (i in 0 until jsonArray.length()) {
                val deviceInput = inputDatas.value?.find {
                    it["code"] == jsonArray.optJSONObject(i).optString("code")
                }
                //更新输入状态
                deviceInput?.also {
                    launch {
                        // Only the value "0" gives true. A missing value defaults to "1", which
                        // gives false. For example, {"code":"X1","value":"0"} emits (X1's map,
                        // true, its index in inputDatas).
                        val isZero = jsonArray.optJSONObject(i).optString("value", "1") == "0"
                        inputEvent.value =
                            Event(Triple(it, isZero, inputDatas.value!!.indexOf(it)))
                    }
                }
            }
        }
    }

    /**
     * This id is the key used to remove the callback in onCleared.
     */
    override val id: String
        get() = "InputOutputVM"

    override fun onCleared() {
        super.onCleared()
        dexDelegate?.removeCallback(id)
    }


}
