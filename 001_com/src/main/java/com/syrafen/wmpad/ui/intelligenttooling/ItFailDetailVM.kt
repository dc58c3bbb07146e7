/*
 * Loads one failure-detail record through DeviceBuz inside the base loading wrapper and publishes
 * it whole. It also splits the record's property lists into three LiveData lists: manual, info
 * (base plus hardware) and I/O (input plus output).
 */
package com.syrafen.wmpad.ui.intelligenttooling

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.model.po.DetailResult
import com.syrafen.wmpad.model.po.Prop
import javax.inject.Inject

class ItFailDetailVM @Inject constructor(
    private val deviceBuz: DeviceBuz
) : BaseViewModel() {
    /**
     * Must be set before getFailDetail runs; it is passed unchanged to faileDetail.
     */
    var id: String? = null
    val detailLiveData = MutableLiveData<DetailResult>()
    val manualListLD = MutableLiveData(arrayListOf<Prop>())
    val infoListLD = MutableLiveData(arrayListOf<Prop>())
    val ioListLD = MutableLiveData(arrayListOf<Prop>())
    fun getFailDetail() {
        launchWithLoading {
            val result = deviceBuz.faileDetail(id)
            Logger.d(result)
            detailLiveData.value = result
            // Each list is cleared and refilled in place, then the same instance is set again.
            // Changing the list alone would not notify observers.
            manualListLD.value?.apply {
                clear()
                addAll(result.manPropList)
            }?.run { manualListLD.value = this }
            infoListLD.value?.apply {
                clear()
                addAll(result.basePropList)
                addAll(result.hardwarePropList)
            }?.run { infoListLD.value = this }
            ioListLD.value?.apply {
                clear()
                addAll(result.inputPropList)
                addAll(result.outputPropList)
            }?.run { ioListLD.value = this }
        }
    }
}
