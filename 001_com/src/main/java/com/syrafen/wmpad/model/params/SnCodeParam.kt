/*
 * Request parameters pairing a device imei with a taskId, both nullable.
 */
package com.syrafen.wmpad.model.params

data class SnCodeParam(
    val imei:String?,
    val taskId:String?
)
