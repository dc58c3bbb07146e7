/*
 * Queries a serial dex delegate for base and hardware check results, turns each returned parameter
 * into display rows and upload properties, and submits those properties through DeviceBuz. The
 * delegate is created lazily from serialDexManager, gets this object as a callback in init, and
 * has it removed by id in onCleared. check_base_hardware fills imei and autoProps, and
 * submitResult reads both, so submitResult must run after a check has finished or it uploads empty
 * values. Results reach the UI through the three LiveData fields.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class ItInfoVM @Inject constructor(
    private val deviceBuz: DeviceBuz,
    private val serialDexManager: SerialDexManager
) : BaseViewModel() , IDexCallback {

    /**
     * Every use of the delegate goes through a safe call, so when no delegate is provided the
     * commands do nothing and polled results stay null.
     */
    private val dexDelegate by lazy {
        serialDexManager.provideDexImpl(
            service_key,
            ItStartActivity.ITOOL_MAP_KEY
        )
    }
    //基础信息
    val infoLiveData = MutableLiveData<Event<ArrayList<CmdBean>>>()
    //硬件信息
    val hardwareLiveData = MutableLiveData<Event<ArrayList<CmdBean>>>()

    //上传检测结果
    val resultLiveData =  MutableLiveData<Pair<Boolean, String?>>()

    /**
     * Set from the Gsm_Imei entry of the base check result and left empty when that entry is
     * missing; passed as the first argument of DtuResultUpParam.
     */
    var imei = ""

    init {
        dexDelegate?.addCallback(this)
    }

    /**
     * Upload properties rebuilt on each check_base_hardware run and read by submitResult.
     */
    private val autoProps = arrayListOf<DtuResultUpProps>()

    /**
     * Closes the delegate registered under ITOOL_MAP_KEY through the shared manager.
     */
    fun closeBuz() {
        closeDexDelegate(ItStartActivity.ITOOL_MAP_KEY, serialDexManager)
    }

    @Deprecated(
        "migrate to iTool-start-activity",
    )
    fun getInfo() {
        // Builds a get_info command in which each configured base and hardware item becomes a
        // one-key object mapping its code to its name, so a base entry with code "a" and name "b"
        // becomes {"a":"b"}; entries without a code are skipped.
        val data = JSONObject()
        data.put("cmd", "get_info")

        val baseArray = JSONArray()
        task?.taskAutoProp?.base?.forEach {
            val code = it["code"]
            if (null != code) {
                baseArray.put(
                    JSONObject().put(
                        code, it["name"]
                    )
                )
            }
        }
        data.put("base", baseArray)

        val hardwareArray = JSONArray()
        task?.taskAutoProp?.hardware?.forEach {
            val code = it["code"]
            if (null != code) {
                hardwareArray.put(
                    JSONObject().put(
                        code, it["name"]
                    )
                )
            }
        }
        data.put("hardware", hardwareArray)

        Logger.d(data.toString())


        dexDelegate?.setData(data.toString())
    }

    override fun onCleared() {
        super.onCleared()
        dexDelegate?.removeCallback(id)
        Logger.d("itoolinfovm onclear")
    }

    fun check_base_hardware(){
        // Runs in viewModelScope, so the polling delays stop when the view model is cleared.
        viewModelScope.launch {
        //获取基础信息
        val baseData = JSONObject()
        baseData.put("cmd", "check_base")
        var baseResult: String? = dexDelegate?.setDataKt(baseData.toString())
        var baseCount = 0
        // Retries every 1.5 s while the result is null; the count runs from 0 to 50, giving up to
        // 51 retries after the first call, about 76.5 s at most.
        while (baseCount <= 50 && null == baseResult){
            delay(1500)
            baseResult = dexDelegate?.setDataKt(baseData.toString())
            baseCount ++
        }

        // The hardware poll starts only after the base poll ends, so the two together can wait
        // about 153 s.
        val hardwareData = JSONObject()
        hardwareData.put("cmd", "check_hardware")
        var hardwareResult: String? = dexDelegate?.setDataKt(hardwareData.toString())
        var hardwareCount = 0
        while (hardwareCount <= 50 && null == hardwareResult){
            delay(1500)
            hardwareResult = dexDelegate?.setDataKt(hardwareData.toString())
            hardwareCount ++
        }
        // Cleared only after both polls finish, so a repeated run replaces the list instead of
        // appending to it.
        autoProps.clear()

        val infolist = arrayListOf<CmdBean>()
        baseResult?.let {
            JSONObject(it).optJSONArray("params")?.let {
                for (i in 0 until it.length()){
                    val obj = it.optJSONObject(i)
                    if("Gsm_Imei" == obj?.optString("code")){
                        imei = obj.optString("value") ?:""
                    }
                    infolist.add(
                        CmdBean(
                            obj.optString("name") + ":"+ obj.optString("value") ,
                            1
                        )
                    )
                    autoProps.add(DtuResultUpProps(
                        obj.optString("name"),
                        obj.optString("code"),
                        obj.optString("value"),
                        true,
                        "base"
                    ))
                }
            }
        }
        // Adds each configured base item the device did not report, matched by code and given a
        // null value and flag, so the upload still lists it; configured code "A" with no result
        // adds (name, "A", null, null, "base").
        task?.taskAutoProp?.base?.forEach {
            if(null == autoProps.firstOrNull { prop->
                    prop.code == it["code"]
                }){
                autoProps.add(
                    DtuResultUpProps(
                        it["name"],
                        it["code"],
                        null,
                        null,
                        "base"
                    )
                )
            }
        }

        infoLiveData.postValue(Event(infolist))

        val hardwarelist = arrayListOf<CmdBean>()
        hardwareResult?.let {
            JSONObject(it).optJSONArray("params")?.let {
                for (i in 0 until it.length()){
                    val obj = it.optJSONObject(i)
                    hardwarelist.add(
                        CmdBean(
                            obj.optString("name") + ":"+ obj.optString("value") ,
                            1
                        )
                    )
                    autoProps.add(
                        DtuResultUpProps(
                            obj.optString("name"),
                            obj.optString("code"),
                            obj.optString("value"),
                            true,
                            "hardware"
                        )
                    )
                }
            }
        }

        // The lookup searches all of autoProps, base entries included, so a hardware code already
        // present as a base entry is not added a second time.
        task?.taskAutoProp?.hardware?.forEach {
            if(null == autoProps.firstOrNull { prop->
                    prop.code == it["code"]
                }){
                autoProps.add(
                    DtuResultUpProps(
                        it["name"],
                        it["code"],
                        null,
                        null,
                        "hardware"
                    )
                )
            }
        }

        hardwareLiveData.postValue(Event(hardwarelist))

        }
    }

    /**
     * Logs each message the delegate pushes and parses it as JSON.
     */
    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
        JSONObject(jsonData)
    }

    fun submitResult(){
        // isEnd is true only when the task has no man items, with null counted as zero; a man list
        // of size 2 gives false.
        val isEnd = !(task?.taskAutoProp?.man?.size?:0 > 0)
        val dtuParams = DtuResultUpParam(imei, true, isEnd, padCode,task?.id?:"", autoProps)

        // On failure the LiveData gets (false, null); on success it gets the service's result flag
        // and deviceId.
        launchWithLoadingAndErrorFunc(onError = {
            resultLiveData.value = Pair(false, null)
            Logger.d(it)
        }) {
            Logger.d(dtuParams)

            val result = deviceBuz.submitResult(dtuParams)
            resultLiveData.value =  Pair(result.result, result.deviceId)
        }
    }

    /**
     * onCleared passes this id to removeCallback.
     */
    override val id: String get() {
        return "InfoVM"
    }
}
