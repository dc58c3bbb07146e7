/*
 * Shows info and hardware entries for the IMEI passed in the launching intent, then submits and
 * routes to the next screen. InfoVM supplies data through LiveData, and the activity adds items to
 * cv1 and cv2 one at a time on its MainScope. When the hardware list has finished, a two-second
 * pause follows, then submitResult runs. resultLiveData then chooses InputOutputActivity or
 * ResultActivity.
 */
package com.syrafen.wmpad.ui.wififlow

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InfoActivity : Hilt_InfoActivity(), CoroutineScope by MainScope() {

    private val mBinding by lazy {
        ActivityInfoBinding.inflate(layoutInflater)
    }

    private val vm by viewModels<InfoVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        mBinding.title.ivBack.setOnClickListener {
            finish()
            vm.closeBuz()
        }
        // A missing extra leaves the IMEI as an empty string.
        vm.imei = intent.getStringExtra(IMEI_KEY) ?: ""
    }

    /**
     * 开始订阅当前界面所需要的数据
     */
    private fun startObserve() {
        vm.infoLiveData.observe(this, EventObserver {
            launch {
                // Each item is followed by 200 ms, so three items appear at 0, 200 and 400 ms.
                it.forEach {
                    mBinding.cv1.addData(it)
                    delay(200)
                }
            }
        })

        vm.hardwareLiveData.observe(this, EventObserver {
            launch {
                it.forEach {
                    mBinding.cv2.addData(it)
                    delay(200)
                }
                // Submission waits until every hardware item is shown, plus 2 s, so three items
                // means about 2.6 s.
                delay(2000)
                vm.submitResult()
            }
        })

        vm.loadingLiveData.observe(this, EventObserver {
            if (it) {
                showDialog()
            } else {
                dismissDialog()
            }
        })

        vm.resultLiveData.observe(this) {
            finish()
            val intent = Intent()
            // When first is true, the flow continues to InputOutputActivity with the IMEI;
            // otherwise ResultActivity gets the flag, with second as the id.
            if (it.first) {
                intent.putExtra(InputOutputActivity.IMEI_KEY, vm.imei)
                intent.setClass(this, InputOutputActivity::class.java)
                startActivity(intent)
            } else {
                intent.putExtra(ResultActivity.RESULT_KEY, it.first)
                intent.putExtra(ResultActivity.ID_KEY, it.second)
                intent.setClass(this, ResultActivity::class.java)
                startActivity(intent)
            }
        }

        vm.getInfo()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running display loop and any pending submitResult.
        cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        vm.closeBuz()
    }

    companion object {
        val IMEI_KEY = "imei_key"
    }
}
