/*
 * Logs in through UserBuz and reports the outcome to LoginActivity as an Event on
 * loginActionLiveData. On success the entered credentials are saved with Hawk for the next launch;
 * on failure the error is shown and any saved credentials are deleted.
 */
package com.syrafen.wmpad.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.app.LOGIN_PWD
import com.syrafen.wmpad.app.LOGIN_USERNAME
import com.syrafen.wmpad.app.handleError
import com.syrafen.wmpad.base.BaseViewModel
import com.syrafen.wmpad.base.Event
import com.syrafen.wmpad.buz.UserBuz
import com.syrafen.wmpad.utils.ToastUtils
import javax.inject.Inject

class LoginVM @Inject constructor(
    private val application: Application,
    private val userBuz: UserBuz,
    private val toastUtils: ToastUtils
) : BaseViewModel() {
    /**
     * Set by the activity's text watchers and still null if a field was never changed.
     */
    var name: String? = null
    var pwd: String? = null

    val loginActionLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun login() {
        launchWithErrorfunc({
            handleError(it, toastUtils)
            loginActionLiveData.value = Event(false)
            Hawk.delete(LOGIN_USERNAME)
            Hawk.delete(LOGIN_PWD)
        }, {
            // The credentials are stored only after userBuz.login returns without throwing; a
            // thrown error skips straight to the error block above.
            userBuz.login(name, pwd)
            Hawk.put(LOGIN_USERNAME, name)
            Hawk.put(LOGIN_PWD, pwd)

            loginActionLiveData.value = Event(true)
        })
    }
}
