/*
 * Runs a manual test step over a serial data delegate and uploads its pass/fail results. The
 * delegate is created lazily from SerialDexManager, and the init block registers this view model
 * on it as a callback. Incoming data then drives the flow: "nak" starts an "ack_imei" handshake
 * that ends by signalling screentestLiveData, and any other payload is stored as imei.
 * submitResult later uploads that imei and posts the outcome to resultLiveData. The callback is
 * removed by id in onCleared.
 */
package com.syrafen.wmpad.ui.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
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

class ManualVM @Inject constructor(val deviceBuz: DeviceBuz, private val serialDexManager: SerialDexManager) :
    BaseViewModel(), IDexCallback {
    val screentestLiveData = MutableLiveData<Boolean>()
    /**
     * Starts with the current task's manual items, or an empty list when there is no task or no
     * such list.
     */
    val manualDatas = MutableLiveData(task?.taskAutoProp?.man ?: ArrayList())
    /**
     * First is the upload result, second the returned device id; an upload error posts (false,
     * null).
     */
    val resultLiveData = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * Both keys pick which delegate the manager hands out, and closeBuz closes the one under the
     * same map key; null means no delegate, and every later call is then skipped.
     */
    private val dexDelegate: IDexDelegate? by lazy {

        serialDexManager.provideDexImpl(
            service_key, StartActivity.GE_MAP_KEY
        )

    }
    init {
        // Reading dexDelegate here creates the delegate, so the callback is registered at
        // construction rather than on first use.
        dexDelegate?.addCallback(this)
    }
    /**
     * Filled by handlerData; stays empty if no non-"nak" data arrives before submitResult.
     */
    var imei = ""
    fun submitResult(
        errorDatas: Set<HashMap<String, String>>,
        otherDatas: List<HashMap<String, String>>,
    ) {
        val autoProps = ArrayList<DtuResultUpProps>()
        //未出现异常的都是好的
        errorDatas.forEach {
            autoProps.add(DtuResultUpProps(it["name"], it["code"], "false", false, "man"))
        }
        otherDatas.forEach {
            autoProps.add(DtuResultUpProps(it["name"], it["code"], "true", true, "man"))
        }
        val dtuParams = DtuResultUpParam(
            imei,
            errorDatas.isNotEmpty(),
            true,
            padCode,
            task?.id?:"",
            autoProps
        )
        // The first lambda handles a failed upload; the block after it performs the upload.
        launchWithLoadingAndErrorFunc( {
            resultLiveData.value = Pair(false, null)
            Logger.d(it)
        }) {
            Logger.d(dtuParams)
            val result = deviceBuz.submitResult(dtuParams)
            resultLiveData.value = Pair(result.result,result.deviceId)
        }
    }
    fun closeBuz(){closeDexDelegate(StartActivity.GE_MAP_KEY,serialDexManager)}
    fun testLed(){
        viewModelScope.launch {
            val data = JSONObject().put("cmd", "ack")
            dexDelegate?.setData(data.toString())
            delay(1000)
        }
    }
    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        // Replies with "ack_imei" after 1 s, then waits 1.5 s more before flagging the screen
        // test.
        if (jsonData == "nak") {
            viewModelScope.launch(){
                delay(1000)
                val data = JSONObject().put("cmd", "ack_imei")
                dexDelegate?.setData(data.toString())
                delay(1500)
                screentestLiveData.value =true
            }
        }else{
            // Any payload other than "nak" is taken as the IMEI and overwrites the previous value.
            imei = jsonData
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the registration by this view model's fixed id, "ManualVM".
        dexDelegate?.removeCallback(id)
    }

    override val id: String get() = "ManualVM"
}
