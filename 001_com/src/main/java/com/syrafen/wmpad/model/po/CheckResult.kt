/*
 * Records one check's pass flag with its code, name, type and reported value.
 */
package com.syrafen.wmpad.model.po

data class CheckResult (
    val checkResult: Boolean,
    val code: String,
    val name: String,
    val propType: String,
    val reportValue: String
)
