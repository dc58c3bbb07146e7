/*
 * Shows device info and hardware items for an IMEI taken from the launching intent, then opens the
 * next screen based on the submitted result. Observers are attached before the view model is asked
 * for data. Items are added to the two views 200 ms apart. Two seconds after the last hardware
 * item, the result is submitted. All of these coroutines run on MainScope.
 */
package com.syrafen.wmpad.ui.flow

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
    private val mBinding: ActivityInfoBinding by lazy { ActivityInfoBinding.inflate(layoutInflater) }
    private val vm: InfoVM by viewModels()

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
        // A missing extra becomes an empty IMEI. It is set here, before startObserve triggers
        // getInfo.
        vm.imei = intent.getStringExtra(IMEI_KEY).orEmpty()
    }

    private fun startObserve() {
        vm.infoLiveData.observe(this, EventObserver {
            launch {
                it.forEach {
                    mBinding.cv1.addData(it)
                    delay(200L)
                }
            }
        })
        vm.hardwareLiveData.observe(this, EventObserver {
            launch {
                it.forEach {
                    mBinding.cv2.addData(it)
                    delay(200L)
                }
                // The pause after the last hardware item comes before submitting, so submitResult
                // runs only once every item has been added.
                delay(2000L)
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
            // This screen finishes first so it is not left in the back stack behind the next one.
            finish()
            val intent = Intent()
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
        // This is called last so that every observer is registered before any data arrives.
        vm.getInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops pending delays, so submitResult is not called after the
        // activity is destroyed.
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
