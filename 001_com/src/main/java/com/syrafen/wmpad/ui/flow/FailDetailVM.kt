/*
 * Loads one detail record by id through DeviceBuz and publishes it, then refills each of the three
 * list LiveData in place and reassigns the same instance so observers run.
 */
package com.syrafen.wmpad.ui.flow

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.model.po.DetailResult
import com.syrafen.wmpad.model.po.Prop
import javax.inject.Inject

class FailDetailVM @Inject constructor(private val deviceBuz: DeviceBuz) : BaseViewModel() {
    var id: String? = null
    val detailLiveData = MutableLiveData<DetailResult>()
    val manualListLD = MutableLiveData<ArrayList<Prop>>(ArrayList())
    val infoListLD = MutableLiveData<ArrayList<Prop>>(ArrayList())
    val ioListLD = MutableLiveData<ArrayList<Prop>>(ArrayList())
    fun getFailDetail() {
        launchWithLoading {
            val detail = deviceBuz.faileDetail(id)
            Logger.d(detail)
            detailLiveData.value = detail
            // Clearing and refilling instead of replacing keeps the list object the activity's
            // adapter holds; reassigning value is what notifies observers.
            manualListLD.value?.let {
                it.clear()
                it.addAll(detail.manPropList)
                manualListLD.value = it
            }
            // Base props come first, then hardware props; the IO list below likewise puts input
            // before output.
            infoListLD.value?.let {
                it.clear()
                it.addAll(detail.basePropList)
                it.addAll(detail.hardwarePropList)
                infoListLD.value = it
            }
            ioListLD.value?.let {
                it.clear()
                it.addAll(detail.inputPropList)
                it.addAll(detail.outputPropList)
                ioListLD.value = it
            }
        }
    }
}
