/*
 * Shows short toasts from one app-wide instance holding the application context, so callers need
 * no activity.
 */
package com.syrafen.wmpad.utils

import android.content.Context
import android.widget.Toast
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToastUtils @Inject constructor(@ApplicationContext private val context: Context) {

    fun show(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
