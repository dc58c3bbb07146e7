/*
 * Loads the task list for MainActivity and asks a serial delegate which action to start for a
 * chosen task. The list is held in taskGetVoLiveData as a single ArrayList that is cleared and
 * refilled in place. After each load, the value is reassigned to itself so that observers are
 * notified. getTask reports its end through loadingLiveData or refreshEventLiveData, depending on
 * the caller.
 */
package com.syrafen.wmpad.ui

import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.app.handleError
import com.syrafen.wmpad.app.service_key
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.base.Event
import com.syrafen.wmpad.buz.DeviceBuz
import com.syrafen.wmpad.buz.dex.IDexDataback
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.po.LoginPo
import com.syrafen.wmpad.model.vo.TaskGetVo
import com.syrafen.wmpad.model.vo.convertTaskGetPosToVos
import com.syrafen.wmpad.utils.ToastUtils
import org.json.JSONObject
import javax.inject.Inject

class MainVM @Inject constructor(
    private val deviceBuz: DeviceBuz,
    private val toastUtils: ToastUtils,
    internal val serialDexManager: SerialDexManager
) : BaseViewModel() {

   val TAG = "MainVM"



    /**
     * Must start non-null because MainActivity's adapter dereferences this value with !!.
     */
    val taskGetVoLiveData = MutableLiveData<ArrayList<TaskGetVo>>(arrayListOf())

    val refreshEventLiveData = MutableLiveData<Event<Unit>>()

    fun getUserName(): String {
        // Returns an empty string when no login is stored or its userName is null.
        val po = Hawk.get<LoginPo?>(LOGIN_INFO)
        if (po != null) {
            return   po.userName ?:""
        }
        return ""
    }

    /**
     * pos indexes the current list, and ArrayList.get throws if it is out of range. Setting the
     * global service_key comes before provideDexImpl. When there is no delegate, func is never
     * called.
     */
    fun getAction(pos:Int,func:(String?)->Unit) {
        val dtuType  =  taskGetVoLiveData.value?.get(pos)?.dtuType
        service_key = dtuType
        val dexDelegate  =   serialDexManager.provideDexImpl(service_key,TAG)
        if (dexDelegate != null){
            val command = JSONObject().put("cmd","ui_start_action").toString()
            dexDelegate.setData(command,object : IDexDataback {
                override fun onData(jsonData: String) {
                  func(jsonData)
                    // The delegate registered under TAG is removed after its one reply, on both
                    // data and error.
                    serialDexManager.removeDexDelegate(TAG)
                }
                override fun onError(error: Throwable?) {
                   func(null)
                    serialDexManager.removeDexDelegate(TAG)
                }
            })
        }
    }




    fun getTask(isRefresh: Boolean = false) {
        // The error handler posts the same completion event as the success path, so the UI never
        // stays waiting.
        launchWithErrorfunc({
            handleError(it, toastUtils)
            if (isRefresh) {
                refreshEventLiveData.value = Event(Unit)
            } else {
                loadingLiveData.value = Event(false)
            }
        }) {
            getTaskInner()
            if (isRefresh) {
                refreshEventLiveData.value = Event(Unit)
            } else {
                loadingLiveData.value = Event(false)
            }
        }
    }

    private suspend fun getTaskInner() {
        val resp = deviceBuz.getTask()
        // The clear happens only after getTask returns, so a thrown request leaves the old list in
        // place.
        taskGetVoLiveData.value?.clear()
        taskGetVoLiveData.value?.addAll(convertTaskGetPosToVos(resp))
        // Clear and addAll on the list do not notify observers, so reassigning the same instance
        // triggers them.
        taskGetVoLiveData.value = taskGetVoLiveData.value
    }




}
