/*
 * Holds process-wide mutable state (current task and serial service key), preference key names,
 * and two helpers. One helper turns errors into toasts and the other tears down a dex delegate by
 * key.
 */
package com.syrafen.wmpad.app

import com.syrafen.wmpad.base.http.ApiException
import com.syrafen.wmpad.buz.dex.SerialDexManager
import com.syrafen.wmpad.model.vo.TaskGetVo
import com.syrafen.wmpad.utils.ToastUtils

/**
 * Getter, so each read calls UniqueId again instead of caching a value.
 */
val padCode: String
    get() = UniqueId.getInstance().getId()

/**
 * 当前选定的任务
 */
var task: TaskGetVo? = null

/**
 * 当前串口服务唯一标识
 */
var service_key: String? = null

const val LOGIN_INFO = "login_info"
const val LOGIN_PWD = "login_pwd"
const val LOGIN_USERNAME = "login_username"
const val WIFI_SSID_KEY = "ssid_key"
const val WIFI_PWD_KEY = "pwd_key"
const val TASK = "task"

/**
 * ApiException shows its msg, or an empty toast if null. Any other error shows its message, or
 * "error" when that is null.
 */
fun handleError(throwable: Throwable, toastUtils: ToastUtils) {
    if (throwable is ApiException) {
        toastUtils.show(throwable.msg?:"")
    } else {
        toastUtils.show(throwable.message?:"error")
    }
}

/**
 * Closes whatever provideDexImpl returns for the key, if non-null, before removing the delegate
 * entry.
 */
fun closeDexDelegate(mapKey: String, serialDexManager: SerialDexManager) {
    serialDexManager.provideDexImpl(null, mapKey)?.close()
    serialDexManager.removeDexDelegate(mapKey)
}
