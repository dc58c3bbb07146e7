/*
 * Screen that shows two command logs while ItInfoVM runs a base-and-hardware check, then hands off
 * to ItResultActivity. Observers are registered first and check_base_hardware is called last. Rows
 * are added on the activity's MainScope with 200 ms between them. Finishing the hardware rows
 * triggers submitResult, and the result that comes back closes this screen.
 */
package com.syrafen.wmpad.ui.intelligenttooling

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.syrafen.wmpad.base.EventObserver
import com.syrafen.wmpad.databinding.ActivityInfoBinding
import com.syrafen.wmpad.model.vo.CmdBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ItInfoActivity :Hilt_ItInfoActivity(), CoroutineScope by MainScope(){
    companion object{
        val IMEI_KEY = "imei_key"
    }
    val mBinding by lazy { ActivityInfoBinding.inflate(layoutInflater) }
    val vm by viewModels<ItInfoVM>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        startObserve()
    }

    private fun initView() {
        // The back arrow and the system back key both call closeBuz after the activity starts
        // finishing.
        mBinding.title.ivBack.setOnClickListener {
            finish()
            vm.closeBuz()
        }
    }
    private fun startObserve() {
        // Placeholder row shown until the first info batch arrives.
        mBinding.cv1.addData(CmdBean("信息获取中", 2))
        vm.infoLiveData.observe(this, EventObserver {
            launch {
                it.forEach { item ->
                    mBinding.cv1.addData(item)
                    delay(200)
                }
            }
        })
        mBinding.cv2.addData(CmdBean("信息获取中", 2))
        // Only this batch leads to submitResult, after its rows plus a further 2 s pause. If this
        // event never arrives, no result is submitted.
        vm.hardwareLiveData.observe(this, EventObserver {
            launch {
                it.forEach { item ->
                    mBinding.cv2.addData(item)
                    delay(200)
                }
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
        // The result pair goes into the intent: first under RESULT_KEY, second under ID_KEY.
        vm.resultLiveData.observe(this){
            finish()
            val intent = Intent()
            intent.putExtra(ItResultActivity.RESULT_KEY, it.first)
            intent.putExtra(ItResultActivity.ID_KEY, it.second)
            intent.setClass(this, ItResultActivity::class.java)
            startActivity(intent)
        }
        vm.check_base_hardware()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, so row-adding coroutines and a pending submitResult stop with the
        // activity.
        cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        vm.closeBuz()
    }
}
