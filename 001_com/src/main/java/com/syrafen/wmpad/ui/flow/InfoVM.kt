/*
 * Asks a serial dex delegate for device info and uploads the collected answers. getInfo builds a
 * get_info command from the current task's base and hardware property lists. Replies come back
 * through handlerData, which turns them into display rows on two LiveData streams and also
 * collects them into autoProps. submitResult then sends autoProps together with imei, padCode and
 * the task id, and reports the outcome on resultLiveData. Only a base_info_back reply clears
 * autoProps, so hardware entries that arrive before it are wiped.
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
import com.syrafen.wmpad.model.vo.CmdBean
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class InfoVM @Inject constructor(
    private val deviceBuz: DeviceBuz,
    private val serialDexManager: SerialDexManager
) : BaseViewModel(), IDexCallback {

    /**
     * The delegate is created lazily, but the init block reads it, so it is resolved during
     * construction. If it is null, no callback is registered and every later safe call does
     * nothing.
     */
    private val dexDelegate: IDexDelegate? by lazy {
        serialDexManager.provideDexImpl(service_key, StartActivity.GE_MAP_KEY)
    }

    init {
        dexDelegate?.addCallback(this)
    }

    fun closeBuz(){
        closeDexDelegate(StartActivity.GE_MAP_KEY,serialDexManager)
    }
    val infoLiveData: MutableLiveData<Event<ArrayList<CmdBean>>> = MutableLiveData<Event<ArrayList<CmdBean>>>()
    val hardwareLiveData: MutableLiveData<Event<ArrayList<CmdBean>?>> = MutableLiveData<Event<ArrayList<CmdBean>?>>()

    fun getInfo() {
        val data = JSONObject().put("cmd", "get_info")
        val baseArray = JSONArray()
        // Each base entry that has a "code" key becomes a one-key object mapping code to name, so
        // {"code":"imei","name":"IMEI"} becomes {"imei":"IMEI"}. Entries without a code are
        // skipped.
        task?.taskAutoProp?.base?.forEach {item ->
            item["code"]?.let { baseArray.put(JSONObject().put(it,item["name"])) }
        }
        data.put("base", baseArray)
        val hardwareArray = JSONArray()
        task?.taskAutoProp?.hardware?.forEach {item ->
            item["code"]?.let { hardwareArray.put(JSONObject().put(it,item["name"])) }
        }
        data.put("hardware", hardwareArray)
        Logger.d(data.toString())
        dexDelegate?.setData(data.toString())
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters by the id declared at the bottom of the class, "InfoVM".
        dexDelegate?.removeCallback(id)
        Logger.d("infovm onclear")
    }

    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
        val msg = JSONObject(jsonData)
        // The two cmd checks are independent ifs, and one message can match only one of them.
        if (msg.optString("cmd") == "base_info_back") {
            autoProps.clear()
            val infolist = ArrayList<CmdBean>()
            infolist.add(CmdBean("信息获取中", 2))
            msg.optJSONArray("params")?.let {
                for (k in 0 until it.length()){
                    val obj = it.optJSONObject(k)
                    // Each row reads "name:value", so name "IMEI" with value "123" gives
                    // "IMEI:123". optString yields an empty string for a missing key.
                    infolist.add(CmdBean(obj.optString("name") + ":" + obj.optString("value"), 1))
                    autoProps.add(DtuResultUpProps(obj.optString("name"),obj.optString("code"),obj.optString("value"),true,"base"))
                }
            }
            // postValue is used here, and it may be called from any thread.
            infoLiveData.postValue(Event(
                infolist
            ))
        }
        if (msg.optString("cmd") == "hardware_info_back") {
            val hardwarelist = ArrayList<CmdBean>()
            hardwarelist.add(CmdBean("信息获取中", 2))
            msg.optJSONArray("params")?.let {
                for (k in 0 until it.length()){
                    val obj = it.optJSONObject(k)
                    hardwarelist.add(CmdBean(obj.optString("name") + ":" + obj.optString("value"), 1))
                    autoProps.add(DtuResultUpProps(obj.optString("name"),obj.optString("code"),obj.optString("value"),true,"hardware"))
                }
            }
            hardwareLiveData.postValue(Event(
                hardwarelist
            ))
        }
    }

    var imei = ""

    private val autoProps = arrayListOf<DtuResultUpProps>()
    val resultLiveData = MutableLiveData<Pair<Boolean,String?>>()
    fun submitResult() {
        // taskId falls back to an empty string when there is no current task.
        val dtuParams = DtuResultUpParam(
            imei = imei,
            padId  = padCode,
            taskId  = task?.id ?: "",
            autoProps = autoProps
        )
        launchWithLoadingAndErrorFunc({
            // On failure the result is reported as (false, null), with no device id.
            resultLiveData.value = Pair(false,null)
            Logger.d(it)
        }) {
            Logger.d(dtuParams)
            val data = deviceBuz.submitResult(dtuParams)
            resultLiveData.value = Pair(data.result,data.deviceId)
        }
    }

    override val id: String
        get() = "InfoVM"
}
