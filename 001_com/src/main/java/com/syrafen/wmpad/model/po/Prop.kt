/*
 * Bundles a reported value with its check result, name, code and entity.
 */
package com.syrafen.wmpad.model.po

data class Prop (
    val reportValue : String,
    val checkResult : Boolean?,
    val name : String,
    val code: String,
    val autoPropEntity: AutoPropEntity
        )
