/*
 * Parcelable pair of a nullable manual value and a result flag that defaults to true.
 */
package com.syrafen.wmpad.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManualItem(
    val manualValue: String?,
    var result: Boolean = true
) : Parcelable
