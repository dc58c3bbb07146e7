/*
 * Gives one shared instance whose getId reads the secure settings through MApp.app's content
 * resolver, so MApp.app must be set before the first call; only a null lookup falls back to
 * Build.SERIAL.
 */
package com.syrafen.wmpad.app

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings

/**
 * This pad's id, read from the device (ANDROID_ID, else the serial number).
 */
class UniqueId private constructor() {

    @SuppressLint("HardwareIds")
    fun getId(): String =
        Settings.Secure.getString(MApp.app.contentResolver, Settings.Secure.ANDROID_ID)
            ?: Build.SERIAL

    companion object {
        private val instance = UniqueId()

        @JvmStatic
        fun getInstance() = instance
    }
}
