/*
 * Runs the manual test step for one device: it asks the serial base for a check, reads the device
 * IMEI from the reply, and uploads the manual items as passed or failed. The dex delegate is
 * created lazily in init, which also registers this object as its callback, and onCleared removes
 * it again by id. submitResult sends whatever imei holds at that moment, which stays empty until
 * check_base finds a Gsm_Imei entry.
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
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.params.DtuResultUpParam
import com.syrafen.wmpad.model.params.DtuResultUpProps
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class ItManualVM @Inject constructor(
    private val deviceBuz: DeviceBuz,private val serialDexManager: SerialDexManager
) : BaseViewModel(), IDexCallback {

    val screentestLiveData = MutableLiveData<Boolean>()
    val baseCheckEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Starts with the current task's manual items, or an empty list when the task or its props are
     * null.
     */
    val manualDatas = MutableLiveData(task?.taskAutoProp?.man?: arrayListOf<LinkedHashMap<String,String>>())
    val resultLiveData = MutableLiveData<Pair<Boolean,String?>>()

    /**
     * Every use goes through ?., so if this is null then calls through it do nothing and
     * check_base gets a null reply.
     */
    private val dexDelegate by lazy {serialDexManager.provideDexImpl(service_key, ItStartActivity.ITOOL_MAP_KEY)
    }
    init {
        dexDelegate?.addCallback(this)
    }
    var imei = ""
    fun submitResult(errorDatas: Set<HashMap<String, String>>,otherDatas: List<HashMap<String, String>>) {
        val dtuProps = arrayListOf<DtuResultUpProps>()
        // Items from errorDatas are added as failed and items from otherDatas as passed, all
        // tagged "man", with failures first.
        errorDatas.forEach {
            dtuProps.add(DtuResultUpProps(it["name"], it["code"],"false", false,"man"))
        }
        otherDatas.forEach {
            dtuProps.add(DtuResultUpProps(it["name"], it["code"],"true", true,"man"))
        }
        // The second argument is true when there is at least one error, and the task id falls back
        // to an empty string.
        val dtuParams = DtuResultUpParam(imei,errorDatas.isNotEmpty(),true,padCode,task?.id?:"",dtuProps)
        launchWithLoadingAndErrorFunc({
            // On any failure the screen gets (false, null) instead of a server answer.
            resultLiveData.value = Pair( false,null)

            Logger.d(it)
        }) {
            Logger.d(dtuParams)
            val submitResult = deviceBuz.submitResult(dtuParams)
            resultLiveData.value = Pair( submitResult.result,submitResult.deviceId)
        }

    }

    /**
     * This id is the key that onCleared passes to removeCallback.
     */
    override val id: String get() = "ManualVM"
    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        Logger.d(jsonData)
    }

    override fun onCleared() {
        super.onCleared()
        dexDelegate?.removeCallback(id)
    }

    fun closeBuz() {
        closeDexDelegate(ItStartActivity.ITOOL_MAP_KEY,serialDexManager)
    }

    fun testLed(){
        viewModelScope.launch{
                delay(1000)
        }
    }
    fun check_base() {
        viewModelScope.launch {
           val data = JSONObject()
           data.put("cmd", "check_base")
            suspend fun getData():String?{
                return dexDelegate?.setDataKt(data.toString())
            }

            var ret = getData()
            // There is one first try plus up to 51 retries, so the wait can reach 51 × 1.5 s =
            // 76.5 s before giving up.
            var count = 0
            // Retry every 1.5 s until the base answers or the retries run out
            while (count< 51 && ret ==null ){
                delay(1500)
                ret = getData()
                count++
            }
            Logger.d(ret)
            // This is set to true even when the base never answered, and baseCheckEvent carries
            // whether a reply arrived.
            screentestLiveData.value = true
            baseCheckEvent.value = Event(ret!=null)
            ret?:return@launch
            val root = JSONObject(ret)
            val array = root.optJSONArray("params")?:return@launch
            // Entries that are not objects are skipped, and if several Gsm_Imei entries appear,
            // the last one wins.
            repeat(array.length()){
                val obj = array.optJSONObject(it)
                if ("Gsm_Imei" == obj?.optString("code")){
                    imei = obj?.optString("value")?:""
                }
            }
        }
    }

}
