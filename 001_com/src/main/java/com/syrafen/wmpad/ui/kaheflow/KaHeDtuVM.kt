/*
 * Runs one module through a serial production-test flow and reports the result to the server.
 * startSerial configures and opens a serial delegate taken from SerialDexManager, and handlerData
 * then reacts to each incoming JSON message by its "cmd" field. A "syn" message resets the module
 * state. "imei" stores the IMEI, fetches a serial number from deviceBuz and writes it back as
 * "set_sn". "set_sn_bk" checks the echoed value, and "info_bk" merges module info into infoMap
 * before submitResult posts it. currentImei, currentSnCode and infoMap carry state between
 * messages, and every UI update goes out through the two sendToUI overloads.
 */
package com.syrafen.wmpad.ui.kaheflow

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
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
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.params.DtuResultUpParam
import com.syrafen.wmpad.model.params.DtuResultUpProps
import com.syrafen.wmpad.model.params.SnCodeParam
import com.syrafen.wmpad.model.vo.CmdBean
import com.syrafen.wmpad.ui.kaheflow.KaHeDtuActivity.Companion.KAHE_MAP_KEY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class KaHeDtuVM @Inject constructor(private val deviceBuz: DeviceBuz,
                                    private val serialDexManager: SerialDexManager):BaseViewModel(), IDexCallback {



    /**
     * Resolved once on first use and cached, while startSerial looks the delegate up again through
     * provideDexImpl instead of reading this field.
     */
    private val dexDelegate by lazy{
        serialDexManager.provideDexImpl(service_key,KAHE_MAP_KEY)
    }

    val resultLiveData= MutableLiveData<Pair<Boolean,String>>()


    private val gson: Gson by lazy {
        Gson()
    }
    /**
     * 当前模块的imei号
     */
    var currentImei:String?=null

    /**
     * 当前正在烧写的sn号
     */
    var currentSnCode:String?=null

    val msgBean by lazy {
        MutableLiveData<Event<CmdBean>>()
    }

    val statusBean by lazy {
        MutableLiveData<Event<DtuUiStatus>>()
    }


    /**
     * Fixed key that onCleared passes to removeCallback to unregister this view model.
     */
    override val id: String get() {
      return "KaHeDtuVM"
    }

    init {

        // Registers this view model so handlerData receives device messages; if the delegate is
        // null, no messages arrive.
        dexDelegate?.addCallback(this)

    }

    fun closeBuz(){
        closeDexDelegate(KAHE_MAP_KEY,serialDexManager)

    }


    /**
     * 待上报的Props  Dtu仅上报基础属性,不需要上传检测属性
     */
    private val autoProps=ArrayList<DtuResultUpProps>()

    /**
     * 信息集合 上报用
     */
    var infoMap=HashMap<String,String>()
    /**
     * 上报结果给服务器
     */

    fun submitResult() {

        // Cleared on each call so that repeated submissions do not pile up props from earlier
        // runs.
        autoProps.clear()


        // Written after any info_bk merge, so the current IMEI and serial number override
        // same-named keys sent by the module.
        currentImei?.let {
            infoMap["imei"]=it
        }

        //序列号上报
        currentSnCode?.let {
            infoMap["snCode"] =it
        }


        // Each base entry yields one prop: if its "code" is "imei" and infoMap holds it, the prop
        // gets that value and true; a code missing from infoMap gets null for both. If task or
        // taskAutoProp is null, the list stays empty.
        task?.taskAutoProp?.run {
            //基础属性上报
            base?.forEach {
                val bsCode = it["code"]
                if(infoMap.containsKey(bsCode)){
                    autoProps.add(DtuResultUpProps(it["name"],bsCode,infoMap[bsCode],true,"base"))
                }else{
                    autoProps.add(DtuResultUpProps(it["name"],bsCode,null,null,"base"))
                }
            }

        }

        val dtuParams = DtuResultUpParam(currentImei ?: "",
            true,
            true,
            padCode, task?.id?:"",
            autoProps)

        // The first lambda handles thrown failures and shows the ApiException message when there
        // is one; a normal response whose result is false is also shown as red.
        launchWithErrorfunc({
            sendToUI(DtuUiStatus.RED)
            if (it is ApiException) {
                sendToUI(CmdBean("上报失败:${it.msg}",0))
            } else {
                sendToUI(CmdBean("上报失败",0))
            }
            Logger.d(it)
        }) {

            val result = deviceBuz.submitResult(dtuParams)
            if (result.result) {
                sendToUI(DtuUiStatus.BLUE)
                sendToUI(CmdBean("上报成功",1))
            } else {
                sendToUI(DtuUiStatus.RED)
                sendToUI(CmdBean("上报失败",0))
            }
        }
    }






    override fun onCleared() {
        super.onCleared()
        dexDelegate?.removeCallback(id)

    }

    /**
     * 初始化串口
     */
    fun startSerial(params: java.util.HashMap<String, String>?=null) {

        // Copies the caller's map so it is never modified; a task bandRate overwrites any
        // BAUNDRATE entry it contained.
        val targetMap=HashMap<String,String>()
        params?.apply {
            targetMap.putAll(this)
        }
        task?.bandRate?.let {
            targetMap["BAUNDRATE"]=it.toString()

        }
        // init is called before open; when provideDexImpl returns null, both steps are skipped
        // silently.
        serialDexManager.provideDexImpl(service_key,KAHE_MAP_KEY)?.apply {

           init(targetMap)
        }
        serialDexManager.provideDexImpl(service_key,KAHE_MAP_KEY)?.apply {

            open()

        }

    }





    override fun handlerData(jsonData: String, databack: IDexDataback?) {
        // The JSONObject constructor throws on malformed text, and nothing here catches it.
        // optString yields an empty string for a missing cmd, which falls through to the empty
        // else branch.
        JSONObject(jsonData).run {

            Logger.d(jsonData)

            when(this.optString("cmd")){

                "nak"->{
                    sendToUI(CmdBean("收到Nak信号",1))
                }

                "syn"->{

                    //重置模块信息
                    currentImei=null
                    // Resetting here keeps values from a previous module out of the next report.
                    currentSnCode=null
                    infoMap.clear()


                    sendToUI(DtuUiStatus.CLEAR)
                    sendToUI(CmdBean("收到Syn信号",1))
                }

                "imei"->{

                    currentImei=this.optString("params")

                    sendToUI(CmdBean("收到Imei值:${currentImei}",1))


                    sendToUI(CmdBean("请求序列号....",2))

                    launchWithErrorfunc({
                        sendToUI(CmdBean("请求序列号失败,请尝试重新产测",0))
                    }) {
                        val param = SnCodeParam(currentImei, task?.id?:"")
                        // The serial number fetched from the server is stored before the null
                        // check, so a later set_sn_bk is compared against it, including a null
                        // result.
                        currentSnCode=deviceBuz.getSnCode(param)
                        val sn = currentSnCode
                        if (sn != null) {
                            sendToUI(CmdBean("尝试设置序列号:${sn}",2))

                            val json = JSONObject()
                            json.put("cmd", "set_sn")
                           json.put("params", sn)

                            Logger.d(json.toString())
                            dexDelegate?.setData(json.toString(), null)

                        } else {
                            sendToUI(CmdBean("请求序列号失败,请尝试重新产测",0))
                        }

                    }
                }

                "set_sn_bk"->{


                    val snBack=this.optString("params")
                    // On a mismatch, return leaves handlerData entirely and only shows a
                    // progress-type message; nothing is reported.
                    if(snBack!=currentSnCode){

                        sendToUI(CmdBean("写入序列号与请求序列号不一致,请重新尝试产测",2))

                        return
                    }

                    sendToUI(CmdBean("写入成功,写入序列号:${currentSnCode}",1))

                    sendToUI(CmdBean("开始获取模块信息...",2))

                }

                "ackImei"->{

                    sendToUI(CmdBean("请求Imei值",2))

                }

                "info_bk"->{

                    val infoBack=this.optString("params")
                    sendToUI(CmdBean("模块信息:$infoBack",2))

                    // Keys that already exist in infoMap are overwritten by the module's values.
                    val recvInfoMap = gson.fromJson(infoBack, HashMap::class.java) as java.util.HashMap<String, String>

                    Logger.d(recvInfoMap)
                    //获取模块信息后自动上报服务器
                    infoMap.putAll(recvInfoMap)


                    sendToUI(CmdBean("开始上报服务器",2))

                    submitResult()

                }




                else->{

                }
            }


        }
    }

    /**
     * Both overloads switch to the main dispatcher because LiveData.value may only be set on the
     * main thread. The int in CmdBean is 0 for failures, 1 for received or succeeded, and 2 for
     * in-progress steps.
     */
    private fun sendToUI(status: DtuUiStatus) {
        launch {
            withContext(Dispatchers.Main) {
                statusBean.value= Event(status)
            }
        }
    }

    private fun sendToUI(bean: CmdBean) {
        launch {
            withContext(Dispatchers.Main){
                msgBean.value= Event(bean)
            }
        }
    }

}
