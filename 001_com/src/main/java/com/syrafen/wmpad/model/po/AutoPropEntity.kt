/*
 * Holds an optional target value, a rule, and min/max bounds, all as strings.
 */
package com.syrafen.wmpad.model.po

data class AutoPropEntity (
    val aimValue: String?,
    val verifyRule: String,
    val minValue: String,
    val maxValue: String
)
