/*
 * Requests device information over a delegate obtained from SerialDexManager, then collects the
 * replies for display and for upload. getInfo sends a "get_info" command listing the base and
 * hardware codes from the current task. handlerData receives the replies and fills two LiveData
 * lists for the UI. It also gathers every reported value in autoProps. submitResult sends those
 * values, together with imei and padCode, through DeviceBuz and publishes the outcome in
 * resultLiveData.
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
import com.syrafen.wmpad.model.vo.CmdBean
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class InfoVM @Inject constructor(
     internal val deviceBuz: DeviceBuz,
    private val serialDexManager: SerialDexManager
) : BaseViewModel(), IDexCallback {
    /**
     * Used as the key when the callback is removed in onCleared, so it has to stay stable for the
     * lifetime of the instance.
     */
    override val id: String get() {
        return "InfoVM"
    }

    /**
     * Created lazily on first use, so the init block below is what first asks SerialDexManager for
     * it; it may be null, and then every send and callback is silently skipped.
     */
    private val dexDelegate: IDexDelegate? by lazy {
        serialDexManager.provideDexImpl(service_key, StartActivity.WIFI_MAP_KEY)
    }
    val infoLiveData = MutableLiveData<Event<ArrayList<CmdBean>>>()
    val hardwareLiveData = MutableLiveData<Event<ArrayList<CmdBean>>>()
    val resultLiveData = MutableLiveData<Pair<Boolean, String?>>()
    init {
        dexDelegate?.addCallback(this)
    }
    /**
     * Sent as-is in submitResult, so callers must set it first; otherwise an empty string is
     * uploaded.
     */
    var imei: String = ""
    /**
     * Holds base rows followed by hardware rows; only a base reply clears it.
     */
    private val autoProps = arrayListOf<DtuResultUpProps>()

    fun closeBuz() {
        closeDexDelegate(StartActivity.WIFI_MAP_KEY, serialDexManager)
    }

    /**
     * Builds {"cmd":"get_info","base":[{code:name}…],"hardware":[…]}; entries lacking a "code" key
     * are skipped, and with no task both arrays go out empty.
     */
    fun getInfo() {
        val data = JSONObject().put("cmd", "get_info")
        val baseArray = JSONArray()
        task?.taskAutoProp?.base?.forEach { item ->
            item["code"]?.let { code ->
                baseArray.put(JSONObject().put(code, item["name"]))
            }

        }
        data.put("base", baseArray)
        val hardwareArray = JSONArray()
        task?.taskAutoProp?.hardware?.forEach { item ->
            item["code"]?.let { code ->
                hardwareArray.put(JSONObject().put(code, item["name"]))
            }

        }
        data.put("hardware", hardwareArray)
        Logger.d(data.toString())

        dexDelegate?.setData(data.toString())
    }

    override fun onCleared() {
        super.onCleared()
        dexDelegate?.removeCallback(id)
        Logger.d("infovm onclear")
    }

    /**
     * The two command branches are independent checks on the same reply. The base reply resets
     * autoProps, while the hardware reply only appends. A hardware reply that arrives before the
     * base reply is therefore discarded from autoProps.
     */
    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
        val obj = JSONObject(jsonData)
        if (obj.optString("cmd") == "base_info_back") {
            autoProps.clear()
            val infolist = ArrayList<CmdBean>()
            // The type-2 row always heads the list, even when params is missing.
            infolist.add(CmdBean("信息获取中", 2))
            val params = obj.optJSONArray("params")
            if (params != null) {

                for (o in 0 until params.length()) {
                    val item = params.optJSONObject(o)
                    // For example, {"name":"A","code":"a","value":"1"} becomes the row "A:1".
                    infolist.add(
                        CmdBean(
                            "${item.optString("name")}:${item.optString("value")}",
                            1
                        )
                    )
                    autoProps.add(
                        DtuResultUpProps(
                            item.optString("name"), item.optString("code"), item.optString("value"),
                            true, "base"
                        )
                    )
                }
            }
            // postValue delivers the list to observers on the main thread whichever thread runs
            // this callback.
            infoLiveData.postValue(Event(infolist))
        }
        if (obj.optString("cmd") == "hardware_info_back") {

            val hardwarelist = ArrayList<CmdBean>()
            hardwarelist.add(CmdBean("信息获取中", 2))
            val params = obj.optJSONArray("params")
            if (params != null) {

                for (o in 0 until params.length()) {
                    val item = params.optJSONObject(o)
                    hardwarelist.add(
                        CmdBean(
                            "${item.optString("name")}:${item.optString("value")}",
                            1
                        )
                    )
                    autoProps.add(
                        DtuResultUpProps(
                            item.optString("name"), item.optString("code"), item.optString("value"),
                            true, "hardware"
                        )
                    )
                }
            }
            hardwareLiveData.postValue(Event(hardwarelist))
        }
    }

    /**
     * dtuParams is built before the launch, so it captures imei and the task id as they are at
     * call time. On failure, resultLiveData gets (false, null).
     */
    fun submitResult() {
        val dtuParams =
            DtuResultUpParam(imei, false, false, padCode, task?.id ?: "", autoProps)
        launchWithLoadingAndErrorFunc(onError = {
            resultLiveData.value = Pair(false, null)
            Logger.d(it)
        }) {

            Logger.d(dtuParams)
            val result = deviceBuz.submitResult(dtuParams)
            resultLiveData.value = Pair(result.result, result.deviceId)

        }
    }

}
