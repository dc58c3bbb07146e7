/*
 * Stores an overall boolean outcome, its CheckResult entries, and an optional device id.
 */
package com.syrafen.wmpad.model.po

import java.util.ArrayList

data class DtuResult (
    val result: Boolean,
    val checkResult: ArrayList<CheckResult>,
    val deviceId: String?
)
