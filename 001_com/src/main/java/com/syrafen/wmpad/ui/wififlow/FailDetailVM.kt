/*
 * Loads one failure detail through DeviceBuz and spreads its property lists over three LiveData
 * streams for the detail screen. getFailDetail needs id to be set first. Inside launchWithLoading
 * it publishes the whole result, then refills each list in place.
 */
package com.syrafen.wmpad.ui.wififlow

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.model.po.DetailResult
import com.syrafen.wmpad.model.po.Prop
import javax.inject.Inject

class FailDetailVM @Inject constructor(private val deviceBuz: DeviceBuz) : BaseViewModel() {
    var id: String? = null
    val detailLiveData: MutableLiveData<DetailResult> = MutableLiveData()
    /**
     * Each list LiveData starts with an empty ArrayList and keeps that same instance, because the
     * screen's adapters hold a reference to it.
     */
    val manualListLD: MutableLiveData<ArrayList<Prop>> = MutableLiveData(ArrayList())
    val infoListLD: MutableLiveData<ArrayList<Prop>> = MutableLiveData(ArrayList())
    val ioListLD: MutableLiveData<ArrayList<Prop>> = MutableLiveData(ArrayList())

    fun getFailDetail(){
        launchWithLoading {
            val result = deviceBuz.faileDetail(id)
            Logger.d(result)
            detailLiveData.value = result
            manualListLD.value?.let { list ->
                list.clear()
                list.addAll(result.manPropList)
                // Assigning the same list back is what notifies observers, since clear and addAll
                // alone do not emit.
                manualListLD.value = list
            }

            infoListLD.value?.let { list ->
                list.clear()
                list.addAll(result.basePropList)
                // Base props come before hardware props; the io list likewise puts inputs before
                // outputs.
                list.addAll(result.hardwarePropList)
                infoListLD.value = list
            }

            ioListLD.value?.let { list ->
                list.clear()
                list.addAll(result.inputPropList)
                list.addAll(result.outputPropList)
                ioListLD.value = list
            }
        }
    }
}
