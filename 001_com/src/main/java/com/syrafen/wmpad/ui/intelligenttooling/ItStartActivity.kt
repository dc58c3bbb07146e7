/*
 * Prepares a tooling run for the shared task. On creation it initialises the passthrough delegate
 * with the baud rate, then opens it. It then requests checkpoint data for the task id: on success
 * it sends the UART settings as JSON and fetches info, and on failure it closes with a toast. The
 * Ready button starts the business through the view model and moves to the manual or info screen
 * based on the task's man list. Back navigation closes the delegate under ITOOL_MAP_KEY, which
 * ItResultActivity also uses.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.gson.Gson
import com.syrafen.wmpad.app.closeDexDelegate
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.app.task
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.databinding.ActivityStartBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ItStartActivity : Hilt_ItStartActivity() {
    @Inject
    lateinit var serialDexManager: SerialDexManager
    private val mBinding: ActivityStartBinding by lazy {
        ActivityStartBinding.inflate(layoutInflater)
    }
    private val vm: ItStartVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.tvReady.setOnClickListener {
            finish()
            vm.start_buz()
            //跳转人工干预或者进度界面
            if((task?.taskAutoProp?.man?.size ?: 0) >0){
                startActivity(Intent(this,ItManualActivity::class.java))
            }
            else {
                startActivity(Intent(this,ItInfoActivity::class.java))
            }
        }

        mBinding.title.ivBack.setOnClickListener {
            finish()
            closeDexDelegate(ITOOL_MAP_KEY,serialDexManager)
        }

        //透传参数设置初始化
        val map = HashMap<String, String>()
        // The key is omitted when bandRate is null, so init then receives an empty map.
        task?.bandRate?.let { map.put("BAUNDRATE", it.toInt().toString()) }
        // The delegate is looked up separately for init and for open. Each call is skipped if
        // provideDexImpl returns null, and init always runs before open.
        serialDexManager.provideDexImpl(service_key,ITOOL_MAP_KEY)?.init(map)
        //透传业务可以在执行点到这一界面后打开
        // Opening here means the passthrough runs from when this screen is shown.
        serialDexManager.provideDexImpl(service_key,ITOOL_MAP_KEY)?.open()
    }

    private fun startObserve() {
        // A true value shows the loading dialog and a false value dismisses it.
        vm.loadingLiveData.observe(this, EventObserver {
            if (it) {
                showDialog()
            } else {
                dismissDialog()
            }
        })

        // A null task id is sent as an empty string. The error callback finishes the screen and
        // shows a toast asking the user to retry loading the checkpoint data.
        vm.getCheckPoint(task?.id ?: "", Gson(), {
            finish()
            toastUtils.show("获取检测点数据出错,请重试")
        }) {
            // Null task fields become empty strings, for example {"BAUD":"","PARITY":"",...}.
            // These keys differ from the BAUNDRATE key passed to init.
            val uartDatas = HashMap<String, String>()
            uartDatas["BAUD"] = task?.baund ?: ""
            uartDatas["PARITY"] = task?.parity ?: ""
            uartDatas["DATA_BIT"] = task?.dataBit ?: ""
            uartDatas["STOP_BIT"] = task?.stopBit ?: ""
            vm.uartSend(Gson().toJson(uartDatas))
            // This runs only after the checkpoint succeeds and the UART settings have been sent.
            vm.getInfo()
        }
    }

    override fun onBackPressed() {
        // The delegate is closed before super here, whereas ItResultActivity closes it after.
        closeDexDelegate(ITOOL_MAP_KEY,serialDexManager)
        super.onBackPressed()
    }

    companion object{
        val ITOOL_MAP_KEY = "itool_map_key"
    }
}
