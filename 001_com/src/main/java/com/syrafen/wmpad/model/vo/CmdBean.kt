/*
 * Mutable data holder for content text, an integer flag and a download boolean that defaults to
 * false.
 */
package com.syrafen.wmpad.model.vo

data class CmdBean(
    var content: String,
    var cmdCorrectFlag: Int,
    var isDownloadBean: Boolean = false
)
