/*
 * Checks that the username and password are present, then passes the loginPad response for them
 * and padCode to parseResult. The block given to parseResult stores its argument under LOGIN_INFO
 * in Hawk.
 */
package com.syrafen.wmpad.buz

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.R
import com.syrafen.wmpad.app.LOGIN_INFO
import com.syrafen.wmpad.app.padCode
import com.syrafen.wmpad.base.BaseBuz
import com.syrafen.wmpad.repository.ApiService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserBuz @Inject constructor(
    private val apiService: ApiService,
    @ApplicationContext private val application: Context
) : BaseBuz() {


    /**
     * 登录
     */
    suspend fun login(username: String?, pwd: String?) {
        // Null and empty are rejected alike, and both checks throw the same localised message, so
        // a caller cannot tell which field failed.
        if (username.isNullOrEmpty()) {
            throw Exception(application.getString(R.string.login_error_hint))
        }
        if (pwd.isNullOrEmpty()) {
            throw Exception(application.getString(R.string.login_error_hint))
        }
        parseResult(apiService.loginPad(username, pwd, padCode)) {
            Hawk.put(LOGIN_INFO, it)
        }

    }


}
